/*
 * Runs one chunk call against the bound asset pack service. It builds a bundle from the session
 * id, pack name, module name and chunk id, then passes it with the connection's package name and
 * default options. The service's reply goes to a wrapper that holds the connection and the
 * callback completer, and mode picks the wrapper. The completer given to the superclass is kept
 * apart from callback. Only callback receives failures raised here.
 */
package com.instabug.library;

import android.os.RemoteException;

/**
 * Notifies the asset pack service of a transferred chunk (mode 0) or asks it for the
 * chunk's file descriptor (any other mode).
 */
public final class ChunkTransferTask extends AssetPackTask {
    public final int mode;

    public final AssetPackConnection manager;
    public final TaskCompleter callback;
    public final int sessionId;
    public final String moduleName;
    public final int chunkId;
    public final String packName;

    public ChunkTransferTask(AssetPackConnection manager, TaskCompleter taskCompleter, int sessionId, String packName, String moduleName, int chunkId, TaskCompleter callback, int mode) {
        super(taskCompleter);
        this.mode = mode;
        // Both branches store the same fields, so mode affects only which service call execute
        // makes.
        if (mode != 1) {
            this.manager = manager;
            this.sessionId = sessionId;
            this.packName = packName;
            this.moduleName = moduleName;
            this.chunkId = chunkId;
            this.callback = callback;
            return;
        }
        this.manager = manager;
        this.sessionId = sessionId;
        this.packName = packName;
        this.moduleName = moduleName;
        this.chunkId = chunkId;
        this.callback = callback;
    }

    @Override
    public final void execute() {
        // Mode 0 notifies that the chunk was transferred; every other mode, not just 1, requests
        // the chunk's file descriptor.
        if (mode == 0) {
            try {
                this.manager.serviceConnection.service.notifyChunkTransferred(this.manager.packageName, AssetPackConnection.buildChunkBundle(sessionId, packName, moduleName, chunkId), AssetPackConnection.defaultOptions(), new ChunkTransferredCallback(this.manager, this.callback));
            } catch (RemoteException e) {
                // Here a remote failure is logged and the callback is failed.
                AssetPackConnection.logger.logException(e, "notifyChunkTransferred");
                this.callback.setException(new RuntimeException(e));
            }
        } else {
            try {
                this.manager.serviceConnection.service.getChunkFileDescriptor(this.manager.packageName, AssetPackConnection.buildChunkBundle(sessionId, packName, moduleName, chunkId), AssetPackConnection.defaultOptions(), new com.google.android.play.core.assetpacks.ChunkFileDescriptorCallback(this.manager, this.callback));
            } catch (RemoteException e) {
                // Logs the request's identifiers instead of the exception, then fails the callback
                // with the RemoteException wrapped in an unchecked RuntimeException.
                AssetPackConnection.logger.logError("getChunkFileDescriptor(%s, %s, %d, session=%d)", this.packName, this.moduleName, Integer.valueOf(this.chunkId), Integer.valueOf(this.sessionId));
                this.callback.setException(new RuntimeException(e));
            }
        }
    }
}
