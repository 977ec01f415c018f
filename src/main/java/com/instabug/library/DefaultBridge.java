/*
 * Declares an empty class that implements Contract and adds no members of its own.
 */
package com.instabug.library;

public class DefaultBridge implements Contract {
}
