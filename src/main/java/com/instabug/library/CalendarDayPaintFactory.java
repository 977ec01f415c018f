/*
 * Builds the Paint for calendar day drawing as a zero-argument Kotlin function object, using the
 * given view's resources to resolve a branding color. The Paint is a solid fill with
 * anti-aliasing.
 */
package com.instabug.library;

import android.content.res.Resources;
import android.graphics.Paint;

import androidx.core.content.res.ResourcesCompat;

import com.eltara.k.customer.calendar.items.CalendarDayTextView;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CalendarDayPaintFactory extends Lambda implements Function0 {
   public final CalendarDayTextView view;

   public CalendarDayPaintFactory(CalendarDayTextView view) {
      // The arity 0 passed to Lambda matches Function0, whose invoke takes no arguments.
      super(0);
      this.view = view;
   }

   @Override
   public Object invoke() {
      // Each invoke builds a new Paint, so callers that want to reuse one must keep it themselves.
      Paint paint = new Paint();
      Resources resources = this.view.getResources();
      // The null theme resolves the color from resources without applying any theme attributes.
      paint.setColor(ResourcesCompat.getColor(resources,
            com.eltara.k.customer.standalone.R.color.app_brandingLight20NotTransparent, null));
      paint.setStyle(Paint.Style.FILL);
      paint.setAntiAlias(true);
      return paint;
   }
}
