/*
 * Zero-argument Kotlin function object that passes the stored PlaceRequestParams to the stored
 * callback's onItemAction when invoked, then returns Unit.
 */
package com.instabug.library;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResultContinuation extends Lambda implements Function0 {

    public final ItemActionCallback<PlaceRequestParams> resultCallback;
    public final PlaceRequestParams argument;


    public ResultContinuation(ItemActionCallback<PlaceRequestParams> resultCallback, PlaceRequestParams placeId){
        // The arity of 0 passed to Lambda matches Function0.
        super(0);
        this.resultCallback = resultCallback;
        this.argument = placeId;
    }

    @Override
    public Object invoke() {
        // With a null callback, invoke does nothing and still returns Unit.INSTANCE.
        if (resultCallback != null) {
            resultCallback.onItemAction(argument);
        }

        return Unit.INSTANCE;
    }
}
