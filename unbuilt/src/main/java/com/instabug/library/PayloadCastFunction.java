package com.instabug.library;

public final class PayloadCastFunction extends LambdaBase implements UnaryFunction {

    public static final PayloadCastFunction INSTANCE = new PayloadCastFunction();

    public PayloadCastFunction() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // Returns null rather than throwing when the value is not a CachedResult.
        return obj instanceof CachedResult ? (CachedResult) obj : null ;
    }
}
