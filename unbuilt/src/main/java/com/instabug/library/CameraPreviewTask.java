/*
 * Requests a single preview frame for a PreviewCallback in two steps. With mode 0 it checks on the
 * calling thread that the controller is open, then enqueues a copy of itself with mode 1 on the
 * camera thread. Any other mode attaches the callback to the preview's shared frame callback and
 * asks the camera for one preview frame. The request is dropped without notice if the camera is
 * closed, missing or not previewing, and the callback is then never invoked.
 */
package com.instabug.library;

import android.hardware.Camera;
import android.util.Log;

public final class CameraPreviewTask implements Runnable {
    public CameraPreviewTask(CameraController cameraController, PreviewCallback callback, int mode){
        this.mode = mode;
        this.controller = cameraController;
        this.callback = callback;
    }

    @Override public final void run(){
        if(this.mode != 0){
            CameraController controller = this.controller,
            cam = controller;
            PreviewCallback callback = this.callback,
            target = callback;
            CameraPreview preview = cam.cameraPreview,
            camPrev = preview;
            Camera hardware = camPrev.camera, holder = hardware;
            // No camera or no active preview: the request ends here and the callback is never
            // called.
            if (holder == null || !camPrev.previewing){}
            else{
                CameraPreview.FrameCallback previewCallback,
                one = previewCallback = camPrev.frameCallback;
                // The preview has one frame callback object, so this replaces the target of any
                // request still waiting for its frame.
                one.callback = target;
                holder.setOneShotPreviewCallback(one);
                return;
            }
        }else{
            CameraController controller = this.controller;
            PreviewCallback callback = this.callback;
            if (!controller.open) {
                Log.d("to", "Camera is closed, not requesting preview");
            }else{
                // A mode-0 run always re-enqueues as mode 1, so the camera work happens on the
                // camera thread's queue.
                controller.cameraThread.enqueue(new CameraPreviewTask(controller, callback, 1));
            }
        }
    }

    public final PreviewCallback callback;
    public final CameraController controller;
    public final int mode;
}
