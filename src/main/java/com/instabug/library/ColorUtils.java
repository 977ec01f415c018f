/*
 * Android ARGB colour math: blendColors lays color1 over color2, working out the combined alpha
 * first and then each channel through blendChannel, while withAlpha replaces only the alpha byte.
 */
package com.instabug.library;

import android.graphics.Color;

public final class ColorUtils {

    public static final ThreadLocal<double[]> workspace = new ThreadLocal<>();

    public static int blendColors(int color1, int color2) {
        final int a = Color.alpha(color1);
        final int r = Color.red(color1);
        final int g = Color.green(color1);
        final int b = Color.blue(color1);
        final int hr = Color.red(color2);
        final int hg = Color.green(color2);
        final int hb = Color.blue(color2);
        final int a2 = Color.alpha(color2);
        // Combined alpha is 255 minus the product of both transparencies, e.g. a=128 over a2=255
        // gives 255 - 127*0/255 = 255.
        final int fa = 255 - (255 - a) * (255 - a2) / 255;
        final int fr = blendChannel(r, a, hr, a2, fa);
        final int fg = blendChannel(g, a, hg, a2, fa);
        final int fb = blendChannel(b, a, hb, a2, fa);
        return Color.argb(fa, fr, fg, fb);
    }

    /**
     * Integer division truncates; e.g. c1=255, a1=128 over c2=0, a2=255 with fa=255 gives
     * 255*255*128/(255*255) = 128. fa 0 returns 0 instead of dividing by zero.
     */
    public static int blendChannel(int c1, int a1, int c2, int a2, int fa) {
        if (fa == 0) {
            return 0;
        }
        return (255 * c1 * a1 + c2 * a2 * (255 - a1)) / (fa * 255);
    }

    public static int withAlpha(int color, int alpha) {
        if (alpha < 0 || alpha > 255) {
            throw new IllegalArgumentException("alpha must be between 0 and 255.");
        }
        // Alpha outside 0..255 is rejected above; e.g. 0xFF112233 with alpha 128 gives 0x80112233.
        return color & 0x00FFFFFF | (alpha << 24);
    }
}
