/*
 * Adds a third float, z, to the two floats that Coordinates stores.
 */
package com.instabug.library;

public final class UserConfigSubcomponent extends Coordinates {
    public final float z;

    public UserConfigSubcomponent(float f, float f2, float f3) {
        super(f, f2);
        this.z = f3;
    }
}
