/*
 * Enum of value kinds that each store a default; ENUM and MESSAGE store null and the numeric kinds
 * store zero.
 */
package com.instabug.library;

public enum vk5 {
    INT(0),
    LONG(Long.valueOf(0L)),
    FLOAT(Float.valueOf(0f)),
    DOUBLE(Double.valueOf(0.0)),
    BOOLEAN(Boolean.FALSE),
    STRING(""),
    BYTE_STRING(ez6.r),
    ENUM(null),
    MESSAGE(null);

    private final Object zzk;

    vk5(Object value) {
        this.zzk = value;
    }
}
