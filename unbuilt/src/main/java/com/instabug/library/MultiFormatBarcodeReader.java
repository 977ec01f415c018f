/*
 * Tries a list of barcode readers in turn and returns the first successful decode, throwing
 * NotFoundException when none succeeds. Each decode call first rebuilds the reader list from its
 * hints, so hints and readers are shared state that every call replaces. setHints picks readers
 * from the POSSIBLE_FORMATS hint. With TRY_HARDER, the one-dimensional reader moves to the end of
 * the list.
 */
package com.instabug.library;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public final class MultiFormatBarcodeReader implements BarcodeReader {
    public static final BarcodeReader[] EMPTY_READERS = new BarcodeReader[0];
    public Map<DecodeHintType, ?> hints;
    public BarcodeReader[] readers;

    @Override
    public Result decode(BinaryBitmap binaryBitmap) throws NotFoundException {
        // Null hints rebuild the default full reader set.
        setHints(null);
        return decodeInternal(binaryBitmap);
    }

    @Override
    public Result decodeWithHints(BinaryBitmap binaryBitmap, Map<DecodeHintType, ?> map) throws NotFoundException {
        setHints(map);
        return decodeInternal(binaryBitmap);
    }

    public final Result decodeInternal(BinaryBitmap binaryBitmap) throws NotFoundException {
        BarcodeReader[] barcodeReaderArr = this.readers;
        if (barcodeReaderArr != null) {
            for (BarcodeReader barcodeReader : barcodeReaderArr) {
                // A ReaderException from one reader is swallowed so the next reader gets a turn,
                // in the order setHints built.
                try {
                    return barcodeReader.decodeWithHints(binaryBitmap, this.hints);
                } catch (ReaderException ignored) {
                }
            }
        }
        // Also reached when readers is null, which is the case only if setHints has never run.
        throw NotFoundException.INSTANCE;
    }

    public void setHints(Map<DecodeHintType, ?> map) {
        boolean oneDRequested;
        this.hints = map;
        // Only the presence of TRY_HARDER matters; its value is never read.
        final boolean tryHarder = map != null && map.containsKey(DecodeHintType.TRY_HARDER);
        Collection collection = map == null ? null : (Collection) map.get(DecodeHintType.POSSIBLE_FORMATS);
        ArrayList arrayList = new ArrayList();
        if (collection != null) {
            // oneDRequested is true if any listed format is one of the one-dimensional formats
            // checked here (UPC, EAN, Codabar, Code 39/93/128, ITF, RSS).
            if (!collection.contains(BarcodeFormat.UPC_A) && !collection.contains(BarcodeFormat.UPC_E) && !collection.contains(BarcodeFormat.EAN_13) && !collection.contains(BarcodeFormat.EAN_8) && !collection.contains(BarcodeFormat.CODABAR) && !collection.contains(BarcodeFormat.CODE_39) && !collection.contains(BarcodeFormat.CODE_93) && !collection.contains(BarcodeFormat.CODE_128) && !collection.contains(BarcodeFormat.ITF) && !collection.contains(BarcodeFormat.RSS_14) && !collection.contains(BarcodeFormat.RSS_EXPANDED)) {
                oneDRequested = false;
            } else {
                oneDRequested = true;
            }
            // Without TRY_HARDER the one-dimensional reader goes first; with it, the reader is
            // added last, after the two-dimensional readers.
            if (oneDRequested && !tryHarder) {
                arrayList.add(new MultiFormatOneDReader(map));
            }
            if (collection.contains(BarcodeFormat.QR_CODE)) {
                arrayList.add(new QRCodeReader());
            }
            if (collection.contains(BarcodeFormat.DATA_MATRIX)) {
                arrayList.add(new DataMatrixReader());
            }
            if (collection.contains(BarcodeFormat.AZTEC)) {
                arrayList.add(new AztecReader());
            }
            if (collection.contains(BarcodeFormat.PDF_417)) {
                arrayList.add(new PDF417Reader());
            }
            if (collection.contains(BarcodeFormat.MAXICODE)) {
                arrayList.add(new MaxiCodeReader());
            }
            if (oneDRequested && tryHarder) {
                arrayList.add(new MultiFormatOneDReader(map));
            }
        }
        // Falls back to every reader when no formats hint was given or when no listed format
        // matched one of the checks above.
        if (arrayList.isEmpty()) {
            if (!tryHarder) {
                arrayList.add(new MultiFormatOneDReader(map));
            }
            arrayList.add(new QRCodeReader());
            arrayList.add(new DataMatrixReader());
            arrayList.add(new AztecReader());
            arrayList.add(new PDF417Reader());
            arrayList.add(new MaxiCodeReader());
            if (tryHarder) {
                arrayList.add(new MultiFormatOneDReader(map));
            }
        }
        // EMPTY_READERS only supplies the array type, so toArray allocates a new array sized to
        // the list.
        this.readers = (BarcodeReader[]) arrayList.toArray(EMPTY_READERS);
    }

    @Override
    public void reset() {
        // Forwards reset to each current reader, and does nothing before setHints has built the
        // list.
        BarcodeReader[] barcodeReaderArr = this.readers;
        if (barcodeReaderArr != null) {
            for (BarcodeReader barcodeReader : barcodeReaderArr) {
                barcodeReader.reset();
            }
        }
    }
}
