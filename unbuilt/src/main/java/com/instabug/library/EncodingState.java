/*
 * Immutable state of a cost search: a token chain, a current mode, the length of a pending run,
 * and an accumulated bit cost. Each method returns a new state. advance grows the run, withMode
 * and withSeparator append coded tokens, closeBlock folds the run into a BlockToken, and
 * isCheaperThan compares two states.
 */
package com.instabug.library;

public final class EncodingState {
    public static final EncodingState INITIAL =
            new EncodingState(EncodingToken.EMPTY, 0, 0, 0);

    public final EncodingToken node;
    public final int mode, length, bitCost;

    public EncodingState(EncodingToken node, int mode, int length, int bitCost) {
        this.node = node;
        this.mode = mode;
        this.length = length;
        this.bitCost = bitCost;
    }

    public static int charCountBits(EncodingState s) {
        // Length 0 gives 0, lengths 1 to 31 give 10, 32 to 62 give 20, and 63 or more give 21.
        return s.length > 62 ? 21 : s.length > 31 ? 20 : (s.length > 0) ? 10 : 0;
    }

    public EncodingState advance(int position) {
        EncodingToken n = node;
        int m = mode;
        int bits = bitCost;

        if (m == 4 || m == 2) {
            // table entries hold the bit count in the high 16 bits and the code in the low 16 bits
            int latch = EncodingTables.LATCH_TABLE[m][0];
            n = n.add(latch & 0xFFFF, latch >> 16);
            bits += latch >> 16;
            m = 0;
        }

        // The cost per unit depends on the length before it is added. At lengths 0 and 31 it is
        // 18, at 62 it is 9, and otherwise 8, so three advances from INITIAL cost 18+8+8 = 34
        // bits.
        int byteCount = (length == 0 || length == 31) ? 18
                : (length == 62) ? 9 : 8;
        EncodingState next = new EncodingState(n, m, length + 1, bits + byteCount);

        // A run that reaches 2078 is closed at once, so the next advance starts again from length
        // 0 and pays 18.
        if (length + 1 == 2078) {
            next = next.closeBlock(position + 1);
        }

        return next;
    }

    public EncodingState closeBlock(int positionAfterBlock) {
        // An empty run returns this same instance and adds no token.
        if (length == 0) return this;
        // The block starts at positionAfterBlock minus length; a run of 5 closed at position 10
        // starts at 5.
        return new EncodingState(
                new BlockToken(node, positionAfterBlock - length, length, 0),
                mode, 0, bitCost);
    }

    public boolean isCheaperThan(EncodingState other) {
        // Adds the latch cost into the other state's mode, plus a run-length correction. If this
        // run is shorter, the difference in charCountBits is added; if it is longer and the other
        // run is non-empty, 10 is added. A tie counts as cheaper.
        int switchCost = bitCost + (EncodingTables.LATCH_TABLE[mode][other.mode] >> 16);
        if (length < other.length)
            switchCost += charCountBits(other) - charCountBits(this);
        else if (length > other.length && other.length > 0)
            switchCost += 10;
        return switchCost <= other.bitCost;
    }

    public EncodingState withMode(int targetMode, int targetIndex) {
        int bits = bitCost;
        EncodingToken n = node;
        int m = mode;

        if (targetMode != m) {
            int latch = EncodingTables.LATCH_TABLE[m][targetMode];
            n = n.add(latch & 0xFFFF, latch >> 16);
            bits += latch >> 16;
        }

        // The index takes 4 bits in mode 2 and 5 bits in every other mode, and the result always
        // has a run length of 0.
        int codeBits = (targetMode == 2) ? 4 : 5;
        n = n.add(targetIndex, codeBits);
        return new EncodingState(n, targetMode, 0, bits + codeBits);
    }

    public EncodingState withSeparator(int prevIndex, int newIndex) {
        EncodingToken n = node;
        int m = mode;
        // The shift code's width follows the current mode, while the new index always takes 5
        // bits.
        int separator = (m == 2) ? 4 : 5;
        n = n.add(EncodingTables.SHIFT_TABLE[m][prevIndex], separator);
        n = n.add(newIndex, 5);
        return new EncodingState(n, mode, 0, bitCost + separator + 5);
    }

    @Override
    public String toString() {
        String name = EncodingTables.MODE_NAMES[mode];
        return String.format("%s bits=%d bytes=%d", name, bitCost, length);
    }
}
