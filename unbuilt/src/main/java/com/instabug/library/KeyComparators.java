/*
 * One Comparator class serves five orderings, chosen by the type given to the constructor, and
 * each shared constant fixes one type. Type 0 orders RankedEntry by rank and then key, 1 orders
 * PositionedItem by position, 2 delegates to SortRecords.compare, and 3 orders LabeledEntry by
 * label. Every other value orders GroupedEntry by group, then pinned first, then title. Both
 * arguments must be of the class the type expects, or the casts throw.
 */
package com.instabug.library;

import java.util.Comparator;

public final class KeyComparators implements Comparator {
    public static final KeyComparators BY_RANK_THEN_KEY = new KeyComparators(0);
    public static final KeyComparators BY_POSITION = new KeyComparators(1);
    public static final KeyComparators BY_RECORD = new KeyComparators(2);
    public static final KeyComparators BY_LABEL = new KeyComparators(3);
    public static final KeyComparators BY_GROUP = new KeyComparators(4);
    public final int type;

    @Override
    public final int compare(Object o, Object o1) {
        // type is final, so an instance keeps one ordering. Any value outside 0 to 3, not only 4,
        // reaches the grouped ordering.
        switch (type) {
            case 0:
                {
                    RankedEntry entry = (RankedEntry) o;
                    RankedEntry other = (RankedEntry) o1;
                    int result = Comparisons.compareValues(entry.rank, other.rank);
                    // Equal ranks fall back to the key, so keys "a" and "b" with the same rank
                    // give a negative result.
                    return result == 0 ? entry.key.compareTo(other.key) : result;
                }
            case 1:
                {
                    PositionedItem item = (PositionedItem) o;
                    PositionedItem other = (PositionedItem) o1;
                    return Comparisons.compareValues(item.position, other.position);
                }
            case 2:
                return compareRecords(o, o1);
            case 3:
                {
                    LabeledEntry entry = (LabeledEntry) o;
                    LabeledEntry other = (LabeledEntry) o1;
                    return entry.label.compareTo(other.label);
                }
            default:
                {
                    GroupedEntry entry = (GroupedEntry) o;
                    GroupedEntry other = (GroupedEntry) o1;
                    Comparator<GroupedEntry> listComparator = GroupedEntries.COMPARATOR;
                    GroupKey group = entry.item.group;
                    int result;
                    // A null group on the first entry counts as equal to any group, so the pinned
                    // and title checks decide. The second entry's group is simply passed to
                    // compareTo.
                    if (group == null) {
                        result = 0;
                    } else {
                        result = group.compareTo(other.item.group);
                    }
                    if (result == 0) {
                        boolean pinned = entry.pinned;
                        // Within a group, a pinned entry sorts before an unpinned one (-1 when the
                        // first is pinned). When both share the same pinned state, titles decide.
                        if (pinned != other.pinned) {
                            if (pinned) {
                                result = -1;
                            } else {
                                result = 1;
                            }
                        } else {
                            result = entry.item.details.title.compareTo(other.item.details.title);
                        }
                    }
                    return result;
                }
        }
    }

    public KeyComparators(int type) {
        this.type = type;
    }

    private final int compareRecords(Object o, Object o1) {
        return SortRecords.compare((SortRecord) o, (SortRecord) o1);
    }
}
