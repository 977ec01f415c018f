/*
 * A Kotlin suspend lambda that renders a URL as a QR code bitmap with ZXing. invoke builds a fresh
 * copy bound to the given continuation and runs invokeSuspend at once, and create makes the same
 * copy for the coroutine machinery. invokeSuspend has no suspension points: it encodes the text
 * into a BitMatrix, turns every module into an ARGB pixel and returns an Android Bitmap. If
 * encoding throws, it logs the error and returns null.
 */
package com.instabug.library;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.eltara.k.common.share.qrCode.QrCodeGenerator$generateQrCode$2", f = "QrCodeGenerator.kt", l = {}, m = "invokeSuspend")
public final class GenerateQrCodeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // The text to encode and the requested square edge in pixels. Both are captured at
    // construction and copied into each new instance made by create or invoke.
    public final String $url;
    public final int $size;

    public GenerateQrCodeCoroutine(String url, int size, Continuation<? super GenerateQrCodeCoroutine> continuation) {
        // Arity 2 matches Function2: a coroutine scope and a continuation.
        super(2, (Continuation) continuation);
        this.$url = url;
        this.$size = size;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new GenerateQrCodeCoroutine(this.$url, this.$size, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        return new GenerateQrCodeCoroutine(this.$url, this.$size, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result, before any encoding starts.
        ResultKt.throwOnFailure(obj);

        Map hints = new EnumMap<>(EncodeHintType.class);
        // Q is the second-highest of the four QR error correction levels, so part of the printed
        // code can be damaged and still scan.
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.Q);
        // Quiet zone of 4 modules around the symbol.
        hints.put(EncodeHintType.MARGIN, new Integer(4));
        QRCodeWriter qrCodeWriter = new QRCodeWriter();
        try {
            BitMatrix bitMatrix = qrCodeWriter.encode(this.$url, BarcodeFormat.QR_CODE, this.$size, this.$size, hints);
            // The size is read from the matrix rather than from $size, because ZXing returns a
            // larger matrix when the code needs more modules than the requested size allows.
            int width = bitMatrix.getWidth();
            int height = bitMatrix.getHeight();
            // Pixels are stored row by row: the pixel at (x, y) is at index y * width + x. For
            // example, x=3, y=2 in a 100-wide matrix is index 203.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                int offset = y * width;
                for (int x = 0; x < width; x++) {
                    // black for set modules, white otherwise
                    pixels[offset + x] = bitMatrix.get(x, y) ? -16777216 : -1;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // The stride equals width, so each row begins right after the previous one in the
            // array.
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (Exception e) {
            // Any encoding failure, such as empty contents, is logged and becomes a null result,
            // so callers must handle null.
            Logger.error("BUSINESS", Intrinsics.stringPlus("QR code generation failed: ", e));
            return null;
        }
    }
}
