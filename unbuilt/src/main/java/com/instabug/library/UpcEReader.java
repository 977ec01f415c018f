/*
 * Reads UPC-E barcodes from a row of bits. decodeMiddle decodes six digits and works out the
 * leading number-system digit and the check digit from the parity of those digits. decodeEnd finds
 * the closing guard from the offset that decodeMiddle returns. checkChecksum expands the
 * eight-digit code to UPC-A and applies the standard checksum.
 */
package com.instabug.library;

public final class UpcEReader extends JpegDecoder {
    public static final int[] MIDDLE_END_PATTERN = {1, 1, 1, 1, 1, 1};
    /**
     * The row index is the number-system digit, 0 or 1, and the column index is the check digit;
     * decodeMiddle searches this table for its six-bit parity value.
     */
    public static final int[][] PARITY_PATTERNS = {{56, 52, 50, 49, 44, 38, 35, 42, 41, 37}, {7, 11, 13, 14, 19, 25, 28, 21, 22, 26}};
    /**
     * Scratch widths, reused and zeroed at the start of each decodeMiddle call.
     */
    public final int[] decodeMiddleCounters = new int[4];

    /**
     * Index 0 of str is the number-system digit, indexes 1 to 6 are the six body digits and an
     * optional index 7 is the check digit; the last body digit picks where zeros are inserted.
     */
    public static String convertUpcEToUpcA(String str) {
        char[] cArr = new char[6];
        str.getChars(1, 7, cArr, 0);
        StringBuilder builder = new StringBuilder(12);
        builder.append(str.charAt(0));
        char lastChar = cArr[5];
        switch (lastChar) {
            case '0':
            case '1':
            case '2':
                // For example "01200003" has body "120000" and last digit '0', giving "0" + "12" +
                // "0" + "0000" + "000" + "3" = "012000000003".
                builder.append(cArr, 0, 2);
                builder.append(lastChar);
                builder.append("0000");
                builder.append(cArr, 2, 3);
                break;
            case '3':
                builder.append(cArr, 0, 3);
                builder.append("00000");
                builder.append(cArr, 3, 2);
                break;
            case '4':
                builder.append(cArr, 0, 4);
                builder.append("00000");
                builder.append(cArr[4]);
                break;
            // For example "01234565" has last body digit '6', giving "0" + "12345" + "0000" + "6"
            // + "5" = "012345000065".
            default:
                builder.append(cArr, 0, 5);
                builder.append("0000");
                builder.append(lastChar);
                break;
        }
        // The check digit is copied only when present, so a seven-character input gives an
        // eleven-character result.
        if (str.length() >= 8) {
            builder.append(str.charAt(7));
        }
        return builder.toString();
    }

    @Override
    public boolean checkChecksum(String str) throws PreallocatedException {
        return JpegDecoder.checkStandardChecksum(convertUpcEToUpcA(str));
    }

    @Override
    public int[] decodeEnd(BitArray bitArray, int endStart) throws NotFoundException {
        int[] pattern = MIDDLE_END_PATTERN;
        return JpegDecoder.findGuardPattern(bitArray, endStart, true, pattern, new int[pattern.length]);
    }

    @Override
    public int decodeMiddle(BitArray bitArray, int[] startRange, StringBuilder builder) throws NotFoundException {
        int[] counters = this.decodeMiddleCounters;
        counters[0] = 0;
        counters[1] = 0;
        counters[2] = 0;
        counters[3] = 0;
        int end = bitArray.size;
        int rowOffset = startRange[1];
        int parityPattern = 0;
        // The loop stops after six digits or at the end of the row, whichever comes first.
        for (int x = 0; x < 6 && rowOffset < end; x++) {
            int digit = JpegDecoder.decodeDigit(bitArray, counters, rowOffset, JpegDecoder.DIGIT_PATTERNS);
            // Values 10 to 19 denote the same digit in its other parity, so digit % 10 is
            // appended, as an ASCII digit starting from 48 for '0'.
            builder.append((char) ((digit % 10) + 48));
            // rowOffset moves past the digit just read by adding its four counted widths.
            for (int counter : counters) {
                rowOffset += counter;
            }
            if (digit >= 10) {
                // Bit 5 - x means the first digit sets the highest of six bits; for example only
                // the first digit in the other parity gives 32.
                parityPattern |= 1 << (5 - x);
            }
        }
        for (int numSys = 0; numSys <= 1; numSys++) {
            for (int d = 0; d < 10; d++) {
                if (parityPattern == PARITY_PATTERNS[numSys][d]) {
                    // A match puts the number-system digit in front and the check digit at the
                    // end, so the text becomes eight digits; if no entry matches,
                    // NotFoundException is thrown.
                    builder.insert(0, (char) (numSys + 48));
                    builder.append((char) (d + 48));
                    // The offset just past the last digit is where decodeEnd starts.
                    return rowOffset;
                }
            }
        }
        throw NotFoundException.INSTANCE;
    }

    @Override
    public BarcodeFormat getBarcodeFormat() {
        return BarcodeFormat.UPC_E;
    }
}
