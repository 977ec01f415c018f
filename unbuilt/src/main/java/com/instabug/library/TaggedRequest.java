package com.instabug.library;

/**
 * Function reference; the first constructor binds no receiver.
 */
public class TaggedRequest extends KotlinFunctionReference {
    public TaggedRequest(int arity, Class owner, String name, String signature, int flags) {
        super(arity, CallableRef.NoReceiver.INSTANCE, owner, name, signature, flags);
    }

    /**
     * Binds the given receiver to the reference.
     */
    public TaggedRequest(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
