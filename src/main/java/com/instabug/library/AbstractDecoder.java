package com.instabug.library;

/** The parent of {@link BaseDecoder}; it declares no members. */
public abstract class AbstractDecoder {
}
