/*
 * Encodes UPC-A by delegating to an EAN-13 encoder, passing the size and hints through unchanged.
 * Any other format throws IllegalArgumentException.
 */
package com.instabug.library;

import java.util.Map;

public final class UpcAWriter implements Encoder {
    public final Ean13Encoder eanWriter = new Ean13Encoder();

    @Override
    public BitGrid encode(String str, CodeFormat barcodeFormat, int i2, int i3, Map<EncodeHint, ?> map) throws EncodingException {
        if (barcodeFormat == CodeFormat.UPC_A) {
            // UPC-A is EAN-13 with a leading zero.
            return this.eanWriter.encode("0".concat(String.valueOf(str)), CodeFormat.EAN_13, i2, i3, map);
        }
        throw new IllegalArgumentException("Can only encode UPC-A, but got ".concat(String.valueOf(barcodeFormat)));
    }
}
