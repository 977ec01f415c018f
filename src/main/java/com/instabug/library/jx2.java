package com.instabug.library;

/** The sign-up's postal code screen (PostalCodeFragment), as its presenter holds it. */
public interface jx2 {
}
