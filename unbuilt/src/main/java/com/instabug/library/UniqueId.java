/*
 * Packs ten bytes (seconds, milliseconds, a per-process sequence number and the process id) and
 * hex-encodes them. The first 20 characters of that hex are joined with the first 12 characters of
 * a digest of the device identifier, and the result is uppercased. Each new instance overwrites
 * the static id, so toString on any instance returns the most recently built id.
 */
package com.instabug.library;

import android.os.Process;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Generates an id from the current time, a sequence counter, the process id and the device identifier.
 * The last generated id is shared by all instances.
 */
public class UniqueId {
    public static final AtomicLong sequence = new AtomicLong(0);
    public static String id;


    public UniqueId(DeviceInfo deviceInfo) {
        final byte[] unique = new byte[10];
        final long time = new Date().getTime();
        final long seconds = time / 1000;
        final long millis = time % 1000;

        // Builds a byte buffer of the unique part.
        final ByteBuffer secondsBytes = ByteBuffer.allocate(Integer.SIZE / Byte.SIZE);
        // The cast keeps only the low 32 bits of the seconds; ByteBuffer writes big-endian by
        // default, so seconds_bytes[0] is the most significant byte.
        secondsBytes.putInt((int) seconds);
        secondsBytes.order(ByteOrder.BIG_ENDIAN);
        secondsBytes.position(0);
        final byte[] seconds_bytes = secondsBytes.array();
        unique[0] = seconds_bytes[0];
        unique[1] = seconds_bytes[1];
        unique[2] = seconds_bytes[2];
        unique[3] = seconds_bytes[3];

        final byte[] millis_bytes = toShortBytes(millis);
        unique[4] = millis_bytes[0];
        unique[5] = millis_bytes[1];

        // Atomic, so concurrent constructors get distinct numbers, but only the low 16 bits
        // survive, so the stored value repeats every 65536 ids.
        final long seq = sequence.incrementAndGet();
        final byte[] seq_bytes = toShortBytes(seq);
        unique[6] = seq_bytes[0];
        unique[7] = seq_bytes[1];

        final long pid = Process.myPid();
        // Only the low 16 bits of the process id are stored.
        final byte[] pid_bytes = toShortBytes(Integer.valueOf((int) pid).shortValue());
        unique[8] = pid_bytes[0];
        unique[9] = pid_bytes[1];

        // Formats the parts into the id string.
        final String second_part = HexCodec.digestHex(deviceInfo.getIdentifier());
        final String first_part = HexCodec.toHex(unique);

        // The three substrings together are simply the first 20 characters of first_part.
        // first_part needs at least 20 characters and second_part at least 12, or substring throws
        // StringIndexOutOfBoundsException.
        id = String.format(Locale.US, "%s%s%s%s", first_part.substring(0, 12), first_part.substring(12, 16), first_part.subSequence(16, 20), second_part.substring(0, 12)).toUpperCase(Locale.US);
    }

    /**
     * Keeps the low 16 bits, big-endian; for example 999 (0x03E7) becomes {0x03, 0xE7} and 65537
     * becomes {0x00, 0x01}.
     */
    public static byte[] toShortBytes(final long value) {
        final ByteBuffer buffer = ByteBuffer.allocate(Short.SIZE / Byte.SIZE);
        buffer.putShort((short) value);
        buffer.order(ByteOrder.BIG_ENDIAN);
        buffer.position(0);

        return buffer.array();
    }

    @Override
    public String toString() {
        return id;
    }
}
