/*
 * Feeds TextureView surface size events to the camera preview: when the surface becomes available
 * or is resized, it stores the new width and height as cameraPreview.F and then calls g().
 */
package com.instabug.library;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

public class TextureListener implements TextureView.SurfaceTextureListener {
    public final com.journeyapps.barcodescanner.a cameraPreview;

    public TextureListener(com.journeyapps.barcodescanner.a cameraPreview) {
        this.cameraPreview = cameraPreview;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        this.cameraPreview.F = new PreviewSize(width, height);
        this.cameraPreview.g();
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // Returning false tells TextureView not to release the SurfaceTexture itself after this
        // callback.
        return false;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        this.cameraPreview.F = new PreviewSize(width, height);
        this.cameraPreview.g();
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
