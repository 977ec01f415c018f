/*
 * Turns a random UUID into a 22-character URL-safe Base64 ID whose first byte has its high nibble
 * replaced by 0111.
 */
package com.instabug.library;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.UUID;

public class RandomIdGenerator {
    public static final byte versionBits = Byte.parseByte("01110000", 2);
    public static final byte lowNibbleMask = Byte.parseByte("00001111", 2);

    public String generateId() {
        UUID randomUUID = UUID.randomUUID();
        ByteBuffer wrap = ByteBuffer.wrap(new byte[17]);
        wrap.putLong(randomUUID.getMostSignificantBits());
        wrap.putLong(randomUUID.getLeastSignificantBits());
        byte[] array = wrap.array();
        // Save the original first byte in the spare 17th slot before the next line overwrites its
        // high nibble.
        array[16] = array[0];
        array[0] = (byte) ((array[0] & lowNibbleMask) | versionBits);
        // Flags 11 are Android Base64 URL_SAFE, NO_WRAP and NO_PADDING, so 17 bytes give 23
        // characters; keeping 22 keeps the saved byte's high nibble and drops its low nibble,
        // which byte 0 still holds.
        return new String(Base64.encode(array, 11), Charset.defaultCharset()).substring(0, 22);
    }
}
