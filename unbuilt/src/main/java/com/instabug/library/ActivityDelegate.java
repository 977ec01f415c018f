/*
 * Abstract delegate that receives an activity's lifecycle callbacks and its content, toolbar, menu
 * and view lookups, leaving each one to a subclass. A static set holds weak references to
 * delegates and is guarded by lock. removeDelegate drops a given delegate and prunes entries whose
 * referents were collected. setTheme, attachBaseContext and getLocalNightMode provide defaults a
 * subclass may override.
 */
package com.instabug.library;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import java.lang.ref.WeakReference;
import java.util.Iterator;

/**
 * Delegate that extends an activity's capabilities.
 */
public abstract class ActivityDelegate {
    public static final Object lock = new Object();
    /**
     * Weak references let a listed delegate still be garbage collected; its cleared entry stays
     * until the next removeDelegate call prunes it.
     */
    public static final CompactArraySet<WeakReference<ActivityDelegate>>
            activeDelegates = new CompactArraySet<>(0);

    /**
     * Matches by identity and removes every entry for that exact delegate. Holding lock excludes
     * only other code that also synchronizes on it.
     */
    public static void removeDelegate(final ActivityDelegate delegate) {
        synchronized (lock) {
            final Iterator<WeakReference<ActivityDelegate>> i = activeDelegates.iterator();
            while (i.hasNext()) {
                final ActivityDelegate del = i.next().get();
                if (del == delegate || del == null) {
                    i.remove();
                }
            }
        }
    }

    public abstract void onConfigurationChanged(Configuration newConfig);

    public abstract void onCreate(Bundle savedInstanceState);

    public abstract void onDestroy();

    public abstract void onPostCreate(Bundle savedInstanceState);

    public abstract void onPostResume();

    public abstract void onSaveInstanceState(Bundle outState);

    public abstract void onStart();

    public abstract void onStop();

    public abstract boolean requestWindowFeature(int featureId);

    public void setTheme(int resid) {
    }

    public abstract DrawerToggleDelegate getDrawerToggleDelegate();

    /**
     * The default passes the context through unchanged.
     */
    public Context attachBaseContext(final Context context) {
        return context;
    }

    public abstract void setContentView(View v);

    public abstract void setContentView(int resId);

    public abstract void setContentView(View v, ViewGroup.LayoutParams lp);

    public abstract void addContentView(View v, ViewGroup.LayoutParams lp);

    public abstract void setTitle(CharSequence title);

    public abstract void setSupportActionBar(Toolbar tb);

    public abstract SupportActionBar getSupportActionBar();

    public abstract MenuInflater getMenuInflater();

    public abstract <T extends View> T findViewById(int id);

    public abstract SupportActionMode startSupportActionMode(SupportActionMode.Callback callback);

    public abstract void installViewFactory();

    public abstract void invalidateOptionsMenu();

    public int getLocalNightMode() {
        // -100 stands for an unspecified mode
        return -100;
    }
}
