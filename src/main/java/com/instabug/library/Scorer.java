/*
 * Takes two candidates of the same type and returns a float score.
 */
package com.instabug.library;

/** Scores a candidate against a reference ({@link DescendingScoreComparator}). */
public interface Scorer {
    float score(Candidate candidate, Candidate reference);
}
