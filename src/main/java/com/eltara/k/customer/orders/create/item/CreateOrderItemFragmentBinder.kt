/*
 * Turns an inflated create-order-item root view into a FragmentCreateOrderItemBinding by looking
 * up each required child ID and passing the results, in a fixed positional order, to the binding's
 * constructor. The class is itself a Function1<View, FragmentCreateOrderItemBinding> that
 * delegates invoke to the lambda, so an instance can go wherever a View-to-binding function is
 * expected. The lambda first collects every child as a nullable reference and only then builds the
 * binding, so every lookup runs even when an earlier one is missing. It holds no state, so one
 * instance can be reused for any number of views.
 */
package com.eltara.k.customer.orders.create.item

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.tabs.TabLayout
import com.eltara.k.common.app.ui.layouts.EditTextWithSuffix
import com.eltara.k.customer.databinding.FragmentCreateOrderItemBinding
import com.eltara.k.customer.standalone.R

/**
 * Binds the create-order-item layout to [FragmentCreateOrderItemBinding].
 * A missing child view fails with the resource name of the first missing ID.
 */
class CreateOrderItemFragmentBinder :
	Function1<View, FragmentCreateOrderItemBinding> by { it: View ->
		val additiveArrow: ImageView? = ViewBindings.findChildViewById(it, R.id.additiveArrow)
		/**
		 * Each lookup searches the root's descendants for the ID and yields null instead of
		 * throwing when nothing matches; the expected view type comes from the declared type of
		 * the val.
		 */
		val additiveTitle: TextView? = ViewBindings.findChildViewById(it, R.id.additiveTitle)
		/**
		 * Nothing here sets an adapter or layout manager on this RecyclerView; the binding only
		 * carries the reference.
		 */
		val additives: RecyclerView? = ViewBindings.findChildViewById(it, R.id.additives)
		val chooseMixContainer: ConstraintLayout? = ViewBindings.findChildViewById(it, R.id.chooseMixContainer)
		val chooseMixHelper: TextView? = ViewBindings.findChildViewById(it, R.id.chooseMixHelper)
		val chooseMixInputArrow: ImageView? = ViewBindings.findChildViewById(it, R.id.chooseMixInputArrow)
		val chooseMixPrimary: TextView? = ViewBindings.findChildViewById(it, R.id.chooseMixPrimary)
		val chooseMixSecondary: TextView? = ViewBindings.findChildViewById(it, R.id.chooseMixSecondary)
		val createOrderItemScrollView: NestedScrollView? = ViewBindings
			.findChildViewById(it, R.id.createOrderItemScrollView)
		/**
		 * EditTextWithSuffix is from the shared common UI layouts package, so the layout must
		 * declare that class, or a subclass of it, under this ID for the typed reference to fit.
		 */
		val deliveryRateInput: EditTextWithSuffix? = ViewBindings.findChildViewById(it, R.id.deliveryRateInput)
		val deliveryRateTabs: TabLayout? = ViewBindings.findChildViewById(it, R.id.deliveryRateTabs)
		val deliveryRateTitle: TextView? = ViewBindings.findChildViewById(it, R.id.deliveryRateTitle)
		val elementsPouringSelector: TextView? = ViewBindings.findChildViewById(it, R.id.elementsPouringSelector)
		val elementsTitle: TextView? = ViewBindings.findChildViewById(it, R.id.elementsTitle)
		val infoBoxDeliveryRateText: TextView? = ViewBindings.findChildViewById(it, R.id.infoBoxDeliveryRateText)
		/**
		 * Used under its ID as it stands; like deliveryRateInput it is an EditTextWithSuffix
		 * rather than a plain EditText.
		 */
		val inputCY: EditTextWithSuffix? = ViewBindings.findChildViewById(it, R.id.inputCY)
		val lockedSlump: TextView? = ViewBindings.findChildViewById(it, R.id.lockedSlump)
		val mixTitle: TextView? = ViewBindings.findChildViewById(it, R.id.mixTitle)
		/**
		 * nextOrAddButton and saveOrderItemButton are separate IDs and both are required, so any
		 * layout variant must contain both, even one that shows only one of them.
		 */
		val nextOrAddButton: Button? = ViewBindings.findChildViewById(it, R.id.nextOrAddButton)
		val pouringModeSelector: Spinner? = ViewBindings.findChildViewById(it, R.id.pouringModeSelector)
		val pouringModeTitle: TextView? = ViewBindings.findChildViewById(it, R.id.pouringModeTitle)
		val saveOrderItemButton: Button? = ViewBindings.findChildViewById(it, R.id.saveOrderItemButton)
		val saveOrderItemLayout: ConstraintLayout? = ViewBindings.findChildViewById(it, R.id.saveOrderItemLayout)
		/**
		 * The editable slumpInput and the TextView lockedSlump are both required, so the layout
		 * must hold both views even if only one is shown at a time.
		 */
		val slumpInput: EditText? = ViewBindings.findChildViewById(it, R.id.slumpInput)
		val slumpTitle: TextView? = ViewBindings.findChildViewById(it, R.id.slumpTitle)
		/**
		 * The type is the AppCompat SwitchCompat, not the platform Switch, so the layout must
		 * declare this class or a subclass under the ID.
		 */
		val switchComplement: SwitchCompat? = ViewBindings.findChildViewById(it, R.id.switchComplement)
		val timeButton: Button? = ViewBindings.findChildViewById(it, R.id.timeButton)
		val timeTitle: TextView? = ViewBindings.findChildViewById(it, R.id.timeTitle)
		val volumeLayout: ConstraintLayout? = ViewBindings.findChildViewById(it, R.id.volumeLayout)
		/**
		 * Adding a view to the binding means a lookup here and a matching argument below, in the
		 * slot the binding constructor expects.
		 */
		val volumeTitle: TextView? = ViewBindings.findChildViewById(it, R.id.volumeTitle)

		/**
		 * Arguments are evaluated left to right. The root is cast to ConstraintLayout first, so a
		 * root of another type fails with ClassCastException before any child is checked, and then
		 * the first null in argument order throws. The constructor takes its views by position, so
		 * two arguments of the same type, such as TextViews, could be swapped without a compile
		 * error; keep each in its matching slot. getResourceName runs only when a view is missing,
		 * so a successful bind never pays for it.
		 */
		FragmentCreateOrderItemBinding(
			it as ConstraintLayout,
			additiveArrow ?: throw NullPointerException(
				"Missing required view with ID: ${it.resources.getResourceName(R.id.additiveArrow)}",
			),
			additiveTitle ?: throw NullPointerException(
				"Missing required view with ID: ${it.resources.getResourceName(R.id.additiveTitle)}",
			),
			additives ?: throw NullPointerException(
				"Missing required view with ID: ${it.resources.getResourceName(R.id.additives)}",
			),
			chooseMixContainer ?: throw NullPointerException(
				"Missing required view with ID: ${it.resources.getResourceName(R.id.chooseMixContainer)}",
			),
			chooseMixHelper ?: throw NullPointerException(
				"Missing required view with ID: ${it.resources.getResourceName(R.id.chooseMixHelper)}",
			),
			chooseMixInputArrow ?: throw NullPointerException(
				"Missing required view with ID: ${it.resources.getResourceName(R.id.chooseMixInputArrow)}",
			),
			chooseMixPrimary ?: throw NullPointerException(
				"Missing required view with ID: ${it.resources.getResourceName(R.id.chooseMixPrimary)}",
			),
			chooseMixSecondary ?: throw NullPointerException(
				"Missing required view with ID: ${it.resources.getResourceName(R.id.chooseMixSecondary)}",
			),
			createOrderItemScrollView ?: throw NullPointerException(
				"Missing required view with ID: ${it.resources.getResourceName(R.id.createOrderItemScrollView)}",
			),
			deliveryRateInput ?: throw NullPointerException(
				"Missing required view with ID: ${it.resources.getResourceName(R.id.deliveryRateInput)}",
			),
			deliveryRateTabs ?: throw NullPointerException(
				"Missing required view with ID: ${it.resources.getResourceName(R.id.deliveryRateTabs)}",
			),
			deliveryRateTitle ?: throw NullPointerException(
				"Missing required view with ID: ${it.resources.getResourceName(R.id.deliveryRateTitle)}",
			),
			elementsPouringSelector ?: throw NullPointerException(
				"Missing required view with ID: ${it.resources.getResourceName(R.id.elementsPouringSelector)}",
			),
			elementsTitle ?: throw NullPointerException(
				"Missing required view with ID: ${it.resources.getResourceName(R.id.elementsTitle)}",
			),
			infoBoxDeliveryRateText ?: throw NullPointerException(
				"Missing required view with ID: ${it.resources.getResourceName(R.id.infoBoxDeliveryRateText)}",
			),
			inputCY ?: throw NullPointerException(
				"Missing required view with ID: ${it.resources.getResourceName(R.id.inputCY)}",
			),
			lockedSlump ?: throw NullPointerException(
				"Missing required view with ID: ${it.resources.getResourceName(R.id.lockedSlump)}",
			),
			mixTitle ?: throw NullPointerException(
				"Missing required view with ID: ${it.resources.getResourceName(R.id.mixTitle)}",
			),
			nextOrAddButton ?: throw NullPointerException(
				"Missing required view with ID: ${it.resources.getResourceName(R.id.nextOrAddButton)}",
			),
			pouringModeSelector ?: throw NullPointerException(
				"Missing required view with ID: ${it.resources.getResourceName(R.id.pouringModeSelector)}",
			),
			pouringModeTitle ?: throw NullPointerException(
				"Missing required view with ID: ${it.resources.getResourceName(R.id.pouringModeTitle)}",
			),
			saveOrderItemButton ?: throw NullPointerException(
				"Missing required view with ID: ${it.resources.getResourceName(R.id.saveOrderItemButton)}",
			),
			saveOrderItemLayout ?: throw NullPointerException(
				"Missing required view with ID: ${it.resources.getResourceName(R.id.saveOrderItemLayout)}",
			),
			slumpInput ?: throw NullPointerException(
				"Missing required view with ID: ${it.resources.getResourceName(R.id.slumpInput)}",
			),
			slumpTitle ?: throw NullPointerException(
				"Missing required view with ID: ${it.resources.getResourceName(R.id.slumpTitle)}",
			),
			switchComplement ?: throw NullPointerException(
				"Missing required view with ID: ${it.resources.getResourceName(R.id.switchComplement)}",
			),
			timeButton ?: throw NullPointerException(
				"Missing required view with ID: ${it.resources.getResourceName(R.id.timeButton)}",
			),
			timeTitle ?: throw NullPointerException(
				"Missing required view with ID: ${it.resources.getResourceName(R.id.timeTitle)}",
			),
			volumeLayout ?: throw NullPointerException(
				"Missing required view with ID: ${it.resources.getResourceName(R.id.volumeLayout)}",
			),
			volumeTitle ?: throw NullPointerException(
				"Missing required view with ID: ${it.resources.getResourceName(R.id.volumeTitle)}",
			),
		)
	}
