package com.instabug.library;

/** The order calendar screen as its presenter drives it. */
public interface pi2 {
}
