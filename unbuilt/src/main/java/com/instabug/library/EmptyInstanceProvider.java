package com.instabug.library;

import kotlin.jvm.functions.Function0;

public final class EmptyInstanceProvider extends LambdaBase implements Function0 {
    public static final EmptyInstanceProvider INSTANCE = new EmptyInstanceProvider();

    public EmptyInstanceProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return EmptyValue.EMPTY;
    }
}
