/*
 * Hosts a two-page pager with order details at position 0 and order messages at position 1, keeps
 * the tab bar and the pager in step, and highlights the title of the selected tab. Each page
 * change updates shared state. Two flags record which pages the user has seen. A local broadcast
 * receiver for this order's chat is registered only while the messages page is current and the
 * fragment is resumed. The activity's socket service is told whether chat is open. When the view
 * is destroyed, the flags decide which view models reset their read state. Launch extras can
 * preselect the messages tab or show a hidden-order snackbar, and an edit screen is started for a
 * result that is reported in a snackbar.
 */
package com.eltara.k.customer.orders.details.overview

import com.eltara.k.common.app.ui.FragmentViewBindingDelegate
import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.instabug.library.bk2
import com.instabug.library.ck2
import com.instabug.library.OrderMessagesContract
import com.instabug.library.co2
import com.instabug.library.FieldSelection
import com.instabug.library.Logger
import com.instabug.library.ResourceSuccess
import com.instabug.library.SnackbarUtils
import com.instabug.library.AlertDialogBuilderWrapper
import com.instabug.library.ha0
import com.instabug.library.hm2
import com.instabug.library.LocalBroadcastManagerWrapper
import com.instabug.library.ko2
import com.instabug.library.lo2
import com.instabug.library.OrderDetailsViewModel
import com.instabug.library.DataResource
import com.instabug.library.sp
import com.instabug.library.OrderUpdateStatus
import com.instabug.library.User
import com.instabug.library.um2
import com.instabug.library.KeyboardHelper
import com.instabug.library.y4
import com.instabug.library.OrderRepository
import com.instabug.library.UserRepository
import com.eltara.k.common.app.ui.BaseFragment
import com.eltara.k.customer.databinding.FragmentOrderDetailsOverviewBinding
import com.eltara.k.customer.messages.ui.OrderMessagesFragment
import com.eltara.k.customer.orders.details.items.OrderDetailsFragment
import com.eltara.k.customer.orders.details.items.item.OrderDetailOrderItemFragment
import com.eltara.k.customer.orders.details.ui.OrderDetailsActivity
import com.eltara.k.customer.standalone.R

import javax.inject.Inject

/**
 * Registered as its own pager's page-change listener, so onPageSelected runs for swipes and also
 * for tab taps, because the tab listener forwards taps to the pager.
 */
class OrderOverviewFragment : BaseFragment(),
    ViewPager.OnPageChangeListener, co2 {

    /**
     * The binding is taken from the fragment's view by the delegate, so it can be used only while
     * that view exists, from onViewCreated until onDestroyView.
     */
    private val binding by FragmentViewBindingDelegate(this, FragmentOrderDetailsOverviewBinding::bind)

    @Inject
    lateinit var orderDetailsViewModel: OrderDetailsViewModel

    @Inject
    lateinit var orderMessagesViewModel: OrderMessagesContract

    @Inject
    lateinit var alertDialogBuilderWrapper: AlertDialogBuilderWrapper

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var orderRepository: OrderRepository

    @Inject
    lateinit var snackbarUtils: SnackbarUtils

    @Inject
    lateinit var localBroadcastManagerWrapper: LocalBroadcastManagerWrapper

    @Inject
    lateinit var analyticsTracker: ha0

    /**
     * Set once the messages page has been selected and never cleared; it lets resetLastOpenedDate
     * run only after the user has actually seen messages.
     */
    private var messagesTabSelected: Boolean = false
    /**
     * Set when the details page is shown, either at launch without OPEN_CHAT or by selecting page
     * 0; removeUnreadPayloadIndicators runs only once this is true.
     */
    private var detailsTabSelected: Boolean = false
    /**
     * Page changes, onPause and onResume can request registration in any order, so this flag keeps
     * the receiver registered at most once and skips unregistering when nothing is registered.
     */
    private var isReceiverRegistered: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentOrderDetailsOverviewBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Two bridges run in opposite directions: swipes on the pager move the tab indicator, and
        // tab taps move the pager.
        val adapter = OrderPagerAdapter(childFragmentManager)
        binding.viewPager.adapter = adapter
        binding.viewPager.addOnPageChangeListener(
            TabLayout.TabLayoutOnPageChangeListener(
                binding.tabLayout
            )
        )

        binding.tabLayout.addOnTabSelectedListener(
            TabLayout.ViewPagerOnTabSelectedListener(
                binding.viewPager
            )
        )

        binding.viewPager.addOnPageChangeListener(this)

        // Every tab gets the badge layout first, because the title and colour code below reaches
        // the tabTitle TextView inside each tab's custom view.
        for (i in 0 until binding.tabLayout.tabCount) {
            val tab: TabLayout.Tab? = binding.tabLayout.getTabAt(i)
            tab?.setCustomView(R.layout.tab_with_badge_counter)
        }
        binding.tabLayout.getTabAt(0)?.customView?.findViewById<TextView>(R.id.tabTitle)?.text =
            getString(R.string.kMCapp_orderDetail_tab_details)
        binding.tabLayout.getTabAt(1)?.customView?.findViewById<TextView>(R.id.tabTitle)?.text =
            getString(R.string.kMCapp_orderDetail_tab_messages)
        // Colours for position 0 are applied here directly rather than through onPageSelected.
        updateTabColors(0)

        // Both streams are observed with the view's lifecycle owner, so observation ends when the
        // view is destroyed.
        orderDetailsViewModel.orderLiveData.observe(viewLifecycleOwner, lo2(this, 0))

        orderDetailsViewModel.detailsLiveData.observe(viewLifecycleOwner, lo2(this, 1))

        val intent = activity?.intent
        // Extras come from the activity's launch intent, so both the push-notification branch and
        // the OPEN_CHAT check below read the same data.
        if (intent?.extras != null) {
            val notificationType: String? = intent.extras?.getString("type")
            if (!notificationType.isNullOrBlank()) {
                Logger.verbose("UI", "App got started via Push Notification, notificationType:", notificationType)
                // Only this notification type switches to messages and runs the visibility check;
                // other non-blank types are only logged.
                if ("new_chat_message" == notificationType) {
                    Logger.verbose("UI", "Switching to 'Messages' tab")
                    selectMessagesTab()
                    val siteId = activity?.intent?.getStringExtra("site_id")
                    if (siteId != null) {
                        // The user is read from the LiveData's current value without observing it,
                        // so if no user has been loaded yet, no check is made and no snackbar
                        // appears.
                        val user = userRepository.getUserLiveData().value as User?
                        val siteAccess = user?.userPreferences?.let { FieldSelection(it.siteIds.toSet(), it.userIds.toSet(), it.includeUnknownProfiles) }
                        if (siteAccess != null) {
                            val orderedByUserId = activity?.intent?.getStringExtra("ordered_by_user_id")
                            // The order belongs to a site or user that is hidden for the current user
                            if (!siteAccess.selectedSiteIds.contains(siteId) ||
                                !siteAccess.selectedUserIds.isEmpty() && !siteAccess.selectedUserIds.contains(orderedByUserId) &&
                                (!siteAccess.includeUnknownProfiles || orderedByUserId != null)
                            ) {
                                // Example: selected sites {A}, selected users {U1},
                                // includeUnknownProfiles false, site_id A, ordered_by_user_id U2,
                                // so the user clause holds and the snackbar shows; with
                                // includeUnknownProfiles true and no ordered_by_user_id, that
                                // clause fails and nothing shows.
                                Logger.verbose("UI", "Showing order hidden snackbar")
                                snackbarUtils.show(
                                    activity,
                                    getString(R.string.kMCapp_snackbarText_hiddenOrder),
                                    null,
                                    false,
                                    0,
                                    null
                                )
                            }
                        }
                    }
                }
            }
            // Checked whenever there are extras, not only for push launches; without OPEN_CHAT the
            // details page counts as seen.
            if (intent.getBooleanExtra("OPEN_CHAT", false)) {
                selectMessagesTab()
            } else {
                detailsTabSelected = true
            }
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageSelected(position: Int) {
        // The position is published to the shared view model before any of the side effects below
        // run.
        orderDetailsViewModel.selectedTab.value = position

        if (position == 1) {
            Logger.verbose("UI", "User selected the 'Messages' tab")
            registerChatReceiver()

            messagesTabSelected = true

            // Indicators are cleared here only when the details page was seen first, for example
            // when the user opens on details and then switches to messages.
            if (detailsTabSelected) {
                orderDetailsViewModel.removeUnreadPayloadIndicators()
            }

            (activity as? OrderDetailsActivity)?.socketService?.isChatOpen = true

            orderMessagesViewModel.removeOrderMessagesNotifications()

        } else {
            // When no receiver is registered, for example the first time page 0 is selected, this
            // only logs a warning.
            unregisterChatReceiver()

            detailsTabSelected = true

            // The last-opened date is reset on leaving messages only if messages were opened
            // during this view's life.
            if (messagesTabSelected) {
                orderMessagesViewModel.resetLastOpenedDate()
            }

            (activity as? OrderDetailsActivity)?.socketService?.isChatOpen = false

            KeyboardHelper.hideKeyboard(activity)
        }
        // Runs for every position, so the highlight follows the page however the change was
        // started.
        updateTabColors(position)
    }

    inner class OrderPagerAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm, 1) {

        /**
         * Must stay at 2, because position 1 is treated as messages and every other position as
         * details throughout this class.
         */
        override fun getCount(): Int = 2

        /**
         * The item id is read from the activity intent each time a page is created and may be
         * null; only the details page receives it, in its arguments bundle.
         */
        override fun getItem(position: Int): Fragment {
            val param = activity?.intent?.getStringExtra(
                "EXTRA_ORDER_ITEM_ID"
            )
            return if (position == 1) {
                OrderMessagesFragment()
            } else {
                val f = OrderDetailsFragment()
                val bundle = Bundle()
                bundle.putString("EXTRA_ORDER_ITEM_ID", param)
                f.arguments = bundle
                f;
            }
        }
    }

    /**
     * Returns without changes when the fragment is detached. For position 1, tab 0 gets the 60
     * colour and tab 1 the full colour; any other position is treated like 0.
     */
    private fun updateTabColors(position: Int) {
        val context = context ?: return

        val brandingExtraLight =
            ContextCompat.getColor(context, R.color.app_brandingExtraLight)
        val brandingExtraLight60 =
            ContextCompat.getColor(context, R.color.app_brandingExtraLight60)
        if (position == 1) {
            binding.tabLayout.getTabAt(0)?.customView?.findViewById<TextView>(R.id.tabTitle)
                ?.setTextColor(brandingExtraLight60)
            binding.tabLayout.getTabAt(1)?.customView?.findViewById<TextView>(R.id.tabTitle)
                ?.setTextColor(brandingExtraLight)
        } else {
            binding.tabLayout.getTabAt(1)?.customView?.findViewById<TextView>(R.id.tabTitle)
                ?.setTextColor(brandingExtraLight60)
            binding.tabLayout.getTabAt(0)?.customView?.findViewById<TextView>(R.id.tabTitle)
                ?.setTextColor(brandingExtraLight)
        }
    }

    /**
     * Builds and shows a cancel-this-order confirmation with confirm and discard buttons; nothing
     * is shown when the fragment is detached.
     */
    override fun j0() {
        val context = context ?: return
        val builder = alertDialogBuilderWrapper.newBuilder(context)
        builder.setTitle(R.string.common_dialog_titile_cancelThisOrder)
        builder.setPositiveButton(R.string.common_dialog_button_confirm, sp(this))
        builder.setNegativeButton(R.string.common_dialog_button_discard, y4.u)
        val dialog = builder.create()
        dialog.setOnShowListener(ko2(dialog, context))
        dialog.show()
    }

    /**
     * The action name contains the order id from EXTRA_ORDER_ID, so only broadcasts addressed to
     * this order's chat are received.
     */
    private fun registerChatReceiver() {
        if (isReceiverRegistered) {
            Logger.warn("UI", "Tried to register broadcast receiver but already registered")
            return
        }

        // The flag is set before the actual registration, so a second call returns early.
        isReceiverRegistered = true

        val orderId = activity?.intent?.getStringExtra("EXTRA_ORDER_ID")
        val intentFilter = IntentFilter("INCOMING_CHAT_FOR_ORDER_$orderId")
        // Register and unregister both use the wrapper's context, so they reach the same
        // LocalBroadcastManager instance.
        LocalBroadcastManager.getInstance(localBroadcastManagerWrapper.context).registerReceiver(orderChatReceiver, intentFilter)
    }

    private fun unregisterChatReceiver() {
        if (!isReceiverRegistered) {
            Logger.warn("UI", "Tried to unregister broadcast receiver but was not registered")
            return
        }

        isReceiverRegistered = false
        LocalBroadcastManager.getInstance(localBroadcastManagerWrapper.context).unregisterReceiver(orderChatReceiver)
    }

    /**
     * A single instance is kept so that unregisterReceiver removes exactly the receiver that was
     * registered.
     */
    private val orderChatReceiver: NotificationReceiver = NotificationReceiver()

    override fun onPause() {
        // Pairs with onResume, so the receiver is active only while the fragment is resumed.
        unregisterChatReceiver()
        super.onPause()
    }

    override fun onDestroyView() {
        // Final cleanup for each page seen during this view's life, using the same calls as
        // leaving each page.
        if (messagesTabSelected) {
            orderMessagesViewModel.resetLastOpenedDate()
        }

        if (detailsTabSelected) {
            orderDetailsViewModel.removeUnreadPayloadIndicators()
        }

        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // After a pause, the receiver is registered again only if the messages page is still
        // current.
        if (isMessagesTabSelected) registerChatReceiver()
    }

    /**
     * True only when the pager shows position 1.
     */
    val isMessagesTabSelected: Boolean
        get() = binding?.viewPager?.currentItem == 1

    fun selectMessagesTab() {
        // Selecting tab 1 moves the pager through the tab listener, which then calls
        // onPageSelected(1) if the page actually changes.
        binding?.tabLayout?.getTabAt(1)?.select()
    }

    /**
     * The link label's action is SwitchToChatTabFunction, constructed with this fragment.
     */
    private fun showRequestSentSnackbar() {
        snackbarUtils.show(
            activity,
            getString(R.string.common_snackbarText_requestHasBeenSent),
            getString(R.string.common_snackbarLink_show),
            false,
            0,
            SwitchToChatTabFunction(this)
        )
    }

    override fun g1() {
        // Nothing happens until an order is loaded.
        val order = orderDetailsViewModel.getOrder() ?: return

        // The block runs only while the fragment is resumed; if the order has no address, it ends
        // without starting the edit screen.
        lifecycleScope.launchWhenResumed {
            val deliveryAddress = orderDetailsViewModel.getAddressFromOrderOrJobSite(
                order.jobsiteId.orEmpty(),
                order.address ?: return@launchWhenResumed,
                order.geoPoint
            )

            // Site, delivery address, start time and accounting reference are packed together and
            // sent as EXTRA_KEY_ORDER_LOGISTICS.
            val orderSummaryState = um2(
                orderDetailsViewModel.getOrderSite(),
                deliveryAddress,
                order.startDatetimeLocal,
                order.accountingReference
            )

            // The target activity is named by a string, so it is resolved at run time within this
            // context's package.
            val intent =
                Intent().setClassName(requireContext(), "com.eltara.k.customer.orders.create.CreateOrderActivity")
            intent.putExtra("EXTRA_KEY_EDIT_ORDER", order)
            intent.putExtra(
                "EXTRA_KEY_ORDER_LOGISTICS",
                orderSummaryState
            )
            // The result comes back in onActivityResult under ORDER_UPDATE_REQUEST_CODE.
            startActivityForResult(
                intent,
                ORDER_UPDATE_REQUEST_CODE
            )
            activity?.overridePendingTransition(
                R.anim.slide_in_bottom_complete,
                R.anim.fade_out
            )
        }
    }

    override fun getStringToolBarTitle(): String? {
        // Null until the details stream holds data with an order number.
        return orderDetailsViewModel.detailsLiveData.value?.data?.orderNumber
    }

    /**
     * Finds the current order item page inside the details fragment and passes its presenter into
     * a coroutine; each missing piece along the way ends the method quietly.
     */
    override fun C1() {
        val list = childFragmentManager.fragments.filterIsInstance<OrderDetailsFragment>()
        val orderDetailsFragment: OrderDetailsFragment = list.firstOrNull() ?: return

        orderDetailsFragment.view?.findViewById<ViewPager2?>(R.id.orderItemViewPager)?.let {
            // This return leaves C1 itself, because let is inline, whenever the adapter is not an
            // hm2.
            it.adapter as? hm2 ?: return

            // Relies on child tags made of "f" plus the current index, so index 2 looks up "f2"; a
            // missing fragment means nothing happens.
            val orderItemFragment =
                orderDetailsFragment.childFragmentManager.findFragmentByTag("f" + it.currentItem) as? OrderDetailOrderItemFragment
            if (orderItemFragment != null) {
                // The cast throws if the presenter is not a ck2.
                val presenter = orderItemFragment.getPresenter() as ck2

                ha0.c(presenter.u, "duplicate_order", null, null, null, null, 30)
                Logger.verbose("UI", "New order via duplicate button")
                val orderSite = presenter.v.getOrderSite()
                // The coroutine starts only when both the site and the order are available.
                if (orderSite != null) {
                    val order = presenter.v.getOrder()
                    if (order != null) {
                        val itemLifecycleOwner =
                            (presenter.q as OrderDetailOrderItemFragment).viewLifecycleOwner
                        // Launched on the item fragment's view lifecycle, so it is tied to that
                        // page rather than to this fragment.
                        itemLifecycleOwner.lifecycleScope.launchWhenResumed(bk2(presenter, order, orderSite))
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // show a snackbar with the result of the order update
        if (requestCode == ORDER_UPDATE_REQUEST_CODE) {
            // Results other than RESULT_OK, such as a cancelled edit, show nothing.
            if (resultCode == Activity.RESULT_OK) {

                val orderdata = data?.getSerializableExtra("EXTRA_KEY_ORDER_RESULT")

                // Anything that is not a ResourceSuccess, including missing data or a missing
                // extra, is reported as "can't be updated".
                when (val result = orderdata as? DataResource<*>) {
                    is ResourceSuccess<*> -> {
                        // A success with a null or unlisted status shows nothing.
                        when (result.value as? OrderUpdateStatus) {
                            OrderUpdateStatus.ORDER_UPDATED -> {
                                snackbarUtils.show(
                                    activity,
                                    getString(R.string.common_snackbarText_orderUpdated),
                                    null,
                                    false,
                                    0,
                                    null
                                )
                            }
                            OrderUpdateStatus.ORDER_UPDATED_BACK_TO_REQUESTED -> {
                                snackbarUtils.show(
                                    activity,
                                    getString(R.string.common_snackbarText_orderUpdatedAndBackToRequested),
                                    null,
                                    false,
                                    0,
                                    null
                                )
                            }
                            OrderUpdateStatus.ORDER_CHANGE_REQUEST_SENT -> {
                                // Unlike the other cases, this snackbar offers a link action.
                                showRequestSentSnackbar()
                            }
                            else -> {
                            }
                        }
                    }
                    else -> {
                        snackbarUtils.show(
                            activity,
                            getString(R.string.common_snackbarText_orderCantBeUpdated),
                            null,
                            false,
                            0,
                            null
                        )
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Ties the request started in g1 to its result; onActivityResult handles no other request
         * code.
         */
        private const val ORDER_UPDATE_REQUEST_CODE = 51
    }
}
