/*
 * Requests a verification code for an encoded phone number through the account API, using the
 * calling convention of a Kotlin suspend function: the caller passes a Continuation and gets back
 * either the suspension marker or Unit.
 */
package com.vallenix.horizon.logic.login;

import com.vallenix.horizon.network.api.YtkAccountApi;

import app.network.api.ApiServiceFactory;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class LoginVerifyCodeRepository {

    //== fields ==

    public final YtkAccountApi accountApi
            = ApiServiceFactory.INSTANCE.createYtkAccountApi();

    //== public methods ==
    public final Object requestVerifyCode(Long yfd_u, String encodePhone, Continuation continuation) {
        Object verifyCode = accountApi.getVerifyCode(yfd_u, encodePhone, continuation);
        // When the API suspends, the marker is passed up so the caller suspends too. A value
        // returned at once is dropped and Unit is returned, so callers learn only that the request
        // completed.
        if (verifyCode == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return verifyCode;
        } else {
            return Unit.INSTANCE;
        }
    }
}
