/*
 * One-argument Kotlin function object, shared through the static INSTANCE, that casts its argument
 * to Drawable and returns Unit without doing anything else; a non-Drawable argument throws
 * ClassCastException.
 */
package com.instabug.library;

import kotlin.jvm.internal.Lambda;

import android.graphics.drawable.Drawable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DrawableCallbackNoOp extends Lambda implements Function1 {
    public static final DrawableCallbackNoOp INSTANCE = new DrawableCallbackNoOp();

    public DrawableCallbackNoOp() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        Drawable drawable = (Drawable) obj;
        return Unit.INSTANCE;
    }
}
