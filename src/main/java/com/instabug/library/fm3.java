/*
 * Serializable so that it can be put into a Bundle; all four fields are final and set once from
 * the constructor's arguments.
 */
package com.instabug.library;

import java.io.Serializable;

/**
 * What a sign-up input screen shows, handed on in its arguments under "SIGN_UP_INPUT_SCREEN_CONFIG": q the title,
 * r the description, s the hint, t the input type.
 */
public final class fm3 implements Serializable {
    public final String q;
    public final String r;
    public final String s;
    public final int t;

    public fm3(String title, String description, String hint, int inputType) {
        this.q = title;
        this.r = description;
        this.s = hint;
        this.t = inputType;
    }
}
