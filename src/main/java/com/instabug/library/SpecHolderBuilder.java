package com.instabug.library;

/** The builder that {@link SpecHolder}'s constructor takes; it declares no members. */
public class SpecHolderBuilder {
}
