/*
 * Two operations the header's view must offer: A1 with no argument and w0 with a payload id.
 */
package com.instabug.library;

/** View of the map header of the tickets screen. */
public interface lz1 {
    void A1();

    /** A payload was picked on the map: hands it back to the caller. */
    void w0(String payloadId);
}
