/*
 * Turns accelerometer readings into a shake gesture that switches the app into editor mode while
 * the player is in production mode. initializeShakeGesture registers one static detector on the
 * top activity's sensor manager. removeGesture unregisters it and drops both static references.
 * onSensorChanged counts shakes, ignoring ones less than half a second apart and starting the
 * count over after three quiet seconds.
 */
package sdk.whatfix.player.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import sdk.whatfix.common.model.ModeSwitchType;
import sdk.whatfix.player.logger.WhatfixLogger;
import sdk.whatfix.player.main.PlayerUtils;
import sdk.whatfix.player.managers.WhatfixActivityManager;

public class ShakeDetector implements SensorEventListener {
    private static final String TAG = ShakeDetector.class.getSimpleName();

    /*
     * The gForce that is necessary to register as shake.
     * Must be greater than 1G (one earth gravity unit).
     */
    private static final float SHAKE_THRESHOLD_GRAVITY = 2.7f;

    /*
     * Shakes closer together than this (in ms) are ignored.
     */

    private static final int SHAKE_SLOP_TIME_MS = 500;

    /*
     * Time without shakes (in ms) after which the shake count is reset
     */
    private static final int SHAKE_COUNT_RESET_TIME_MS = 3000;

    private int mShakeCount;
    private long mShakeTimestamp;
    private static SensorManager mSensorManager = null;
    private static ShakeDetector mShakeDetector = null;

    public static void initializeShakeGesture(){

        mSensorManager = (SensorManager) WhatfixActivityManager.getTopActivity().getSystemService(Context.SENSOR_SERVICE);

        // Use the accelerometer.
        Sensor mAccelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        mShakeDetector = new ShakeDetector();
        mSensorManager.registerListener(mShakeDetector, mAccelerometer, SensorManager.SENSOR_DELAY_UI);
    }

    /**
     * Does nothing when no detector is registered.
     */
    public static void removeGesture(){
        if (null != mSensorManager) {
            mSensorManager.unregisterListener(mShakeDetector);
            mShakeDetector = null;
            mSensorManager = null;
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        try {
            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];

            // Dividing by earth gravity expresses each axis in g, so a phone lying still reads
            // about 1 in total, and the 2.7 threshold needs a sharp movement.
            float gX = x / SensorManager.GRAVITY_EARTH;
            float gY = y / SensorManager.GRAVITY_EARTH;
            float gZ = z / SensorManager.GRAVITY_EARTH;

            // gForce will be close to 1 when there is no movement.
            float gForce = (float) Math.sqrt(gX * gX + gY * gY + gZ * gZ);

            if (gForce > SHAKE_THRESHOLD_GRAVITY) {
                final long now = System.currentTimeMillis();
                // ignore shake events too close to each other (500ms)
                if (mShakeTimestamp + SHAKE_SLOP_TIME_MS > now) {
                    return;
                }

                // reset the shake count after 3 seconds of no shakes
                if (mShakeTimestamp + SHAKE_COUNT_RESET_TIME_MS < now) {
                    mShakeCount = 0;
                }
                mShakeTimestamp = now;
                mShakeCount++;
                // Example: shakes at 1000, 1700 and 2400 ms give counts 1, 2 and 3 and start the
                // editor. A shake at 1200 is dropped because it falls within 500 ms of 1000, and a
                // 3 s gap resets the count. The count is not reset after starting, so every
                // further qualifying shake also calls startEditor.
                if(PlayerUtils.MODE_TYPE== ModeSwitchType.PRODUCTION && mShakeCount>=3){
                    WhatfixLogger.d(TAG,"Start Shake Editor Mode " + mShakeCount);
                    PlayerUtils.startEditor(true);
                }
            }
        }catch (Throwable throwable){
            WhatfixLogger.printStackTrace(TAG,"onSensorChanged",throwable);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // ignore
    }
}
