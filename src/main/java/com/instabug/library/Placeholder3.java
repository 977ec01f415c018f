/*
 * Final class that declares no fields or methods.
 */
package com.instabug.library;

public final class Placeholder3 {
}
