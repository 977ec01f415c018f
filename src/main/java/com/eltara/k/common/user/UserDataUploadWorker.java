/*
 * Uploads the signed-in user's stored preferences to the user service and writes the server's
 * answer back to local storage. doWork reads each value as a JSON string from the shared
 * preferences held by PreferencesManager and substitutes a default for anything absent. It builds
 * one request and runs it synchronously through ExecuteUploadCall. On success it clears the
 * notification-sync flag and stores the returned notification settings and site selection.
 * Exceptions inside the upload block become a Retry result, and with no stored user id the work
 * ends as Success without contacting the server.
 */
package com.eltara.k.common.user;

import android.content.Context;

import androidx.work.CoroutineWorker;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.instabug.library.AccountRole;
import com.instabug.library.IncludeUnknownProfilesKey;
import com.instabug.library.Logger;
import com.instabug.library.NotificationSettingsApiObject;
import com.instabug.library.OrderDeliveryFlags;
import com.instabug.library.OrderIdList;
import com.instabug.library.OrderNotificationSettings;
import com.instabug.library.PreferencesManager;
import com.instabug.library.SelectedSiteIdsKey;
import com.instabug.library.SelectedUserIdsPreference;
import com.instabug.library.SessionKtKt;
import com.instabug.library.StoreSpec;
import com.instabug.library.UserPreferencesApiObject;
import com.instabug.library.UserService;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlinx.coroutines.BuildersKt;

import retrofit2.Call;

/** Worker to upload all pending user preferences. */
public final class UserDataUploadWorker extends CoroutineWorker {

    public final PreferencesManager preferencesManager;
    public final UserService userService;

    public UserDataUploadWorker(PreferencesManager preferencesManager, UserService userService, Context appContext, WorkerParameters workerParameters) {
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

        public final PreferencesManager preferencesManager;
        public final UserService userService;

        public Dependencies(PreferencesManager preferencesManager, UserService userService) {
            Intrinsics.checkNotNullParameter(preferencesManager, "preferencesManager");
            Intrinsics.checkNotNullParameter(userService, "userService");
            this.preferencesManager = preferencesManager;
            this.userService = userService;
        }
    }

    @Override
    public Object doWork(Continuation<? super ListenableWorker.Result> continuation) {
        PreferencesManager userIdPreferences = this.preferencesManager;
        // Gson returns null for a null JSON string, so a missing key becomes null here, and each
        // read below maps that null to a default.
        String userIdJson = userIdPreferences.sharedPreferences.getString("user_id", null);
        Object userIdValue = userIdPreferences.gson.fromJson(userIdJson, String.class);
        String userId = (String) (userIdValue == null ? null : userIdValue);
        // The user id is the first argument of the update request, so without it the work ends as
        // Success rather than Retry, and WorkManager does not schedule it again.
        if (userId == null) {
            return new ListenableWorker.Result.Success();
        }
        PreferencesManager siteIdsPreferences = this.preferencesManager;
        SelectedSiteIdsKey selectedSiteIdsKey = SelectedSiteIdsKey.instance;
        String siteIdsJson = siteIdsPreferences.sharedPreferences.getString("selected_site_ids", null);
        Object siteIdsValue = siteIdsPreferences.gson.fromJson(siteIdsJson, List.class);
        // An absent selection is uploaded as an empty list rather than null; the user-id selection
        // below is handled the same way.
        List selectedSiteIds = (List) (siteIdsValue == null ? EmptyList.INSTANCE : siteIdsValue);
        PreferencesManager userIdsPreferences = this.preferencesManager;
        SelectedUserIdsPreference selectedUserIdsKey = SelectedUserIdsPreference.instance;
        String userIdsJson = userIdsPreferences.sharedPreferences.getString("selected_user_ids", null);
        Object userIdsValue = userIdsPreferences.gson.fromJson(userIdsJson, List.class);
        List selectedUserIds = (List) (userIdsValue == null ? EmptyList.INSTANCE : userIdsValue);
        PreferencesManager settingsPreferences = this.preferencesManager;
        StoreSpec<NotificationSettingsApiObject> notificationSettingsKey = SessionKtKt.getNotificationSettingsKey();
        String settingsJson = settingsPreferences.sharedPreferences.getString("notification_settings", null);
        Object settingsValue = settingsPreferences.gson.fromJson(settingsJson, NotificationSettingsApiObject.class);
        NotificationSettingsApiObject storedSettings = (NotificationSettingsApiObject) (settingsValue == null ? null : settingsValue);
        AccountRole settings;
        // Converts the stored API object into AccountRole. A null listed_orders or unlisted_orders
        // makes the checks throw outside the try block, so the error escapes doWork instead of
        // producing Retry.
        if (storedSettings == null) {
            settings = null;
        } else {
            boolean distinctive_sound_dispatch_messages = storedSettings.distinctive_sound_dispatch_messages;
            OrderIdList listed_orders = storedSettings.listed_orders;
            Intrinsics.checkNotNullExpressionValue(listed_orders, "apiObject.listed_orders");
            OrderNotificationSettings listedOrderSettings = new OrderNotificationSettings(listed_orders);
            OrderIdList unlisted_orders = storedSettings.unlisted_orders;
            Intrinsics.checkNotNullExpressionValue(unlisted_orders, "apiObject.unlisted_orders");
            OrderNotificationSettings unlistedOrderSettings = new OrderNotificationSettings(unlisted_orders);
            settings = new AccountRole(distinctive_sound_dispatch_messages, listedOrderSettings, unlistedOrderSettings);
        }
        // Nothing stored yet: fall back to the default notification settings.
        if (settings == null) {
            // Default values: listed orders use OrderNotificationSettings(true, true, true) with
            // flags (true, false, true), unlisted orders use all false with flags (false, false,
            // true), and the AccountRole flag is true.
            OrderDeliveryFlags listedFlags = new OrderDeliveryFlags(true, false, true);
            OrderNotificationSettings listedOrderSettings = new OrderNotificationSettings(true, true, true, listedFlags);
            OrderDeliveryFlags unlistedFlags = new OrderDeliveryFlags(false, false, true);
            OrderNotificationSettings unlistedOrderSettings = new OrderNotificationSettings(false, false, false, unlistedFlags);
            settings = new AccountRole(true, listedOrderSettings, unlistedOrderSettings);
        }
        PreferencesManager unknownProfilesPreferences = this.preferencesManager;
        IncludeUnknownProfilesKey includeUnknownProfilesKey = IncludeUnknownProfilesKey.INSTANCE;
        String unknownProfilesJson = unknownProfilesPreferences.sharedPreferences.getString("include_unknown_profiles", null);
        Object unknownProfilesValue = unknownProfilesPreferences.gson.fromJson(unknownProfilesJson, Boolean.class);
        // A missing value is uploaded as false.
        boolean includeUnknownProfiles = (Boolean) (unknownProfilesValue == null ? Boolean.FALSE : unknownProfilesValue);
        ListenableWorker.Result result;
        try {
            UserService service = this.userService;
            UserPreferencesApiObject request = new UserPreferencesApiObject();
            request.sites_selected = selectedSiteIds;
            request.users_selected = selectedUserIds;
            request.notification_settings = settings.toApiObject();
            request.include_unknown_profiles = includeUnknownProfiles;
            // This only builds the call; nothing is sent until ExecuteUploadCall executes it.
            Call<UserPreferencesApiObject> call = service.updatePreferences(userId, request);
            AccountRole responseSettings = null;
            // runBlocking holds the worker's thread until the request finishes. A non-2xx status
            // or an I/O error surfaces here as an exception and skips every store below.
            UserPreferencesApiObject response = (UserPreferencesApiObject) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new ExecuteUploadCall(call, null));
            // Cleared as soon as the server accepts the upload, before the response is mapped or
            // stored.
            this.preferencesManager.put(SessionKtKt.getShouldSynchronizeNotificationsKey(), Boolean.FALSE);
            Intrinsics.checkNotNullParameter(response, "apiObject");
            // The server's answer, not the uploaded values, becomes the new local state; a null
            // site list from the server is stored as empty.
            List sitesSelected = response.sites_selected;
            if (sitesSelected == null) {
                sitesSelected = EmptyList.INSTANCE;
            }
            List<String> usersSelected = response.users_selected;
            NotificationSettingsApiObject responseNotificationSettings = response.notification_settings;
            if (responseNotificationSettings != null) {
                boolean distinctive_sound_dispatch_messages = responseNotificationSettings.distinctive_sound_dispatch_messages;
                OrderIdList listed_orders = responseNotificationSettings.listed_orders;
                // As with the stored settings, a null order list in the response throws; here it
                // is inside the try block, so it yields Retry.
                Intrinsics.checkNotNullExpressionValue(listed_orders, "apiObject.listed_orders");
                OrderNotificationSettings listedOrderSettings = new OrderNotificationSettings(listed_orders);
                OrderIdList unlisted_orders = responseNotificationSettings.unlisted_orders;
                Intrinsics.checkNotNullExpressionValue(unlisted_orders, "apiObject.unlisted_orders");
                OrderNotificationSettings unlistedOrderSettings = new OrderNotificationSettings(unlisted_orders);
                responseSettings = new AccountRole(distinctive_sound_dispatch_messages, listedOrderSettings, unlistedOrderSettings);
            }
            // If the response has no notification settings, the same defaults as above are stored
            // and overwrite the locally saved settings.
            if (responseSettings == null) {
                OrderDeliveryFlags listedFlags = new OrderDeliveryFlags(true, false, true);
                OrderNotificationSettings listedOrderSettings = new OrderNotificationSettings(true, true, true, listedFlags);
                OrderDeliveryFlags unlistedFlags = new OrderDeliveryFlags(false, false, true);
                OrderNotificationSettings unlistedOrderSettings = new OrderNotificationSettings(false, false, false, unlistedFlags);
                responseSettings = new AccountRole(true, listedOrderSettings, unlistedOrderSettings);
            }
            this.preferencesManager.put(notificationSettingsKey, responseSettings.toApiObject());
            this.preferencesManager.put(selectedSiteIdsKey, sitesSelected);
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
