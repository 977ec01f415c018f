/*
 * Function reference of fixed arity whose identity rests on owner, name, signature, flags, arity
 * and receiver. When compared with another kind of Kotlin function, equality falls back to the
 * computed reflection object. toString reports that reflection is unavailable when computing
 * yields this object itself.
 */
package com.instabug.library;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

/**
 * Callable reference to a function with a fixed arity.
 */
public class KotlinFunctionReference extends CallableReferenceBase implements FunctionWithArity, KotlinFunction {
    public final int arity;

    public final int flags;

    public KotlinFunctionReference(int arity, Object owner, Class ownerClass, String methodName, String methodSignature, int flags) {
        // Bit 0 of flags becomes the boolean passed to the base class and the rest is kept shifted
        // down: flags 5 (binary 101) passes true and stores 2.
        super(owner, ownerClass, methodName, methodSignature, (flags & 0b1) == 1);
        this.arity = arity;
        this.flags = flags >> 1;
    }

    @Override
    public KotlinCallable reflect() {
        // Throws NullPointerException if the factory holder is unset; otherwise the reference
        // serves as its own reflected form.
        Objects.requireNonNull(ReflectionFactoryHolder.FACTORY);
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (obj instanceof KotlinFunctionReference) {
            KotlinFunctionReference other = (KotlinFunctionReference) obj;
            return Intrinsics.areEqual(getOwner(), other.getOwner()) && name.equals(other.name) && signature.equals(other.signature) && flags == other.flags && arity == other.arity && Intrinsics.areEqual(receiver, other.receiver);
        } else if (obj instanceof KotlinFunction) {
            return obj.equals(compute());
        } else {
            return false;
        }
    }

    @Override
    public int getArity() {
        return arity;
    }

    @Override
    public int hashCode() {
        // The hash covers owner, name and signature only, so references that equals treats as
        // equal still hash alike.
        int result = getOwner() == null ? 0 : getOwner().hashCode() * 31;
        result = HashUtils.combine(name, result, 31);
        result = signature.hashCode() + result;
        return result;
    }

    @Override
    public String toString() {
        KotlinCallable reflected = compute();
        if (reflected != this) {
            return reflected.toString();
        }
        else if ("<init>".equals(name)) {
            return "constructor (Kotlin reflection is not available)";
        }
        else {
            return StringJoinUtil.join(new StringBuilder("function "), name, " (Kotlin reflection is not available)");
        }
    }
}
