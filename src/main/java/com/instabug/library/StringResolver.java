/*
 * Looks up strings by string id, and formats strings by int id with arguments.
 */
package com.instabug.library;

public interface StringResolver {

    String getString(String id);

    String formatString(int id, Object... args);

}
