/*
 * A coroutine body with one suspension point: it calls requestActivationCode on the presenter with
 * the stored country code and number, then finishes with Unit.
 */
package com.instabug.library;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Requests the activation code for the number, in the phone number view's scope. */
public final class dl3 extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final SignInPhoneNumberPresenter presenter;
    public final String countryCode;
    public final String phoneNumber;
    public int label;

    public dl3(SignInPhoneNumberPresenter presenter, String countryCode, String phoneNumber, Continuation<?> completion) {
        super(2, (Continuation) completion);
        this.presenter = presenter;
        this.countryCode = countryCode;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each start gets a fresh copy with label 0, so a body that has already run or suspended
        // is never reused.
        return (Continuation<Unit>) (Continuation) new dl3(presenter, countryCode, phoneNumber, completion);
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((dl3) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // Rethrows a failure delivered on resume, so an exception from the request ends the
        // coroutine here.
        ResultKt.throwOnFailure(result);
        // label 0 means the request has not been made yet. It is set to 1 before the call, so when
        // the body resumes after a suspension the request is skipped and Unit is returned.
        if (label == 0) {
            label = 1;
            Object requested = presenter.requestActivationCode(countryCode, phoneNumber, this);
            if (requested == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return requested;
            }
        }
        return Unit.INSTANCE;
    }
}
