/*
 * Loads a drawable, first through ResourceCompat with an optional theme and, when that path is
 * unavailable or misses the resource, through the base context's Resources. The shared
 * useNativeDrawables flag turns off the first path for every later call once its classes are found
 * missing.
 */
package com.instabug.library;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

public final class ThemedDrawables {

    public static volatile boolean useNativeDrawables = true;

    public static Drawable loadDrawable(
            Context originalContext, Context baseContext, int drawableRes,
            Resources.Theme theme) {

        try {
            if (useNativeDrawables) {
                return
                        ResourceCompat.getDrawable(theme != null ? new ThemedContext(baseContext, theme) : baseContext,
                                drawableRes);
            }
        } catch (NoClassDefFoundError e) {

            // The flag is volatile and never set back to true, so after one missing class every
            // caller goes straight to the Resources fallback.
            useNativeDrawables = false;
        } catch (IllegalStateException e) {
            // The exception is rethrown when both contexts share a package; for a different
            // package the drawable is loaded through ContextCompatUtils instead, which skips the
            // themed fallback.
            if (originalContext.getPackageName()
                    .equals(baseContext.getPackageName())) {
                throw e;

            } else {

                return ContextCompatUtils.getDrawable(baseContext, drawableRes);
            }
        } catch (Resources.NotFoundException e) {
            // falls back to loading through the context's resources below
        }

        // Without an explicit theme the base context's theme is used, and Resources.getDrawable
        // throws NotFoundException if the id still cannot be found.
        if (theme == null) {
            theme = baseContext.getTheme();
        }
        Resources resources = baseContext.getResources();
        ThreadLocal<TypedValue> typedValue = ResourceHelper.TEMP_TYPED_VALUE;
        return resources.getDrawable(drawableRes, theme);
    }
}
