/*
 * Opens one chunk of a module slice as an InputStream by asking the service for a task and waiting
 * on it through gx3.a. A null or empty descriptor, a failed task or an interrupted wait each end
 * in a jw5 that carries the session id.
 */
package com.instabug.library;

import android.os.ParcelFileDescriptor;

import java.io.InputStream;
import java.util.concurrent.ExecutionException;

public final class ChunkStreamOpener {

    public final yw5<py6> service;

    public ChunkStreamOpener(yw5<py6> service) {
        this.service = service;
    }

    public final InputStream openChunkStream(int sessionId, String moduleName, String sliceId, int chunkNumber) {
        rj6 task = this.service.zza().f(sessionId, moduleName, sliceId, chunkNumber);
        try {
            ParcelFileDescriptor descriptor = (ParcelFileDescriptor) gx3.a(task);
            // A descriptor whose underlying FileDescriptor is null is treated as corrupted, just
            // like a missing descriptor.
            if (descriptor == null || descriptor.getFileDescriptor() == null) {
                throw new jw5(String.format("Corrupted ParcelFileDescriptor, session %s packName %s sliceId %s, chunkNumber %s", sessionId, moduleName, sliceId, chunkNumber), sessionId);
            }
            // AutoCloseInputStream closes the descriptor when the stream is closed, so closing the
            // returned stream is the caller's job.
            return new ParcelFileDescriptor.AutoCloseInputStream(descriptor);
        } catch (ExecutionException e) {
            throw new jw5(
                    String.format("Error opening chunk file, session %s packName %s sliceId %s, chunkNumber %s", sessionId, moduleName, sliceId, chunkNumber), e, sessionId);
        } catch (InterruptedException e) {
            throw new jw5("Extractor was interrupted while waiting for chunk file.", e, sessionId);
        }
    }
}
