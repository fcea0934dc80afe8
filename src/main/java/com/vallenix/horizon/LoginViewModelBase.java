package com.vallenix.horizon;

import com.vallenix.horizon.logic.login.LoginFragmentEntryPoint;

/**
 * Only aggregates interfaces and declares no members of its own.
 */
public abstract class LoginViewModelBase implements LoginFragmentEntryPoint, yb.c_2, dagger.hilt.android.internal.lifecycle.a_2.b_2, ec.a_2 {
}
