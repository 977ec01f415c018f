/*
 * Drives the screen for adding or editing one order item: it inflates the layout, wires each input
 * to a listener object built around the fragment, and subscribes twelve presenter-supplied
 * LiveData sources to h70 handlers. The injected presenter is cast to i70 throughout, and
 * onViewCreated and the menu handlers reach the fragment through that presenter's `a` property,
 * cast to CreateOrderItemFragment. The e60 overrides let the presenter push text, rates, tab
 * selection and visibility into the binding. Listeners and observers are attached in
 * onViewCreated, after the layout exists, and observers are tied to viewLifecycleOwner so they
 * stop with the view.
 */
package com.eltara.k.customer.orders.create.item

import com.eltara.k.common.app.ui.FragmentViewBindingDelegate
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import androidx.activity.addCallback
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.instabug.library.QuantityMode
import com.instabug.library.d60
import com.instabug.library.e34
import com.instabug.library.e60
import com.instabug.library.ey0
import com.instabug.library.SnackbarUtils
import com.instabug.library.AlertDialogBuilderWrapper
import com.instabug.library.h60
import com.instabug.library.h70
import com.instabug.library.hs1
import com.instabug.library.i60
import com.instabug.library.i70
import androidx.lifecycle.LifecycleOwner
import com.instabug.library.iy2
import com.instabug.library.j70
import com.instabug.library.jy0
import com.instabug.library.l60
import com.instabug.library.lu1
import com.instabug.library.m43
import com.instabug.library.m60
import com.instabug.library.StringResolver
import com.instabug.library.OrderItemNavigationAction
import com.instabug.library.o60
import com.instabug.library.p60
import com.instabug.library.q60
import com.eltara.k.customer.databinding.FragmentCreateOrderItemBinding
import com.instabug.library.qx2
import com.instabug.library.r60
import com.instabug.library.s60
import com.instabug.library.t60
import dagger.Lazy
import com.instabug.library.u60
import com.instabug.library.v60
import com.instabug.library.vd5
import com.instabug.library.w60
import com.instabug.library.x60
import com.instabug.library.BaseActivity
import com.instabug.library.zx3
import com.eltara.k.common.app.setImeActionHandler
import com.eltara.k.common.app.setOnClick
import com.eltara.k.common.app.ui.BaseFragment
import com.eltara.k.customer.orders.create.CreateOrderActivity
import com.eltara.k.customer.standalone.R
import javax.inject.Inject

class CreateOrderItemFragment : BaseFragment(), e60 {
    /**
     * The injected fields are lateinit, so reading one before injection throws
     * UninitializedPropertyAccessException; onCreate already reads presenter.
     */
    @Inject
    lateinit var presenter: d60

    @Inject
    lateinit var analyticsLazy: Lazy<AlertDialogBuilderWrapper>

    @Inject
    lateinit var toastUtils: e34

    @Inject
    lateinit var snackbarUtils: SnackbarUtils

    @Inject
    lateinit var stringProvider: StringResolver

    /**
     * onViewCreated reads this binding through the fragment taken from the presenter, not through
     * `this`, so both must refer to a fragment whose view exists.
     */
    val binding: FragmentCreateOrderItemBinding by FragmentViewBindingDelegate(this, CreateOrderItemFragmentBinder())

    /**
     * requireView() throws IllegalStateException when there is no view, so this only works while
     * the view exists; the delete menu action calls it right after popBackStack.
     */
    override fun R1(text: String) {
        snackbarUtils.show(requireView(), text, null, false, 0) {}
    }

    override fun N1(rate: String?) {
        iy2.K(binding.deliveryRateInput, rate)
    }

    /**
     * An index with no tab makes getTabAt return null, so nothing happens instead of a crash;
     * passing true to selectTab also moves the indicator.
     */
    override fun O1(checkedIndex: Int) {
        binding.deliveryRateTabs.getTabAt(checkedIndex)?.let { firstTab ->
            binding.deliveryRateTabs.selectTab(firstTab, true)
        }
    }

    override fun P1(text: String?) {
        iy2.K(binding.inputCY, text)
    }

    /**
     * Shows the eleven views from viewsForVisibility; it only ever sets VISIBLE and never hides
     * anything.
     */
    override fun Q1() {
        viewsForVisibility().forEach { it.visibility = View.VISIBLE }
    }

    override fun S1(text: String) {
        toastUtils.a(activity, text)
    }

    /**
     * Builds a new list from the binding on every call, so it needs a live view.
     */
    fun viewsForVisibility(): List<View> {
        return listOf(
                binding.additiveTitle,
                binding.additives,
                binding.additiveArrow,
                binding.deliveryRateTitle,
                binding.deliveryRateTabs,
                binding.deliveryRateInput,
                binding.infoBoxDeliveryRateText,
                binding.pouringModeTitle,
                binding.pouringModeSelector,
                binding.elementsTitle,
                binding.elementsPouringSelector,
        )
    }

    fun slumpViews(): List<View> {
        return listOf(binding.slumpTitle, binding.slumpInput)
    }

    /**
     * Starts with the same two views as slumpViews, then adds the two additive views.
     */
    fun slumpAndAdditiveViews(): List<View> {
        return listOf(
                binding.slumpTitle,
                binding.slumpInput,
                binding.additiveTitle,
                binding.additives,
        )
    }

    /**
     * Observers registered with this owner are removed when the view is destroyed; reading
     * viewLifecycleOwner with no view throws.
     */
    override fun L(): LifecycleOwner {
        return viewLifecycleOwner
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without this, the options-menu callbacks below are never invoked for this fragment.
        setHasOptionsMenu(true)

        val fragment = (presenter as i70).a as CreateOrderItemFragment
        // The fragment is the LifecycleOwner, so l60 handles back presses only while it is at
        // least STARTED; registering in onCreate adds one callback per fragment instance rather
        // than one per view.
        fragment.activity?.onBackPressedDispatcher?.addCallback(fragment, onBackPressed = l60(fragment))
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_create_order, menu)

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_create_order_item, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> (presenter as i70).e()
            R.id.actionCancel -> {
                val itemPresenter = presenter as i70
                // After passing "mix_cancel" to g.c, the host is finished only if it is a
                // BaseActivity; for any other host the as? cast yields null and nothing finishes.
                itemPresenter.g.c("mix_cancel")
                ((itemPresenter.a as CreateOrderItemFragment).activity as? BaseActivity)?.finish()
            }
            R.id.actionDelete -> {
                val itemPresenter = presenter as i70
                // The item from G0() goes to c.R2 only when it is non-null, while the back-stack
                // pop and the deleted-mix snackbar run in every case.
                itemPresenter.a().G0()?.let { orderItem -> itemPresenter.c.R2(orderItem) }
                (itemPresenter.a as CreateOrderItemFragment).t0().popBackStack()
                (itemPresenter.a as CreateOrderItemFragment).R1(itemPresenter.h.formatString(R.string.kMCapp_snackbar_mixDeletedText))
            }
            else -> super.onOptionsItemSelected(item)
        }

        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        with(menu.findItem(R.id.actionDelete)) {
            // Delete needs k true and Cancel needs k false, so at most one is ever visible; for
            // example k=true, b()=false shows Delete unless lu1.r(region) holds, and b()=true
            // hides both.
            isVisible = (presenter as i70).k &&
                    !(presenter as i70).b() &&
                    !lu1.r((presenter as i70).c.b()?.region)
        }
        with(menu.findItem(R.id.actionCancel)) {
            isVisible = !(presenter as i70).k &&
                    !(presenter as i70).b()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val itemPresenter = presenter as i70
        // Every listener and observer below is bound to this fragment reference, not to `this`.
        val fragment = itemPresenter.a as CreateOrderItemFragment

        with(fragment.binding) {
            timeButton.setOnClick(r60(fragment))

            inputCY.addTextChangedListener(w60(fragment))
            // The same h60 type serves both numeric fields, differing only in its last argument: 0
            // here and 1 for the delivery-rate input.
            inputCY.onFocusChangeListener = h60(fragment, inputCY, 0)
            inputCY.setImeActionHandler()

            switchComplement.setOnCheckedChangeListener(hs1(fragment))

            slumpInput.addTextChangedListener(m60(fragment))
            slumpInput.setImeActionHandler()

            chooseMixContainer.setOnClick(s60(fragment))

            additives.addOnItemTouchListener(m43(fragment.context))
            additives.setOnClick(t60(fragment))

            // u60 is wrapped by ey0 before it is registered as the tab-selected listener.
            deliveryRateTabs.addOnTabSelectedListener(ey0(u60(fragment)))

            deliveryRateInput.addTextChangedListener(v60(fragment))
            deliveryRateInput.onFocusChangeListener = h60(fragment, deliveryRateInput, 1)
            deliveryRateInput.setImeActionHandler()

            // Only tabs present at this moment get a touch listener, and a tab without a view is
            // skipped by the safe call.
            for (position in 0 until deliveryRateTabs.tabCount) {
                deliveryRateTabs.getTabAt(position)?.view?.setOnTouchListener(i60(fragment, position))
            }

            elementsPouringSelector.setOnClick(OrderItemNavigationAction(fragment) as () -> Unit)

            nextOrAddButton.setOnClick(o60(fragment))
            saveOrderItemButton.setOnClick(p60(fragment))

            pouringModeSelector.onItemSelectedListener = q60(fragment)
        }

        val slumpTitle = itemPresenter.h.formatString(R.string.kMCapp_createNewOrderSecondScreen_header_slump)
        // buildTitle returns null when the fragment has no context, which leaves the title empty.
        fragment.binding.slumpTitle.text = fragment.buildTitle(slumpTitle)
        val admixtureTitle = itemPresenter.h.formatString(R.string.kMCapp_createNewOrderSecondScreen_header_admixture)
        fragment.binding.additiveTitle.text = fragment.buildTitle(admixtureTitle)

        // Adding, editing and locked items show different buttons
        when {
            // The order of the branches matters: when b() is true the button reads Add whatever k
            // is; with b() false, k false gives Summary and k true swaps the button for the save
            // layout.
            itemPresenter.b() -> {
                fragment.binding.nextOrAddButton.setText(R.string.common_button_add)
                fragment.binding.nextOrAddButton.visibility = View.VISIBLE
                fragment.binding.saveOrderItemLayout.visibility = View.GONE
            }
            !itemPresenter.k -> {
                fragment.binding.nextOrAddButton.setText(R.string.common_button_summary)
                fragment.binding.nextOrAddButton.visibility = View.VISIBLE
                fragment.binding.saveOrderItemLayout.visibility = View.GONE
            }
            else -> {
                fragment.binding.nextOrAddButton.visibility = View.GONE
                fragment.binding.saveOrderItemLayout.visibility = View.VISIBLE
            }
        }

        // c3 receives the same k and b() flags as the button choice above, and its result goes
        // through h.formatString before reaching c.g3.
        itemPresenter.c.g3(itemPresenter.h.formatString(itemPresenter.a().c3(itemPresenter.k, itemPresenter.b())))

        // The h70 handlers get the indices 0 to 11, each used once; three sources are observed
        // before g() runs and the other nine after it.
        itemPresenter.a().t().observe(fragment.L(), h70(itemPresenter, 7))
        itemPresenter.a().s2().observe(fragment.L(), h70(itemPresenter, 1))
        itemPresenter.a().N0().observe(fragment.L(), h70(itemPresenter, 2))

        itemPresenter.g()

        fragment.binding.inputCY.keyListener = vd5.f(true, false, false)

        itemPresenter.a().e0().observe(fragment.L(), h70(itemPresenter, 10))
        itemPresenter.a().Z().observe(fragment.L(), h70(itemPresenter, 3))
        itemPresenter.a().a1().observe(fragment.L(), h70(itemPresenter, 5))
        itemPresenter.a().Y2().observe(fragment.L(), h70(itemPresenter, 9))
        itemPresenter.a().k5().observe(fragment.L(), h70(itemPresenter, 6))
        itemPresenter.a().v1().observe(fragment.L(), h70(itemPresenter, 4))
        itemPresenter.a().j4().observe(fragment.L(), h70(itemPresenter, 8))
        itemPresenter.a().S4().observe(fragment.L(), h70(itemPresenter, 0))
        itemPresenter.m.value.g5().observe(fragment.L(), h70(itemPresenter, 11))

        // The previously selected pouring mode is kept apart and placed after the sorted rest.
        val (notSelected, selected) = itemPresenter.a().B()
            .map { qx2(it, vd5.x(it, itemPresenter.h)) }
            .partition { it.a.id != itemPresenter.a().m3()?.id }
        // Example: modes A, B and C with B selected become the j70-sorted [A, C] followed by [B].
        // When m3() is null, only items whose own id is null land in selected.
        val pouringModeOptions = (notSelected.sortedWith(j70()) + selected).toTypedArray()
        val pouringModeSelector = fragment.binding.pouringModeSelector
        val adapter: ArrayAdapter<qx2> = x60(pouringModeOptions, pouringModeSelector.context)
        // The drop-down layout is set before the adapter is attached to the spinner.
        adapter.setDropDownViewResource(R.layout.place_order_spinner_item_active)
        pouringModeSelector.adapter = adapter

        // Assigning filters replaces any filters already on inputCY.
        fragment.binding.inputCY.filters = itemPresenter.e.quantityFilters

        // When jy0.k fails for c.b(), the delivery-rate area switches to spacing: new title, the
        // first two tabs hidden and the strip collapsed.
        if (!jy0.k(itemPresenter.c.b())) {
            val spacingTitle = itemPresenter.h.formatString(R.string.kMCapp_createNewOrderSecondScreen_header_spacing)
            fragment.binding.deliveryRateTitle.text = spacingTitle

            (fragment.binding.deliveryRateTabs.getTabAt(0)?.view as? LinearLayout)?.visibility = View.GONE
            (fragment.binding.deliveryRateTabs.getTabAt(1)?.view as? LinearLayout)?.visibility = View.GONE

            // A zero height plus a zero bottom margin removes the strip from the layout while it
            // stays VISIBLE, so Q1 setting it VISIBLE does not bring it back.
            fragment.binding.deliveryRateTabs.layoutParams?.height = 0

            (fragment.binding.deliveryRateTabs.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, 0)
            }

            // Sets the quantity mode to spacing in minutes only in this branch, after the view
            // changes above.
            itemPresenter.a().K1(QuantityMode.SPACING_IN_MINUTES)
        }

        // Makes onPrepareOptionsMenu run again, so the visibility of Delete and Cancel is
        // recomputed from k.
        if ((presenter as i70).k) {
            activity?.invalidateOptionsMenu()
        }

        (activity as CreateOrderActivity).actionBar?.setDisplayHomeAsUpEnabled(false)
    }

    /**
     * findNavController searches up the fragment hierarchy and throws IllegalStateException if no
     * NavController is found.
     */
    override fun t0(): NavController {
        return NavHostFragment.findNavController(this)
    }

    /**
     * Reads resources only inside the context check, since Fragment.getResources throws when the
     * fragment is detached; the text, two spaces and the optional label go to zx3.a with the
     * colours, fonts and scale shown.
     */
    fun buildTitle(text: String?): SpannableString? {
        return context?.let { cntx ->
            resources.getString(R.string.kMCapp_label_optional).let { optional ->
                zx3.a(
                    text,
                    "  ",
                    optional,
                    R.color.fontPrimaryLight,
                    R.color.disabledText,
                    R.font.muli_extrabold,
                    R.font.muli_extrabold,
                    1f,
                    cntx
                )
            }
        }
    }
}
