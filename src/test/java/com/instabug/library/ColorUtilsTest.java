/*
 * Checks the colour helpers: "over" blending of two half-transparent colours, replacing only the
 * alpha byte, and a channel blend whose other arguments are all zero.
 */
package com.instabug.library;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ColorUtilsTest {
    @Test
    public void blendsOverAndReplacesAlpha() {
        // Red over blue at alpha 0x80: out alpha ≈ 0.5 + 0.5·0.5 gives 0xC0, red ≈ 128/0.75 gives
        // 0xAA, blue ≈ 64/0.75 gives 0x54.
        assertEquals(0xC0AA0054, ColorUtils.blendColors(0x80FF0000, 0x800000FF));
        assertEquals(0x80112233, ColorUtils.withAlpha(0xFF112233, 0x80));
        assertEquals(0, ColorUtils.blendChannel(10, 0, 20, 0, 0));
    }
}
