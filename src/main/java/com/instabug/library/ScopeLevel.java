/*
 * Three scope levels; ordinal and compareTo follow the declaration order SYSTEM, APPLICATION,
 * SCREEN.
 */
package com.instabug.library;

public enum ScopeLevel {

	SYSTEM,

	APPLICATION,

	SCREEN;
}
