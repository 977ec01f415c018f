/*
 * Reactive mapping step that takes a collection of views and returns only those whose concrete
 * class name does not start with a fixed package prefix.
 */
package com.instabug.library;

import io.reactivex.functions.Function;
import android.view.View;

import java.util.Collection;
import java.util.LinkedHashSet;

public class NonInstabugViewFilter implements Function {
    @Override
    public Object apply(Object input) throws Exception {
        Collection views = (Collection) input;
        // Keeps the input order and drops duplicate views.
        Collection<View> filteredViews = new LinkedHashSet<>();
        for (View view : (Collection<View>) views) {
            if (!view.getClass().getName().startsWith("com.instabug"))
                filteredViews.add(view);
        }

        return filteredViews;
    }
}
