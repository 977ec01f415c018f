/*
 * Base for suspending lambdas that records their arity. toString renders the lambda through the
 * reflection factory only when no completion is attached; otherwise it uses the continuation's own
 * string.
 */
package com.instabug.library;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public abstract class SuspendLambda extends BaseContinuationImpl implements FunctionBase<Object> {
    public final int arity;

    /**
     * arity is the lambda's parameter count, reported by getArity.
     */
    public SuspendLambda(int arity, Continuation<Object> continuation) {
        super(continuation);
        this.arity = arity;
    }

    @Override
    public int getArity() {
        return this.arity;
    }

    @Override
    public String toString() {
        if (this.completion != null) {
            return super.toString();
        }
        String renderLambdaToString = ReflectionFactoryHolder.FACTORY.renderLambdaToString(this);
        Intrinsics.checkNotNullExpressionValue(renderLambdaToString, "renderLambdaToString(this)");
        return renderLambdaToString;
    }
}
