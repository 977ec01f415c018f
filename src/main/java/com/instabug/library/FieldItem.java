package com.instabug.library;

/** One field of a {@link FieldGroup}; it declares no members. */
public class FieldItem {
}
