package com.instabug.library.invocation;

/** What opens the reporting screen. */
public enum InstabugInvocationEvent { NONE, SHAKE, TWO_FINGER_SWIPE_LEFT }
