package com.instabug.library;

/** An item of the list on a feature request's screen (g75). */
public class tz4 {
}
