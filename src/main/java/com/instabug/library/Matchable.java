/*
 * Declares one test by which a Matchable decides whether another matches it.
 */
package com.instabug.library;

public interface Matchable {

    boolean matches(Matchable other);
}
