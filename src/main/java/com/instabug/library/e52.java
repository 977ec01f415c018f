/*
 * Declares reading from and clearing a cache of views found by id.
 */
package com.instabug.library;

import android.view.View;

/** The mix filter overview screen (MixFilterOverviewFragment): its cache of looked-up views. */
public interface e52 {
    void _$_clearFindViewByIdCache();

    View _$_findCachedViewById(int i);
}
