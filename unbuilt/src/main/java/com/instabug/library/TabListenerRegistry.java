/*
 * Attaches a TabSelectionListener to tab layouts found in a view tree and records each
 * layout-listener pair under a name, reading both back through WeakReference so the registry holds
 * neither strongly. findTabLayouts gathers the layouts, addListeners attaches one listener to each
 * layout not already tracked under any name, and removeListeners detaches a name's listeners and
 * forgets the name.
 */
package com.instabug.library;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.tabs.TabLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TabListenerRegistry {
    /**
     * A live layout is recorded under at most one name, because addListeners skips layouts already
     * present under any key.
     */
    public final Map<String, List<WeakReferencePair<TabLayout, TabSelectionListener>>> listenersByName = new HashMap();

    /**
     * Searches depth-first and returns layouts in child order; a TabLayout's own children are not
     * searched, and a view that is neither a TabLayout nor a ViewGroup gives null instead of an
     * empty list.
     */
    public final List<TabLayout> findTabLayouts(View view) {
        ArrayList tabLayouts = new ArrayList();
        if (view instanceof TabLayout) {
            tabLayouts.add((TabLayout) view);
            return tabLayouts;
        } else if (!(view instanceof ViewGroup)) {
            return null;
        } else {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child instanceof TabLayout) {
                    tabLayouts.add((TabLayout) child);
                } else if (child instanceof ViewGroup) {
                    List<TabLayout> nested = findTabLayouts(child);
                    if (nested != null) {
                        tabLayouts.addAll(nested);
                    }
                }
            }
            return tabLayouts;
        }
    }

    /**
     * Detaches each live listener from its layout and skips pairs whose layout or listener was
     * collected; the name's entry is then dropped from the map.
     */
    public final void removeListeners(String name) {
        List<WeakReferencePair<TabLayout, TabSelectionListener>> list = this.listenersByName.get(name);
        if (list != null && list.size() > 0) {
            for (WeakReferencePair<TabLayout, TabSelectionListener> pair : list) {
                if (!(pair.first == null || pair.second == null)) {
                    TabLayout tabLayout = (TabLayout) ((WeakReference) pair.first).get();
                    TabSelectionListener tabSelectionListener = (TabSelectionListener) ((WeakReference) pair.second).get();
                    if (!(tabLayout == null || tabSelectionListener == null)) {
                        tabLayout.selectedListeners.remove(tabSelectionListener);
                    }
                }
            }
        }
        this.listenersByName.remove(name);
    }

    public final void addListeners(List<TabLayout> tabLayouts, String name) {
        for (TabLayout nextTab : tabLayouts) {
            // Skip tab layouts that already carry a listener under any name
            boolean alreadyTracked = false;
            search:
            for (List<WeakReferencePair<TabLayout, TabSelectionListener>> pairs : this.listenersByName.values()) {
                for (WeakReferencePair<TabLayout, TabSelectionListener> pair : pairs) {
                    // A pair whose layout has been garbage-collected yields null here and never
                    // blocks a new registration.
                    TabLayout tracked = (TabLayout) ((WeakReference) pair.first).get();
                    if (tracked != null && tracked.equals(nextTab)) {
                        alreadyTracked = true;
                        break search;
                    }
                }
            }
            if (alreadyTracked) {
                continue;
            }
            // The listener tag is the text after the last dot, so "a.b.Main" gives "Main"; a name
            // with no dot is used whole, since lastIndexOf returns -1.
            String substring = name.substring(name.lastIndexOf(".") + 1);
            TabSelectionListener listener = new TabSelectionListener(substring);
            if (!nextTab.selectedListeners.contains(listener)) {
                nextTab.selectedListeners.add(listener);
            }
            // A name's list is created on its first registration.
            List<WeakReferencePair<TabLayout, TabSelectionListener>> list2 = this.listenersByName.get(name);
            if (list2 == null) {
                ArrayList listeners = new ArrayList();
                listeners.add(new WeakReferencePair(nextTab, listener));
                this.listenersByName.put(name, listeners);
            } else {
                list2.add(new WeakReferencePair(nextTab, listener));
            }
        }
    }
}
