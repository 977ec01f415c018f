/*
 * Produces a blurred copy of a bitmap with RenderScript's intrinsic Gaussian blur. The input is
 * loaded into one allocation, blurred into a second allocation of the same type, and the result is
 * copied into a mutable copy of the input.
 */
package com.instabug.library;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public class BitmapBlur {
    /**
     * Returns a blurred copy and leaves the input unchanged. RenderScript's intrinsic blur accepts
     * radii in (0, 25] only. Allocations are destroyed before returning.
     */
    public static Bitmap blur(Bitmap bitmap, int i, Context context) {
        // The copy must be mutable, the true argument, so that copyTo below can write the blurred
        // pixels into it.
        Bitmap copy = bitmap.copy(bitmap.getConfig(), true);
        RenderScript create = RenderScript.create(context);
        Allocation createFromBitmap = Allocation.createFromBitmap(create, bitmap, Allocation.MipmapControl.MIPMAP_NONE, 1);
        // Output allocation of the same type, so same size and element, as the input, so the blur
        // writes exactly one pixel per input pixel.
        Allocation createTyped = Allocation.createTyped(create, createFromBitmap.getType());
        // U8_4 means four 8-bit channels per pixel, which matches ARGB_8888 bitmaps.
        ScriptIntrinsicBlur create2 = ScriptIntrinsicBlur.create(create, Element.U8_4(create));
        create2.setRadius(i);
        create2.setInput(createFromBitmap);
        create2.forEach(createTyped);
        // Writes the blurred pixels into the copy. This needs the copy's size and config to match
        // the allocation's type.
        createTyped.copyTo(copy);
        createFromBitmap.destroy();
        createTyped.destroy();
        create2.destroy();
        create.destroy();
        return copy;
    }
}
