/*
 * Byte string backed directly by one whole byte array, with its size equal to the array length.
 * Element access, substrings, output, decoding, UTF-8 checking and hashing all read the array from
 * index 0 up to size(). When compared with another array-backed string, equality checks the cached
 * hashes first and then the bytes one by one; any other ByteString is left to decide by its own
 * equals.
 */
package com.instabug.library;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Objects;

public class LiteralByteString extends ByteString {
    public final byte[] bytes;

    @Override
    public byte byteAt(int index) {
        return this.bytes[index];
    }

    @Override
    public byte internalByteAt(int index) {
        return this.bytes[index];
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ByteString)) {
            return false;
        }
        // Sizes must match before any byte is read, and two empty strings are equal at once.
        if (size() != ((ByteString) other).size()) {
            return false;
        }
        if (size() == 0) {
            return true;
        }
        if (other instanceof LiteralByteString) {
            LiteralByteString literalByteString = (LiteralByteString) other;
            int thisHash = this.hash;
            int otherHash = literalByteString.hash;
            // A zero hash on either side cannot rule out a match; two non-zero hashes that differ
            // return false without reading any bytes.
            if (thisHash == 0 || otherHash == 0 || thisHash == otherHash) {
                int size = size();
                if (size > literalByteString.size()) {
                    int size2 = size();
                    StringBuilder sb = new StringBuilder(40);
                    sb.append("Length too large: ");
                    sb.append(size);
                    sb.append(size2);
                    throw new IllegalArgumentException(sb.toString());
                } else if (size > literalByteString.size()) {
                    StringBuilder sb2 = new StringBuilder(59);
                    sb2.append("Ran off end of other: 0, ");
                    sb2.append(size);
                    sb2.append(", ");
                    sb2.append(literalByteString.size());
                    throw new IllegalArgumentException(sb2.toString());
                } else {
                    byte[] thisBytes = this.bytes;
                    byte[] otherBytes = literalByteString.bytes;
                    literalByteString.getTreeDepth();
                    int index = 0;
                    int otherIndex = 0;
                    // Compares the bytes pairwise from index 0 and returns false at the first
                    // mismatch.
                    while (index < size) {
                        if (thisBytes[index] != otherBytes[otherIndex]) {
                            return false;
                        }
                        index++;
                        otherIndex++;
                    }
                    return true;
                }
            } else {
                return false;
            }
        } else {
            return other.equals(this);
        }
    }

    @Override
    public final ByteString substring(int beginIndex, int endIndex) {
        // the range from beginIndex to endIndex is taken
        int checkRange = ByteString.checkRange(beginIndex, endIndex, size());
        // Example: substring(2, 5) copies indexes 2 to 4 into a new array; a zero result from
        // checkRange returns the shared EMPTY instead.
        if (checkRange == 0) {
            return ByteString.EMPTY;
        }
        return new SubByteString(Arrays.copyOfRange(this.bytes, beginIndex, endIndex), checkRange);
    }

    @Override
    public final void writeTo(OutputSink byteOutput) throws IOException {
        byte[] data = this.bytes;
        int size = size();
        ((ArrayOutputSink) byteOutput).write(data, 0, size);
    }

    @Override
    public final String decodeString(Charset charset) {
        return new String(this.bytes, 0, size(), charset);
    }

    @Override
    public final boolean isValidUtf8() {
        return Utf8.isValid(this.bytes, 0, size());
    }

    @Override
    public final int partialHash(int h, int offset, int length) {
        // bytes are hashed starting at offset
        byte[] data = this.bytes;
        Charset charset = Internal.UTF_8;
        for (int i = 0; i < length; i++) {
            h = (h * 31) + data[offset + i];
        }
        return h;
    }

    public LiteralByteString(byte[] bytes) {
        // Null throws NullPointerException; the array is stored as given, so later writes to it
        // show through this string.
        Objects.requireNonNull(bytes);
        this.bytes = bytes;
    }

    @Override
    public int size() {
        return this.bytes.length;
    }

    public int getTreeDepth() {
        return 0;
    }
}
