/*
 * Casts both arguments to EncodingState, so an argument of any other type fails with a
 * ClassCastException.
 */
package com.instabug.library;

import java.util.Comparator;

/**
 * Orders encoding states by ascending bit cost.
 */
public class PriorityComparator implements Comparator {

    public PriorityComparator(StateEncoder encoder) {
    }

    @Override
    public int compare(Object o1, Object o2) {
        EncodingState state1 = (EncodingState) o1;
        EncodingState state2 = (EncodingState) o2;
        // For example, costs 5 and 8 give 5 - 8 = -3, which places the cheaper state first.
        return state1.bitCost - state2.bitCost;
    }
}
