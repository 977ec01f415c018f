package com.instabug.library;

/** Whether the SDK runs. */
public enum InstabugState { ENABLED, DISABLED }
