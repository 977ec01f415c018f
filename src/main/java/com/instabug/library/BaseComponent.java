package com.instabug.library;

/** The parent of {@link DeprecatedBase}; it declares no members. */
public class BaseComponent {
}
