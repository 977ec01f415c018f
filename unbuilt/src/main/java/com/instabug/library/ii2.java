/*
 * A RandomAccess list whose size and elements come from the mm array, with a parallel int array
 * kept beside it. Its nested builder writes a compact trie that maps byte keys to int indexes.
 * Each node is a run of ints, and child nodes are placed after their parent. A node points to a
 * child by storing the child's offset negated. getSize and get read only the elements array.
 */
package com.instabug.library;

import java.util.List;
import java.util.RandomAccess;

public final class ii2 extends r0 implements RandomAccess {

    public static final ii2.a BUILDER = new ii2.a(null);

    public final mm[] elements;

    public final int[] values;

    /**
     * The marker argument is not stored; elements and values are kept as given.
     */
    public ii2(mm[] elements, int[] values, qk0 marker) {
        this.elements = elements;
        this.values = values;
    }

    @Override
    public int getSize() {
        return elements.length;
    }

    @Override
    public final boolean contains(Object o) {
        // Anything that is not an mm cannot be in the list, so the lookup answers false without
        // searching.
        if (o instanceof mm) {
            return super.contains((mm) o);
        }
        return false;
    }

    @Override
    public Object get(int index) {
        return elements[index];
    }

    @Override
    public final int indexOf(Object o) {
        // Objects that are not mm give -1 at once, and the same holds for lastIndexOf below.
        if (o instanceof mm) {
            return super.indexOf((mm) o);
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object o) {
        if (o instanceof mm) {
            return super.lastIndexOf((mm) o);
        }
        return -1;
    }

    public static final class a {
        public a(qk0 marker) {
        }

        /* Writes the trie node for keys[fromIndex, toIndex), matched from byteIndex on, into node. */
        public final void buildTrie(long nodeOffset, hl node, int byteIndex, List<? extends mm> keys, int fromIndex, int toIndex, List<Integer> indexes) {
            try {
                // The range must hold at least one key.
                if ((fromIndex < toIndex ? 1 : 0) == 0) {
                    throw new IllegalArgumentException("Failed requirement.".toString());
                }
                // Every key in the range needs at least byteIndex bytes, since each byte before
                // byteIndex has already been matched.
                for (int i = fromIndex; i < toIndex; i++) {
                    if ((keys.get(i).size() >= byteIndex ? 1 : 0) == 0) {
                        throw new IllegalArgumentException("Failed requirement.".toString());
                    }
                }
                mm first = keys.get(fromIndex);
                mm last = keys.get(toIndex - 1);
                int prefixIndex;
                // A key that ends exactly at byteIndex is a match on its own. Its index becomes
                // this node's prefixIndex and it is taken out of the range; otherwise prefixIndex
                // is -1.
                if (byteIndex == first.size()) {
                    prefixIndex = ((Number) indexes.get(fromIndex)).intValue();
                    fromIndex++;
                    first = keys.get(fromIndex);
                } else {
                    prefixIndex = -1;
                }
                // The keys must be grouped so that equal bytes at byteIndex sit next to each
                // other. If the first and last keys differ at byteIndex, a select node is written
                // with one branch per distinct byte. Otherwise a scan node is written for the
                // shared run of bytes.
                if (first.getByte(byteIndex) != last.getByte(byteIndex)) {
                    int selectChoiceCount = 1;
                    for (int i = fromIndex + 1; i < toIndex; i++) {
                        if (keys.get(i - 1).getByte(byteIndex) != keys.get(i).getByte(byteIndex)) {
                            selectChoiceCount++;
                        }
                    }
                    // The select node takes two header ints plus one byte and one entry per
                    // choice. For example, with 2 choices, nodeOffset 0 and an empty node, the
                    // children start at offset 0+0+2+4 = 6.
                    long childNodesOffset = intCount(node) + nodeOffset + 2 + selectChoiceCount * 2;
                    node.writeInt(selectChoiceCount);
                    node.writeInt(prefixIndex);
                    // The distinct bytes are written in key order, masked to 0..255.
                    for (int i = fromIndex; i < toIndex; i++) {
                        byte rangeByte = keys.get(i).getByte(byteIndex);
                        if (i == fromIndex || rangeByte != keys.get(i - 1).getByte(byteIndex)) {
                            node.writeInt(rangeByte & 0xff);
                        }
                    }
                    hl childNodes = new hl();
                    int rangeEnd;
                    // Each pass finds the range of keys that share rangeByte and writes one entry
                    // for that range.
                    for (; fromIndex < toIndex; fromIndex = rangeEnd) {
                        byte rangeByte = keys.get(fromIndex).getByte(byteIndex);
                        int next;
                        int rangeStartNext = next = fromIndex + 1;
                        while (true) {
                            if (next >= toIndex) {
                                rangeEnd = toIndex;
                                break;
                            }
                            if (rangeByte != keys.get(next).getByte(byteIndex)) {
                                rangeEnd = next;
                                break;
                            }
                            next++;
                        }
                        // A single key that ends right after this byte is a leaf, so its index is
                        // written directly. Any other range gets a child node written recursively
                        // into childNodes.
                        if (rangeStartNext == rangeEnd && byteIndex + 1 == keys.get(fromIndex).size()) {
                            node.writeInt(((Number) indexes.get(fromIndex)).intValue());
                        } else {
                            // The child's absolute offset is taken before the recursion appends
                            // it, then negated.
                            node.writeInt((int) (intCount(childNodes) + childNodesOffset) * -1);
                            buildTrie(childNodesOffset, childNodes, byteIndex + 1, keys, fromIndex, rangeEnd, indexes);
                        }
                    }
                    node.writeAll(childNodes);
                } else {
                    // The shared run is measured from byteIndex using only the first and last
                    // keys. For example, "abc" and "abd" at byteIndex 0 give a prefixLength of 2.
                    int min = Math.min(first.size(), last.size());
                    int prefixLength = 0;
                    for (int i = byteIndex; i < min && first.getByte(i) == last.getByte(i); i++) {
                        prefixLength++;
                    }
                    // The scan node takes a header of two ints, prefixLength bytes and one entry.
                    // For "abc" and "abd" at offset 0, the child starts at 0+0+2+2+1 = 5, and the
                    // entry written is -5.
                    long childNodesOffset = intCount(node) + nodeOffset + 2 + prefixLength + 1L;
                    // The length is written negated, which tells a scan node apart from a select
                    // node's positive choice count.
                    node.writeInt(-prefixLength);
                    node.writeInt(prefixIndex);
                    int prefixEnd = byteIndex + prefixLength;
                    for (; byteIndex < prefixEnd; byteIndex++) {
                        node.writeInt(first.getByte(byteIndex) & 0xff);
                    }
                    // A lone key left after the prefix must end exactly at prefixEnd, or an
                    // IllegalStateException is thrown. Several keys continue in a select node that
                    // begins at prefixEnd.
                    if (fromIndex + 1 == toIndex) {
                        if ((prefixEnd == keys.get(fromIndex).size() ? 1 : 0) == 0) {
                            throw new IllegalStateException("Check failed.".toString());
                        }
                        node.writeInt(((Number) indexes.get(fromIndex)).intValue());
                    } else {
                        hl childNodes = new hl();
                        node.writeInt((int) (intCount(childNodes) + childNodesOffset) * -1);
                        buildTrie(childNodesOffset, childNodes, prefixEnd, keys, fromIndex, toIndex, indexes);
                        node.writeAll(childNodes);
                    }
                }
            } catch (Throwable thrown) {
                // Every failure, checked or not, is rethrown as it was, without wrapping.
                throw sneakyThrow(thrown);
            }
        }

        /**
         * The size is divided by 4 to give the unit in which child offsets are written.
         */
        public final long intCount(hl buffer) {
            return buffer.size / 4;
        }

        /* Rethrows any throwable unchanged, checked or not. */
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
