/*
 * Connects the app's signed-in user to the Instabug SDK. setup configures the SDK. login
 * identifies the user stored in preferences, then pushes user attributes. logout clears the
 * identity. The last identity string is kept in the stored login name and compared on each login,
 * so Instabug is re-identified only when that string changes. Customer apps build that string from
 * a job site fetched remotely on the IO scope, with retries on network failure. Both paths end by
 * logging the "Logged in" conversion event, usually after a 10-second delay.
 */
package com.instabug.library

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.google.firebase.remoteconfig.ktx.get
import com.instabug.bug.BugReporting
import com.instabug.chat.Replies
import com.instabug.crash.CrashReporting
import com.instabug.featuresrequest.FeatureRequests
import com.instabug.library.invocation.InstabugInvocationEvent
import com.instabug.library.ui.onboarding.WelcomeMessage
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Locale
import com.instabug.library.NetworkFailureResult
import com.instabug.library.ResourceSuccess

private const val REPORT_TAG = "BUSINESS"
private const val CONVERSION_EVENT = "Logged in"
private const val CUSTOMER_APP = "CustomerApp"
private const val DRIVER_APP = "DriverApp"

class DefaultInstabugWrapper(
    private val instabugConfig: InstabugConfig,
    private val preferencesManager: PreferencesManager,
    private val payloadRepository: PayloadRepository,
    private val orderRepository: OrderRepository,
    private val serialNumberHelper: SerialNumberHelper,
    private val ownVehicleRepository: OwnVehicleRepository,
    private val siteRepository: SiteRepository,
    private val appHelper: AppHelper,
    private val coroutineHelper: CoroutineHelper,
    private val zonedDateTimeWrapper: ZonedDateTimeWrapper,
    private val remoteConfig: RemoteConfig,
    private val context: Context,
) : InstabugWrapper {

    override fun show() {
        Instabug.show()
    }

    /**
     * The branches are checked in order. With no stored name, the user is identified, and only the
     * driver app logs the conversion event at that point. The customer app always defers to the
     * site-based login. A driver whose description changed is re-identified. Otherwise only the
     * delayed event is logged.
     */
    override fun login() {
        val user = currentUser()
        if (user == null) {
            Logger.info(REPORT_TAG, "User is null, can't log in into Instabug")
        } else {
            val description = buildUserDescription(user, null)

            when {
                preferencesManager.getItem("instabug_login_name", String::class.java) == null -> {
                    loginUser(description, emailOf(user), appHelper.isDriverApp())
                    if (appHelper.isCustomerApp()) loginCustomerUserWithJobsiteName(user, 0)
                }

                appHelper.isCustomerApp() -> {
                    loginCustomerUserWithJobsiteName(user, 0)
                }

                preferencesManager.getItem("instabug_login_name", String::class.java) != description -> {
                    loginUser(description, emailOf(user), true)
                }

                else -> {
                    sendEvent(CONVERSION_EVENT, 10000L)
                }
            }
        }

        // Runs even when there is no user, so each null value removes its attribute instead of
        // leaving a stale one.
        setUserAttribute("userId", currentUser()?.userId)
        setUserAttribute("email", currentUser()?.email)
        setUserAttribute("deviceId", preferencesManager.getItem("device_id", String::class.java))
        setUserAttribute("systemId", currentUser()?.systemId)
        // The serial number is only read when the phone-state permission has been granted.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            setUserAttribute("serialNumber", serialNumberHelper.get())
        }
        val appType = if (appHelper.isCustomerApp()) CUSTOMER_APP else DRIVER_APP
        // For example, a standalone-region customer gets "CustomerAppStandalone".
        val finalAppType = if (currentUser()?.region?.isStandAlone == true) "${appType}Standalone" else appType
        setUserAttribute("appType", finalAppType)

        if (appHelper.isDriverApp()) {
            setUserAttribute(
                "isVehicleRestrictionOn",
                remoteConfig.firebaseRemoteConfig["is_vehicle_restriction_on"].asBoolean().toString(),
            )
        }
    }

    override fun setup(application: Application) {
        Logger.info(REPORT_TAG, "setting up Instabug...")
        Instabug.Builder(application, instabugConfig.getToken())
            .setInvocationEvents(instabugConfig.getInvocationEvent())
            .build()
        CrashReporting.setState(Feature.State.DISABLED)
        // The shake threshold only matters when shaking is the configured invocation event.
        if (instabugConfig.getInvocationEvent() == InstabugInvocationEvent.SHAKE) {
            BugReporting.setShakingThreshold(600)
        }
        Instabug.setWelcomeMessageState(WelcomeMessage.State.DISABLED)
        BugReporting.setOptions(2, 8)
        FeatureRequests.setState(Feature.State.DISABLED)
        BugReporting.setReportTypes(0, 1)
        BugReporting.setState(Feature.State.ENABLED)
        Replies.setState(Feature.State.ENABLED)
        Instabug.setColorTheme(InstabugColorTheme.InstabugColorThemeLight)
        BugReporting.setAttachmentTypesEnabled(
            true,
            true,
            true,
            true,
        )
        Instabug.setDebugEnabled(false)
        Instabug.onReportSubmitHandler {
        }
    }

    override fun logout() {
        Instabug.logoutUser()
        preferencesManager.put(PreferenceKey.INSTABUG_LOGIN_NAME, null)
        Logger.info(REPORT_TAG, "Log out from Instabug")
    }

    /**
     * A non-null millis logs the event from a coroutine after that delay. Null logs it immediately
     * on the caller's thread.
     */
    override fun sendEvent(event: String, millis: Long?) {
        millis?.let {
            coroutineHelper.IOScope.launch {
                delay(it)
                Instabug.logUserEvent(event)
            }
        } ?: run {
            Instabug.logUserEvent(event)
        }
    }

    /**
     * Logging out first clears both the Instabug identity and the stored name. Storing the
     * description afterwards is what later logins compare against.
     */
    fun loginUser(description: String, email: String, senConversionEvent: Boolean) {
        Logger.info(
            REPORT_TAG,
            "Last Instabug username changed, logging out then in",
        )
        logout()
        Instabug.identifyUser(description, email)
        preferencesManager.put(PreferenceKey.INSTABUG_LOGIN_NAME, description)
        if (senConversionEvent) {
            sendEvent(CONVERSION_EVENT, 10000L)
        }
    }

    fun emailOf(user: User): String {
        // Users without an email get a placeholder address built from their lowercased userId.
        return user.email ?: "${user.userId.lowercase(Locale.getDefault())}@users.example"
    }

    fun buildUserDescription(user: User, ticketId: String?): String {
        // The company name comes from the stored current user, not from the user parameter. For
        // example, "Acme" with userId "AB12" and ticket "North Yard" gives "Acme (AB12 lowercased)
        // - North Yard", and a null ticketId drops the suffix.
        val companyName = currentUser().displayName() ?: "N/A"
        return "$companyName (${user.userId.lowercase(Locale.getDefault())})${ticketId?.let { " - $it" } ?: ""}"
    }

    fun currentUser(): User? {
        return preferencesManager.getItem("user", UserDto::class.java)
            ?.let { User(it) }
    }

    /**
     * Loading results match neither branch and are ignored. Only a success or a network failure
     * ends an attempt.
     */
    fun loginCustomerUserWithJobsiteName(user: User, attempt: Int) {
        coroutineHelper.IOScope.launch {
            val result = siteRepository.fetchSites(FetchPolicy.REMOTE)
            if (result is ResourceSuccess) {
                val sites = result.data.sortedBy { it.name }
                // Only sites that are still valid today are candidates
                val activeSites = sites.filter { site ->
                    site.endDate?.let { it >= zonedDateTimeWrapper.now() } == true
                }
                // The first choice is an active site the user belongs to, then the alphabetically
                // first active site, then the first site of all. If there are no sites, the
                // description has no suffix.
                val site = activeSites.firstOrNull { site -> user.siteIds.any { it.id == site.id } }
                    ?: activeSites.firstOrNull()
                    ?: sites.firstOrNull()

                val description = buildUserDescription(user, site?.name)
                // An unchanged description skips re-identifying but still logs the conversion
                // event.
                if (description != preferencesManager.getItem("instabug_login_name", String::class.java)) {
                    Logger.info(REPORT_TAG, "Instabug customer specific login success")
                    loginUser(description, emailOf(user), true)
                } else {
                    sendEvent(CONVERSION_EVENT, 10000L)
                    Logger.info(REPORT_TAG, "Instabug customer specific login success (no change)")
                }
            }
            if (result is NetworkFailureResult) {
                // The delay is attempt × 10 s, so the retries wait 0 s, 10 s and 20 s. Four
                // fetches in total are made before giving up at attempt 3.
                if (attempt + 1 > 3) {
                    Logger.error(REPORT_TAG, "Site fetching failed 3 times, can't log into Instabug.")
                    sendEvent(CONVERSION_EVENT, null)
                } else {
                    delay(attempt * 10000L)
                    Logger.error(REPORT_TAG, "Site fetching failed, can't log into Instabug. Retrying...")
                    loginCustomerUserWithJobsiteName(user, attempt + 1)
                }
            }
        }
    }

    fun setUserAttribute(
        key: String,
        value: String?,
    ) {
        // A null value removes the attribute rather than setting it.
        value?.let {
            Instabug.setUserAttribute(key, value)
        } ?: run {
            Instabug.removeUserAttribute(key)
        }
    }
}
