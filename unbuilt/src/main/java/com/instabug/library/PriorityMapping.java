package com.instabug.library;

import android.util.SparseArray;

import java.util.HashMap;

/**
 * Maps Priority values to integers and back.
 */
public final class PriorityMapping {

    public static HashMap<Priority, Integer> valueByPriority = new HashMap<>();

    static {
        // Each number must be unique; priorityByValue keeps one Priority per value.
        valueByPriority.put(Priority.DEFAULT, 0);
        valueByPriority.put(Priority.VERY_LOW, 1);
        valueByPriority.put(Priority.HIGHEST, 2);
    }

    public static SparseArray<Priority> priorityByValue = new SparseArray<>();

    static {
        // Built from valueByPriority, so the two maps stay inverse; this block must run after the
        // one above.
        for (Priority priority: valueByPriority.keySet()) {
            // HashMap order is not sorted, so append may take keys out of order; SparseArray then
            // falls back to a slower insert.
            priorityByValue.append(valueByPriority.get(priority), priority);
        }
    }

    /**
     * Maps a Priority to its integer value. Throws IllegalStateException if value not found in
     * the mapping.
     */
    public static int toValue(Priority priority) {
        Integer value = valueByPriority.get(priority);
        // Any Priority left out of the map above lands here.
        if (value == null) {
            throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
        }
        return value;
    }

    /**
     * Maps an integer value to its Priority. Throws IllegalArgumentException if value not found in
     * the mapping.
     */
    public static Priority fromValue(int priorityValue) {
        Priority priority = priorityByValue.get(priorityValue);
        if (priority == null) {
            // For example fromValue(3) throws, since only 0, 1 and 2 are mapped.
            throw new IllegalArgumentException(StringConcat.withInt("Unknown Priority for value ", priorityValue));
        }
        return priority;
    }
}
