/*
 * Unchecked NoSuchElementException subtype that only carries a message; it cannot be subclassed.
 */
package com.instabug.library;

import java.util.NoSuchElementException;

public final class MissingElementException extends NoSuchElementException {
    public MissingElementException(String message) {
        super(message);
    }
}
