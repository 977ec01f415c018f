/*
 * Decodes Glide image data through an ImageDownsampler. The type chosen at construction selects
 * the input kind: 0 expects a ByteBuffer and decodes it as a stream, and any other value expects a
 * ParcelFileDescriptor read through the decoder's parsers and array pool. a reports that both
 * kinds can be handled.
 */
package com.instabug.library;

import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

public class ImageDecoderLoader implements com.bumptech.glide.load.f {
    public final int type;
    public final ImageDownsampler decoder;

    public ImageDecoderLoader(ImageDownsampler decoder, int type) {
        this.type = type;
        switch (type) {
            case 1:
                this.decoder = decoder;
                return;
            default:
                this.decoder = decoder;
                return;
        }
    }

    @Override
    public boolean a(Object data, DecodeOptions options) {
        switch (this.type) {
            case 0:
                // getClass throws NullPointerException if decoder is null; otherwise true is
                // returned.
                this.decoder.getClass();
                return true;
            default:
                this.decoder.getClass();
                return true;
        }
    }

    @Override
    public DecodedResource b(Object data, int width, int height, DecodeOptions options) throws IOException {
        switch (this.type) {
            case 0:
                // The cast fails with ClassCastException if data is not the kind that matches
                // type.
                ByteBuffer byteBuffer = (ByteBuffer) data;
                AtomicReference atomicReference = ByteBufferUtils.bufferRef;
                return this.decoder.decodeStream(new ByteBufferUtils.ByteBufferStream(byteBuffer), width, height, options, ImageDownsampler.NO_CALLBACKS);
            default:
                ParcelFileDescriptor source = (ParcelFileDescriptor) data;
                ImageDownsampler decoder = this.decoder;
                return decoder.decodeReader(new ImageReaders.ParcelFileDescriptorReader(source, decoder.parsers, decoder.arrayPool), width, height, options, ImageDownsampler.NO_CALLBACKS);
        }
    }
}
