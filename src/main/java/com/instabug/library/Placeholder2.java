/*
 * Final class with no members, state or behavior.
 */
package com.instabug.library;

public final class Placeholder2 {
}
