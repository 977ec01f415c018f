/*
 * These types serve the notification settings screen. NotificationSettingsUserObserver feeds a
 * user's AccountRole in through updateSettings, then refreshSettings. When a row's toggle changes,
 * the row reports its NotificationSetting, and NotificationSettingsUiMapper.map turns it into a
 * new AccountRole with just that field changed. Each NotificationSetting subclass names one field:
 * either a top-level one, or one inside the listed or unlisted OrderNotificationSettings group.
 * SpacingItem and TruckItem are list rows with their own view holders.
 */
package com.instabug.library

import androidx.lifecycle.LiveData
import com.eltara.k.customer.standalone.R

/** The notification settings screen's model ([NotificationSettingsViewModel]). */
interface NotificationSettingsContract {
    fun getSettings(): AccountRole?

    /** Re-applies the system's notification permissions to the shown settings. */
    fun refreshSettings()

    /** Sends the shown settings to the user's account when they differ from the kept ones. */
    fun saveSettings()

    fun areNotificationsEnabled2(): Boolean

    fun areChannelsEnabled(): Boolean

    fun getListItems(): LiveData<DataResource<List<NotificationListItem>>>

    /** Shows these settings. */
    fun updateSettings(settings: AccountRole)
}

/** One notification setting of the list, with its value. */
sealed class NotificationSetting {
    /**
     * The subclass alone says which setting is meant. The row's toggle shows action, but map
     * ignores action and takes its own value argument.
     */
    abstract val action: Boolean

    /**
     * Maps to AccountRole.distinctiveSoundDispatchMessages, the one setting outside the listed and
     * unlisted groups.
     */
    data class DispatcherMessages(override val action: Boolean) : NotificationSetting()
    /**
     * Listed subclasses change listedOrders and Unlisted ones change unlistedOrders. The three
     * truck subclasses of each group go into that group's truckDelivery flags.
     */
    data class ListedOrdersShow(override val action: Boolean) : NotificationSetting()
    data class ListedNewlyRequested(override val action: Boolean) : NotificationSetting()
    data class ListedUpdate(override val action: Boolean) : NotificationSetting()
    data class ListedTruckOnItsWay(override val action: Boolean) : NotificationSetting()
    data class ListedEverySingleTruck(override val action: Boolean) : NotificationSetting()
    data class ListedOnlyFirstTruck(override val action: Boolean) : NotificationSetting()
    data class UnlistedShow(override val action: Boolean) : NotificationSetting()
    data class UnlistedNewlyRequested(override val action: Boolean) : NotificationSetting()
    data class UnlistedUpdate(override val action: Boolean) : NotificationSetting()
    data class UnlistedTruckOnItsWay(override val action: Boolean) : NotificationSetting()
    data class UnlistedEverySingleTruck(override val action: Boolean) : NotificationSetting()
    data class UnlistedOnlyFirstTruck(override val action: Boolean) : NotificationSetting()
}

/** The settings with one of them set to [value] (the truck choices exclude each other). */
class NotificationSettingsUiMapper {
    /**
     * Builds the result with copy at every level, so the settings passed in are left as they were.
     */
    fun map(settings: AccountRole, setting: NotificationSetting, value: Boolean): AccountRole {
        val listed = settings.listedOrders
        val unlisted = settings.unlistedOrders
        // Rebuilds truckDelivery with only the named flags replaced. Each default reads the
        // current flag, so truck(onItsWay = false) keeps the first-truck and every-truck flags as
        // they are.
        fun OrderNotificationSettings.truck(onItsWay: Boolean = truckDelivery.onItsWay, first: Boolean = truckDelivery.onlyFirstTruck,
                                            every: Boolean = truckDelivery.everySingleTruck) =
            copy(truckDelivery = OrderDeliveryFlags(onItsWay, first, every))
        // The when covers the sealed class exhaustively, so a new NotificationSetting will not
        // compile until it gets a branch. The truck choices are always written as a pair.
        // Every-truck with value true gives first=false, every=true; with false it gives
        // first=true, every=false. Either way exactly one of the two is on afterwards.
        return when (setting) {
            is NotificationSetting.DispatcherMessages -> settings.copy(distinctiveSoundDispatchMessages = value)
            is NotificationSetting.ListedOrdersShow -> settings.copy(listedOrders = listed.copy(showNotifications = value))
            is NotificationSetting.ListedNewlyRequested -> settings.copy(listedOrders = listed.copy(newlyRequested = value))
            is NotificationSetting.ListedUpdate -> settings.copy(listedOrders = listed.copy(orderUpdate = value))
            is NotificationSetting.ListedTruckOnItsWay -> settings.copy(listedOrders = listed.truck(onItsWay = value))
            is NotificationSetting.ListedEverySingleTruck -> settings.copy(listedOrders = listed.truck(first = !value, every = value))
            is NotificationSetting.ListedOnlyFirstTruck -> settings.copy(listedOrders = listed.truck(first = value, every = !value))
            is NotificationSetting.UnlistedShow -> settings.copy(unlistedOrders = unlisted.copy(showNotifications = value))
            is NotificationSetting.UnlistedNewlyRequested -> settings.copy(unlistedOrders = unlisted.copy(newlyRequested = value))
            is NotificationSetting.UnlistedUpdate -> settings.copy(unlistedOrders = unlisted.copy(orderUpdate = value))
            is NotificationSetting.UnlistedTruckOnItsWay -> settings.copy(unlistedOrders = unlisted.truck(onItsWay = value))
            is NotificationSetting.UnlistedEverySingleTruck -> settings.copy(unlistedOrders = unlisted.truck(first = !value, every = value))
            is NotificationSetting.UnlistedOnlyFirstTruck -> settings.copy(unlistedOrders = unlisted.truck(first = value, every = !value))
        }
    }
}

/** Each user the repository holds shows that user's notification settings (defaults when the account has none). */
class NotificationSettingsUserObserver(private val model: NotificationSettingsContract) : androidx.lifecycle.Observer<User?> {
    override fun onChanged(value: User?) {
        // A null user changes nothing on screen.
        val user = value ?: return
        // The fallback's truck flags choose every truck and leave only-first off in both groups.
        // So the pair starts out exclusive, even in the group whose on-its-way flag is off.
        model.updateSettings(user.userPreferences?.settings ?: AccountRole(
            true,
            OrderNotificationSettings(true, true, true, OrderDeliveryFlags(true, false, true)),
            OrderNotificationSettings(false, false, false, OrderDeliveryFlags(false, false, true))
        ))
        // Runs after updateSettings so the permission state is applied to the settings just set,
        // not to the ones shown before.
        model.refreshSettings()
    }
}

/** An empty gap between the list's sections. */
data class SpacingItem(val key: String) : NotificationListItem {
    /**
     * Data-class equality, so two spacers match only when their keys match; the key is what tells
     * several spacers apart.
     */
    override fun isSameItem(other: ListItem) = other == this

    class ViewHolder(view: android.view.View) : BaseViewHolder<SpacingItem>(view) {
        /**
         * A spacer has nothing to bind; its view stays as inflated.
         */
        override fun bind(item: SpacingItem, callback: ItemActionCallback<SpacingItem>?) = Unit
    }
}

/** A truck choice (every truck or only the first), enabled while "on its way" notifications are on. */
data class TruckItem(val setting: NotificationSetting, val enabled: Boolean, val textResId: Int, val isLast: Boolean) : NotificationListItem {
    /**
     * The row's action is its setting, which carries the value shown on the toggle.
     */
    override fun getAction() = setting

    /**
     * Compares only the setting's class, so the same truck choice with a new value or a new
     * enabled flag still counts as the same item.
     */
    override fun isSameItem(other: ListItem) = other is TruckItem && other.setting.javaClass == setting.javaClass

    class ViewHolder(view: android.view.View) : BaseViewHolder<TruckItem>(view) {
        override fun bind(item: TruckItem, callback: ItemActionCallback<TruckItem>?) {
            // A layout without a title view just gets no text.
            itemView.findViewById<android.widget.TextView>(R.id.title)?.setText(item.textResId)
            // Without a toggle view nothing else is bound.
            val toggle = itemView.findViewById<android.widget.CompoundButton>(R.id.toggle) ?: return
            // The old listener is cleared first. Otherwise setting isChecked on a recycled row
            // would fire the previous item's callback for a change nobody made.
            toggle.setOnCheckedChangeListener(null)
            toggle.isChecked = item.setting.action
            toggle.isEnabled = item.enabled
            // The listener ignores the new checked state and passes the item as bound, whose
            // action is still the value from before the tap.
            toggle.setOnCheckedChangeListener { _, _ -> callback?.onItemAction(item) }
        }
    }
}
