/*
 * One Runnable carries three kinds of deferred work: a screen-name update, a user-property write
 * and a screen-view log. Each constructor stores its arguments in untyped fields and fixes a kind
 * tag. Run switches on that tag and casts the fields back to the types that constructor took. The
 * casts hold only because each constructor pairs its tag with matching argument types.
 */
package com.instabug.library;

import android.os.Bundle;

public final class AnalyticsTask implements Runnable {
    public final Object owner;
    public final Object first;
    public final Object second;
    public final Object third;
    public final long timestamp;
    /**
     * Picks the branch in run: 0 and 1 have their own cases and any other value takes the default.
     * The constructors set only 0, 1 or 2.
     */
    public final int kind;

    public AnalyticsTask(ScreenController owner, String first, String second, String third, long timestamp) {
        kind = 0;
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.third = third;
        this.timestamp = timestamp;
    }

    public AnalyticsTask(UserPropertyService owner, String first, String second, Object third, long timestamp) {
        kind = 1;
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.third = third;
        this.timestamp = timestamp;
    }

    public AnalyticsTask(ScreenService owner, Bundle first, ScreenInfo second, ScreenInfo third, long time) {
        kind = 2;
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.third = third;
        timestamp = time;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ScreenController controller = (ScreenController) this.owner;
                String str = (String) this.first;
                // A null first argument skips the locked update and passes the second argument,
                // with null, to updateScreen.
                if (str == null) {
                    controller.host.app.getScreenService().updateScreen((String) this.second, null);
                    return;
                }
                String str1 = (String) this.third;
                String str2 = (String) this.second;
                ScreenService y = controller.host.app.getScreenService();
                // Initialization is requested before the lock is taken on the service, whose
                // monitor then guards lastScreenName.
                y.ensureInitialized();
                synchronized (y) {
                    String str3 = y.lastScreenName;
                    if (str3 != null) {
                        str3.equals(str2);
                    }
                    // The second argument becomes the service's lastScreenName while the lock is
                    // held.
                    y.lastScreenName = str2;
                }
                return;
            case 1:
                UserPropertyService _this = (UserPropertyService) owner;
                // All four stored values go to setUserProperty unchanged, with the timestamp last.
                _this.setUserProperty((String) first, (String) second, third, timestamp);
                return;
            default:
                ScreenService _this1 = (ScreenService) this.owner;
                Bundle bundle = (Bundle) this.first;
                ScreenInfo screenInfo = (ScreenInfo) this.second;
                ScreenInfo screenInfo2 = (ScreenInfo) this.third;
                long j = timestamp;
                // Both keys are removed from the caller's own bundle, so the change is visible to
                // whoever passed it. The bundle is then wrapped by buildBundle under the name
                // screen_view.
                bundle.remove("screen_name");
                bundle.remove("screen_class");
                _this1.logScreenView(screenInfo, screenInfo2, j, true,
                        _this1.host.getUtils().buildBundle(null, "screen_view", bundle, null, true));
        }
    }
}
