/*
 * Has no state or methods, and its injectable constructor does nothing.
 */
package com.instabug.library;

import javax.inject.Inject;

/** Injected into the legal agreements screen (as its legal content helper), which calls nothing on it. */
public class e23 {
    @Inject
    public e23() {
    }
}
