/*
 * An empty outer class that holds an empty static nested entry type.
 */
package com.instabug.library;

public class ContainerHolder {
    public static class ContainerEntry {
    }
}
