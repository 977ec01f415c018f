/*
 * Declares CommonBase as a subclass of ApiError that adds no members.
 */
package com.instabug.library;

public class CommonBase extends ApiError {}
