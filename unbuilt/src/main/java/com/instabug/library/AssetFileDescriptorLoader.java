/*
 * UriLoader variant that opens a content URI as a read-only AssetFileDescriptor and closes it
 * again, reporting its data class as AssetFileDescriptor.
 */
package com.instabug.library;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;

public final class AssetFileDescriptorLoader extends UriLoader {
    public AssetFileDescriptorLoader(ContentResolver contentResolver, Uri uri) {
        super(contentResolver, uri);
    }

    @Override
    public Class<AssetFileDescriptor> getDataClass() {
        return AssetFileDescriptor.class;
    }

    /**
     * The data must be the descriptor returned by open, or the cast throws.
     */
    @Override
    public void close(Object data) throws IOException {
        ((AssetFileDescriptor) data).close();
    }

    @Override
    public Object open(Uri uri, ContentResolver contentResolver) throws FileNotFoundException {
        AssetFileDescriptor descriptor = contentResolver.openAssetFileDescriptor(uri, "r");
        if (descriptor != null) {
            return descriptor;
        }
        // The resolver can return null; that case becomes a FileNotFoundException naming the URI,
        // so callers see a single failure type.
        throw new FileNotFoundException(MessageConcat.concat("FileDescriptor is null for: ", uri));
    }
}
