/*
 * canHandle decides which items a factory takes. Because the layout id is also the view type, two
 * factories that share a layout cannot be told apart.
 */
package com.instabug.library;

import android.view.View;

/**
 * One row type of a {@link CommonListAdapter}: the layout it inflates (also its view type), the
 * holder made on that layout, and the items it shows.
 */
public interface ItemViewFactory<T extends ListItem, P> {
    int getLayoutId();

    BaseViewHolder<T> createViewHolder(View itemView);

    boolean canHandle(ListItem item);
}
