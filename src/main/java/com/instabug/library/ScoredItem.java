/*
 * A single method, so any type that can give a double score can be sorted.
 */
package com.instabug.library;

/** An item with a score, which {@link ScoreComparator} sorts highest first. */
public interface ScoredItem {
    double getScore();
}
