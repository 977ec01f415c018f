package com.instabug.library;

/** The order calendar screen's presenter. */
public interface si2 {
}
