/*
 * Recording listener that does nothing on start or progress. On error, and only when the event's
 * status is 1, it reads the recorder's q.s object and calls c() on it when that object is not
 * null.
 */
package com.instabug.library;

import com.instabug.library.internal.video.ScreenRecordingEvent;

public class ScreenRecordingListener implements RecordingTask.Listener {
    public final com.instabug.library.internal.video.d recorder;
    public final ScreenRecordingEvent event;

    public ScreenRecordingListener(com.instabug.library.internal.video.d recorder, ScreenRecordingEvent event) {
        this.recorder = recorder;
        this.event = event;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onProgress(long elapsedTime) {
    }

    @Override
    public void onError(Throwable error) {
        if (event.getStatus() == 1) {
            com.instabug.library.internal.video.j videoRecorder = recorder.q.s;
            if (videoRecorder != null) {
                videoRecorder.c();
            }
        }
    }
}
