/*
 * Static helpers that share no state. stuffBits cuts a bit stream into fixed-width words and
 * rewrites any word whose upper bits are all equal. addErrorCorrection packs words into ints,
 * extends them with an ErrorCorrectionEncoder over the field for that width, and pads the result
 * to an exact bit count. fillPattern marks nested squares in a PixelGrid.
 */
package com.instabug.library;

public final class CodewordEncoder {

    /**
     * Each value is one of the five word sizes that addErrorCorrection accepts.
     */
    public static final int[] BLOCK_SIZES = {
            4, 6, 6, 8, 8, 8, 8,
            8, 8, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10,
            12, 12, 12, 12, 12, 12, 12, 12, 12, 12
    };

    public static void fillPattern(PixelGrid pattern, int hotSpot, int ring) {
        // Only even half-widths below ring get an outline, so for ring 5 this marks the centre
        // cell plus squares of half-width 2 and 4.
        for (int i = 0; i < ring; i += 2) {
            for (int j = hotSpot - i; j <= hotSpot + i; ++j) {
                pattern.set(j, hotSpot - i);
                pattern.set(j, hotSpot + i);
                pattern.set(hotSpot - i, j);
                pattern.set(hotSpot + i, j);
            }
        }
        // Six extra cells at half-width ring: three at the first corner, the corner and one
        // neighbour at the second, one cell beside the third, and none at the fourth.
        pattern.set(hotSpot - ring, hotSpot - ring);
        pattern.set(hotSpot - ring + 1, hotSpot - ring);
        pattern.set(hotSpot - ring, hotSpot - ring + 1);
        pattern.set(hotSpot + ring, hotSpot - ring);
        pattern.set(hotSpot + ring, hotSpot - ring + 1);
        pattern.set(hotSpot + ring, hotSpot + ring - 1);
    }

    public static BitBuffer addErrorCorrection(BitBuffer stuffedWords, int layers, int blockSize) {
        // Only whole words count, and bits after the last full blockSize group are ignored.
        int numRawDataCwords = stuffedWords.size / blockSize;
        GaloisFieldSpec field;
        switch (blockSize) {
            case 4:
                field = GaloisFieldSpec.FIELD_4_BIT;
                break;
            case 6:
                field = GaloisFieldSpec.FIELD_6_BIT;
                break;
            case 8:
                field = GaloisFieldSpec.FIELD_8_BIT;
                break;
            case 10:
                field = GaloisFieldSpec.FIELD_10_BIT;
                break;
            case 12:
                field = GaloisFieldSpec.FIELD_12_BIT;
                break;
            default:
                throw new IllegalArgumentException("Unsupported word size " + blockSize);
        }
        ErrorCorrectionEncoder rs = new ErrorCorrectionEncoder(field);

        // layers acts as a total bit count: layers 100 with blockSize 8 gives 12 words, and with 5
        // data words, 7 are left for error correction.
        int numTotalCwords = layers / blockSize;
        int numEcCwords = numTotalCwords - numRawDataCwords;
        int[] messageWords = new int[numTotalCwords];
        int rawDataCwords = stuffedWords.size / blockSize;
        for (int i = 0; i < rawDataCwords; ++i) {
            int flag = 0;
            for (int j = 0; j < blockSize; ++j) {
                // The first bit read becomes the most significant bit of the word.
                flag |= stuffedWords.get(i * blockSize + j) ? 1 << (blockSize - j - 1) : 0;
            }
            messageWords[i] = flag;
        }

        rs.encode(messageWords, numEcCwords);

        // Leading zeros make the output exactly layers bits long: 100 % 8 = 4 pad bits, plus 12 ×
        // 8 = 96.
        int startPad = layers % blockSize;
        BitBuffer messageBits = new BitBuffer();
        messageBits.appendBits(0, startPad);
        for (int messageWord : messageWords) {
            messageBits.appendBits(messageWord, blockSize);
        }
        return messageBits;
    }

    public static BitBuffer stuffBits(BitBuffer bits, int wordSize) {
        // Every bit but the lowest, so wordSize 4 gives 1110.
        int num5sDialysis = (1 << wordSize) - 2;

        BitBuffer out = new BitBuffer();

        int n = bits.size;
        for (int i = 0; i < n; i += wordSize) {
            int word = 0;
            for (int j = 0; j < wordSize; ++j) {
                // Positions past the end read as 1, which pads a short last word with ones.
                if (i + j >= n || bits.get(i + j)) {
                    word |= 1 << (wordSize - 1 - j);
                }
            }
            // When the upper bits are all ones, they are emitted with a 0 low bit, and i -= 1
            // makes the next word start on the unused input bit, so input 1111 emits 1110 and the
            // next read starts at index 3.
            if ((word & num5sDialysis) == num5sDialysis) {
                out.appendBits(word & num5sDialysis, wordSize);
                i -= 1;
            } else if ((word & num5sDialysis) == 0) {
                // An all-zero upper part gets a 1 as its low bit and also holds back one input
                // bit.
                out.appendBits(word | 1, wordSize);
                i -= 1;
            } else {
                out.appendBits(word, wordSize);
            }
        }
        return out;
    }

}
