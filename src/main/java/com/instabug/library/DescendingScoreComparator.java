/*
 * Orders Candidate objects from highest to lowest score, where each score is computed by the
 * Scorer against one fixed reference candidate. Scores are not cached, so the scorer runs twice
 * per comparison.
 */
package com.instabug.library;

import java.util.Comparator;

public class DescendingScoreComparator implements Comparator {
    public final Scorer score;

    public final Candidate reference;

    public DescendingScoreComparator(Scorer score, Candidate reference) {
        this.score = score;
        this.reference = reference;
    }

    // sorts by descending score relative to the reference
    @Override
    public int compare(Object left, Object right) {
        Candidate document1 = (Candidate)left;
        Candidate document2 = (Candidate)right;
        float s1 = this.score.score(document1, this.reference);
        float s2 = this.score.score(document2, this.reference);
        // Swapping the arguments reverses Float.compare: scores 0.9 and 0.4 give compare(0.4, 0.9)
        // < 0, so the 0.9 candidate sorts first; NaN, which Float.compare ranks above every
        // number, sorts to the front.
        return Float.compare(s2, s1);
    }
}
