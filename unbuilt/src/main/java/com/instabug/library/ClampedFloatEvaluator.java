/*
 * Interpolates between two Float animation values and snaps any result under 0.1 to zero.
 */
package com.instabug.library;

import android.animation.FloatEvaluator;
import android.animation.TypeEvaluator;

public class ClampedFloatEvaluator implements TypeEvaluator {

    public FloatEvaluator floatEvaluator = new FloatEvaluator();

    public ClampedFloatEvaluator(com.google.android.material.floatingactionbutton.d owner) {}

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        // Both bounds must be Float, otherwise these casts throw ClassCastException.
        Float minValue = (Float) startValue;
        Float maxValue = (Float) endValue;
        // For example, fraction 0.5 from 0 to 0.15 gives 0.075, which is returned as 0.
        float evaluatedValue = floatEvaluator.evaluate(fraction, minValue, maxValue);
        // Any value less than 0.1f is clamped to 0.f
        return evaluatedValue < 0.1f ? 0f : evaluatedValue;
    }
}
