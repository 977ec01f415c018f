package com.instabug.library;

import java.util.Map;

/**
 * Single-method interface that takes contents, a format, width, height and hints, returns an lj
 * and may throw wk4.
 */
public interface vk4 {
   lj m(String contents, pg format, int width, int height, Map<hu0, ?> hints) throws wk4;
}
