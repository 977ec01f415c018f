/*
 * Builds the rows of the notification settings screen and saves changed settings back to the
 * user's preferences. The list LiveData takes the repository's user LiveData as a source through
 * NotificationSettingsUserObserver. Both refreshSettings and updateSettings go through
 * publishSettings, which stores the settings in currentSettings and expands them into an ordered
 * list of header, toggle, spacing and truck rows. refreshSettings first switches off top-level
 * toggles that the app-level permission or the chat and orders channels block. saveSettings
 * compares currentSettings with the copy cached in shared preferences, or with defaults, and
 * launches an update only when they differ.
 */
package com.instabug.library

import androidx.lifecycle.ViewModel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.LiveData
import com.eltara.k.customer.standalone.R
import kotlinx.coroutines.launch

class NotificationSettingsViewModel(
    private val appContext: Context,
    private val userRepository: UserRepository,
    private val notificationSettingsUiMapper: NotificationSettingsUiMapper,
    liveDataFactory: LiveDataFactory
) : ViewModel(), NotificationSettingsContract {

    /**
     * Last settings given to publishSettings. It is null until the first publish, and while it is
     * null refreshSettings and saveSettings do nothing.
     */
    private var currentSettings: AccountRole? = null
    /**
     * Stream returned by getListItems. It gets the user LiveData as a source in init and each
     * finished list from publishSettings.
     */
    private val listItems = liveDataFactory.resultStream<List<NotificationListItem>>()

    init {
        // The observer receives this view model so it can act on it whenever the user LiveData
        // emits.
        listItems.addSource(userRepository.getUserLiveData(), NotificationSettingsUserObserver(this))
    }

    override fun getSettings(): AccountRole? = currentSettings

    /**
     * The masked copy replaces currentSettings, so a later saveSettings sends the masked values
     * rather than the user's original choices.
     */
    override fun refreshSettings() {
        currentSettings?.let {
            publishSettings(applyEffectivePermissions(it))
        }
    }

    // Compare cached settings with the current ones to decide whether to send the "update user" call
    override fun saveSettings() {
        // Copied into a local so the non-null smart cast holds even though currentSettings is a
        // var.
        val settings = currentSettings
        if (settings != null) {
            // Without a loaded user there is no userId or preferences object to send, so nothing
            // is saved.
            val user = userRepository.getUserLiveData().value
            if (user != null) {
                // settings derived from cache
                var cachedSettings = with(userRepository) {
                    // A missing key gives a null string, and Gson returns null for null input, so
                    // the chain ends in null and the defaults below are used.
                    preferencesManager.sharedPreferences.getString("notification_settings", null)
                        .let { notificationsSettingsJson ->
                            preferencesManager.gson.fromJson(notificationsSettingsJson, NotificationSettingsApiObject::class.java)
                        }
                }?.let {
                    // Maps the API fields into the same AccountRole shape as currentSettings so
                    // the two can be compared with !=.
                    AccountRole(
                        it.distinctive_sound_dispatch_messages,
                        OrderNotificationSettings(it.listed_orders),
                        OrderNotificationSettings(it.unlisted_orders)
                    )
                }

                // set to default values if cached settings are not existing
                if (cachedSettings == null) {
                    // Defaults: distinctive sound on, listed-order toggles on and unlisted-order
                    // toggles off. The delivery flags are passed by position.
                    cachedSettings = AccountRole(
                        true,
                        OrderNotificationSettings(
                            showNotifications = true, newlyRequested = true,
                            orderUpdate = true, truckDelivery = OrderDeliveryFlags(true, false, true)
                        ),
                        OrderNotificationSettings(
                            showNotifications = false, newlyRequested = false,
                            orderUpdate = false, truckDelivery = OrderDeliveryFlags(false, false, true)
                        )
                    )
                }

                // compare settings from cache and current settings. If mismatch, dispatch "update settings" call
                if (cachedSettings != settings) {
                    // build the updated user account
                    val updatedUser = user.userPreferences?.copy(settings = settings)
                    // If the user has no userPreferences, the copy is null and no update is sent,
                    // even when the settings differ.
                    updatedUser?.let {
                        val personId = user.userId
                        // Runs on the repository's scope rather than viewModelScope, so clearing
                        // this view model does not cancel it through viewModelScope.
                        userRepository.coroutineHelper.scope().launch {
                            userRepository.updateUserPreferences(personId, it, true)
                        }
                    }
                }
            }
        }
    }

    /**
     * App-level switch from NotificationManagerCompat, which also works on API levels that have no
     * channels.
     */
    override fun areNotificationsEnabled2(): Boolean {
        return NotificationManagerCompat.from(appContext).areNotificationsEnabled()
    }

    // takes user notification settings and align them with both app-level and channel-level permissions
    private fun applyEffectivePermissions(settings: AccountRole): AccountRole {
        // A toggle stays on only if the user chose it, app notifications are on and both channels
        // are on. For example, user true with the orders channel blocked gives false. Only the
        // three top-level toggles are masked, and the nested order options keep the user's values.
        val newDistinctiveSoundDispatchMessages = settings.distinctiveSoundDispatchMessages && areNotificationsEnabled2() && areChannelsEnabled()

        val listedOrders = settings.listedOrders
        val newListedOrders = listedOrders.copy(showNotifications = listedOrders.showNotifications && areNotificationsEnabled2() && areChannelsEnabled())

        val unlistedOrders = settings.unlistedOrders
        val newUnlistedOrders = unlistedOrders.copy(showNotifications = unlistedOrders.showNotifications && areNotificationsEnabled2() && areChannelsEnabled())

        return AccountRole(newDistinctiveSoundDispatchMessages, newListedOrders, newUnlistedOrders)
    }

    override fun getListItems(): LiveData<DataResource<List<NotificationListItem>>> = listItems

    private fun publishSettings(settings: AccountRole) {
        // Stored before the rows are built so getSettings and saveSettings see exactly what is on
        // screen.
        currentSettings = settings

        val newListItems = mutableListOf<NotificationListItem>()

        // The first section, the distinctive-sound header and the dispatcher-message toggle, is
        // always shown whatever the other settings are.
        newListItems.addAll(
            listOf(
                SubHeaderItem(
                    R.string.kMCapp_notifications_subHeader_distinctiveSound, null
                ),
                NotificationSettingsItem(
                    NotificationSetting.DispatcherMessages(settings.distinctiveSoundDispatchMessages),
                    R.string.kMCapp_notifications_listElement_newMessageByDispatcher,
                    null,
                    true, 0
                )
            )
        )

        // listed orders
        val listedOrders = settings.listedOrders

        // Listed-orders header and master toggle. The six detail rows are appended later only when
        // this toggle is on.
        val newOrdersSubHeader = listOf<NotificationListItem>(
            SubHeaderItem(
                R.string.kMCapp_notifications_subHeader_listedOrders,
                R.drawable.ic_listed_orders_phone
            ),
            NotificationSettingsItem(
                NotificationSetting.ListedOrdersShow(listedOrders.showNotifications),
                R.string.kMCapp_notifications_listElement_listedOrdersShowNotifications,
                null,
                true, 0
            )
        )

        // unlisted orders
        val unlistedOrders = settings.unlistedOrders

        // Unlisted-orders header and master toggle, built the same way as the listed pair.
        val onetimeOrdersSubHeader = listOf<NotificationListItem>(
            SubHeaderItem(
                R.string.kMCapp_notifications_subHeader_unlistedOrders,
                R.drawable.ic_unlisted_orders_phone
            ),
            NotificationSettingsItem(
                NotificationSetting.UnlistedShow(unlistedOrders.showNotifications),
                R.string.kMCapp_notifications_listElement_unlistedOrdersShowNotifications,
                null,
                true, 0
            )
        )

        // //////////////////////////
        // listed orders
        // //////////////////////////
        val listedTruckDelivery = listedOrders.truckDelivery
        val listedOrderUpdateSubheader =
            newOrdersSubHeader + if (listedOrders.showNotifications) {
                // Both TruckItems also get onItsWay, so their row depends on the on-its-way
                // setting as well as their own flag. The two spacing rows use distinct string
                // keys.
                listOf<NotificationListItem>(
                    SpacingItem("LISTED_ORDER_SPACING"),
                    NotificationSettingsItem(
                        NotificationSetting.ListedNewlyRequested(listedOrders.newlyRequested),
                        R.string.kMCapp_notifications_listElement_listedOrdersNewlyRequestedOrder, null, false, 12
                    ),
                    NotificationSettingsItem(
                        NotificationSetting.ListedUpdate(listedOrders.orderUpdate),
                        R.string.kMCapp_notifications_listElement_listedOrdersUpdate,
                        R.string.kMCapp_notifications_listElement_subtextListedOrdersUpdate, false, 8
                    ),
                    NotificationSettingsItem(
                        NotificationSetting.ListedTruckOnItsWay(listedTruckDelivery.onItsWay),
                        R.string.kMCapp_notifications_listElement_listedOrdersTruckDeliveryOnItsWay, null, false, 12
                    ),
                    TruckItem(
                        NotificationSetting.ListedEverySingleTruck(listedTruckDelivery.everySingleTruck),
                        listedTruckDelivery.onItsWay,
                        R.string.kMCapp_notifications_listElement_listedOrdersEverySingleTruck,
                        false
                    ),
                    TruckItem(
                        NotificationSetting.ListedOnlyFirstTruck(listedTruckDelivery.onlyFirstTruck),
                        listedTruckDelivery.onItsWay,
                        R.string.kMCapp_notifications_listElement_listedOrdersOnlyFirstTruck,
                        true
                    )
                )
            } else {
                // With the master toggle off, the spacer and the five detail rows are left out
                // entirely.
                emptyList()
            }

        // Row order: dispatcher section, listed header and toggle, listed details if enabled,
        // unlisted header and toggle, then unlisted details if enabled. With both master toggles
        // off that is 2 + 2 + 2 = 6 rows, and with both on 2 + 8 + 8 = 18.
        val newOrdersSubheader = listedOrderUpdateSubheader + onetimeOrdersSubHeader

        // //////////////////////////
        // unlisted orders
        // //////////////////////////
        val unlistedTruckDelivery = unlistedOrders.truckDelivery

        val newOnetimeSubheader =
            newOrdersSubheader + if (unlistedOrders.showNotifications) {
                listOf<NotificationListItem>(
                    SpacingItem("UNLISTED_ORDER_SPACING"),
                    NotificationSettingsItem(
                        NotificationSetting.UnlistedNewlyRequested(unlistedOrders.newlyRequested),
                        R.string.kMCapp_notifications_listElement_unlistedOrdersNewlyRequestedOrder, null, false, 12
                    ),
                    NotificationSettingsItem(
                        NotificationSetting.UnlistedUpdate(unlistedOrders.orderUpdate),
                        R.string.kMCapp_notifications_listElement_unlistedOrdersUpdate,
                        R.string.kMCapp_notifications_listElement_subtextUnlistedOrdersUpdate, false, 8
                    ),
                    NotificationSettingsItem(
                        NotificationSetting.UnlistedTruckOnItsWay(unlistedTruckDelivery.onItsWay),
                        R.string.kMCapp_notifications_listElement_unlistedOrdersTruckDeliveryOnItsWay, null, false, 12
                    ),
                    TruckItem(
                        NotificationSetting.UnlistedEverySingleTruck(unlistedTruckDelivery.everySingleTruck),
                        unlistedTruckDelivery.onItsWay,
                        R.string.kMCapp_notifications_listElement_unlistedOrdersEverySingleTruck,
                        false
                    ),
                    TruckItem(
                        NotificationSetting.UnlistedOnlyFirstTruck(unlistedTruckDelivery.onlyFirstTruck),
                        unlistedTruckDelivery.onItsWay,
                        R.string.kMCapp_notifications_listElement_unlistedOrdersOnlyFirstTruck,
                        true
                    )
                )
            } else {
                // Same rule for unlisted orders: their detail rows appear only when unlisted
                // showNotifications is true.
                emptyList()
            }

        newListItems.addAll(newOnetimeSubheader)

        // The complete list is handed to listItems in one step, so observers never see a
        // half-built list.
        setSuccess(listItems, newListItems)
    }

    /**
     * Before API 26 there are no channels, so every channel counts as enabled. A channel that does
     * not exist yet also counts as enabled, and only IMPORTANCE_NONE counts as blocked.
     */
    private fun isChannelEnabled(channelId: String) = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        (appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .getNotificationChannel(channelId)
            ?.let { it.importance != NotificationManager.IMPORTANCE_NONE }
            ?: true
    } else {
        true
    }

    /**
     * The channel ids come from string resources. If either channel is blocked,
     * applyEffectivePermissions switches off every top-level toggle.
     */
    override fun areChannelsEnabled(): Boolean {
        val isChatChannelEnabled = isChannelEnabled(appContext.getString(R.string.rsm_chat_notification_channel_id))
        val isOrdersChannelEnabled = isChannelEnabled(appContext.getString(R.string.rsm_orders_notification_channel_id))

        return isChatChannelEnabled && isOrdersChannelEnabled
    }

    /**
     * Publishes as given, without the permission masking that refreshSettings applies.
     */
    override fun updateSettings(settings: AccountRole) {
        publishSettings(settings)
    }
}
