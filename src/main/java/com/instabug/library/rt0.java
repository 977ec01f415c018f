package com.instabug.library;

/** The sign-up's email screen (EmailFragment), as its presenter holds it. */
public interface rt0 {
}
