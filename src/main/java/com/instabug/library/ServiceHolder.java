/*
 * Abstract type exposing one mutable static slot for a shared instance.
 */
package com.instabug.library;

public abstract class ServiceHolder {

    public static ServiceHolder instance;
}
