/*
 * Kotlin function reference carrying arity, owner class, name, signature and flags; the first
 * constructor makes an unbound reference with NO_RECEIVER, the second binds the given receiver.
 */
package com.instabug.library;

import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.internal.FunctionReference;

public class TaggedRequest extends FunctionReference {
    public TaggedRequest(int arity, Class owner, String name, String signature, int flags) {
        super(arity, CallableReference.NO_RECEIVER, owner, name, signature, flags);
    }

    public TaggedRequest(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
