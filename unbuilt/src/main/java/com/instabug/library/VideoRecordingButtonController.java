/*
 * Manages a floating, draggable record button and its mute and stop mini controls, drawn in an
 * overlay on the current activity's decor view during screen recording. show builds the overlay
 * and its views for an activity, restores or sets up the button position, and adds the overlay.
 * Tapping the button starts recording through RecordingCallback and toggles the mini controls, and
 * the stop control ends recording and removes the overlay. Once posted, a handler-driven tick
 * refreshes the elapsed time each second and requests stop after 30 seconds. subscribeEvents hooks
 * up lifecycle and recording events, and release clears the subscriptions, state and view
 * references.
 */
package com.instabug.library;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.instabug.library.core.InstabugCore;
import com.instabug.library.core.eventbus.CurrentActivityLifeCycleEventBus;
import com.instabug.library.internal.media.AudioPlayer;
import com.instabug.library.internal.video.InternalScreenRecordHelper;
import com.instabug.library.invocation.InvocationManager;
import com.instabug.library.util.LocaleUtils;

import io.reactivex.disposables.CompositeDisposable;

public class VideoRecordingButtonController implements View.OnClickListener {

    public FloatingRecordButton recordButton;
    public FrameLayout overlayLayout;
    /**
     * Layout params shared by the record button and read by every position calculation.
     * FloatingRecordButton.setLayoutParams keeps this field in step, and release does not clear
     * it, so the position carries over between show calls.
     */
    public FrameLayout.LayoutParams layoutParams;
    public ScreenRecordingStopButton stopButton;
    public MuteToggleButton pauseButton;
    public SpeechBubbleTextView hintView;
    /**
     * Pixel sizes read from dimension resources in show.
     */
    public int buttonSize, miniButtonSize;
    /**
     * Bounds for the button's top-left corner: x runs from 0 to maxButtonX, and y from minButtonY
     * (the status bar height) to maxButtonY. The max values leave one button plus spacing inside
     * the parent.
     */
    public int maxButtonX, minButtonY, maxButtonY;
    /**
     * The button's current top-left corner in overlay pixels, updated by moveTo.
     */
    public int buttonX = 0, buttonY = 0;
    public int actionSpacing;
    /**
     * The container size that the current position refers to, used to rescale the position when
     * show gets a new size. screenWidth is the real display width, used for the landscape margin
     * adjustment.
     */
    public int containerWidth = 0, containerHeight = 0, screenWidth = 0;
    public int orientation = 0;
    public float density;

    /**
     * Created without a looper argument, so it binds to the constructing thread's looper. The
     * controller must therefore be built on a looper thread.
     */
    public final Handler handler = new Handler();
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * isCollapsed is true while the mute and stop controls are in the overlay. isButtonAttached is
     * true while the hint bubble is in the overlay.
     */
    public boolean isRecording = false, isCollapsed = false, isButtonAttached;
    public long recordingStartTime;
    public boolean isAudioEnabled = true;
    /**
     * Reposts itself every second while isRecording is true, and stops reposting on the first run
     * after it turns false.
     */
    public final Runnable timerTick = new Runnable() {
        @Override
        public void run() {
            if (!isRecording) {
                return;
            }
            // Elapsed time from recordingStartTime. For example, 31500 ms after the start shows
            // 00:31 and is past the 30000 ms limit.
            final long diff = System.currentTimeMillis() - recordingStartTime;
            if (recordButton != null) {
                recordButton.setDurationText(AudioPlayer.getFormattedDurationText(diff), true);
            }

            // After 30 seconds, stop is requested on every tick until something sets isRecording
            // to false.
            if (diff > 30000L) {
                recordingCallback.stop();
            }
            handler.postDelayed(this, 1000L);
        }
    };

    /**
     * Receives start from the button tap and stop from the stop control and the timer.
     */
    public final RecordingCallback recordingCallback;

    public VideoRecordingButtonController(RecordingCallback callback) {
        recordingCallback = callback;
    }

    /**
     * Detaches the mini controls and resets isCollapsed, so the next button tap shows them again.
     */
    public final void removeControlViews() {
        if (overlayLayout != null && pauseButton != null) {
            overlayLayout.removeView(pauseButton);
        }
        if (overlayLayout != null && stopButton != null) {
            overlayLayout.removeView(stopButton);
        }
        isCollapsed = false;
    }

    /**
     * Rebuilds the overlay for an activity whose content area is parentWidth by parentHeight
     * pixels. Fresh views are created each time, and the activity's decor view must be a
     * FrameLayout for the final addView.
     */
    public final void show(final Activity currentActivity, int parentWidth, int parentHeight) {
        // Only the previous overlay's children are dropped here; detaching the old overlay itself
        // is removeOverlay's job.
        if (overlayLayout != null) overlayLayout.removeAllViews();
        overlayLayout = new FrameLayout(currentActivity);

        orientation = currentActivity.getResources().getConfiguration().orientation;
        Rect rectgle = new Rect();
        currentActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rectgle);
        // The top of the visible frame is taken as the status bar height and becomes the lowest
        // allowed y.
        final int statusBarHeight = rectgle.top;

        density = currentActivity.getResources().getDisplayMetrics().density;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Real metrics include system bars, so screenWidth can exceed parentWidth in landscape
        // when a navigation bar takes side space. moveTo uses that difference.
        currentActivity.getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);

        screenWidth = displayMetrics.widthPixels;
        buttonSize = (int) currentActivity.getResources().getDimension(R.dimen.instabug_fab_size_normal);
        miniButtonSize = (int) currentActivity.getResources().getDimension(R.dimen.instabug_fab_size_mini);
        actionSpacing = (int) currentActivity.getResources().getDimension(R.dimen.instabug_fab_actions_spacing);
        // For example, a parent 1080 wide, a 168 button and 24 spacing give maxButtonX 888.
        maxButtonX = parentWidth - buttonSize - actionSpacing;
        minButtonY = statusBarHeight;
        maxButtonY = parentHeight - buttonSize - actionSpacing;

        hintView = new SpeechBubbleTextView(currentActivity);
        hintView.setText(LocaleUtils.getLocaleStringResource(InstabugCore.getLocale(Instabug.getApplicationContext()), R.string.instabug_str_video_recording_hint, Instabug.getApplicationContext()));

        pauseButton = new MuteToggleButton(currentActivity);

        // The mute control is hidden when audio recording is unavailable.
        if (!RecordingAudio.isAvailable() && pauseButton.getVisibility() == View.VISIBLE) {
            pauseButton.setVisibility(View.GONE);
        }

        // Restores the mute state kept in isAudioEnabled from an earlier show or toggle.
        if (isAudioEnabled) {
            pauseButton.showUnmuted();
        } else {
            pauseButton.showMuted();
        }
        pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Context context = Instabug.getApplicationContext();
                // Without an application context the click is ignored and the icon is left
                // unchanged.
                if (context == null) {
                    return;
                }
                if (pauseButton != null) {
                    if (pauseButton.muted) {
                        pauseButton.showUnmuted();
                    } else {
                        pauseButton.showMuted();
                    }
                }
                // The icon has just been flipped, so its new muted flag decides whether audio is
                // disabled or enabled, and isAudioEnabled is kept in step.
                if (pauseButton != null && pauseButton.muted) {
                    RecordingAudio.disable(context);
                    isAudioEnabled = false;
                } else {
                    RecordingAudio.enable(context);
                    isAudioEnabled = true;
                }
            }
        });
        stopButton = new ScreenRecordingStopButton(currentActivity);
        // The stop control is enabled only while the recording helper reports that recording can
        // be stopped. The subscription is held in disposables until release clears it.
        disposables.add(
                InternalScreenRecordHelper.getInstance()
                        .getIsStoppableObservable()
                        .subscribe(new Consumer<Boolean>() {
                                       @Override
                                       public void accept(Boolean isStoppable) throws Exception {
                                           if (stopButton != null) {
                                               stopButton.setEnabled(isStoppable);
                                           }
                                       }
                                   },
                                RxDefaults.ERROR_CONSUMER,
                                RxDefaults.EMPTY_ACTION,
                                RxDefaults.EMPTY_CONSUMER)
        );
        stopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only while recording: it removes the overlay, asks the callback to stop,
                // clears isRecording and cancels the pending tick.
                if (isRecording) {
                    removeOverlay();
                    if (recordingCallback != null) {
                        recordingCallback.stop();
                    }
                    isRecording = false;
                    handler.removeCallbacks(timerTick);
                }
            }
        });

        recordButton = new FloatingRecordButton(currentActivity);
        // create layout params for the first time and set the default position from the invocation settings
        if (layoutParams == null) {
            // Top-left gravity makes the margins an absolute position inside the overlay.
            layoutParams = new FrameLayout.LayoutParams(buttonSize, buttonSize, Gravity.TOP | Gravity.LEFT);
            containerWidth = parentWidth;
            containerHeight = parentHeight;
            recordButton.setLayoutParams(layoutParams);

            // Any position not listed falls back to the bottom-right corner.
            switch (InvocationManager.getInstance().getCurrentInvocationSettings().getVideoRecordingButtonPosition()) {
                case BOTTOM_RIGHT:
                    recordButton.moveTo(maxButtonX, maxButtonY);
                    break;
                case BOTTOM_LEFT:
                    recordButton.moveTo(0, maxButtonY);
                    break;
                case TOP_LEFT:
                    recordButton.moveTo(0, minButtonY);
                    break;
                case TOP_RIGHT:
                    recordButton.moveTo(maxButtonX, minButtonY);
                    break;
                default:
                    recordButton.moveTo(maxButtonX, maxButtonY);
            }
        } else {
            // The kept position is scaled from the previous container size to the new one. For
            // example, 300 * 1920 / 1080 = 533. The kept position is then animated to the nearest corner.
            buttonX = Math.round((float) (buttonX * parentWidth) / containerWidth);
            buttonY = Math.round((float) (buttonY * parentHeight) / containerHeight);
            containerWidth = parentWidth;
            containerHeight = parentHeight;
            layoutParams.leftMargin = buttonX;
            // The right and bottom margins hold the distance to the far edges; layoutControls and
            // the landscape adjustment read them.
            layoutParams.rightMargin = parentWidth - buttonX;
            layoutParams.topMargin = buttonY;
            layoutParams.bottomMargin = parentHeight - buttonY;
            recordButton.setLayoutParams(layoutParams);
            recordButton.snapToEdge();
        }

        // show the hint next to the button while not recording
        if (!isRecording && layoutParams != null && !isButtonAttached && layoutParams.leftMargin != 0) {
            // The hint is added only when not recording, not already attached, and with the button
            // away from the left edge (leftMargin not 0). Positioning is posted to the hint's
            // queue so it runs after the hint has been added below.
            isButtonAttached = true;
            FrameLayout.LayoutParams hintLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (hintView != null) {
                hintView.setLayoutParams(hintLayoutParams);
                hintView.post(new HintPositioner(this, hintLayoutParams));
            }
            if (overlayLayout != null && hintView != null) {
                overlayLayout.addView(hintView);
            }
        }

        recordButton.setOnClickListener(this);

        // The button is added after the hint, so it draws on top of it.
        overlayLayout.addView(recordButton);

        // The visual state follows isRecording, so a rebuilt button keeps showing a recording in
        // progress.
        RecordButton.RecordingState state = RecordButton.RecordingState.STOPPED;
        if (isRecording)
            state = RecordButton.RecordingState.RECORDING;

        if (recordButton != null)
            recordButton.setRecordingState(state);

        // A full-size overlay placed over the activity's content.
        final ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ((FrameLayout) currentActivity.getWindow().getDecorView()).addView(overlayLayout, layoutParams);
    }

    /**
     * Detaches the overlay from its parent but keeps its children, leaving show or release to
     * decide what to discard.
     */
    public final void removeOverlay() {
        if (overlayLayout != null) {
            overlayLayout.setOnClickListener(null);
            if (overlayLayout.getParent() != null) {
                if (overlayLayout.getParent() instanceof ViewGroup) {
                    ((ViewGroup) overlayLayout.getParent()).removeView(overlayLayout);
                }
            }
        }
    }

    /**
     * isButtonAttached makes repeated calls from taps and drags remove the hint only once.
     */
    public final void removeHint() {
        if (isButtonAttached) {
            isButtonAttached = false;
            if (overlayLayout != null && hintView != null) {
                overlayLayout.removeView(hintView);
            }
        }
    }

    /**
     * Each call adds new subscriptions to disposables, and release clears them.
     */
    public void subscribeEvents() {
        disposables.add(
                CurrentActivityLifeCycleEventBus
                        .getInstance()
                        .subscribe(new ActivityLifecycleSubscriber(this))
        );
        disposables.add(
                RecordingEventBus
                        .getInstance()
                        .subscribe(new RecordingEventSubscriber(this))
        );
    }

    /**
     * Resets the recording and mute state and cancels the tick. layoutParams and the sizes are
     * kept, so a later show restores the last position.
     */
    public void release() {
        disposables.clear();
        isRecording = false;
        isAudioEnabled = true;
        isCollapsed = false;
        handler.removeCallbacks(timerTick);
        removeOverlay();
        recordButton = null;
        overlayLayout = null;
        pauseButton = null;
        stopButton = null;
        hintView = null;
    }

    /**
     * Places the mute and stop mini buttons in a column centred horizontally on the record button:
     * above it when there is room, otherwise below. Stop sits next to the button and mute one step
     * further out.
     */
    public final void layoutControls() {
        int bigButtonSize = buttonSize;
        FrameLayout.LayoutParams layoutParamsControlPause = new FrameLayout.LayoutParams(miniButtonSize, miniButtonSize);
        if (layoutParams != null) {
            layoutParamsControlPause.leftMargin = layoutParams.leftMargin + (bigButtonSize - miniButtonSize) / 2;
            layoutParamsControlPause.rightMargin = layoutParams.rightMargin + (bigButtonSize - miniButtonSize) / 2;
        }
        FrameLayout.LayoutParams layoutParamsControlStop = null;
        if (stopButton != null && layoutParams != null) {
            // Sized like the mute control, since the stop button has no size until it has been laid out.
            layoutParamsControlStop = new FrameLayout.LayoutParams(miniButtonSize, miniButtonSize);
            layoutParamsControlStop.leftMargin = layoutParams.leftMargin + (bigButtonSize - miniButtonSize) / 2;
            layoutParamsControlStop.rightMargin = layoutParams.rightMargin + (bigButtonSize - miniButtonSize) / 2;
        }
        // Example with button 168, mini 96 and spacing 24: the horizontal offset is (168-96)/2 =
        // 36 and controlsDistance = (96+48)*2 = 288. At topMargin 1000, stop sits at 1000-120 =
        // 880 and mute at 880-120 = 760.
        int positionOffset = miniButtonSize + actionSpacing * 2;
        int controlsDistance = positionOffset * 2;
        // The controls go above only when topMargin exceeds twice one mini button plus double
        // spacing.
        if (layoutParams != null && layoutParams.topMargin > controlsDistance) {
            layoutParamsControlPause.topMargin = layoutParams.topMargin - miniButtonSize - actionSpacing;
            layoutParamsControlPause.topMargin -= miniButtonSize + actionSpacing;
            if (layoutParamsControlStop != null) {
                layoutParamsControlStop.topMargin = layoutParams.topMargin - miniButtonSize - actionSpacing;
            }
        } else if (layoutParams != null) {
            // Stacked below instead. For example, topMargin 100 puts stop at 100+168+24 = 292 and
            // mute at 292+120 = 412.
            layoutParamsControlPause.topMargin = layoutParams.topMargin + bigButtonSize + actionSpacing;
            layoutParamsControlPause.topMargin += miniButtonSize + actionSpacing;
            if (layoutParamsControlStop != null) {
                layoutParamsControlStop.topMargin = layoutParams.topMargin + bigButtonSize + actionSpacing;
            }
        }
        if (pauseButton != null) {
            pauseButton.setLayoutParams(layoutParamsControlPause);
        }
        if (stopButton != null && layoutParamsControlStop != null) {
            stopButton.setLayoutParams(layoutParamsControlStop);
        }
    }

    /**
     * Handles a tap on the record button: it toggles the mini controls, starts recording if it has
     * not started, and always removes the hint.
     */
    @Override
    public void onClick(View v) {
        if (isCollapsed) {
            removeControlViews();
        } else {
            // the controls are only shown while the button rests at a corner
            if (layoutParams == null
                    || (Math.abs(layoutParams.leftMargin + 0) <= 20 || Math.abs(layoutParams.leftMargin - maxButtonX) <= 20)
                    && (Math.abs(layoutParams.topMargin - minButtonY) <= 20 || Math.abs(layoutParams.topMargin - maxButtonY) <= 20)) {
                // Being within 20 px of a horizontal bound and of a vertical bound counts as a
                // corner. For example, leftMargin 10 with topMargin equal to maxButtonY qualifies.
                layoutControls();
                // Each control is detached from any earlier parent first, because adding a view
                // that already has a parent throws.
                if (pauseButton != null && pauseButton.getParent() != null) {
                    ((ViewGroup) pauseButton.getParent()).removeView(pauseButton);
                }
                if (overlayLayout != null && pauseButton != null) {
                    overlayLayout.addView(pauseButton);
                }
                if (stopButton != null && stopButton.getParent() != null) {
                    ((ViewGroup) stopButton.getParent()).removeView(stopButton);
                }
                if (overlayLayout != null && stopButton != null) {
                    overlayLayout.addView(stopButton);
                }

                isCollapsed = true;
            }
        }
        // The first tap while stopped starts recording; later taps only toggle the controls.
        if (!isRecording) {
            if (recordButton != null)
                recordButton.setDurationText("00:00", true);
            isRecording = true;
            if (recordingCallback != null) {
                recordingCallback.start();
            }
            if (recordButton != null)
                recordButton.setRecordingState(RecordButton.RecordingState.RECORDING);
        }
        removeHint();
    }

    /**
     * Implemented by the owner to start and stop the actual recording.
     */
    public interface RecordingCallback {

        void start();

        void stop();
    }

    /**
     * Floating record button that supports:
     * 1. Drag to move.
     * 2. One-tap to start recording.
     * 3. Automatic snap-to-edge.
     */
    public class FloatingRecordButton extends RecordButton {

        /**
         * Raw screen coordinates of the previous touch event, used to compute drag deltas.
         */
        public float lastTouchX, lastTouchY;
        /**
         * Time of ACTION_DOWN; releasing within 200 ms counts as a click.
         */
        public long pressTime;
        public boolean isDragging = false;

        public GestureDetector gestureDetector;
        public SnapAnimator snapAnimator;

        public FloatingRecordButton(Context context) {
            super(context);
            // The detector consumes an event only when its listener's onFling accepts it, and
            // onTouchEvent then snaps the button.
            gestureDetector = new GestureDetector(context, new TapGestureListener());
            snapAnimator = new SnapAnimator();
            setId(R.id.instabug_floating_button);
        }

        /**
         * Updates the shared position and all four margins; the right and bottom margins hold the
         * distance to the container's far edges.
         */
        public void moveTo(int newX, int newY) {
            buttonX = newX;
            buttonY = newY;
            FrameLayout.LayoutParams params = layoutParams;
            if (params != null) {
                params.leftMargin = newX;
                params.rightMargin = containerWidth - newX;
                // In landscape with the display wider than the container, 48 dp is added to the
                // right margin, for example 48 * 2.75 = 132 px.
                if (orientation == Configuration.ORIENTATION_LANDSCAPE && screenWidth > containerWidth) {
                    params.rightMargin += 48.0f * density;
                }
                params.topMargin = newY;
                params.bottomMargin = containerHeight - newY;
                setLayoutParams(params);
            }
        }

        /**
         * Picks the nearest corner by halves of the container. For example, buttonX 300 in a 1080
         * container goes to x 0, and buttonY 1500 in a 1920 container goes to maxButtonY. The
         * animator then moves the button there over 400 ms.
         */
        public final void snapToEdge() {
            int targetX = buttonX < containerWidth / 2 ? 0 : maxButtonX;
            int targetY = buttonY < containerHeight / 2 ? minButtonY : maxButtonY;
            if (snapAnimator != null) {
                // The animator's startX and startY fields receive the target corner.
                snapAnimator.startX = targetX;
                snapAnimator.startY = targetY;
                snapAnimator.startTime = System.currentTimeMillis();
                snapAnimator.handler.post(snapAnimator);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // A gesture the detector accepts ends touch handling early and snaps the button.
            if (gestureDetector != null && gestureDetector.onTouchEvent(event)) {
                snapToEdge();
                return true;
            }

            // Raw coordinates are used because the view moves during a drag, so view-relative
            // coordinates would shift under the finger.
            float eventX = event.getRawX();
            float eventY = event.getRawY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    pressTime = System.currentTimeMillis();
                    if (snapAnimator != null) {
                        snapAnimator.handler.removeCallbacks(snapAnimator);
                    }
                    isDragging = true;
                    break;
                case MotionEvent.ACTION_UP:
                    // A press shorter than 200 ms also counts as a tap, so a quick short drag
                    // still triggers onClick before snapping.
                    if (System.currentTimeMillis() - pressTime < 200) {
                        performClick();
                    }
                    isDragging = false;
                    snapToEdge();
                    break;

                case MotionEvent.ACTION_MOVE:
                    if (isDragging) {
                        float deltaX = eventX - lastTouchX;
                        float deltaY = eventY - lastTouchY;
                        // A move is applied only when the new top would be more than 50 px.
                        if (buttonY + deltaY > 50) {
                            moveTo((int) (buttonX + deltaX), (int) (buttonY + deltaY));
                            layoutControls();
                            // The controls are removed when the product of the deltas exceeds 1 in
                            // size, that is, on a diagonal move. For example, dx 2, dy 1 gives 2
                            // and removes them, while a purely horizontal move keeps them.
                            if (isCollapsed && ((deltaX != 0 && deltaY != 0 && deltaX * deltaY > 1) || deltaX * deltaY < -1)) {
                                removeControlViews();
                            }
                            removeHint();
                        }
                        if (!isDragging && layoutParams != null) {
                            if (Math.abs(layoutParams.rightMargin) < 50 &&
                                    Math.abs(layoutParams.topMargin - getContext().getResources().getDisplayMetrics().heightPixels / 2) < 250) {
                                snapToEdge();
                            }
                        }
                    }
                    break;
            }

            // Saved after every event, including DOWN, so the first MOVE delta is measured from
            // the press point.
            lastTouchX = eventX;
            lastTouchY = eventY;
            return true;
        }

        /**
         * Points the controller's shared layoutParams at the button's live params, so all position
         * maths reads the current margins. Params that are not FrameLayout params throw
         * ClassCastException.
         */
        @Override
        public void setLayoutParams(ViewGroup.LayoutParams params) {
            layoutParams = (FrameLayout.LayoutParams) params;
            super.setLayoutParams(params);
        }

        /**
         * A frame-by-frame animation on the main looper. Each run moves the button by the
         * elapsed/400 ms fraction of the remaining distance, and reposts itself until that
         * fraction reaches 1.
         */
        public class SnapAnimator implements Runnable {
            public final Handler handler = new Handler(Looper.getMainLooper());
            public float startX, startY;
            public long startTime;

            @Override
            public void run() {
                // Stops as soon as the button has no parent.
                if (getParent() != null) {
                    long timeElapsed = System.currentTimeMillis() - startTime;
                    // Because the position is updated each step, progress scales the gap that
                    // remains. For example, at progress 0.5 a button 200 px away moves 100 px, and
                    // from 400 ms on it lands exactly on the target.
                    float progress = Math.min(1f, timeElapsed / 400.0f);
                    moveTo((int) (buttonX + (startX - buttonX) * progress), (int) (buttonY + (startY - buttonY) * progress));
                    if (progress < 1f) {
                        handler.post(this);
                    }
                }
            }
        }
    }

    /**
     * Accepts only a fling that moves less than 90 px sideways and more than 90 px downward. For
     * example, dx 30, dy 150 is accepted but dy -150 is not. Everything else returns false and
     * falls through to the manual touch handling.
     */
    public static class TapGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            if (Math.abs(e2.getX() - e1.getX()) < 90 && (e2.getY() - e1.getY()) > 90) {
                return true;
            }
            return false;
        }
    }
}
