package com.instabug.library;

/** Presenter of the sign-up's name screen ({@link w82}). */
public interface r82 {
    /** The typed name goes into the form, as the name of the chosen account type. */
    void onNameChanged(String name);

    /** Sends the form and goes on to the postal code. */
    void next();
}
