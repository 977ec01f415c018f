/*
 * Orders ScoredItem objects by descending score; arguments of other types throw
 * ClassCastException.
 */
package com.instabug.library;

import java.util.Comparator;

public class ScoreComparator implements Comparator {
    @Override
    public int compare(Object arg0, Object arg1) {
        return Double.compare(((ScoredItem) arg1).getScore(), ((ScoredItem) arg0).getScore());
    }
}
