/*
 * Bundles many unrelated behaviours in one class; the kind code in field a, set by whichever
 * constructor runs, decides which methods make sense. Fields b and c hold that kind's two
 * collaborators as plain Objects, and each method casts them to the types it expects, so calling a
 * method meant for another kind fails with ClassCastException or NullPointerException. Kind 3
 * reads the "launches", "network", "traces" and "ui" JSON sections into shared preferences,
 * falling back to default limits and queuing executor tasks when a section is off or absent. Kind
 * 1 is a polynomial over a w62 field with coefficients stored highest degree first, kind 0 keeps
 * one w12 slot per row of a yk box, and the other kinds drive screens, dialogs, push messages,
 * conversions and notifications.
 */
package com.instabug.library;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioAttributes;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.instabug.library.util.InstabugSDKLogger;
import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.customer.add.users.AddUsersFragment;
import com.eltara.k.customer.registration.complete.SignUpCompleteFragment;
import com.eltara.k.customer.share.type.ShareTypeBottomSheetDialogFragment;
import com.eltara.k.customer.standalone.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Formatter;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import com.instabug.library.BaseActivity;

public class bn0 implements h3 {
    // Selects which of the behaviours below this instance serves.
    public final int a;
    /**
     * First collaborator, typed by kind: the hs4 whose mt4 editor kind 3 writes through, the w62
     * for kind 1, a yk for kind 0, the view for kinds 12, 15 and 16, the NotificationManager for
     * kind 10, and the vb5.p() result for the int constructor's default kinds.
     */
    public Object b;
    /**
     * Second collaborator, typed by kind: the r05 that kind 3 passes to Objects.requireNonNull
     * before logging and that b() reports to, the int[] coefficients for kind 1, the w12[] rows
     * for kind 0, the Context for kind 10, and the mt3 string source for kinds 12 and 15.
     */
    public Object c;

    /**
     * Kind 5 leaves b and c null, so its toString prints "null - null" unless something assigns
     * the public fields first. Kind 6 gets a fresh yd1 plus el4.w(). Every other code gets vb5.p()
     * in b and vb5.l() in c, which is the pairing b() casts to Context and r05.
     */
    public bn0(int kind) {
        this.a = kind;
        if (kind == 5) {
            return;
        }
        if (kind == 6) {
            this.b = new yd1();
            this.c = el4.w();
            return;
        }
        this.b = vb5.p();
        this.c = vb5.l();
    }

    /**
     * Kind 10: l() creates channels on the manager in b, and k() builds notifications with the
     * Context in c and posts them through b.
     */
    public bn0(NotificationManager notificationManager, Context context) {
        this.a = 10;
        this.b = notificationManager;
        this.c = context;
    }

    /**
     * Kind 3 stores c before b. Every configuration method then reads the editor as ((mt4) b).b
     * and skips a write whenever that editor is null.
     */
    public bn0(hs4 configurationProvider) {
        this.a = 3;
        this.c = vb5.l();
        this.b = configurationProvider;
    }

    /**
     * Kind 15 is the sign-up-complete screen that N() sets up. Both arguments are checked for null
     * up front, so a missing view fails here rather than later in N().
     */
    public bn0(bm3 view, mt3 strings) {
        this.a = 15;
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(strings, "strings");
        this.b = view;
        this.c = strings;
    }

    /**
     * Kind 12 is the add-users screen that N() sets up; the mt3 in c supplies its title text.
     */
    public bn0(i3 view, mt3 strings) {
        this.a = 12;
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(strings, "strings");
        this.b = view;
        this.c = strings;
    }

    public bn0(gl1 primary, kr4 secondary) {
        this.a = 9;
        this.b = primary;
        this.c = secondary;
    }

    public bn0(lj owner, List items) {
        this.a = 2;
        this.b = owner;
        this.c = items;
    }

    /**
     * Kind 14: R() passes the bp2 in c to bp2.b, and i() sends broadcasts through the hv1 in b.
     */
    public bn0(hv1 broadcastManager, bp2 orderRepository) {
        this.a = 14;
        Intrinsics.checkNotNullParameter(broadcastManager, "broadcastManager");
        Intrinsics.checkNotNullParameter(orderRepository, "orderRepository");
        this.b = broadcastManager;
        this.c = orderRepository;
    }

    /**
     * Kind 11: T() parses JSON with the yd1 in b. Only gson is checked for null; the adapter in c
     * may be null.
     */
    public bn0(yd1 gson, z44 adapter) {
        this.a = 11;
        Intrinsics.checkNotNullParameter(gson, "gson");
        this.b = gson;
        this.c = adapter;
    }

    /**
     * Kind 7 keeps only the helper in b and leaves c null.
     */
    public bn0(ya2 networkStateHelper) {
        this.a = 7;
        Intrinsics.checkNotNullParameter(networkStateHelper, "networkStateHelper");
        this.b = networkStateHelper;
    }

    public bn0(oj3 view, ha0 dependency) {
        this.a = 16;
        Intrinsics.checkNotNullParameter(view, "view");
        this.b = view;
        this.c = dependency;
    }

    public bn0(BaseActivity activity, e23 helper) {
        this.a = 13;
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.b = activity;
        this.c = helper;
    }

    /**
     * Kind 8 keeps only the Function0 in b and leaves c null.
     */
    public bn0(Function0 source) {
        this.a = 8;
        this.b = source;
    }

    /**
     * An empty array throws IllegalArgumentException, so any kind-1 polynomial has at least one
     * coefficient. That lets D(), y() and z() index the array without checking its length.
     */
    public bn0(w62 field, int[] coefficients) {
        this.a = 1;
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.b = field;
        int coefficientsLength = coefficients.length;
        // Leading zeros are dropped so that c[0] is nonzero for any polynomial except the zero
        // one. D() relies on this. Example: {0,0,5,1} trims to {5,1}, which has degree 1.
        if (coefficientsLength > 1 && coefficients[0] == 0) {
            // Strip leading zero coefficients.
            int firstNonZero = 1;
            while (firstNonZero < coefficientsLength && coefficients[firstNonZero] == 0) {
                firstNonZero++;
            }
            // When every entry is zero, the result is the single-element array {0}. For example,
            // {0,0,0} becomes {0}, and D() then reports it as zero.
            if (firstNonZero == coefficientsLength) {
                this.c = new int[]{0};
            } else {
                int trimmedLength = coefficientsLength - firstNonZero;
                int[] trimmed = new int[trimmedLength];
                this.c = trimmed;
                System.arraycopy(coefficients, firstNonZero, trimmed, 0, trimmedLength);
            }
        } else {
            // With no leading zero, the caller's array is stored by reference. Later changes the
            // caller makes to that array show through in this polynomial.
            this.c = coefficients;
        }
    }

    /**
     * Kind 0 keeps a new yk built from the given box and one row slot per row of that box; all
     * slots start null.
     */
    public bn0(yk boundingBox) {
        this.a = 0;
        this.b = new yk(boundingBox);
        // Slot count is i - h + 1, covering rows h through i inclusive. For example, h = 10 and i
        // = 14 gives 5 slots, and row r is stored at index r - h.
        this.c = new w12[boundingBox.i - boundingBox.h + 1];
    }

    /**
     * Reads the "hot" object. In a() it is found nested inside the "launches" object, not at the
     * top level. When "enabled" is false, F() resets the hot-launch keys to their defaults and
     * e("hot") is called.
     */
    public void h(JSONObject mainJson) {
        JSONObject hot = mainJson.optJSONObject("hot");

        if (hot != null) {
            boolean isHotAppLaunchEnabled = hot.optBoolean("enabled", false);
            SharedPreferences.Editor editor = ((mt4) (hs4) b).b;
            if (editor != null) {
                editor.putBoolean("HOT_LAUNCHES_ENABLED", isHotAppLaunchEnabled).apply();
            }
            if (!isHotAppLaunchEnabled) {
                F();
                e("hot");
            } else {
                // When hot launches are on, any limit missing from the JSON falls back to 500 per
                // request and 2500 stored, the same values F() writes.
                long limitPerRequest = hot.optLong("limit_per_request", 500L);
                editor = ((mt4) (hs4) b).b;
                if (editor != null) {
                    editor.putLong("HOT_LAUNCHES_PER_REQUEST_LIMIT", limitPerRequest).apply();
                }
                long storeLimit = hot.optLong("store_limit", 2500L);
                editor = ((mt4) (hs4) b).b;
                if (editor != null) {
                    editor.putLong("HOT_LAUNCHES_STORE_LIMIT", storeLimit).apply();
                }
            }
            boolean isEndApiEnabled = hot.optBoolean("end_api_enabled", false);
            editor = ((mt4) (hs4) b).b;
            if (editor != null) {
                editor.putBoolean("END_HOT_APP_LAUNCH_ENABLED", isEndApiEnabled);
            }
        } else {
            // With no "hot" object, only e("hot") runs. Unlike the disabled case, the stored
            // HOT_LAUNCHES_* keys are left as they were.
            e("hot");
        }
    }

    /**
     * Turns every feature off at once. It writes the top-level flags and sync interval, then runs
     * each section's reset in turn: network, UI, traces, cold and hot launches. Finally it queues
     * the app-launch task, the same one a() queues when "launches" is missing.
     */
    public void B() {
        SharedPreferences.Editor editor = ((mt4) (hs4) b).b;
        if (editor != null) {
            editor.putBoolean("IS_APM_FEATURE_AVAILABLE", false).apply();
        }
        editor = ((mt4) (hs4) b).b;
        if (editor != null) {
            editor.putBoolean("CRASH_DETECTION_ENABLED", false).apply();
        }
        editor = ((mt4) (hs4) b).b;
        if (editor != null) {
            editor.putBoolean("DEBUG_MODE_ENABLED", false);
        }
        editor = ((mt4) (hs4) b).b;
        if (editor != null) {
            editor.putLong("SYNC_INTERVAL", 21600L).apply();
        }
        // Each reset below writes its section's defaults and may schedule work on a named
        // executor. The executor tasks run asynchronously, so the preference writes are issued
        // before any of them can start.
        G();
        m();
        M();
        w();
        E();
        d();
        A();
        F();

        vb5.k();
        r81 task = vb5.o();
        // The vb5.o() task is handed to the "app_launch_thread_executor" wrapped in kz4.
        vb5.i("app_launch_thread_executor").execute(new kz4(task));
    }

    /**
     * Restores the cold-launch defaults: disabled, 500 per request and 2500 stored. These match
     * the fallbacks a() uses when the JSON leaves a limit out.
     */
    public void A() {
        SharedPreferences.Editor editor = ((mt4) (hs4) b).b;
        if (editor != null) {
            editor.putBoolean("LAUNCHES_ENABLED", false).apply();
        }
        editor = ((mt4) (hs4) b).b;
        if (editor != null) {
            editor.putLong("COLD_LAUNCHES_PER_REQUEST_LIMIT", 500L).apply();
        }
        editor = ((mt4) (hs4) b).b;
        if (editor != null) {
            editor.putLong("COLD_LAUNCHES_STORE_LIMIT", 2500L).apply();
        }
    }

    /**
     * Restores the hot-launch defaults: disabled, 500 per request and 2500 stored. Both h() and
     * B() rely on these values.
     */
    public void F() {
        SharedPreferences.Editor editor = ((mt4) (hs4) b).b;
        if (editor != null) {
            editor.putBoolean("HOT_LAUNCHES_ENABLED", false).apply();
        }
        editor = ((mt4) (hs4) b).b;
        if (editor != null) {
            editor.putLong("HOT_LAUNCHES_PER_REQUEST_LIMIT", 500L).apply();
        }
        editor = ((mt4) (hs4) b).b;
        if (editor != null) {
            editor.putLong("HOT_LAUNCHES_STORE_LIMIT", 2500L).apply();
        }
    }

    /**
     * Restores the network-log defaults: disabled, request limit 500, cache limit 2500, 5
     * attributes and GraphQL off. These match the fallbacks in n().
     */
    public void G() {
        SharedPreferences.Editor editor = ((mt4) (hs4) b).b;
        if (editor != null) {
            editor.putBoolean("NETWORK_ENABLED", false).apply();
        }
        editor = ((mt4) (hs4) b).b;
        if (editor != null) {
            editor.putLong("NETWORK_LOGS_REQUEST_LIMIT", 500L).apply();
        }
        editor = ((mt4) (hs4) b).b;
        if (editor != null) {
            editor.putLong("NETWORK_LOGS_CACHE_LIMIT", 2500L).apply();
        }
        editor = ((mt4) (hs4) b).b;
        if (editor != null) {
            editor.putInt("NETWORK_LOGS_ATTRIBUTES_COUNT", 5).apply();
        }
        editor = ((mt4) (hs4) b).b;
        if (editor != null) {
            editor.putBoolean("NETWORK_GRAPHQL_ENABLED", false).apply();
        }
    }

    /**
     * Restores the execution-trace defaults: disabled, 500 per request, 2500 stored and 5
     * attributes. These match the fallbacks in f().
     */
    public void E() {
        SharedPreferences.Editor editor = ((mt4) (hs4) b).b;
        if (editor != null) {
            editor.putBoolean("TRACES_ENABLED", false).apply();
        }
        editor = ((mt4) (hs4) b).b;
        if (editor != null) {
            editor.putLong("TRACES_PER_REQUEST_LIMIT", 500L).apply();
        }
        editor = ((mt4) (hs4) b).b;
        if (editor != null) {
            editor.putLong("TRACES_STORE_LIMIT", 2500L).apply();
        }
        editor = ((mt4) (hs4) b).b;
        if (editor != null) {
            editor.putInt("TRACES_ATTRIBUTES_COUNT", 5).apply();
        }
    }

    /**
     * Unlike most methods here, K() tolerates a null provider in b as well as a null editor.
     */
    public void K() {
        hs4 configurationProvider = (hs4) b;
        if (configurationProvider != null) {
            SharedPreferences.Editor editor = ((mt4) configurationProvider).b;
            if (editor != null) {
                editor.putBoolean("UI_LOADING_ENABLED", false).apply();
            }
        }
    }

    public void H() {
        hs4 configurationProvider = (hs4) b;
        if (configurationProvider != null) {
            SharedPreferences.Editor editor = ((mt4) configurationProvider).b;
            if (editor != null) {
                editor.putBoolean("UI_TRACE_ENABLED", false).apply();
            }
        }
    }

    /**
     * Turns off both UI traces (H) and screen loading (K), then restores the UI limits and the two
     * drop thresholds to the defaults t() uses. Q() runs last, so the vo4 listener is notified
     * only after every write has been issued.
     */
    public void M() {
        H();

        K();

        SharedPreferences.Editor editor = ((mt4) (hs4) b).b;
        if (editor != null) {
            editor.putLong("KEY_UI_TRACE_LIMIT_PER_REQUEST", 500L).apply();
        }
        editor = ((mt4) (hs4) b).b;
        if (editor != null) {
            editor.putLong("KEY_UI_TRACE_STORE_LIMIT", 2500L).apply();
        }
        editor = ((mt4) (hs4) b).b;
        if (editor != null) {
            editor.putFloat("UI_TRACE_LARGE_DROP_THRESHOLD", 250000.0f).apply();
        }
        editor = ((mt4) (hs4) b).b;
        if (editor != null) {
            editor.putFloat("UI_TRACE_SMALL_DROP_THRESHOLD", 16700.0f).apply();
        }
        Q();
    }

    public void Q() {
        // vb5.f() may return null, and then no listener is notified. The same null guard appears
        // in w(), p() and s().
        vo4 listener = vb5.f();
        if (listener != null) {
            listener.f();
        }
    }

    /**
     * Passes the launch type ("hot" or "cold") to the object from vb5.k().
     */
    public void e(String launchType) {
        vb5.k().a(launchType);
    }

    /**
     * Only kind 3 queues the vb5.u() task on "execution_traces_thread_executor"; every other kind
     * returns without doing anything.
     */
    public void d() {
        switch (this.a) {
            case 3: {
                vb5.k();
                nt4 task = vb5.u();
                vb5.i("execution_traces_thread_executor").execute(new iz4(task));
                return;
            }
            default:
                return;
        }
    }

    /**
     * Schedules a new i45 task wrapped in ez4 on "network_log_thread_executor". m() runs when
     * network logging is reset, while g() queues the gz4 wrapper on the same executor when only
     * GraphQL is off.
     */
    public void m() {
        vb5.k();
        i45 task = new i45();
        vb5.i("network_log_thread_executor").execute(new ez4(task));
    }

    public void g() {
        vb5.k();
        i45 task = new i45();
        vb5.i("network_log_thread_executor").execute(new gz4(task));
    }

    /**
     * Calls listener.a(), which differs from the b() and g() calls that p() and s() make. t() uses
     * this when the whole UI section is reset.
     */
    public void w() {
        vb5.k();
        vo4 listener = vb5.f();
        if (listener != null) {
            listener.a();
        }
    }

    public void p() {
        vo4 listener = vb5.f();
        if (listener != null) {
            listener.b();
        }
    }

    public void s() {
        vo4 listener = vb5.f();
        if (listener != null) {
            listener.g();
        }
    }

    /**
     * Stores the cold-launch "enabled" flag first and then hands the same object to h() for its
     * nested "hot" part. Only after that does it apply the cold limits or the cold reset. So a
     * "launches" object with enabled=false still lets hot launches be configured on their own.
     */
    public void a(JSONObject mainJson) {
        JSONObject launches = mainJson.optJSONObject("launches");

        if (launches != null) {
            boolean isColdLaunchEnabled = launches.optBoolean("enabled", false);
            SharedPreferences.Editor editor = ((mt4) (hs4) b).b;
            if (editor != null) {
                editor.putBoolean("LAUNCHES_ENABLED", isColdLaunchEnabled).apply();
            }

            h(launches);

            if (!isColdLaunchEnabled) {
                A();
                e("cold");
            } else {
                // Limits missing from the JSON fall back to 500 and 2500, which are also the
                // values A() writes.
                long limitPerRequest = launches.optLong("limit_per_request", 500L);
                editor = ((mt4) (hs4) b).b;
                if (editor != null) {
                    editor.putLong("COLD_LAUNCHES_PER_REQUEST_LIMIT", limitPerRequest).apply();
                }

                long storeLimit = launches.optLong("store_limit", 2500L);
                editor = ((mt4) (hs4) b).b;
                if (editor != null) {
                    editor.putLong("COLD_LAUNCHES_STORE_LIMIT", storeLimit).apply();
                }
            }

            boolean isEndApiEnabled = launches.optBoolean("end_api_enabled", false);
            editor = ((mt4) (hs4) b).b;
            if (editor != null) {
                editor.putBoolean("END_COLD_APP_LAUNCH_ENABLED", isEndApiEnabled);
            }
        } else {
            // With no "launches" object, the message is logged and both cold and hot launches are
            // reset. Then the app-launch task is queued, just as B() does.
            Objects.requireNonNull((r05) c);
            InstabugSDKLogger.p("Instabug - APM", "Can't parse app launches configurations, object is null.");

            A();
            F();

            vb5.k();
            r81 task = vb5.o();
            vb5.i("app_launch_thread_executor").execute(new kz4(task));
        }
    }

    /**
     * A missing "network" object or enabled=false both end in the G() reset and the m() task
     * below. Only the missing case also logs a message.
     */
    public void n(JSONObject mainJson) {
        JSONObject network = mainJson.optJSONObject("network");

        if (network != null) {
            boolean isNetworkEnabled = network.optBoolean("enabled", false);
            SharedPreferences.Editor editor = ((mt4) (hs4) b).b;
            if (editor != null) {
                editor.putBoolean("NETWORK_ENABLED", isNetworkEnabled).apply();
            }

            if (isNetworkEnabled) {
                long limitPerRequest = network.optLong("limit_per_request", 500L);
                editor = ((mt4) (hs4) b).b;
                if (editor != null) {
                    editor.putLong("NETWORK_LOGS_REQUEST_LIMIT", limitPerRequest).apply();
                }

                long cacheLimit = network.optLong("store_limit", 2500L);
                editor = ((mt4) (hs4) b).b;
                if (editor != null) {
                    editor.putLong("NETWORK_LOGS_CACHE_LIMIT", cacheLimit).apply();
                }

                int cacheAttributesCount = network.optInt("store_attributes_limit", 5);
                editor = ((mt4) (hs4) b).b;
                if (editor != null) {
                    editor.putInt("NETWORK_LOGS_ATTRIBUTES_COUNT", cacheAttributesCount).apply();
                }

                // GraphQL is read only while network logging is on. Turning GraphQL off queues g()
                // but keeps the rest of the network settings.
                boolean isGraphqlEnabled = network.optBoolean("graphql_enabled", false);
                editor = ((mt4) (hs4) b).b;
                if (editor != null) {
                    editor.putBoolean("NETWORK_GRAPHQL_ENABLED", isGraphqlEnabled).apply();
                }

                if (!isGraphqlEnabled) {
                    g();
                }
                // Returning here skips the reset, so the values just written stay in place.
                return;
            }
        } else {
            Objects.requireNonNull((r05) c);
            InstabugSDKLogger.p("Instabug - APM", "Can't parse network logs configurations, object is null.");
        }
        G();
        m();
    }

    /**
     * Follows the same pattern as n(). When traces are on, the limits are stored with 500, 2500
     * and 5 as fallbacks. When they are off or missing, control falls through to E() and d(), and
     * d() queues its task only for kind 3.
     */
    public void f(JSONObject mainJson) {
        JSONObject traces = mainJson.optJSONObject("traces");

        if (traces != null) {
            boolean isTracesEnabled = traces.optBoolean("enabled", false);
            SharedPreferences.Editor editor = ((mt4) (hs4) b).b;
            if (editor != null) {
                editor.putBoolean("TRACES_ENABLED", isTracesEnabled).apply();
            }

            if (isTracesEnabled) {
                long limitPerRequest = traces.optLong("limit_per_request", 500L);
                editor = ((mt4) (hs4) b).b;
                if (editor != null) {
                    editor.putLong("TRACES_PER_REQUEST_LIMIT", limitPerRequest).apply();
                }

                long cacheLimit = traces.optLong("store_limit", 2500L);
                editor = ((mt4) (hs4) b).b;
                if (editor != null) {
                    editor.putLong("TRACES_STORE_LIMIT", cacheLimit).apply();
                }

                int cacheAttributesCount = traces.optInt("store_attributes_limit", 5);
                editor = ((mt4) (hs4) b).b;
                if (editor != null) {
                    editor.putInt("TRACES_ATTRIBUTES_COUNT", cacheAttributesCount).apply();
                }
                return;
            }
        } else {
            Objects.requireNonNull((r05) c);
            InstabugSDKLogger.p("Instabug - APM", "Can't parse execution traces configurations, object is null.");
        }
        E();
        d();
    }

    /**
     * The "ui" section covers two features, UI traces and screen loading, which share the
     * thresholds and limits. Those values are stored when either feature is on; the full reset
     * runs only when both are off or the object is missing.
     */
    public void t(JSONObject mainJson) {
        JSONObject ui = mainJson.optJSONObject("ui");

        if (ui != null) {
            boolean isUiTracesEnabled = ui.optBoolean("enabled", false);

            // q() runs before the UI-trace flag is written and stores UI_LOADING_ENABLED on its
            // own. For example, {"enabled":false,"screen_loading":{"enabled":true}} keeps the
            // thresholds, calls p() and skips s().
            boolean isUiLoadingEnabled = q(ui.optJSONObject("screen_loading"));

            SharedPreferences.Editor editor = ((mt4) (hs4) b).b;
            if (editor != null) {
                editor.putBoolean("UI_TRACE_ENABLED", isUiTracesEnabled).apply();
            }

            if (isUiTracesEnabled || isUiLoadingEnabled) {
                // When the JSON gives no values, the thresholds default to 16700 and 250000, the
                // same values M() writes on reset.
                float smallDropThreshold = (float) ui.optDouble("small_drop_duration_mus", 16700.0);
                editor = ((mt4) (hs4) b).b;
                if (editor != null) {
                    editor.putFloat("UI_TRACE_SMALL_DROP_THRESHOLD", smallDropThreshold).apply();
                }

                float largeDropThreshold = (float) ui.optDouble("large_drop_duration_mus", 250000.0);
                editor = ((mt4) (hs4) b).b;
                if (editor != null) {
                    editor.putFloat("UI_TRACE_LARGE_DROP_THRESHOLD", largeDropThreshold).apply();
                }

                long limitPerRequest = ui.optLong("limit_per_request", 500L);
                editor = ((mt4) (hs4) b).b;
                if (editor != null) {
                    editor.putLong("KEY_UI_TRACE_LIMIT_PER_REQUEST", limitPerRequest).apply();
                }

                long cacheLimit = ui.optLong("store_limit", 2500L);
                editor = ((mt4) (hs4) b).b;
                if (editor != null) {
                    editor.putLong("KEY_UI_TRACE_STORE_LIMIT", cacheLimit).apply();
                }

                // Each feature that stays off gets its own listener call: p() for UI traces and
                // s() for screen loading.
                if (!isUiTracesEnabled) {
                    p();
                }
                if (!isUiLoadingEnabled) {
                    s();
                }
                return;
            }
        } else {
            Objects.requireNonNull((r05) c);
            InstabugSDKLogger.p("Instabug - APM", "Can't parse ui traces configurations, object is null.");
        }
        M();
        w();
    }

    /**
     * Returns false for a missing object or a null provider, and then writes nothing. When the
     * editor alone is null, it still returns the parsed flag.
     */
    public boolean q(JSONObject screenLoadingJson) {
        if (screenLoadingJson != null) {
            boolean enabled = screenLoadingJson.optBoolean("enabled", false);
            hs4 configurationProvider = (hs4) b;
            if (configurationProvider != null) {
                SharedPreferences.Editor editor = ((mt4) configurationProvider).b;
                if (editor != null) {
                    editor.putBoolean("UI_LOADING_ENABLED", enabled).apply();
                }
                return enabled;
            }
        }
        return false;
    }

    /**
     * Reads the system property through reflection on android.os.SystemProperties. Each reflection
     * failure is passed to r05.b with its message, or "" when the message is null, and the
     * exception. debugAppPackageName then stays null and the method returns false.
     */
    public boolean b() {
        Context context = (Context) b;
        // A null Context gives an empty package name, and the empty-name check below then forces
        // false.
        String appPackageName = context != null ? context.getApplicationContext().getPackageName() : "";
        String debugAppPackageName = null;
        try {
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            try {
                Method getMethod = systemProperties.getDeclaredMethod("get", String.class);
                try {
                    debugAppPackageName = (String) getMethod.invoke(null, "debug.instabug.apm.app");
                } catch (IllegalAccessException | InvocationTargetException invokeException) {
                    ((r05) c).b(invokeException.getMessage() != null ? invokeException.getMessage() : "",
                            invokeException);
                }
            } catch (NoSuchMethodException methodException) {
                ((r05) c).b(methodException.getMessage() != null ? methodException.getMessage() : "",
                        methodException);
            }
        } catch (ClassNotFoundException classException) {
            ((r05) c).b(classException.getMessage() != null ? classException.getMessage() : "", classException);
        }

        // True only when the property names this app's package exactly. An empty package name
        // never matches, even if the property is also empty.
        return !appPackageName.isEmpty() && appPackageName.equals(debugAppPackageName);
    }

    /**
     * Multiplies two polynomials over the same w62. The check uses w62.equals, and a mismatch
     * throws IllegalArgumentException.
     */
    public bn0 J(bn0 polynomial) {
        if (!((w62) this.b).equals((w62) polynomial.b)) {
            throw new IllegalArgumentException("ModulusPolys do not have same ModulusGF field");
        }
        // If either factor is zero (D()), the shared w62.c is returned with no multiplication
        // done.
        if (!D() && !polynomial.D()) {
            int[] aCoefficients = (int[]) this.c;
            int aLength = aCoefficients.length;
            int[] bCoefficients = (int[]) polynomial.c;
            int bLength = bCoefficients.length;
            // Lengths 3 and 2 (degrees 2 and 1) give 4 slots (degree 3). Slot i+j accumulates,
            // through w62.a, the w62.d of each pair of coefficients at i and j.
            int[] product = new int[aLength + bLength - 1];
            for (int i = 0; i < aLength; i++) {
                int aCoeff = aCoefficients[i];
                for (int j = 0; j < bLength; j++) {
                    int indexToAugment = i + j;
                    product[indexToAugment] = ((w62) this.b).a(product[indexToAugment],
                            ((w62) this.b).d(aCoeff, bCoefficients[j]));
                }
            }
            // The constructor strips any leading zeros the products leave.
            return new bn0((w62) this.b, product);
        }
        return ((w62) this.b).c;
    }

    /**
     * Scales each coefficient through w62.d. A scalar of 0 short-circuits to w62.c, and 1 returns
     * this same instance instead of a copy.
     */
    public bn0 I(int scalar) {
        if (scalar == 0) {
            return ((w62) this.b).c;
        }
        if (scalar == 1) {
            return this;
        }
        int size = ((int[]) this.c).length;
        int[] product = new int[size];
        for (int i = 0; i < size; i++) {
            product[i] = ((w62) this.b).d(((int[]) this.c)[i], scalar);
        }
        return new bn0((w62) this.b, product);
    }

    /**
     * Blank or null input gives null. Other text is upper-cased and matched to a jp2 constant by
     * name, so "pending" and "PENDING" resolve to the same constant if one is named that way.
     */
    public jp2 V(String value) {
        boolean hasContent = ExtensionKt.isNotNullOrBlank(value);
        jp2 result = null;
        if (!hasContent) {
            value = null;
        }
        if (value != null) {
            try {
                String upperCase = value.toUpperCase();
                Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase()");
                // valueOf throws for names with no constant. The catch turns that into a null
                // result, so callers must handle null as well as a constant.
                result = jp2.valueOf(upperCase);
            } catch (Exception ignored) {
                // Unknown values map to null.
            }
        }
        return result;
    }

    /**
     * Delegates to the yd1 in b, asking for a y44.
     */
    public y44 T(String json) {
        return ((yd1) this.b).b(json, y44.class);
    }

    /**
     * The reverse of V(): null stays null and any constant gives its exact name, which V() maps
     * back to the same constant.
     */
    public String u(jp2 value) {
        return value == null ? null : value.name();
    }

    /**
     * Kind 12 sets up the add-users screen and kind 15 the sign-up-complete screen. Every other
     * kind, including the kind-16 share sheet, takes the default branch. The casts assume the view
     * in b is the matching fragment.
     */
    public void N() {
        switch (this.a) {
            case 12: {
                i3 view = (i3) this.b;
                String title = ((mt3) this.c).a(R.string.kMCapp_addUsers_appBar_title);
                Fragment fragment = (AddUsersFragment) view;
                Objects.requireNonNull(fragment);
                Intrinsics.checkNotNullParameter(title, "title");
                // The title is set only when the fragment is attached to a BaseActivity; otherwise
                // this step is skipped.
                FragmentActivity activity = fragment.getActivity();
                BaseActivity host = activity instanceof BaseActivity ? (BaseActivity) activity : null;
                if (host != null) {
                    int ignored = BaseActivity.J;
                    host.S0(title, null);
                }

                AddUsersFragment addUsersFragment = (AddUsersFragment) (i3) this.b;
                ViewPager2 pager = addUsersFragment.getViewBinding().viewPager;
                List pages = AddUsersFragment.PAGES;
                FragmentManager fragmentManager = addUsersFragment.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fragmentManager, "childFragmentManager");
                Lifecycle lifecycle = addUsersFragment.getLifecycle();
                Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
                // The pager gets its adapter before the mediator is attached, because
                // TabLayoutMediator.attach throws if the ViewPager2 has no adapter yet.
                pager.setAdapter(new mm3<>(pages, fragmentManager, lifecycle));

                TabLayout tabLayout = addUsersFragment.getViewBinding().tabLayout;
                ViewPager2 pager2 = addUsersFragment.getViewBinding().viewPager;
                j3 tabConfiguration = new j3(addUsersFragment);
                new TabLayoutMediator(tabLayout, pager2, tabConfiguration).attach();
                return;
            }
            case 15: {
                // Wires the first button's click to cm3 before its label is set. Unlike the later
                // lookups, this one requires the view to exist, and the not-null check throws if
                // it is missing.
                SignUpCompleteFragment signUpFragment = (SignUpCompleteFragment) (bm3) this.b;
                Button firstButton = (Button) signUpFragment._$_findCachedViewById(R.id.firstButton);
                Intrinsics.checkNotNullExpressionValue(firstButton, "firstButton");
                ExtensionKt.setOnClick(firstButton, new cm3(signUpFragment));

                String string = ((mt3) this.c).a(R.string.kMCapp_success_title_success);
                SignUpCompleteFragment fragment = (SignUpCompleteFragment) (bm3) this.b;
                Objects.requireNonNull(fragment);
                Intrinsics.checkNotNullParameter(string, "text");
                TextView subInfo = (TextView) fragment._$_findCachedViewById(R.id.subInfo);
                if (subInfo != null) {
                    subInfo.setText(string);
                }

                String string2 = ((mt3) this.c).a(R.string.kMCapp_success_text_aConcreteExpert);
                SignUpCompleteFragment fragment2 = (SignUpCompleteFragment) (bm3) this.b;
                Objects.requireNonNull(fragment2);
                Intrinsics.checkNotNullParameter(string2, "text");
                TextView mainInfo = (TextView) fragment2._$_findCachedViewById(R.id.mainInfo);
                if (mainInfo != null) {
                    mainInfo.setText(string2);
                }

                String string3 = ((mt3) this.c).a(R.string.kMCapp_success_buttonLabel_returnToLogin);
                SignUpCompleteFragment fragment3 = (SignUpCompleteFragment) (bm3) this.b;
                Objects.requireNonNull(fragment3);
                Intrinsics.checkNotNullParameter(string3, "text");
                Button returnButton = (Button) fragment3._$_findCachedViewById(R.id.firstButton);
                if (returnButton != null) {
                    returnButton.setText(string3);
                }

                // The second button is hidden, so the first button, now labelled as the return
                // action, is the only one shown.
                View secondButton = (Button) ((SignUpCompleteFragment) (bm3) this.b)
                        ._$_findCachedViewById(R.id.secondButton);
                if (secondButton != null) {
                    secondButton.setVisibility(8);
                }
                return;
            }
            default: {
                // Each of the three share options gets its handler only if its view is found, so a
                // layout without one of them still binds the rest.
                ShareTypeBottomSheetDialogFragment sheet = (ShareTypeBottomSheetDialogFragment) (oj3) this.b;
                TextView shareQrCode = (TextView) sheet._$_findCachedViewById(R.id.shareQrCode);
                if (shareQrCode != null) {
                    ExtensionKt.setOnClick(shareQrCode, new pj3(sheet));
                }
                TextView share = (TextView) sheet._$_findCachedViewById(R.id.share);
                if (share != null) {
                    ExtensionKt.setOnClick(share, new qj3(sheet));
                }
                TextView openPdf = (TextView) sheet._$_findCachedViewById(R.id.openPdf);
                if (openPdf != null) {
                    ExtensionKt.setOnClick(openPdf, new rj3(sheet));
                }
                return;
            }
        }
    }

    /**
     * The slide animation is set right after startActivity because overridePendingTransition
     * applies to the transition that was just started.
     */
    public void P(FragmentActivity activity) {
        activity.startActivity(new Intent("android.settings.WIRELESS_SETTINGS"));
        activity.overridePendingTransition(R.anim.slide_in_right_complete, R.anim.slide_out_left_half);
    }

    /**
     * Same as P() but opens airplane-mode settings, with the same slide animation.
     */
    public void O(FragmentActivity activity) {
        activity.startActivity(new Intent("android.settings.AIRPLANE_MODE_SETTINGS"));
        activity.overridePendingTransition(R.anim.slide_in_right_complete, R.anim.slide_out_left_half);
    }

    /**
     * Subtraction is addition of the negated operand. A zero operand returns this same instance
     * without negating anything.
     */
    public bn0 U(bn0 other) {
        if (!((w62) this.b).equals((w62) other.b)) {
            throw new IllegalArgumentException("ModulusPolys do not have same ModulusGF field");
        }
        if (other.D()) {
            return this;
        }
        return c(other.L());
    }

    /**
     * Converts a kv1 to epoch milliseconds through nl4.Q with fl4.v. Null input, or a null xk1
     * from E(), gives null.
     */
    public Long o(kv1 dateTime) {
        Long epochMillis = null;
        if (dateTime != null) {
            xk1 instant = nl4.Q(dateTime, fl4.v).E();
            if (instant != null) {
                epochMillis = instant.F();
            }
        }
        return epochMillis;
    }

    /**
     * Reverse of o(), using the same fl4.v, so a value converted by o() maps back under the same
     * setting. Null stays null.
     */
    public kv1 v(Long epochMillis) {
        return epochMillis == null ? null : kv1.Q(xk1.z(epochMillis), fl4.v);
    }

    /**
     * Messages without "order_id" in their data are ignored; otherwise the id goes to bp2.b along
     * with the repository in c.
     */
    public void R(a63 message) {
        String orderId = (String) message.F().get("order_id");
        if (orderId != null) {
            bp2.b((bp2) this.c, orderId, false, 2);
        }
    }

    /**
     * Handles only data messages whose "type" is "new_chat_message" and returns false for
     * everything else. It returns the broadcast manager's result instead of true, so the caller
     * can tell whether the broadcast was sent.
     */
    public boolean i(a63 remoteMessage) {
        if (!Intrinsics.areEqual(remoteMessage.F().get("type"), "new_chat_message")) {
            return false;
        }
        Map<String, String> data = remoteMessage.F();
        Intrinsics.checkNotNullExpressionValue(data, "remoteMessage.data");
        Bundle bundle = lu1.v(data);
        // The action ends with the order id, so a receiver registered for one order gets only that
        // order's chat messages.
        Intent intent = new Intent(Intrinsics.stringPlus("INCOMING_CHAT_FOR_ORDER_", remoteMessage.F().get("order_id")));
        intent.putExtras(bundle);
        Boolean sent = gv1.a(((hv1) this.b).a).c(intent);
        Intrinsics.checkNotNullExpressionValue(sent, "broadcastManager.sendBroadcast(broadcastIntent)");
        return sent;
    }

    /**
     * Rewrites an empty-string "parameters" value into an empty object, so {"parameters":""}
     * becomes {"parameters":{}}. Returns null when st3.D is true for the rewritten text.
     */
    public String j(String jsonString) {
        String formattedJsonString = kotlin.text.StringsKt.replace(jsonString, "\"parameters\":\"\"", "\"parameters\":{}", false);
        if (st3.D(formattedJsonString)) {
            return null;
        }
        return formattedJsonString;
    }

    public void l(la props) {
        Intrinsics.checkNotNullParameter(props, "properties");
        // NotificationChannel exists only from API 26, so older devices skip channel creation. On
        // them the sound comes from the builder in k().
        if (Build.VERSION.SDK_INT >= 26) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder().setUsage(5).setContentType(0).build();
            NotificationChannel notificationChannel =
                new NotificationChannel(props.a, props.b, NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setShowBadge(true);
            notificationChannel.setLockscreenVisibility(1);
            notificationChannel.setSound(props.c, audioAttributes);
            ((NotificationManager) this.b).createNotificationChannel(notificationChannel);
        }
    }

    public void k(ma orderNotification, la channelProperties) {
        Intrinsics.checkNotNullParameter(channelProperties, "channelProperties");
        // The builder uses channelProperties.a as its channel id, so l() should have created that
        // channel first on API 26 and above.
        NotificationCompat.Builder builder = new NotificationCompat.Builder((Context) this.c, channelProperties.a);
        builder.setContentTitle(orderNotification.b);
        builder.setSound(orderNotification.e);
        builder.setSmallIcon(R.drawable.ic_notification_small);
        builder.setContentText(orderNotification.c);
        builder.setStyle(new NotificationCompat.BigTextStyle().bigText(orderNotification.c));
        builder.setPriority(1);
        builder.setVibrate(new long[0]);
        builder.setLargeIcon(orderNotification.f);
        builder.setContentIntent(orderNotification.g);
        builder.setSubText(orderNotification.d);
        builder.setDeleteIntent(orderNotification.h);
        builder.setAutoCancel(true);
        builder.setGroup(orderNotification.i);
        builder.setGroupAlertBehavior(0);
        // The notification is posted with id orderNotification.a. Posting again with the same id
        // replaces the earlier notification rather than adding a second one.
        Notification notification = builder.build();
        Intrinsics.checkNotNullExpressionValue(notification, "Builder(context, channel\u2026P_ALERT_ALL)\n\t\t\t}.build()");
        ((NotificationManager) this.b).notify(orderNotification.a, notification);
    }

    /**
     * Degree is the length minus one; the leading-zero stripping keeps it exact. For example,
     * {5,1} has degree 1.
     */
    public int z() {
        return ((int[]) this.c).length - 1;
    }

    /**
     * Only c[0] is checked, which is enough because the kind-1 constructor leaves a zero first
     * entry only in the zero polynomial {0}.
     */
    public boolean D() {
        return ((int[]) this.c)[0] == 0;
    }

    /**
     * Coefficients run from the highest degree down. For {3,0,1}, y(0) is 1 and y(2) is 3. Degrees
     * above z() or below 0 index outside the array and throw.
     */
    public int y(int degree) {
        return ((int[]) this.c)[((int[]) this.c).length - 1 - degree];
    }

    /**
     * Evaluates the polynomial at point.
     */
    public int r(int point) {
        // At 0 every term but the constant vanishes, so the constant term is returned directly.
        if (point == 0) {
            return y(0);
        }
        if (point == 1) {
            // Sum of all coefficients.
            int sum = 0;
            for (int coefficient : (int[]) this.c) {
                sum = ((w62) this.b).a(sum, coefficient);
            }
            return sum;
        }
        // Horner's scheme: start from the highest coefficient and fold in each lower one as
        // w62.a(w62.d(point, result), c[i]). For {3,0,1} this takes two steps, one folding in 0
        // and one folding in 1.
        int[] coefficients = (int[]) this.c;
        int result = coefficients[0];
        int length = coefficients.length;
        for (int i = 1; i < length; i++) {
            result = ((w62) this.b).a(((w62) this.b).d(point, result), ((int[]) this.c)[i]);
        }
        return result;
    }

    /**
     * Maps each coefficient through w62.e(0, x) into a new polynomial of the same length. U()
     * combines this with c() to subtract.
     */
    public bn0 L() {
        int size = ((int[]) this.c).length;
        int[] negativeCoefficients = new int[size];
        for (int i = 0; i < size; i++) {
            negativeCoefficients[i] = ((w62) this.b).e(0, ((int[]) this.c)[i]);
        }
        return new bn0((w62) this.b, negativeCoefficients);
    }

    /**
     * Adds two polynomials over the same w62. If either is zero, the other operand is returned as
     * the same instance.
     */
    public bn0 c(bn0 other) {
        if (!((w62) this.b).equals((w62) other.b)) {
            throw new IllegalArgumentException("ModulusPolys do not have same ModulusGF field");
        }
        if (D()) {
            return other;
        }
        if (other.D()) {
            return this;
        }
        int[] largerCoefficients = (int[]) this.c;
        int[] smallerCoefficients = (int[]) other.c;
        // After the swap, largerCoefficients is the longer array, or other's array when both have
        // the same length.
        if (largerCoefficients.length <= smallerCoefficients.length) {
            int[] interim = largerCoefficients;
            largerCoefficients = smallerCoefficients;
            smallerCoefficients = interim;
        }
        int[] sumDiff = new int[largerCoefficients.length];
        int lengthDiff = largerCoefficients.length - smallerCoefficients.length;
        // The top lengthDiff coefficients exist only in the longer polynomial and are copied
        // unchanged. With lengths 5 and 3, entries 0 and 1 are copied, and entries 2 to 4 are
        // combined with the smaller array's entries 0 to 2.
        System.arraycopy(largerCoefficients, 0, sumDiff, 0, lengthDiff);
        for (int i = lengthDiff; i < largerCoefficients.length; i++) {
            sumDiff[i] = ((w62) this.b).a(smallerCoefficients[i - lengthDiff], largerCoefficients[i]);
        }
        // If the leading terms cancel, the constructor strips the resulting leading zeros and the
        // degree drops.
        return new bn0((w62) this.b, sumDiff);
    }

    /**
     * Returns the codeword for an image row. The row must lie within the box, because the first
     * lookup has no bounds check.
     */
    public w12 x(int imageRow) {
        w12 codeword = ((w12[]) this.c)[imageRow - ((yk) this.b).h];
        if (codeword != null) {
            return codeword;
        }
        // Look up to four rows away on either side.
        for (int distance = 1; distance < 5; distance++) {
            int minRow = ((yk) this.b).h;
            int leftIndex = imageRow - minRow - distance;
            // The lower neighbour is tried before the upper one at each distance. For example,
            // with h = 10 and row 15 (index 5), the lookup tries 4, 6, 3, 7, and so on, out to 1
            // and 9, then gives null.
            if (leftIndex >= 0) {
                w12 nearby = ((w12[]) this.c)[leftIndex];
                if (nearby != null) {
                    return nearby;
                }
            }
            int rightIndex = imageRow - minRow + distance;
            w12[] codewords = (w12[]) this.c;
            if (rightIndex < codewords.length) {
                w12 nearby = codewords[rightIndex];
                if (nearby != null) {
                    return nearby;
                }
            }
        }
        return null;
    }

    /**
     * Turns a global row number into an index in the slot array; h = 10 maps row 12 to 2.
     */
    public int C(int globalIndex) {
        return globalIndex - ((yk) this.b).h;
    }

    @Override
    public String toString() {
        // Kind 0 lists rows, kind 1 prints the polynomial, kind 5 joins b and c, and every other
        // kind uses Object.toString.
        switch (this.a) {
            case 0: {
                try (Formatter formatter = new Formatter()) {
                    // Empty slots still print their row number with blank fields, so row numbers
                    // stay aligned with slot indexes.
                    int row = 0;
                    for (w12 codeword : (w12[]) this.c) {
                        if (codeword == null) {
                            formatter.format("%3d:    |   %n", row);
                            row++;
                        } else {
                            formatter.format("%3d: %3d|%3d%n", row, codeword.f, codeword.e);
                            row++;
                        }
                    }
                    return formatter.toString();
                }
            }
            case 1: {
                // Terms are printed from the highest degree down and zero terms are skipped. A
                // coefficient of 1 is left out except on the constant term, so {3,0,1} prints
                // "3x^2 + 1".
                StringBuilder result = new StringBuilder(z() * 8);
                for (int degree = z(); degree >= 0; degree--) {
                    int coefficient = y(degree);
                    if (coefficient != 0) {
                        if (coefficient < 0) {
                            result.append(" - ");
                            coefficient = -coefficient;
                        } else if (result.length() > 0) {
                            result.append(" + ");
                        }
                        // The constant term always shows its number, so {1} prints "1" instead of
                        // an empty string.
                        if (degree == 0 || coefficient != 1) {
                            result.append(coefficient);
                        }
                        if (degree != 0) {
                            if (degree == 1) {
                                result.append('x');
                            } else {
                                result.append("x^");
                                result.append(degree);
                            }
                        }
                    }
                }
                return result.toString();
            }
            case 5:
                return (String) this.b + " - " + (String) this.c;
            default:
                return super.toString();
        }
    }

    /**
     * Shows a two-button dialog right away and returns it. Each listener is wrapped in sp before
     * it is attached to its button.
     */
    public AlertDialog S(FragmentActivity activity, int titleResId, int messageResId, int positiveButtonTextResId, int negativeButtonTextResId, ContinueListener positiveButtonListener, Runnable negativeButtonListener) {
        AlertDialog.Builder airplaneModeDialog = new AlertDialog.Builder(activity);
        // A title id of 0 means no title, since 0 is never a valid resource id.
        if (titleResId != 0) {
            airplaneModeDialog.setTitle(titleResId);
        }

        AlertDialog dialog = airplaneModeDialog.setMessage(messageResId).setPositiveButton(positiveButtonTextResId, new sp(positiveButtonListener)).setNegativeButton(negativeButtonTextResId, new sp(negativeButtonListener)).show();
        Intrinsics.checkNotNullExpressionValue(dialog, "airplaneModeDialog.setMe\u2026ion.run()\n\t\t\t}\n\t\t\t.show()");
        return dialog;
    }
}
