/*
 * Mutable holder for one boolean flag, which starts false until assigned.
 */
package com.instabug.library;

public final class ToggleState {
    public boolean enabled;
}
