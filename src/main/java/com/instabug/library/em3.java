package com.instabug.library;

/** The sign-up screen (SignUpActivity), as its presenter holds it. */
public interface em3 {
}
