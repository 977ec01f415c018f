package com.instabug.library;

/** The calendar screen as its presenter drives it. */
public interface jn {
}
