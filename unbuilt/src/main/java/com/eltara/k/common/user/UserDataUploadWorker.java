package com.eltara.k.common.user;

import android.content.Context;

import androidx.work.CoroutineWorker;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.instabug.library.ai1;
import com.instabug.library.ao2;
import com.instabug.library.cu0;
import com.instabug.library.db4;
import com.instabug.library.Logger;
import kotlin.jvm.internal.Intrinsics;
import com.instabug.library.i20;
import com.instabug.library.kj;
import com.instabug.library.nb3;
import com.instabug.library.ob3;
import com.instabug.library.pb3;
import com.instabug.library.q82;
import com.instabug.library.OrderDeliveryFlags;
import com.instabug.library.uy2;
import com.instabug.library.wc2;
import com.instabug.library.xa4;
import com.instabug.library.yc2;
import com.instabug.library.zn2;

import java.util.List;

import kotlinx.coroutines.BuildersKt;

import retrofit2.Call;

/** Worker to upload all pending user preferences. */
public final class UserDataUploadWorker extends CoroutineWorker {

    public final uy2 preferencesManager;
    public final db4 userService;

    public UserDataUploadWorker(uy2 preferencesManager, db4 userService, Context appContext, WorkerParameters workerParameters) {
        super(appContext, workerParameters);
        Intrinsics.checkNotNullParameter(preferencesManager, "preferencesManager");
        Intrinsics.checkNotNullParameter(userService, "userService");
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        Intrinsics.checkNotNullParameter(workerParameters, "workerParameters");
        this.preferencesManager = preferencesManager;
        this.userService = userService;
    }

    /** Worker dependencies. */
    public static final class Dependencies {

        public final uy2 preferencesManager;
        public final db4 userService;

        public Dependencies(uy2 preferencesManager, db4 userService) {
            Intrinsics.checkNotNullParameter(preferencesManager, "preferencesManager");
            Intrinsics.checkNotNullParameter(userService, "userService");
            this.preferencesManager = preferencesManager;
            this.userService = userService;
        }
    }

    @Override
    public Object doWork(i20<? super ListenableWorker.Result> continuation) {
        // Missing or undecodable user id means there is no account to upload for, so the work ends
        // as a success and is not retried.
        uy2 userIdPreferences = this.preferencesManager;
        String userIdJson = userIdPreferences.b.getString("user_id", null);
        Object userIdValue = userIdPreferences.a.b(userIdJson, String.class);
        String userId = (String) (userIdValue == null ? null : userIdValue);
        if (userId == null) {
            return new ListenableWorker.Result.Success();
        }
        uy2 siteIdsPreferences = this.preferencesManager;
        nb3 selectedSiteIdsKey = nb3.c;
        String siteIdsJson = siteIdsPreferences.b.getString("selected_site_ids", null);
        Object siteIdsValue = siteIdsPreferences.a.b(siteIdsJson, List.class);
        // A missing or unparsed site list becomes the shared empty list, so the request always
        // carries a list, never null.
        List selectedSiteIds = (List) (siteIdsValue == null ? cu0.q : siteIdsValue);
        uy2 userIdsPreferences = this.preferencesManager;
        ob3 selectedUserIdsKey = ob3.c;
        String userIdsJson = userIdsPreferences.b.getString("selected_user_ids", null);
        Object userIdsValue = userIdsPreferences.a.b(userIdsJson, List.class);
        List selectedUserIds = (List) (userIdsValue == null ? cu0.q : userIdsValue);
        uy2 settingsPreferences = this.preferencesManager;
        q82 notificationSettingsKey = q82.c;
        String settingsJson = settingsPreferences.b.getString("notification_settings", null);
        Object settingsValue = settingsPreferences.a.b(settingsJson, yc2.class);
        yc2 storedSettings = (yc2) (settingsValue == null ? null : settingsValue);
        wc2 settings;
        // Stored settings are converted field by field; a stored object whose listed_orders or
        // unlisted_orders is null fails the checks below.
        if (storedSettings == null) {
            settings = null;
        } else {
            boolean distinctive_sound_dispatch_messages = storedSettings.distinctive_sound_dispatch_messages;
            ao2 listed_orders = storedSettings.listed_orders;
            Intrinsics.checkNotNullExpressionValue(listed_orders, "apiObject.listed_orders");
            zn2 listedOrderSettings = new zn2(listed_orders);
            ao2 unlisted_orders = storedSettings.unlisted_orders;
            Intrinsics.checkNotNullExpressionValue(unlisted_orders, "apiObject.unlisted_orders");
            zn2 unlistedOrderSettings = new zn2(unlisted_orders);
            settings = new wc2(distinctive_sound_dispatch_messages, listedOrderSettings, unlistedOrderSettings);
        }
        // Nothing stored yet: fall back to the default notification settings.
        if (settings == null) {
            // These defaults must match the ones used for the server response further down, or a
            // missing value would mean different things in the two places.
            OrderDeliveryFlags listedFlags = new OrderDeliveryFlags(true, false, true);
            zn2 listedOrderSettings = new zn2(true, true, true, listedFlags);
            OrderDeliveryFlags unlistedFlags = new OrderDeliveryFlags(false, false, true);
            zn2 unlistedOrderSettings = new zn2(false, false, false, unlistedFlags);
            settings = new wc2(true, listedOrderSettings, unlistedOrderSettings);
        }
        uy2 unknownProfilesPreferences = this.preferencesManager;
        ai1 includeUnknownProfilesKey = ai1.c;
        String unknownProfilesJson = unknownProfilesPreferences.b.getString("include_unknown_profiles", null);
        Object unknownProfilesValue = unknownProfilesPreferences.a.b(unknownProfilesJson, Boolean.class);
        // Unset means false, so profiles are only included after an explicit opt-in.
        boolean includeUnknownProfiles = (Boolean) (unknownProfilesValue == null ? Boolean.FALSE : unknownProfilesValue);
        ListenableWorker.Result result;
        try {
            db4 service = this.userService;
            xa4 request = new xa4();
            request.sites_selected = selectedSiteIds;
            request.users_selected = selectedUserIds;
            request.notification_settings = kj.h(settings);
            request.include_unknown_profiles = includeUnknownProfiles;
            Call<xa4> call = service.a(userId, request);
            wc2 responseSettings = null;
            // The call runs synchronously inside the worker; any failure, including an
            // unsuccessful HTTP status, lands in the catch and asks for a retry.
            xa4 response = (xa4) BuildersKt.runBlocking$default(null, new ExecuteUploadCall(call, null), 1, null);
            // The pb3 flag is cleared only after the server accepted the upload, so it stays set
            // while work is pending.
            this.preferencesManager.a(pb3.c, Boolean.FALSE);
            // The response's settings replace the local ones; the returned users list is read but
            // not stored.
            Intrinsics.checkNotNullParameter(response, "apiObject");
            List sitesSelected = response.sites_selected;
            if (sitesSelected == null) {
                sitesSelected = cu0.q;
            }
            List<String> usersSelected = response.users_selected;
            yc2 responseNotificationSettings = response.notification_settings;
            if (responseNotificationSettings != null) {
                boolean distinctive_sound_dispatch_messages = responseNotificationSettings.distinctive_sound_dispatch_messages;
                ao2 listed_orders = responseNotificationSettings.listed_orders;
                Intrinsics.checkNotNullExpressionValue(listed_orders, "apiObject.listed_orders");
                zn2 listedOrderSettings = new zn2(listed_orders);
                ao2 unlisted_orders = responseNotificationSettings.unlisted_orders;
                Intrinsics.checkNotNullExpressionValue(unlisted_orders, "apiObject.unlisted_orders");
                zn2 unlistedOrderSettings = new zn2(unlisted_orders);
                responseSettings = new wc2(distinctive_sound_dispatch_messages, listedOrderSettings, unlistedOrderSettings);
            }
            if (responseSettings == null) {
                OrderDeliveryFlags listedFlags = new OrderDeliveryFlags(true, false, true);
                zn2 listedOrderSettings = new zn2(true, true, true, listedFlags);
                OrderDeliveryFlags unlistedFlags = new OrderDeliveryFlags(false, false, true);
                zn2 unlistedOrderSettings = new zn2(false, false, false, unlistedFlags);
                responseSettings = new wc2(true, listedOrderSettings, unlistedOrderSettings);
            }
            // Stored before the site ids; if writing fails here the catch still turns the run into
            // a retry.
            this.preferencesManager.a(notificationSettingsKey, kj.h(responseSettings));
            this.preferencesManager.a(selectedSiteIdsKey, sitesSelected);
            Logger.debug("BUSINESS", "Successfully uploaded user preferences");
            result = new ListenableWorker.Result.Success();
        } catch (Exception exc) {
            Logger.errorWithThrowable("BUSINESS", exc);
            Logger.warn("BUSINESS", "Failed to upload user preferences, will retry");
            result = new ListenableWorker.Result.Retry();
        }
        return result;
    }
}
