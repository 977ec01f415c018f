package com.instabug.library;

/** Something whose age is measured ({@link s55} for a file). */
public interface j55<T> {
}
