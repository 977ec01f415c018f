package com.instabug.library;

/**
 * Thrown when a character sequence holds a surrogate without its pair.
 */
public final class UnpairedSurrogateException extends IllegalArgumentException {
    /**
     * The index is the position of the lone surrogate and size is the length of the whole
     * sequence, so both appear in the message.
     */
    public UnpairedSurrogateException(int index, int size) {
        super("Unpaired surrogate at index " + index + " of " + size);
    }
}
