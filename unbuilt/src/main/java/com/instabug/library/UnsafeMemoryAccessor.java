/*
 * Typed field access built on raw Unsafe memory operations. Doubles and floats go through their
 * raw bit patterns via the long and int accessors. Booleans and bytes pick a big- or little-endian
 * helper from UnsafeAccess.bigEndian.
 */
package com.instabug.library;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends MemoryAccessor {
    public UnsafeMemoryAccessor(Unsafe unsafe) {
        super(unsafe);
    }

    @Override
    public final double getDouble(Object obj, long j) {
        // Reinterprets the stored 64 bits; for example, 0x3FF0000000000000 reads back as 1.0.
        return Double.longBitsToDouble(getLong(obj, j));
    }

    @Override
    public final float getFloat(Object obj, long j) {
        return Float.intBitsToFloat(getInt(obj, j));
    }

    @Override
    public final void putBoolean(Object obj, long j, boolean z) {
        if (UnsafeAccess.bigEndian) {
            // A boolean is stored as one byte, 1 for true and 0 for false.
            UnsafeAccess.putByteBigEndian(obj, j, z ? (byte) 1 : (byte) 0);
        } else {
            UnsafeAccess.putByteLittleEndian(obj, j, z ? (byte) 1 : (byte) 0);
        }
    }

    @Override
    public final boolean getBoolean(Object obj, long j) {
        return UnsafeAccess.bigEndian ? UnsafeAccess.getBooleanBigEndian(obj, j) : UnsafeAccess.getBooleanLittleEndian(obj, j);
    }

    @Override
    public final void putByte(Object obj, long j, byte b) {
        if (UnsafeAccess.bigEndian) {
            UnsafeAccess.putByteBigEndian(obj, j, b);
        } else {
            UnsafeAccess.putByteLittleEndian(obj, j, b);
        }
    }

    @Override
    public final void putDouble(Object obj, long j, double d) {
        putLong(obj, j, Double.doubleToLongBits(d));
    }

    @Override
    public final void putFloat(Object obj, long j, float f) {
        // Writes the float's IEEE bits as an int; for example, 1.0f becomes 0x3F800000.
        putInt(obj, j, Float.floatToIntBits(f));
    }
}
