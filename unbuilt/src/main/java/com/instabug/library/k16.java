/*
 * Hands every activity lifecycle callback to q.a_4.execute as a task object built for that event.
 * Start, resume, pause, stop and destroy all use p06, with codes 0, 1, 2, 3 and 4 to tell the
 * events apart, and they return right after submitting. Creation passes the incoming bundle to
 * zy5. Saving state is the only callback that reads a result back from the submitted work.
 */
package com.instabug.library;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class k16 implements Application.ActivityLifecycleCallbacks {

    public final l16 q;

    public k16(l16 tracker) {
        this.q = tracker;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        q.a_4.execute(new zy5(this, bundle, activity));
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        q.a_4.execute(new p06(this, activity, 4));
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        q.a_4.execute(new p06(this, activity, 2));
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        q.a_4.execute(new p06(this, activity, 1));
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        // State is gathered on the executor; wait a bounded time for it before saving.
        final lu5 future = new lu5();
        q.a_4.execute(new zy5(this, activity, future));
        final Bundle result = future.r(50L);
        // If future.r returns null, nothing is added, so the system's bundle keeps only what it
        // already held.
        if (result != null) bundle.putAll(result);
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        q.a_4.execute(new p06(this, activity, 0));
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        q.a_4.execute(new p06(this, activity, 3));
    }
}
