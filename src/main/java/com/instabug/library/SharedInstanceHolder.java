/*
 * Holds one mutable static instance field, which stays null until some caller assigns it.
 */
package com.instabug.library;

public final class SharedInstanceHolder {
    public static SharedInstanceHolder instance;
}
