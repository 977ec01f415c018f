/*
 * Drives the order summary screen, both when a new order is created and when an existing one is
 * rescheduled. It reads the draft from a lazily resolved CreateOrderModel and turns it into
 * SummaryItem rows, which it publishes through summaryItems. Row taps come back through
 * onItemClicked and lead to navigation, dialogs or repository calls. rebuildSummaryItems decides,
 * item by item, which errors to show and whether the submit button is enabled.
 * buildOrderSummaryState turns the same draft into an Order, which is submitted and is also
 * compared with originalOrder in edit mode. Many actions cast view to CreateOrderSummaryFragment,
 * so the presenter depends on that concrete view.
 */
package com.instabug.library

import androidx.lifecycle.MutableLiveData
import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import com.eltara.k.common.app.addIfNotNull
import com.eltara.k.common.app.isNotNullOrBlank
import com.eltara.k.common.app.ui.dialogs.TimePickerFragment
import com.eltara.k.common.app.ui.dialogs.expandable.EditTextDialogExpandableFragment
import com.eltara.k.customer.orders.create.summary.CreateOrderSummaryFragment
import com.eltara.k.customer.standalone.R
import java.math.BigDecimal

/**
 * Implements SummaryListener, so row taps arrive in onItemClicked. All collaborators come in
 * through the constructor, and the order model is only resolved on first use.
 */
class CreateOrderSummaryPresenter(
    private val view: SummaryView,
    private val lazyCreateOrderModel: LazyProvider<CreateOrderModel>,
    private val orderRepository: CreateOrderSummaryContract,
    private val dateFormatter: DateFormatter,
    private val addressFormatter: AddressFormatter,
    private val strings: StringResolver,
    private val orderItemHelper: OrderItemHelper,
    private val priceFormatter: DateFormatter2,
    private val siteTextResolver: SiteTextResolver,
    private val networkStateHelper: NetworkStateHelper,
    private val analytics: CreateOrderAnalytics,
) : SummaryListener {

    companion object {

        /**
         * Exposed to Java as a static field holding the two order-update statuses.
         */
        @JvmField
        val TRACKED_STATUSES = listOf(
            OrderStatus.ORDER_UPDATED,
            OrderStatus.ORDER_UPDATED_BACK_TO_REQUESTED,
        )

        /**
         * Adds the order's site and type to the saved filters.
         * Returns true when the filters had to be updated.
         */
        @JvmStatic
        suspend fun applyOrderChanges(
            presenter: CreateOrderSummaryPresenter,
            order: Order,
        ): Boolean {
            // When the repository has no saved filters, nothing is saved and false is returned.
            val fields: SelectedFields = presenter.orderRepository.filters() ?: return false

            // The filters stay as they are when the order's siteId is already in fields.statuses
            // and either coversAllTypes holds for them or the order's typeId is already in
            // fields.types.
            return if (
                order.siteId in fields.statuses &&
                (AppInitializer.coversAllTypes(fields) || order.typeId in fields.types)
            ) {
                false
            } else {
                // Example: statuses [A], types [X], no all-types coverage, order with site B and
                // type T: saves statuses with A and B, types with X and T, and returns true.
                val siteId = order.siteId
                // A null siteId adds nothing to statuses.
                val statuses = if (siteId != null) fields.statuses + siteId else fields.statuses
                // The type is not added when coversAllTypes holds, which matches the condition
                // checked above.
                val typeId = if (order.typeId == null || AppInitializer.coversAllTypes(fields)) {
                    null
                } else {
                    order.typeId
                }
                val types = if (typeId != null) fields.types + typeId else fields.types
                // compositeFields are carried over unchanged into the saved filters.
                presenter.orderRepository.saveFilters(
                    SelectedFields(statuses, types, fields.compositeFields)
                )
                true
            }
        }
    }

    /**
     * The provider is asked only once, on the first read of orderModel, and the same model
     * instance is used for every later call.
     */
    private val modelLazy: Lazy<CreateOrderModel> = lazy { lazyCreateOrderModel.get() }
    val orderModel: CreateOrderModel
        get() = modelLazy.value

    /**
     * Starts empty. rebuildSummaryItems replaces the whole list in one assignment, and leaves the
     * old list in place when no site is selected.
     */
    val summaryItems: MutableLiveData<List<SummaryItem>> =
        MutableLiveData(emptyList())

    /** Returns "<bullet> <formatted text>", formatting the resource with an empty value when none is given. */
    fun bulletText(resId: Int, value: String?): String =
        strings.formatString(R.string.common_payloadDetail_text_buller) + " " +
            (if (value != null) strings.formatString(resId, value) else strings.formatString(resId, ""))

    /**
     * Records the cancel event first, then finishes the hosting activity. When the fragment has no
     * activity, nothing is finished.
     */
    fun onCancelClicked() {
        analytics.trackEvent("summary_cancel")
        (view as CreateOrderSummaryFragment).getActivity_2()?.finish()
    }

    /**
     * Builds a fresh Order in REQUESTED state from the current draft on every call. The delivery
     * time comes from the first item only, and is null when there are no items. Submit, back
     * handling in edit mode and the canSubmit check all call it, so each of them sees the model's
     * current contents.
     */
    fun buildOrderSummaryState(): Order {
        val site = selectedSite() as Site?
        val deliveryTime = orderModel.orderItems().take0()?.firstOrNull()?.deliveryTime
        // A blank purchase order or comment becomes null, so whitespace-only input is not sent.
        // The comment below follows the same rule.
        val purchaseOrder = if (!orderModel.purchaseOrder().take0().isNullOrBlank()) {
            orderModel.purchaseOrder().take0()
        } else {
            null
        }
        val comments = if (!orderModel.comment().take0().isNullOrBlank()) {
            orderModel.comment().take0()
        } else {
            null
        }
        // Pump items are always sent with a fixed spacing
        val items = orderModel.orderItems().take0()?.map { item ->
            if (orderItemHelper.isPump(item, site)) {
                // Besides the fixed spacing, pump items always get pouring mode "pump", the
                // repository's default pour element and the mix's default slump, replacing the
                // user's values. Non-pump items pass through unchanged.
                item.copy(
                    spacingType = ItemUnit.SPACING_IN_MINUTES,
                    spacingMinutes = 5,
                    pouringMode = "pump",
                    elementsToPour = orderRepository.defaultPourElement(),
                    slump = item.mix?.defaultSlump,
                )
            } else {
                item
            }
        } ?: emptyList()
        val number = orderModel.orderNumber()
        val siteId = site?.id
        val address = orderModel.location().take0()?.address
        val latitude = orderModel.location().take0()?.latitude
        val longitude = orderModel.location().take0()?.longitude
        // A GeoPoint is made only when both coordinates are present. The values are narrowed to
        // Float, which keeps about seven significant digits.
        val mapPoint = if (latitude != null && longitude != null) {
            GeoPoint(latitude.toFloat(), longitude.toFloat())
        } else {
            null
        }
        // Fields with a null value are dropped. Blank but non-null values are kept and sent.
        val customFields = orderModel.customFields().take0()
            ?.filterValues { it.value != null } ?: emptyMap()

        // The arguments are positional, so their order must match Order's constructor. The nulls,
        // false and empty list fill Order fields that this screen does not collect.
        return Order(
            number,
            siteId,
            null,
            null,
            deliveryTime,
            null,
            OrderStatusFilter,
            OrderState.REQUESTED,
            items,
            purchaseOrder,
            comments,
            null,
            null,
            address,
            mapPoint,
            null,
            false,
            null,
            null,
            customFields,
            null,
            emptyList(),
        )
    }

    override fun onItemClicked(item: SummaryItem, vararg sharedTransitionViews: View?) {
        // In edit mode, tapping custom fields, logistics, an item or the address shows
        // showEditNotAllowed instead. Time, calendar, comment, item tasks, add and place order
        // work the same in both modes.
        when (val action = item.action()) {
            is SummaryAction.EditCustomFields -> {
                if (orderModel.isEditMode()) {
                    (view as CreateOrderSummaryFragment).showEditNotAllowed()
                } else {
                    val controller = (view as CreateOrderSummaryFragment).navController()
                    // The custom-field editor gets an edit flag, the current fields wrapped in
                    // CustomFieldMap and the site's field settings wrapped in JobsiteFieldMap.
                    // Each of the last two may be null.
                    val first = Pair("IS_EDIT_ORDER_CUSTOM_FIELDS", true)
                    val second = Pair(
                        "EDIT_ORDER_CUSTOM_FIELDS",
                        orderModel.customFields().take0()?.let { CustomFieldMap(it) }
                    )
                    val site = selectedSite() as Site?
                    controller.navigate(
                        R.id.action_createOrderSummaryFragment_to_editJobsiteFields,
                        Bundles.of(
                            first,
                            second,
                            Pair(
                                "SITE_CUSTOM_ORDER_FIELDS",
                                site?.customFieldSettings?.let { JobsiteFieldMap(it) }
                            )
                        )
                    )
                }
            }
            is SummaryAction.EditLogistics -> {
                if (orderModel.isEditMode()) {
                    (view as CreateOrderSummaryFragment).showEditNotAllowed()
                } else {
                    (view as CreateOrderSummaryFragment).navController().navigate(
                        R.id.action_createOrderSummaryFragment_to_editLogistics,
                        Bundles.of("IS_EDIT_LOGISTICS" to true)
                    )
                }
            }
            is SummaryAction.EditItem -> {
                val previousEdit = action.item
                if (orderModel.isEditMode()) {
                    (view as CreateOrderSummaryFragment).showEditNotAllowed()
                } else {
                    // Nothing opens when no site is selected, because mix availability is checked
                    // against that site.
                    val site = selectedSite() as Site?
                    if (site != null) {
                        // A mix that is not available at the site is cleared together with its additives and slump
                        val editedItem = if (!ProjectSettings.isMixAvailable(previousEdit.mix, site, siteTextResolver)) {
                            // Only the copy passed to the editor is cleared; the item stored in
                            // the model is not changed here. For example, a mix unavailable at the
                            // site opens the editor with no mix, no additives and no slump.
                            previousEdit.copy(mix = null, additives = emptyList(), slump = null)
                        } else {
                            previousEdit
                        }
                        (view as CreateOrderSummaryFragment).navController().navigate(
                            R.id.action_createOrderSummaryFragment_to_editOrderItem,
                            Bundles.of(
                                "editOrderItem" to true,
                                "ORDER_ITEM" to editedItem
                            )
                        )
                    }
                }
            }
            is SummaryAction.ItemTask -> {
                val orderItem = action.item
                // The task runs as an ItemTaskJob in the fragment's lifecycle scope, started
                // through launchWhenActive.
                LifecycleScopes.of((view as CreateOrderSummaryFragment).lifecycleOwner())
                    .launchWhenActive(ItemTaskJob(this, orderItem, null))
            }
            is SummaryAction.EditCalendar -> {
                (view as CreateOrderSummaryFragment).navController().navigate(
                    R.id.action_createOrderSummaryFragment_to_editSummaryCalendarFragment,
                    null
                )
            }
            is SummaryAction.EditTime -> {
                val orderItem = action.item
                val time = orderItem.deliveryTime?.time
                // An item without a delivery time opens no picker.
                if (time != null) {
                    val timePickerProvider = TimePickerDataProvider(time)
                    val fragment = view as CreateOrderSummaryFragment
                    val timePicker = TimePickerFragment()
                    timePicker.setTimeProvider(timePickerProvider)
                    // The picker starts at the item's current time. TimeSelectedHandler receives
                    // both the fragment and the item, so the chosen time is tied to this item. The
                    // picker is shown on the child fragment manager.
                    timePicker.timeSetListener = TimeSelectedHandler(fragment, orderItem)
                    timePicker.show(fragment.childFragmentManager, TimePickerFragment::class.java.name)
                }
            }
            is SummaryAction.EditAddress -> {
                if (orderModel.isEditMode()) {
                    (view as CreateOrderSummaryFragment).showEditNotAllowed()
                } else if (!ProjectSettings.canChooseAddress(orderModel.user())) {
                    // A user who may not choose an address only produces a log entry; nothing
                    // changes on screen.
                    Logger.log(
                        "UI",
                        "Map clicked but user is not allowed to choose address"
                    )
                } else {
                    (view as CreateOrderSummaryFragment).navController().navigate(
                        R.id.action_createOrderSummaryFragment_to_editSummaryAddressChooserFragment,
                        Bundles.of(
                            "IS_EDIT_LOGISTICS" to true,
                            "SHOULD_SHOW_SNACKBAR_FOR_UPDATE" to true
                        )
                    )
                }
            }
            is SummaryAction.EditComment -> {
                val commentText = orderModel.comment().take0()
                val fragment = view as CreateOrderSummaryFragment
                val dialog = EditTextDialogExpandableFragment()
                // The expandable dialog is set up entirely through argument keys: placeholder
                // hint, current comment text, icon, discard prompt, and editing allowed after the
                // keyboard closes.
                val bundle = Bundle()
                bundle.putInt(
                    "HINT_EXTRA_RES_KEY",
                    R.string.common_payloadDetail_textField_commentPlaceholder
                )
                bundle.putString("INPUT_TEXT_KEY", commentText)
                bundle.putInt("DRAWABLE_RES_KEY", R.drawable.ic_comment)
                bundle.putInt(
                    "DISCARD_MESSAGE_KEY",
                    R.string.kMapp_discardCommentDialog_title_discardComment
                )
                bundle.putBoolean("IS_ALLOWED_TO_EDIT_AFTER_KEYBOARD_CLOSED", true)
                dialog.arguments = bundle
                // The confirmed text goes to CommentChangedHandler. This dialog is shown on the
                // parent fragment manager, unlike the time picker.
                dialog.onTextConfirmedListener = CommentChangedHandler(fragment)
                dialog.show(fragment.parentFragmentManager, EditTextDialogExpandableFragment::class.java.name)
            }
            is SummaryAction.PlaceOrder -> {
                if (networkStateHelper.isOffline()) {
                    view.showOfflineDialog()

                    // Offline, nothing is submitted. The rows are rebuilt with shouldShowAddPump
                    // set to true, and that flag reaches the PlaceOrderButton.
                    rebuildSummaryItems(true)
                } else {
                    val order = buildOrderSummaryState()
                    if (orderModel.isEditMode()) {
                        analytics.trackEvent("reschedule_oder_requested")
                        // Maps item id to delivery time. If two items share an id, the later one
                        // wins.
                        val newTimes = order.items.associate { it.id to it.deliveryTime }
                        val originalTimes = orderModel.originalOrder()?.items
                            ?.associate { it.id to it.deliveryTime }
                        // Only the items whose delivery time changed are reported as updated
                        val updatedFields = newTimes.keys.mapNotNull { itemId ->
                            if (itemId == null || newTimes[itemId] == originalTimes?.get(itemId)) {
                                null
                            } else {
                                itemId
                            }
                        }
                        // The result is observed with the fragment's lifecycle.
                        // OrderSummaryObserver gets 0 for an update, while the create path below
                        // passes 1.
                        orderRepository.updateOrder(order, updatedFields).observe(
                            (view as CreateOrderSummaryFragment).lifecycleOwner(),
                            OrderSummaryObserver(this, 0)
                        )
                    } else {
                        orderRepository.createOrder(order).observe(
                            (view as CreateOrderSummaryFragment).lifecycleOwner(),
                            OrderSummaryObserver(this, 1)
                        )
                    }
                }
            }
            is SummaryAction.AddItem -> {
                (view as CreateOrderSummaryFragment).navController().navigate(
                    R.id.action_createOrderSummaryFragment_to_editOrderItem,
                    Bundles.of("editOrderItem" to true)
                )
            }
        }
    }

    /**
     * In edit mode, changed delivery times bring up the discard dialog, and with no changes the
     * screen closes through onCancelClicked. In create mode the discard dialog always appears.
     */
    fun onBackPressed() {
        if (orderModel.isEditMode()) {
            val newTimes = buildOrderSummaryState().items.associate { it.id to it.deliveryTime }
            val originalTimes = orderModel.originalOrder()?.items
                ?.associate { it.id to it.deliveryTime }
            // Only ids in the rebuilt order are checked, so an item that exists only in the
            // original order does not count as a change.
            val hasChanges = newTimes.keys.any { key ->
                newTimes[key] != originalTimes?.get(key)
            }
            if (hasChanges) {
                (view as CreateOrderSummaryFragment).showDiscardDialog()
                return
            }
        }

        if (!orderModel.isEditMode()) {
            (view as CreateOrderSummaryFragment).showDiscardDialog()
        } else {
            onCancelClicked()
        }
    }

    /**
     * Recomputes every row from the model and publishes them in this order: map header, logistics
     * header, custom fields, item rows, add row, note and submit button. Item rows need a selected
     * site; without one they are skipped, and nothing is published at all.
     */
    fun rebuildSummaryItems(shouldShowAddPump: Boolean) {
        val orderItems = orderModel.orderItems().take0() ?: emptyList()
        val itemRows = ArrayList<SummaryItem>()
        orderItems.forEachIndexed { index, orderItem ->
            val deliveryTimeText = orderItem.deliveryTime?.let { addressFormatter.formatPeriod(it) } ?: "-"
            val quantity = orderItem.quantity
            val quantityText = orderItemHelper.formatQuantity(quantity, quantity.amount)
            val mix = orderItem.mix
            var mixDescription = mix?.description
            val mixName = mix?.name
            val siteProductName = siteTextResolver.siteProductName(selectedSite() as Site?, orderItem.mix)
            // A site-specific product name wins over the mix name as the row title.
            val productName = siteProductName ?: mixName
            if (orderModel.user()?.settings?.showMixCodes == true) {
                // With mix codes on, the code and alternate code replace the description, for
                // example code C1 and alternate A1 give "C1\nA1". When both are null or blank, the
                // noMixCode text is shown.
                val currentMix = orderItem.mix
                // The mix codes replace the description, one per line
                mixDescription = listOfNotNull(currentMix?.code, currentMix?.alternateCode)
                    .joinToString("\n")
                    .takeIf { !it.isBlank() }
                    ?: strings.formatString(R.string.common_noMixCode)
            } else if (siteProductName != null) {
                // When the site's product name is the title, the mix name moves to the first line
                // of the description.
                mixDescription = "$mixName\n$mixDescription"
            }

            // Every row depends on this site, because availability of the mix and the additives is
            // judged against it.
            val site = selectedSite() as Site?
            val row: SummaryItem? = if (site != null) {
                val slumpText = orderItem.slump
                    ?.takeIf { !it.isBlank() }
                    ?.let { bulletText(R.string.kMapp_text_slump, it) }

                // Additives without a product name are left out. Each label records whether the
                // additive is unavailable at the site, and the labels are then sorted with
                // AdditiveLabelComparator.
                val additiveLabels = orderItem.additives.mapNotNull { additive ->
                    additive.product?.name?.let { name ->
                        AdditiveLabel(name, !ProjectSettings.isAdditiveAvailable(additive, site))
                    }
                }.sortedWith(AdditiveLabelComparator())

                // With one additive, its name follows the bullet label and is tinted with the
                // attention colour when unavailable. With several, only the bullet label is placed
                // here, and the names travel in additiveEntries.
                val additiveText = if (additiveLabels.isEmpty()) {
                    null
                } else if (additiveLabels.size == 1) {
                    val label = additiveLabels.first()
                    val name = label.name
                    val nameText = if (label.isUnavailable) {
                        val color = ColorCompat.getColor(
                            view.getResources(),
                            R.color.app_attentionHighlight,
                            null
                        )
                        // The colour span covers the whole name.
                        val span = ForegroundColorSpan(color)
                        SpannableString(name).apply { setSpan(span, 0, length, 33) }
                    } else {
                        SpannableString(name)
                    }
                    val prefix = SpannableString(bulletText(R.string.kMapp_text_additive, null))
                    SpannableString(TextUtils.concat(prefix, nameText))
                } else {
                    SpannableString(bulletText(R.string.kMapp_text_additive, null))
                }

                // Example: labels [A, B unavailable, C] give lastUnavailableIndex 1 and splitAt 2,
                // so the entries are [A, B, error, C]. A single unavailable label leaves only the
                // error entry, because its name is already in additiveText.
                val lastUnavailableIndex = additiveLabels.indexOfLast { it.isUnavailable }
                val additiveEntries = if (lastUnavailableIndex >= 0) {
                    val error = listOf(
                        AdditiveError(strings.formatString(R.string.common_errorText_notAvailableForJobsite))
                    )
                    if (additiveLabels.size != 1) {
                        // The error row goes right after the last unavailable additive
                        val splitAt = lastUnavailableIndex + 1
                        additiveLabels.take(splitAt) + error +
                            additiveLabels.takeLast(additiveLabels.size - splitAt)
                    } else {
                        error
                    }
                } else {
                    additiveLabels
                }
                // The list is shown for two or more entries, or when the only entry is the error.
                // A single available additive is fully covered by additiveText; no additives shows
                // nothing.
                val showAdditives = if (additiveEntries.size <= 1) {
                    additiveEntries.isNotEmpty() && additiveEntries.all { it is AdditiveError }
                } else {
                    true
                }

                // Without spacing, "-" is shown under the delivery-rate or the spacing label,
                // depending on the user. QTY_PER_HOUR formats the hourly quantity, falling back to
                // zero. Otherwise, for example, spacingMinutes 5 gives the spacing bullet for "5"
                // followed by the minutes abbreviation.
                val noSpacing = !ProjectSettings.hasSpacing(orderItem)
                val rateText = if (noSpacing) {
                    if (ProjectSettings.usesDeliveryRate(orderModel.user())) {
                        bulletText(R.string.kMapp_text_deliveryRate, "-")
                    } else {
                        bulletText(R.string.kMapp_text_spacingOrUnloadTime, "-")
                    }
                } else if (orderItem.spacingType == ItemUnit.QTY_PER_HOUR) {
                    val quantityPerHour = orderItem.quantityPerHour ?: BigDecimal.ZERO
                    bulletText(
                        R.string.kMapp_text_qtyPerHour,
                        orderItemHelper.formatAmount(quantityPerHour, orderItem.quantity.unit, true)
                    )
                } else {
                    bulletText(R.string.kMapp_text_spacingOrUnloadTime, orderItem.spacingMinutes.toString()) +
                        " " + strings.formatString(R.string.common_minutesAbbreviation)
                }

                // Pouring mode and pour element ids are looked up in the repository's lists. An
                // unknown or null id shows "-".
                val pouringMode = orderRepository.pouringModes().firstOrNull { it.id == orderItem.pouringMode }
                val pouringModeText = bulletText(
                    R.string.kMapp_text_pouringMode,
                    pouringMode?.let { VisibilityHelper.pouringModeLabel(it, strings) } ?: "-"
                )
                val pourElement = orderRepository.pourElements().firstOrNull { it.id == orderItem.elementsToPour }
                val elementsText = bulletText(
                    R.string.kMapp_text_elementsToPour,
                    pourElement?.let { VisibilityHelper.pourElementLabel(it, strings) } ?: "-"
                )
                val nothingSelectedText = bulletText(R.string.kMapp_text_nothingSelected, null)
                val isPump = orderItemHelper.isPump(orderItem, selectedSite() as Site?)
                val mixAvailable = ProjectSettings.isMixAvailable(orderItem.mix, site, siteTextResolver)
                // When the mix is unavailable, a site with mixReselectRequired gets the "must be
                // reselected" message; any other site gets "not available".
                val mixError = if (!mixAvailable) {
                    val currentSite = selectedSite() as Site?
                    if (currentSite != null && currentSite.mixReselectRequired) {
                        strings.formatString(R.string.kMapp_createNewOrderSummary_errorText_mixMustBeReselected)
                    } else {
                        strings.formatString(R.string.kMapp_createNewOrderSummary_errorText_mixTypeNotAvailable)
                    }
                } else {
                    null
                }

                // Warns when an item poured by pump has no pump item before it
                val showPumpWarning = if (!UserSettingsChecks.pumpsDisabled(orderModel.user()?.settings)) {
                    // The check applies only to a user with GROUT_WRITE, an available mix, and a
                    // non-pump item whose pouring mode is "pump".
                    val canWriteGrout =
                        orderModel.user()?.permissions?.contains(Permission.GROUT_WRITE) == true
                    if (canWriteGrout && mixAvailable && !isPump && orderItem.pouringMode == "pump") {
                        // Scans earlier items. An item poured by pump uses up one open pump, never
                        // going below zero; otherwise a pump item opens one. Example: [pump, pour,
                        // pour], with both pours by pump, gives 1 at index 1, so no warning, and 0
                        // at index 2, so a warning.
                        var openPumps = 0
                        for (previousIndex in 0 until index) {
                            if (orderItems[previousIndex].pouringMode == "pump") {
                                openPumps--
                                openPumps = Math.max(0, openPumps)
                                continue
                            }
                            if (orderItemHelper.isPump(orderItems[previousIndex], selectedSite() as Site?)) {
                                openPumps++
                            }
                        }
                        openPumps == 0
                    } else {
                        false
                    }
                } else {
                    false
                }

                if (orderModel.isEditMode()) {
                    // Edit-mode rows carry no pump warning, no mix error and no missing-field
                    // flags.
                    UpdateOrderItemRow(
                        deliveryTimeText,
                        quantityText,
                        productName,
                        mixDescription,
                        slumpText,
                        rateText,
                        pouringModeText,
                        elementsText,
                        nothingSelectedText,
                        isPump,
                        additiveText,
                        additiveEntries,
                        showAdditives,
                        orderItem,
                        SummaryAction.EditItem(orderItem),
                        orderItems.size == index + 1,
                    )
                } else {
                    // After the mix error come flags for missing spacing, pouring mode and pour
                    // element; the last two apply only to non-pump items. The final flag marks the
                    // last item.
                    OrderItemRow(
                        deliveryTimeText,
                        quantityText,
                        productName,
                        mixDescription,
                        slumpText,
                        rateText,
                        pouringModeText,
                        elementsText,
                        nothingSelectedText,
                        isPump,
                        additiveText,
                        additiveEntries,
                        showAdditives,
                        showPumpWarning,
                        orderItem,
                        SummaryAction.EditItem(orderItem),
                        mixError,
                        noSpacing,
                        !isPump && orderItem.pouringMode == null,
                        !isPump && orderItem.elementsToPour == null,
                        orderItems.size == index + 1,
                    )
                }
            } else {
                null
            }
            if (row != null) {
                itemRows.add(row)
            }
        }

        // Without a selected site the method returns here, so nothing is published and
        // summaryItems keeps its previous value.
        val site = selectedSite() as Site? ?: return

        summaryItems.value = buildList<SummaryItem> {
            val latitude = orderModel.location().take0()?.latitude
            val longitude = orderModel.location().take0()?.longitude
            val mapPoint = if (latitude != null && longitude != null) {
                GeoPoint(latitude.toFloat(), longitude.toFloat())
            } else {
                null
            }
            val latLng = mapPoint?.toLatLng()
            val addressMissing = VisibilityHelper.isAddressMissing(orderModel.location().take0()?.address)
            val canChooseAddress = ProjectSettings.canChooseAddress(orderModel.user())
            // When the model has no values, map zoom falls back to 17 and scrim opacity to 4.
            add(
                SummaryHeader(
                    latLng,
                    canChooseAddress,
                    !addressMissing,
                    addressMissing,
                    orderModel.mapZoom().take0() ?: 17f,
                    orderModel.mapScrimOpacity().take0() ?: 4,
                )
            )

            // Falls back to OrderDate.now() when no delivery date has been chosen.
            val deliveryDateText = dateFormatter.formatDate(orderModel.deliveryDate().take0() ?: OrderDate.now())
            // The order number always uses the blank-number text, in edit mode as well.
            val orderNumberText = strings.formatString(
                R.string.common_valueFormat_orderNumber,
                strings.formatString(R.string.common_blankOrderNumber)
            )
            val currentSite = selectedSite() as Site?
            val addressText = priceFormatter.formatAddress(orderModel.location().take0()?.address)
            // Jobsite and purchase order lines appear only when their text is not blank.
            val jobsiteText = currentSite?.name
                ?.takeIf { !it.isBlank() }
                ?.let { bulletText(R.string.kMapp_text_jobsite, it) }
            val poText = orderModel.purchaseOrder().take0()
                ?.takeIf { !it.isBlank() }
                ?.let { bulletText(R.string.kMapp_text_purchaseOrder, it) }

            val headerRow = if (orderModel.isEditMode()) {
                val previousOrder = orderModel.originalOrder()
                // In edit mode without an original order, no logistics header is added.
                if (previousOrder == null) {
                    null
                } else {
                    val resourceId = previousOrder.status.resourceId
                    val drawableId = previousOrder.status.drawableId
                    val colorId = previousOrder.status.colorId
                    val hasNoItems = orderModel.orderItems().take0()?.isEmpty() == true
                    UpdatePrice(
                        deliveryDateText,
                        resourceId,
                        drawableId,
                        colorId,
                        orderNumberText,
                        addressText,
                        jobsiteText,
                        poText,
                        hasNoItems,
                        SummaryAction.EditLogistics,
                    )
                }
            } else {
                val hasNoItems = orderModel.orderItems().take0()?.isEmpty() == true
                SummaryState(
                    deliveryDateText,
                    orderNumberText,
                    addressText,
                    jobsiteText,
                    poText,
                    hasNoItems,
                )
            }
            addIfNotNull(headerRow)

            val customFields = orderModel.customFields().take0()
            var customFieldsRow: SummaryList? = null
            // The custom-field block is added whenever customFields is non-null, even when the map
            // is empty.
            if (customFields != null) {
                // True when every field is optional at the site and still empty
                val onlyEmptyOptionalFields = customFields.isEmpty() || customFields.all { (key, field) ->
                    val setting = (selectedSite() as Site?)?.customFieldSettings?.get(key)
                    // A field with no site setting does not count as optional, so it makes
                    // onlyEmptyOptionalFields false.
                    setting != null && !setting.required && field.value.isNullOrBlank()
                }

                val fieldRows = ArrayList<SummaryState2>()
                // Filled fields and required fields get a row, while an empty optional field gets
                // none. Only a null value marks a required row as missing.
                for ((key, field) in customFields) {
                    val value = field.value
                    val isRequired = (selectedSite() as Site?)?.customFieldSettings?.get(key)?.required == true
                    if (value != null || isRequired) {
                        fieldRows.add(
                            SummaryState2(
                                "$key: ${value ?: "-"}",
                                value == null && isRequired,
                            )
                        )
                    }
                }

                // Example: rows [a, b missing, c] become [a, b, error, c]. When nothing is
                // missing, the rows are used as they are.
                val lastMissingIndex = fieldRows.indexOfLast { it.isMissing }
                customFieldsRow = lastMissingIndex.takeIf { it > -1 }?.let { missingIndex ->
                    val error = ErrorRow(
                        strings.formatString(R.string.kMCapp_createNewOrderSummary_errorText_pleaseProvideMandatoryValues)
                    )
                    // The error row goes right after the last missing mandatory field
                    val splitAt = missingIndex + 1
                    val rows = fieldRows.take(splitAt) + error + fieldRows.takeLast(fieldRows.size - splitAt)
                    // The third argument to SummaryList is true only in create mode.
                    SummaryList(rows, onlyEmptyOptionalFields, !orderModel.isEditMode())
                } ?: SummaryList(fieldRows, onlyEmptyOptionalFields, !orderModel.isEditMode())
            }
            addIfNotNull(customFieldsRow)

            addAll(itemRows)

            // The add row appears only in create mode and only when pumps are not disabled for the
            // user.
            if (!orderModel.isEditMode()) {
                if (!UserSettingsChecks.pumpsDisabled(orderModel.user()?.settings)) {
                    add(AddRow())
                }
            }

            val comment = orderModel.comment().take0()
            // In edit mode, a note row appears only for a non-blank comment. In create mode,
            // NoteState is added even when the comment is null.
            val noteRow = if (orderModel.isEditMode()) {
                comment.takeIf { it.isNotNullOrBlank() }?.let { NoteRow(it) }
            } else {
                NoteState(comment)
            }
            addIfNotNull(noteRow)

            // An item fails when its mix is unavailable at the site. A non-pump item also fails
            // when pouring mode, pour element or spacing is missing. Any item fails when one of
            // its additives is unavailable. An empty list counts as valid.
            val allItemsValid = orderItems.all { orderItem ->
                if (orderModel.isEditMode() && orderModel.originalOrder()?.items == orderModel.orderItems()) {
                    true
                } else if (
                    !ProjectSettings.isMixAvailable(orderItem.mix, site, siteTextResolver) ||
                    !orderItemHelper.isPump(orderItem, site) &&
                    (orderItem.pouringMode == null || orderItem.elementsToPour == null ||
                        !ProjectSettings.hasSpacing(orderItem))
                ) {
                    false
                } else if (orderModel.isEditMode() && orderModel.originalOrder()?.items == orderModel.orderItems()) {
                    true
                } else {
                    orderItem.additives.all { ProjectSettings.isAdditiveAvailable(it, site) }
                }
            }

            // In edit mode, submitting depends only on whether the date period or the items differ
            // from the original; item validity and custom fields are not checked. In create mode,
            // at least one item is needed, all items must be valid, and no required field may be
            // left blank.
            val canSubmit = if (orderModel.isEditMode()) {
                val originalOrder = orderModel.originalOrder()
                if (originalOrder == null) {
                    false
                } else {
                    val currentOrder = buildOrderSummaryState()
                    !(originalOrder.datePeriod == currentOrder.datePeriod &&
                        originalOrder.items == currentOrder.items)
                }
            } else if (orderItems.isEmpty() || !allItemsValid) {
                false
            } else if (
                orderModel.isEditMode() &&
                orderModel.customFields().take0() == orderModel.originalOrder()?.customFields
            ) {
                true
            } else {
                val fields = orderModel.customFields().take0()
                // Here a whitespace-only value counts as missing for a required field.
                val requiredFieldMissing = fields != null && fields.isNotEmpty() &&
                    fields.any { (key, field) ->
                        (selectedSite() as Site?)?.customFieldSettings?.get(key)?.required == true &&
                            field.value.isNullOrBlank()
                    }
                !requiredFieldMissing
            }

            // Even when the order can be submitted, a missing address keeps the button disabled.
            val isSubmitEnabled = if (canSubmit) {
                !VisibilityHelper.isAddressMissing(orderModel.location().take0()?.address)
            } else {
                false
            }
            val buttonText = if (orderModel.isEditMode()) {
                strings.formatString(R.string.kMCapp_updateOrderSummary_button_updateOrder)
            } else {
                strings.formatString(R.string.kMCapp_createNewOrderSummary_button_placeOrder)
            }
            // Only edit mode switches to the "disabled" helper text. A disabled button in create
            // mode keeps the instruction text.
            val isSubmitBlocked = orderModel.isEditMode() && !isSubmitEnabled
            val helperText = if (isSubmitBlocked) {
                strings.formatString(R.string.kMCapp_updateOrderSummary_helperText_disabledKnob)
            } else {
                strings.formatString(R.string.kMCapp_createNewOrderSummary_helperText_knobInstruction)
            }
            // The button is always the last row.
            add(PlaceOrderButton(buttonText, helperText, isSubmitEnabled, shouldShowAddPump, isSubmitBlocked))
        }
    }
}
