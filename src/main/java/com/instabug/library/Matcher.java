/*
 * Abstract contract: test a value of type F, and give an array of continuations for an object.
 */
package com.instabug.library;

import kotlin.coroutines.Continuation;

public abstract class Matcher<F> {
    public abstract boolean matches(F value);

    public abstract Continuation[] continuationsFor(Object object);
}
