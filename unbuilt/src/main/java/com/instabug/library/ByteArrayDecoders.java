/*
 * Decodes protocol buffer wire-format data straight from a byte array. Every reader takes a start
 * offset, puts what it decoded into the shared ParseState (intValue, longValue or objectValue) and
 * returns the offset just past the consumed bytes. Callers thread that offset into the next call
 * and must read the ParseState field before another decode overwrites it. The varint readers
 * underlie everything else: strings, byte blocks, nested messages and repeated fields first read a
 * varint length or tag, and skipField recurses into groups to record unknown fields.
 */
package com.instabug.library;

import java.io.IOException;
import java.util.List;

public final class ByteArrayDecoders {
    /**
     * Fast path for one-byte varints: a non-negative signed byte has its continuation bit clear,
     * so values 0 to 127 return after one byte; otherwise the byte already read is handed to the
     * slow path.
     */
    public static int readVarint32(byte[] bArr, int i10, ParseState parseState) {
        int i11 = i10 + 1;
        byte b = bArr[i10];
        if (b >= 0) {
            parseState.intValue = b;
            return i11;
        }
        return readVarint32Slow(b, bArr, i11, parseState);
    }

    /**
     * Continues a varint whose first byte i10 had the continuation bit set, folding in seven
     * payload bits per byte, low group first. Example: bytes 0xAC 0x02 give 0xAC & 127 = 44, then
     * 0x02 has no continuation bit, so 44 | 2 << 7 = 300 and the offset after the 0x02 is
     * returned.
     */
    public static int readVarint32Slow(int i10, byte[] bArr, int i11, ParseState parseState) {
        int i12 = i10 & 127;
        int i13 = i11 + 1;
        byte b = bArr[i11];
        if (b >= 0) {
            parseState.intValue = i12 | (b << 7);
            return i13;
        }
        int i14 = i12 | ((b & Byte.MAX_VALUE) << 7);
        int i15 = i13 + 1;
        byte b4 = bArr[i13];
        if (b4 >= 0) {
            parseState.intValue = i14 | (b4 << 14);
            return i15;
        }
        int i16 = i14 | ((b4 & Byte.MAX_VALUE) << 14);
        int i17 = i15 + 1;
        byte b10 = bArr[i15];
        if (b10 >= 0) {
            parseState.intValue = i16 | (b10 << 21);
            return i17;
        }
        int i18 = i16 | ((b10 & Byte.MAX_VALUE) << 21);
        int i19 = i17 + 1;
        byte b11 = bArr[i17];
        if (b11 >= 0) {
            parseState.intValue = i18 | (b11 << 28);
            return i19;
        }
        // Only the low 32 bits are kept: the fifth byte lands at shift 28, so its top three
        // payload bits fall off the int.
        int i20 = i18 | ((b11 & Byte.MAX_VALUE) << 28);
        // Skip the remaining bytes of an over-long varint
        while (true) {
            int i21 = i19 + 1;
            if (bArr[i19] >= 0) {
                parseState.intValue = i20;
                return i21;
            }
            i19 = i21;
        }
    }

    /**
     * Reads a varint of any length into longValue. The first byte is sign-extended into j10, so
     * the j10 >= 0 test is the same single-byte check as in readVarint32.
     */
    public static int readVarint64(byte[] bArr, int i10, ParseState parseState) {
        int i11 = i10 + 1;
        long j10 = bArr[i10];
        if (j10 >= 0) {
            parseState.longValue = j10;
            return i11;
        }
        int i12 = i11 + 1;
        byte b = bArr[i11];
        long j11 = (j10 & 127) | ((long) (b & Byte.MAX_VALUE) << 7);
        int i13 = 7;
        // Each further byte adds seven bits at the next shift (14, 21, 28 and so on) until a byte
        // with a clear high bit ends the value.
        while (b < 0) {
            b = bArr[i12];
            i13 += 7;
            j11 |= (long) (b & Byte.MAX_VALUE) << i13;
            i12++;
        }
        parseState.longValue = j11;
        return i12;
    }

    /**
     * Assembles four bytes low byte first, masking each with 255 so sign extension cannot spill
     * into higher bits; bytes 0x01 0x02 0x00 0x00 give 0x0201 = 513.
     */
    public static int readLittleEndian32(byte[] b, int i10) {
        return (b[i10] & 255) | ((b[i10 + 1] & 255) << 8) | ((b[i10 + 2] & 255) << 16) | ((b[i10 + 3] & 255) << 24);
    }

    /**
     * Same little-endian assembly over eight bytes, with long masks so that shifts of 32 and above
     * are not cut down to int.
     */
    public static long readLittleEndian64(byte[] b, int i10) {
        return ((b[i10 + 7] & 255L) << 56) | (b[i10] & 255L) | ((b[i10 + 1] & 255L) << 8) | ((b[i10 + 2] & 255L) << 16) | ((b[i10 + 3] & 255L) << 24) | ((b[i10 + 4] & 255L) << 32) | ((b[i10 + 5] & 255L) << 40) | ((b[i10 + 6] & 255L) << 48);
    }

    /**
     * Reads a varint length and decodes that many following bytes as text into objectValue,
     * returning the offset after the text. A negative length, which a varint of 2^31 or more
     * yields in 32 bits, is rejected; a zero length gives an empty string and leaves the offset
     * right after the length.
     */
    public static int readString(byte[] bArr, int i10, ParseState parseState) throws InvalidProtocolBufferException {
        int readVarint32 = readVarint32(bArr, i10, parseState);
        int i11 = parseState.intValue;
        if (i11 < 0) {
            throw InvalidProtocolBufferException.negativeSize();
        }
        if (i11 == 0) {
            parseState.objectValue = "";
            return readVarint32;
        }
        parseState.objectValue = new String(bArr, readVarint32, i11, ProtoCharsets.UTF_8);
        return readVarint32 + i11;
    }

    /**
     * Like readString, but checks the UTF-8 itself and throws invalidUtf8 on malformed, overlong
     * or surrogate-encoding sequences; it returns the end offset of the text.
     */
    public static int readStringRequireUtf8(byte[] bArr, int i10, ParseState parseState) throws InvalidProtocolBufferException {
        int readVarint32 = readVarint32(bArr, i10, parseState);
        int i11 = parseState.intValue;
        if (i11 < 0) {
            throw InvalidProtocolBufferException.negativeSize();
        }
        if (i11 == 0) {
            parseState.objectValue = "";
            return readVarint32;
        }
        ByteBufferWrapper byteBufferWrapper = UnsafeAccess.wrapper;
        int length = bArr.length;
        // OR-ing the start, the size and the bytes left after the text is negative exactly when
        // one of them is, so this one test checks that the text lies inside the array. With length
        // 10, start 2 and size 9 the remainder is -1, and the exception below is thrown.
        if ((readVarint32 | i11 | ((length - readVarint32) - i11)) >= 0) {
            int i12 = i11 + readVarint32;
            // Sized to the byte count, which is enough because no sequence yields more chars than
            // it has bytes: four bytes become a two-char surrogate pair.
            char[] cArr = new char[i11];
            int i13 = 0;
            // Fast path for a leading run of ASCII bytes
            while (true) {
                if (readVarint32 >= i12) {
                    break;
                }
                byte b = bArr[readVarint32];
                if (!Utf8Validator.isAsciiByte(b)) {
                    break;
                }
                readVarint32++;
                cArr[i13] = (char) b;
                i13++;
            }
            while (readVarint32 < i12) {
                int i14 = readVarint32 + 1;
                byte b4 = bArr[readVarint32];
                if (!Utf8Validator.isAsciiByte(b4)) {
                    if (b4 < -32) {
                        // Two-byte sequence
                        if (i14 >= i12) {
                            throw InvalidProtocolBufferException.invalidUtf8();
                        }
                        readVarint32 = i14 + 1;
                        byte b10 = bArr[i14];
                        // With ASCII excluded, a byte below -32 (0xE0) is a two-byte lead or a
                        // stray continuation byte; the -62 (0xC2) bound rejects continuation bytes
                        // and the overlong leads 0xC0 and 0xC1.
                        if (b4 < -62 || Utf8Validator.isUtf8LeadByte(b10)) {
                            throw InvalidProtocolBufferException.invalidUtf8();
                        }
                        // Five payload bits come from the lead and six from the continuation: 0xC3
                        // 0xA9 gives 3 << 6 | 41 = 233, the char é.
                        cArr[i13] = (char) (((b4 & 31) << 6) | (b10 & 63));
                        i13++;
                    } else if (b4 < -16) {
                        // Three-byte sequence; rejects overlong forms and surrogates
                        if (i14 >= i12 - 1) {
                            throw InvalidProtocolBufferException.invalidUtf8();
                        }
                        int i15 = i14 + 1;
                        byte b11 = bArr[i14];
                        int i16 = i15 + 1;
                        byte b12 = bArr[i15];
                        if (!Utf8Validator.isUtf8LeadByte(b11)) {
                            // Lead 0xE0 needs a second byte of at least 0xA0, otherwise the code
                            // point would have fit in two bytes.
                            if (b4 == -32 && b11 < -96) {
                                throw InvalidProtocolBufferException.invalidUtf8();
                            }
                            // Lead 0xED with a second byte of 0xA0 or more would encode U+D800 to
                            // U+DFFF, the surrogate range that UTF-8 forbids.
                            if (b4 == -19 && b11 >= -96) {
                                throw InvalidProtocolBufferException.invalidUtf8();
                            }
                            if (!Utf8Validator.isUtf8LeadByte(b12)) {
                                cArr[i13] = (char) (((b4 & 15) << 12) | ((b11 & 63) << 6) | (b12 & 63));
                                i13++;
                                readVarint32 = i16;
                                continue;
                            }
                        }
                        throw InvalidProtocolBufferException.invalidUtf8();
                    } else {
                        // Four-byte sequence, written out as a surrogate pair
                        if (i14 >= i12 - 2) {
                            throw InvalidProtocolBufferException.invalidUtf8();
                        }
                        int i17 = i14 + 1;
                        byte b13 = bArr[i14];
                        int i18 = i17 + 1;
                        byte b14 = bArr[i17];
                        readVarint32 = i18 + 1;
                        byte b15 = bArr[i18];
                        // The shifted-sum test on the lead and second byte is nonzero when they
                        // fall outside what a four-byte sequence may encode, U+10000 to U+10FFFF.
                        if (Utf8Validator.isUtf8LeadByte(b13) || (((b13 + 112) + (b4 << 28)) >> 30) != 0 || Utf8Validator.isUtf8LeadByte(b14) || Utf8Validator.isUtf8LeadByte(b15)) {
                            throw InvalidProtocolBufferException.invalidUtf8();
                        }
                        int i19 = ((b4 & 7) << 18) | ((b13 & 63) << 12) | ((b14 & 63) << 6) | (b15 & 63);
                        // Splits the code point into UTF-16: 55232 is 0xD800 minus 0x40, which
                        // cancels the 0x10000 offset after the shift, and 56320 is 0xDC00. For
                        // U+1F600 (bytes F0 9F 98 80) this gives 0xD83D and 0xDE00.
                        cArr[i13] = (char) ((i19 >>> 10) + 55232);
                        cArr[i13 + 1] = (char) ((i19 & 1023) + 56320);
                        i13 += 2;
                    }
                } else {
                    // An ASCII byte met after non-ASCII text restarts the tight ASCII loop, so
                    // runs of plain characters skip the multi-byte checks.
                    cArr[i13] = (char) b4;
                    i13++;
                    readVarint32 = i14;
                    while (true) {
                        if (readVarint32 >= i12) {
                            break;
                        }
                        byte b17 = bArr[readVarint32];
                        if (!Utf8Validator.isAsciiByte(b17)) {
                            break;
                        }
                        readVarint32++;
                        cArr[i13] = (char) b17;
                        i13++;
                    }
                }
            }
            // i13 counts the chars actually written, which is below the byte count whenever
            // multi-byte sequences occurred, so only that prefix becomes the string.
            parseState.objectValue = new String(cArr, 0, i13);
            return i12;
        }
        throw new ArrayIndexOutOfBoundsException(String.format("buffer length=%d, index=%d, size=%d", Integer.valueOf(length), Integer.valueOf(readVarint32), Integer.valueOf(i11)));
    }

    /**
     * Reads a varint length and that many bytes into objectValue as a ByteString. The length is
     * checked against the bytes left in the array first, and a zero length yields
     * ByteString.EMPTY.
     */
    public static int readBytes(byte[] bArr, int i10, ParseState parseState) throws InvalidProtocolBufferException {
        int readVarint32 = readVarint32(bArr, i10, parseState);
        int i11 = parseState.intValue;
        if (i11 < 0) {
            throw InvalidProtocolBufferException.negativeSize();
        }
        if (i11 > bArr.length - readVarint32) {
            throw InvalidProtocolBufferException.truncatedMessage();
        }
        if (i11 == 0) {
            parseState.objectValue = ByteString.EMPTY;
            return readVarint32;
        }
        parseState.objectValue = ByteString.copyFrom(bArr, readVarint32, i11);
        return readVarint32 + i11;
    }

    /**
     * Reads a length-delimited nested message whose bytes must end by limit i11; a one-byte length
     * is handled inline, and longer ones go through readVarint32Slow. Example: a length byte 5 at
     * offset 10 with limit 20 passes, since 5 <= 20 - 11. The instance is merged from 11 to 16,
     * made immutable and stored in objectValue, and 16 is returned.
     */
    public static int readMessage(MessageSchema2 messageSchema2, byte[] bArr, int i10, int i11, ParseState parseState) throws IOException {
        int i12 = i10 + 1;
        int i13 = bArr[i10];
        if (i13 < 0) {
            i12 = readVarint32Slow(i13, bArr, i12, parseState);
            i13 = parseState.intValue;
        }
        if (i13 >= 0 && i13 <= i11 - i12) {
            Object newInstance = messageSchema2.newInstance();
            int i14 = i13 + i12;
            messageSchema2.mergeFrom(newInstance, bArr, i12, i14, parseState);
            messageSchema2.makeImmutable(newInstance);
            parseState.objectValue = newInstance;
            return i14;
        }
        throw InvalidProtocolBufferException.truncatedMessage();
    }

    /**
     * Parses a group into a message obtained through dynamicMethod on the schema's default
     * instance. The message is made immutable before it is stored in objectValue, and
     * parseMessage's end offset is returned.
     */
    public static int readGroup(MessageSchema2 messageSchema2, byte[] bArr, int i10, int i11, int i12, ParseState parseState) throws IOException {
        MessageSchemaLite messageSchemaLite = (MessageSchemaLite) messageSchema2;
        Object message = ((GeneratedMessage) messageSchemaLite.defaultInstance).dynamicMethod(4, null, null);
        int x = messageSchemaLite.parseMessage(message, bArr, i10, i11, i12, parseState);
        messageSchemaLite.makeImmutable(message);
        parseState.objectValue = message;
        return x;
    }

    /**
     * Reads a non-packed repeated varint field whose first tag i10 the caller has already
     * consumed. It adds the value at i11, then keeps reading while the next tag equals i10. On
     * another tag it returns the offset before that tag, so the caller decodes it afresh. Example:
     * with tag 8 and bytes 01 08 02 10, it adds 1 and 2 and returns the offset of the 0x10.
     */
    public static int readRepeatedVarint32(int i10, byte[] bArr, int i11, int i12, MessageList<?> messageList, ParseState parseState) {
        IntArrayList intArrayList = (IntArrayList) messageList;
        int readVarint32 = readVarint32(bArr, i11, parseState);
        intArrayList.addInt(parseState.intValue);
        while (readVarint32 < i12) {
            int readVarint322 = readVarint32(bArr, readVarint32, parseState);
            if (i10 != parseState.intValue) {
                return readVarint32;
            }
            readVarint32 = readVarint32(bArr, readVarint322, parseState);
            intArrayList.addInt(parseState.intValue);
        }
        return readVarint32;
    }

    /**
     * Reads a packed field: a varint byte length, then varints up to that end offset. Ending
     * exactly on it is required; a last varint that runs past it throws truncatedMessage, with the
     * values before it already added to the list.
     */
    public static int readPackedVarint32(byte[] bArr, int i10, MessageList<?> messageList, ParseState parseState) throws IOException {
        IntArrayList intArrayList = (IntArrayList) messageList;
        int readVarint32 = readVarint32(bArr, i10, parseState);
        int i11 = parseState.intValue + readVarint32;
        while (readVarint32 < i11) {
            readVarint32 = readVarint32(bArr, readVarint32, parseState);
            intArrayList.addInt(parseState.intValue);
        }
        if (readVarint32 == i11) {
            return readVarint32;
        }
        throw InvalidProtocolBufferException.truncatedMessage();
    }

    /**
     * Message counterpart of readRepeatedVarint32: the first message starts at i11, and further
     * messages are read while each following tag equals i10, with i12 as the limit for every one.
     */
    public static int readRepeatedMessage(MessageSchema2<?> messageSchema2, int i10, byte[] bArr, int i11, int i12, MessageList<?> messageList, ParseState parseState) throws IOException {
        int readMessage = readMessage(messageSchema2, bArr, i11, i12, parseState);
        ((List) messageList).add(parseState.objectValue);
        while (readMessage < i12) {
            int readVarint32 = readVarint32(bArr, readMessage, parseState);
            if (i10 != parseState.intValue) {
                return readMessage;
            }
            readMessage = readMessage(messageSchema2, bArr, readVarint32, i12, parseState);
            ((List) messageList).add(parseState.objectValue);
        }
        return readMessage;
    }

    /**
     * Records the field with tag i10, whose value starts at i11, into unknownFieldSet and returns
     * the offset after it. The low three tag bits select the wire type: 0 is a varint stored as
     * Long, 1 an eight-byte value stored as Long, 2 a ByteString, 3 a group and 5 a four-byte
     * value stored as Integer; 4, 6 and 7 throw. Field number zero is rejected for every wire
     * type.
     */
    public static int skipField(int i10, byte[] bArr, int i11, int i12, UnknownFieldSet unknownFieldSet, ParseState parseState) throws InvalidProtocolBufferException {
        if (i10 >>> 3 != 0) {
            int i13 = i10 & 7;
            if (i13 != 0) {
                if (i13 != 1) {
                    if (i13 != 2) {
                        if (i13 != 3) {
                            if (i13 == 5) {
                                unknownFieldSet.storeField(i10, Integer.valueOf(readLittleEndian32(bArr, i11)));
                                return i11 + 4;
                            }
                            throw new InvalidProtocolBufferException("Protocol message contained an invalid tag (zero).");
                        }
                        // Start group: read nested fields until the matching end-group tag
                        int i14 = (i10 & (-8)) | 4;
                        // Nested fields go into a separate set, which is stored as the group's
                        // value once the end tag is found.
                        UnknownFieldSet a = UnknownFieldSet.newInstance();
                        int i15 = 0;
                        while (true) {
                            if (i11 >= i12) {
                                break;
                            }
                            int readVarint32 = readVarint32(bArr, i11, parseState);
                            i15 = parseState.intValue;
                            if (i15 == i14) {
                                i11 = readVarint32;
                                break;
                            }
                            i11 = skipField(i15, bArr, readVarint32, i12, a, parseState);
                        }
                        // If the array ends before the end tag, i15 holds some other tag, or 0 if
                        // nothing was read, and invalidEndTag is thrown.
                        if (i11 <= i12 && i15 == i14) {
                            unknownFieldSet.storeField(i10, a);
                            return i11;
                        }
                        throw InvalidProtocolBufferException.invalidEndTag();
                    }
                    // Wire type 2 gets the same length checks as readBytes.
                    int readVarint322 = readVarint32(bArr, i11, parseState);
                    int i16 = parseState.intValue;
                    if (i16 < 0) {
                        throw InvalidProtocolBufferException.negativeSize();
                    }
                    if (i16 > bArr.length - readVarint322) {
                        throw InvalidProtocolBufferException.truncatedMessage();
                    }
                    if (i16 == 0) {
                        unknownFieldSet.storeField(i10, ByteString.EMPTY);
                    } else {
                        unknownFieldSet.storeField(i10, ByteString.copyFrom(bArr, readVarint322, i16));
                    }
                    return readVarint322 + i16;
                }
                unknownFieldSet.storeField(i10, Long.valueOf(readLittleEndian64(bArr, i11)));
                return i11 + 8;
            }
            // Wire type 0 is read with the 64-bit reader so that the high bits of large values are
            // kept.
            int readVarint323 = readVarint64(bArr, i11, parseState);
            unknownFieldSet.storeField(i10, Long.valueOf(parseState.longValue));
            return readVarint323;
        }
        throw new InvalidProtocolBufferException("Protocol message contained an invalid tag (zero).");
    }
}
