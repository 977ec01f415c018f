/*
 * Checks that OrderDetailsOrderedByBindingInflater inflates the ordered-by row binding with its
 * orderedBy view, and adds the row to the parent only when the attach flag is true.
 */
package com.instabug.library;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.test.core.app.ApplicationProvider;

import com.eltara.k.customer.databinding.ViewHolderOrderDetailOrderedByBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailsOrderedByBindingInflaterTest {
    @Test
    public void inflatesOrderedByRowAndAttachesOnlyWhenAsked() {
        Context context = ApplicationProvider.getApplicationContext();
        // The theme is set before inflating, so the layout resolves its theme attributes against
        // Theme_AppCompat.
        context.setTheme(com.eltara.k.customer.standalone.R.style.Theme_AppCompat);
        FrameLayout parent = new FrameLayout(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        // INSTANCE is the Kotlin object seen from Java. Calling it with false must leave the
        // parent without children.
        ViewHolderOrderDetailOrderedByBinding binding = (ViewHolderOrderDetailOrderedByBinding)
                OrderDetailsOrderedByBindingInflater.INSTANCE.invoke(inflater, parent, false);
        assertEquals(0, parent.getChildCount());
        assertEquals(com.eltara.k.customer.standalone.R.id.orderedBy, binding.orderedBy.getId());
        // The same call with true attaches the new row, and the parent gains one child.
        OrderDetailsOrderedByBindingInflater.INSTANCE.invoke(inflater, parent, true);
        assertEquals(1, parent.getChildCount());
    }
}
