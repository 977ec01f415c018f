package com.instabug.library;

/**
 * Marker interface without members.
 */
public interface Marker16 {}
