/*
 * A mutable bag of stroke measurements with public fields; only score takes part in ordering.
 */
package com.instabug.library;

/** How well a drawn stroke matches one candidate shape; vectors compare by score. */
public class FeatureVector implements Comparable<FeatureVector> {
    public float score;
    public int grayCount;
    public float overlapRatio;
    public float emptyRatio;
    public float noiseRatio;
    public int leftCount;
    public int topCount;
    public int rightCount;
    public int bottomCount;
    public float pathLength;
    public float length;
    public float weight;
    public int angle;
    public int offset;
    public float startOffset;
    public float startX;
    public float startY;
    public float endX;
    public float endY;

    @Override
    public int compareTo(FeatureVector other) {
        // Float.compare sorts ascending by score, putting NaN above every number and -0.0 below
        // 0.0.
        return Float.compare(score, other.score);
    }
}
