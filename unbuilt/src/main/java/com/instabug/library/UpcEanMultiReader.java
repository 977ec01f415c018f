/*
 * Decodes one row as EAN-13, EAN-8, UPC-A or UPC-E. The set of readers comes from the
 * POSSIBLE_FORMATS hint, or a default set when the hint names none of these formats. decodeRow
 * finds the start guard once and tries each reader in order until one succeeds. An EAN-13 result
 * whose text starts with '0' is returned as UPC-A unless the hints exclude UPC-A.
 */
package com.instabug.library;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.Objects;

public final class UpcEanMultiReader extends RowReader {
    public static final JpegDecoder[] EMPTY_READERS = new JpegDecoder[0];
    public final JpegDecoder[] readers;

    public UpcEanMultiReader(Map<DecodeHintType, ?> map) {
        Collection collection = map == null ? null : (Collection) map.get(DecodeHintType.POSSIBLE_FORMATS);
        ArrayList arrayList = new ArrayList();
        if (collection != null) {
            // A UPC-A reader is added only when EAN-13 is not requested, since decodeRow can
            // report UPC-A from an EAN-13 result.
            if (collection.contains(BarcodeFormat.EAN_13)) {
                arrayList.add(new Ean13Reader());
            } else if (collection.contains(BarcodeFormat.UPC_A)) {
                arrayList.add(new UpcEanVariantReader(1));
            }
            if (collection.contains(BarcodeFormat.EAN_8)) {
                arrayList.add(new UpcEanVariantReader(0));
            }
            if (collection.contains(BarcodeFormat.UPC_E)) {
                arrayList.add(new UpcEReader());
            }
        }
        // With no hints, or hints naming none of these formats, the default set is EAN-13, the
        // reader also added for EAN_8, and UPC-E.
        if (arrayList.isEmpty()) {
            arrayList.add(new Ean13Reader());
            arrayList.add(new UpcEanVariantReader(0));
            arrayList.add(new UpcEReader());
        }
        this.readers = (JpegDecoder[]) arrayList.toArray(EMPTY_READERS);
    }

    @Override
    public void reset() {
        for (JpegDecoder jpegDecoder : this.readers) {
            Objects.requireNonNull(jpegDecoder);
        }
    }

    @Override
    public Result4 decodeRow(int i, BitArray bitArray, Map<DecodeHintType, ?> map) throws NotFoundException {
        // The start guard is found once and passed to every reader.
        int[] startGuard = JpegDecoder.findStartGuardPattern(bitArray);
        for (JpegDecoder reader : this.readers) {
            try {
                Result4 result = reader.decodeRowAt(i, bitArray, startGuard, map);
                boolean z = result.format == BarcodeFormat.EAN_13 && result.text.charAt(0) == '0';
                // When the hints have no POSSIBLE_FORMATS entry, collection is null and a
                // leading-zero EAN-13 is always converted.
                Collection collection = map == null ? null : (Collection) map.get(DecodeHintType.POSSIBLE_FORMATS);
                // An EAN-13 with a leading zero is reported as UPC-A when UPC-A is an accepted format
                if (!z || (collection != null && !collection.contains(BarcodeFormat.UPC_A))) {
                    return result;
                }
                // The leading zero is dropped, so for example "0123456789012" becomes the UPC-A
                // text "123456789012"; rawBytes and points are reused and metadata is copied over.
                Result4 result4 = new Result4(result.text.substring(1), result.rawBytes, result.points, BarcodeFormat.UPC_A);
                result4.putAllMetadata(result.metadata);
                return result4;
            } catch (ReadException ignored) {
            }
        }
        // Reached only when every reader threw ReadException.
        throw NotFoundException.INSTANCE;
    }
}
