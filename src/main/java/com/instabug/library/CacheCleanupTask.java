/*
 * Deletes bug and crash report files from the SDK's storage directory, then clears the
 * first-run-after-encryptor-update flag.
 */
package com.instabug.library;

import com.instabug.library.core.InstabugCore;
import com.instabug.library.internal.storage.DiskUtils;
import com.instabug.library.util.FileUtils;

import java.io.File;
import java.util.Objects;

public class CacheCleanupTask implements Runnable {

    public final SdkSessionController callback;

    public CacheCleanupTask(SdkSessionController callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        Objects.requireNonNull(callback);
        // Without an application context nothing is deleted and the flag is left unchanged.
        if (Instabug.getApplicationContext() != null) {
            for (File file : com.instabug.library.util.DiskUtils.listFilesInDirectory(DiskUtils.getInstabugDirectory(Instabug.getApplicationContext()))) {
                // Only paths the helper matches as bug or crash report files are deleted, and all
                // other files stay.
                if (FileUtils.isFileRelatedToBugOrCrashReport(file.getPath())) {
                    file.delete();
                }
            }
            InstabugCore.setFirstRunAfterEncryptorUpdate(false);
        }
    }
}
