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
import com.instabug.library.d33
import com.instabug.library.d60
import com.instabug.library.e34
import com.instabug.library.e60
import com.instabug.library.ey0
import com.instabug.library.fo3
import com.instabug.library.g6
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
import com.instabug.library.mt3
import com.instabug.library.n60
import com.instabug.library.o60
import com.instabug.library.p60
import com.instabug.library.q60
import com.instabug.library.q71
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
    @Inject
    lateinit var presenter: d60

    @Inject
    lateinit var analyticsLazy: Lazy<g6>

    @Inject
    lateinit var toastUtils: e34

    @Inject
    lateinit var snackbarUtils: fo3

    @Inject
    lateinit var stringProvider: mt3

    val binding: q71 by FragmentViewBindingDelegate(this, q71::bind)

    override fun R1(text: String) {
        snackbarUtils.b(view, text)
    }

    override fun N1(rate: String?) {
        iy2.K(binding.i, rate)
    }

    /**
     * The index is not checked against the tab count. An index with no tab leaves the current
     * selection unchanged.
     */
    override fun O1(checkedIndex: Int) {
        binding.j.getTabAt(checkedIndex)?.let { firstTab ->
            binding.j.selectTab(firstTab, true)
        }
    }

    override fun P1(text: String?) {
        iy2.K(binding.o, text)
    }

    override fun Q1() {
        viewsForVisibility().forEach { it.visibility = View.VISIBLE }
    }

    override fun S1(text: String) {
        toastUtils.a(activity, text)
    }

    /**
     * These views are all made visible together by Q1. The slump views w and v are not in this
     * list.
     */
    fun viewsForVisibility(): List<View> {
        return listOf(
                binding.c,
                binding.d,
                binding.b,
                binding.k,
                binding.j,
                binding.i,
                binding.n,
                binding.s,
                binding.r,
                binding.m,
                binding.l,
        )
    }

    fun slumpViews(): List<View> {
        return listOf(binding.w, binding.v)
    }

    fun slumpAndAdditiveViews(): List<View> {
        return listOf(
                binding.w,
                binding.v,
                binding.c,
                binding.d,
        )
    }

    override fun L(): LifecycleOwner {
        return viewLifecycleOwner
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)

        // The back callback is registered against the fragment's own lifecycle, so it is removed
        // once the fragment is destroyed.
        val fragment = (presenter as i70).a as CreateOrderItemFragment
        // The fragment is reached through the presenter's view field a, so this cast fails if the
        // presenter is attached to a different view.
        fragment.activity?.onBackPressedDispatcher?.addCallback(fragment, onBackPressed = l60(fragment))
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_create_order, menu)

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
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
                itemPresenter.g.c("mix_cancel")
                ((itemPresenter.a as CreateOrderItemFragment).activity as? BaseActivity)?.finish()
            }
            R.id.actionDelete -> {
                val itemPresenter = presenter as i70
                // The item is only removed if G0() returns one. The fragment still navigates away
                // and shows the deleted snackbar even when nothing was removed.
                itemPresenter.a().G0()?.let { orderItem -> itemPresenter.c.R2(orderItem) }
                (itemPresenter.a as CreateOrderItemFragment).t0().i()
                (itemPresenter.a as CreateOrderItemFragment).R1(itemPresenter.h.a(R.string.kMCapp_snackbar_mixDeletedText))
            }
            else -> super.onOptionsItemSelected(item)
        }

        // Every selection is reported as handled, including ones passed on to super, so no other
        // menu handler runs after this one.
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        with(menu.findItem(R.id.actionDelete)) {
            // Delete is offered only for an existing item (k) that is not locked and whose m value
            // passes the lu1.r check. Cancel is the reverse case: not k and not locked. Both are
            // hidden when b() is true.
            isVisible = (presenter as i70).k &&
                    !(presenter as i70).b() &&
                    !lu1.r((presenter as i70).c.b()?.m)
        }
        with(menu.findItem(R.id.actionCancel)) {
            isVisible = !(presenter as i70).k &&
                    !(presenter as i70).b()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val itemPresenter = presenter as i70
        val fragment = itemPresenter.a as CreateOrderItemFragment

        with(fragment.binding) {
            y.setOnClick(r60(fragment))

            o.addTextChangedListener(w60(fragment))
            o.onFocusChangeListener = h60(fragment, o, 0)
            o.setImeActionHandler()

            x.setOnCheckedChangeListener(hs1(fragment))

            v.addTextChangedListener(m60(fragment))
            v.setImeActionHandler()

            e.setOnClick(s60(fragment))

            d.addOnItemTouchListener(m43(fragment.context))
            d.setOnClick(t60(fragment))

            j.addOnTabSelectedListener(ey0(u60(fragment)))

            i.addTextChangedListener(v60(fragment))
            i.onFocusChangeListener = h60(fragment, i, 1)
            i.setImeActionHandler()

            // Each tab gets its own touch listener that carries its position, and tabs missing at
            // setup get none. Taps are seen here as well as through the selection listener on j.
            for (position in 0 until j.tabCount) {
                j.getTabAt(position)?.view?.setOnTouchListener(i60(fragment, position))
            }

            l.setOnClick(n60(fragment))

            q.setOnClick(o60(fragment))
            t.setOnClick(p60(fragment))

            r.onItemSelectedListener = q60(fragment)
        }

        val slumpTitle = itemPresenter.h.a(R.string.kMCapp_createNewOrderSecondScreen_header_slump)
        fragment.binding.w.text = fragment.buildTitle(slumpTitle)
        val admixtureTitle = itemPresenter.h.a(R.string.kMCapp_createNewOrderSecondScreen_header_admixture)
        fragment.binding.c.text = fragment.buildTitle(admixtureTitle)

        // Adding, editing and locked items show different buttons
        when {
            // A locked item (b() true) takes priority over k, so it always shows the add button,
            // even when k is also set.
            itemPresenter.b() -> {
                fragment.binding.q.setText(R.string.common_button_add)
                fragment.binding.q.visibility = View.VISIBLE
                fragment.binding.u.visibility = View.GONE
            }
            !itemPresenter.k -> {
                fragment.binding.q.setText(R.string.common_button_summary)
                fragment.binding.q.visibility = View.VISIBLE
                fragment.binding.u.visibility = View.GONE
            }
            else -> {
                fragment.binding.q.visibility = View.GONE
                fragment.binding.u.visibility = View.VISIBLE
            }
        }

        // The title comes from c3 and depends on both the k and b() flags, so it is set only after
        // the button state above is worked out.
        itemPresenter.c.g3(itemPresenter.h.a(itemPresenter.a().c3(itemPresenter.k, itemPresenter.b())))

        // All observers are tied to the view lifecycle from L(), so they are dropped when the view
        // is destroyed. The number given to h70 selects which handler runs for each source.
        itemPresenter.a().t().f(fragment.L(), h70(itemPresenter, 7))
        itemPresenter.a().s2().f(fragment.L(), h70(itemPresenter, 1))
        itemPresenter.a().N0().f(fragment.L(), h70(itemPresenter, 2))

        itemPresenter.g()

        // The key listener is replaced after the presenter's g() call. The input filters from e.d
        // are applied to o separately below.
        fragment.binding.o.keyListener = vd5.f(true, false, false)

        itemPresenter.a().e0().f(fragment.L(), h70(itemPresenter, 10))
        itemPresenter.a().Z().f(fragment.L(), h70(itemPresenter, 3))
        itemPresenter.a().a1().f(fragment.L(), h70(itemPresenter, 5))
        itemPresenter.a().Y2().f(fragment.L(), h70(itemPresenter, 9))
        itemPresenter.a().k5().f(fragment.L(), h70(itemPresenter, 6))
        itemPresenter.a().v1().f(fragment.L(), h70(itemPresenter, 4))
        itemPresenter.a().j4().f(fragment.L(), h70(itemPresenter, 8))
        itemPresenter.a().S4().f(fragment.L(), h70(itemPresenter, 0))
        itemPresenter.m.value.g5().f(fragment.L(), h70(itemPresenter, 11))

        // The previously selected pouring mode is kept apart and placed after the sorted rest.
        val (notSelected, selected) = itemPresenter.a().B()
            .map { qx2(it, vd5.x(it, itemPresenter.h)) }
            .partition { it.a.q != itemPresenter.a().m3()?.q }
        // Options other than the one matching m3() by q are sorted with j70, and the matching one
        // is appended last. If m3() is null or nothing matches, every option is sorted and none is
        // moved to the end.
        val pouringModeOptions = (notSelected.sortedWith(j70()) + selected).toTypedArray()
        val pouringModeSelector = fragment.binding.r
        val adapter: ArrayAdapter<qx2> = x60(pouringModeOptions, pouringModeSelector.context)
        adapter.setDropDownViewResource(R.layout.place_order_spinner_item_active)
        pouringModeSelector.adapter = adapter

        fragment.binding.o.filters = itemPresenter.e.d

        // When jy0.k rejects the current item, both tabs of j are hidden, j is collapsed to zero
        // height with no bottom margin, and spacing is forced to minutes. The header k is
        // relabelled to the spacing title to match.
        if (!jy0.k(itemPresenter.c.b())) {
            val spacingTitle = itemPresenter.h.a(R.string.kMCapp_createNewOrderSecondScreen_header_spacing)
            fragment.binding.k.text = spacingTitle

            (fragment.binding.j.getTabAt(0)?.view as? LinearLayout)?.visibility = View.GONE
            (fragment.binding.j.getTabAt(1)?.view as? LinearLayout)?.visibility = View.GONE

            // Hiding the tab views alone still leaves the tab strip taking up space, so the height
            // and bottom margin are zeroed as well.
            fragment.binding.j.layoutParams?.height = 0

            (fragment.binding.j.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, 0)
            }

            // With the tabs gone the user can no longer choose a spacing unit, so the unit is set
            // here instead.
            itemPresenter.a().K1(d33.SPACING_IN_MINUTES)
        }

        // The menu items depend on k, so the menu is rebuilt once k is known to be set.
        if ((presenter as i70).k) {
            activity?.invalidateOptionsMenu()
        }

        (activity as CreateOrderActivity).actionBar?.setDisplayHomeAsUpEnabled(false)
    }

    override fun t0(): NavController {
        return NavHostFragment.findNavController(this)
    }

    /**
     * This returns null when the fragment is not attached to a context. Otherwise the text is
     * followed by two spaces and the optional label, and each part is given its own colour.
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
