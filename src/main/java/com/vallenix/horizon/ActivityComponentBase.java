package com.vallenix.horizon;

/**
 * Only aggregates interfaces and declares no members of its own.
 */
public abstract class ActivityComponentBase implements yb.b_2, cc.a_2.a_3, cc.b_2.d_2, ec.a_2 {
}
