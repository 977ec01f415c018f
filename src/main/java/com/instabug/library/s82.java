package com.instabug.library;

/** The sign-up's name screen (NameFragment), as its presenter holds it. */
public interface s82 {
}
