/*
 * Two static methods that do nothing; runA only calls runB, whose body is empty.
 */
package com.instabug.library;

public final class Noop {
	public static void runA() {
		runB();
	}

	public static void runB() {}
}
