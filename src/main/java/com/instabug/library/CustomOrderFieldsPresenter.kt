/*
 * Wires the custom order fields step of order creation around OrderFieldsPresenter, whose subclass
 * adds the toolbar host, the row mapper and a context. Rows report typing through ItemTextWatcher
 * into the presenter's model. The continue button and system back lead to onNext and onBack, and
 * the discard dialog navigates up. Focus and keyboard changes ask the fragment to scroll the
 * focused field into view, and ScrollToFieldRunnable finds the list row that contains a view and
 * smooth-scrolls to it.
 */
package com.instabug.library

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.view.ViewTreeObserver
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.RecyclerView
import com.eltara.k.customer.orders.create.custom.CreateOrderCustomOrderFieldsFragment
import com.eltara.k.customer.standalone.R

// The order form's custom order fields step, the parts its fragment and rows name that are nowhere in the tree
// (written from their callers): the screen's presenter in the form the fragment reads, its contracts, rows and
// listeners.

/** The fields screen's actions (its presenter contract, as [OrderFieldsPresenter] implements it): back and next. */
interface CustomOrderFieldsActions {
    fun onBack()
    fun onNext()
}

/** The fields screen (the presenter casts it to [CreateOrderCustomOrderFieldsFragment]). */
interface CustomOrderFieldsView

/** The app's navigator, the order draft and the signed-in account as the fields screen keeps them (nothing calls them). */
interface AppNavigator
interface OrderDraftRepository
interface AccountSession

/**
 * The fields screen's presenter in the form its fragment reads: [OrderFieldsPresenter] (next, back, the mandatory
 * check) with the screen's title host (the form's), its texts and the rows' mapper.
 */
class CustomOrderFieldsPresenter(
    model: LazyValue<SettingsStore>,
    form: LazyValue<m50>,
    view: CustomOrderFieldsView,
    @JvmField val analytics: ha0,
    strings: StringResolver,
    @JvmField val isEditFlow: Boolean,
    @JvmField val stringProvider: Context,
    private val toolbarHost: n50,
) : OrderFieldsPresenter(model, form, view, null, analytics, strings, isEditFlow) {
    @JvmField
    val itemMapper = CustomFieldItemMapper(stringProvider)

    fun getToolbarHost(): n50 = toolbarHost

    /**
     * Returns the same object as getModel(), under the name callers use.
     */
    fun getOrderState(): SettingsStore = getModel()

    /**
     * Lets BackPressedHandler reach onBack through the fragment's presenter.
     */
    fun onBackClicked() = onBack()
}

/** What a field's row is made with besides the field: the "optional" text and the input's filters (none). */
class CustomFieldItemMapper(@JvmField val stringProvider: Context) {
    /**
     * Empty, so a field's input gets no length or character limits from here.
     */
    @JvmField
    val inputFilters: List<InputFilter> = emptyList()
}

/** The info row under the fields. */
data class CustomFieldsInfoItem(val id: String) : ListItem {
    /**
     * Matched by id, so the info row keeps its identity across list updates.
     */
    override fun matches(other: ListItem) = other is CustomFieldsInfoItem && other.id == id

    companion object {
        @JvmField
        val DELEGATE = object : ItemViewFactory<CustomFieldsInfoItem, Any?> {
            override fun getLayoutId() = R.layout.view_holder_custom_order_field_info
            override fun canHandle(item: ListItem) = item is CustomFieldsInfoItem
            override fun createViewHolder(itemView: View) = object : BaseViewHolder<CustomFieldsInfoItem>(itemView) {
                // Nothing to bind: the row's layout content is fixed.
                override fun bind(item: CustomFieldsInfoItem, extraData: Any?, bindAll: Boolean) = Unit
            }
        }
    }
}

/** A field's text typed: the row keeps it and the model gets it (an empty field has no value). */
class ItemTextWatcher(private val presenter: OrderFieldsPresenter, private val item: OrderCustomFieldListItem) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    override fun afterTextChanged(s: Editable?) {
        // The row keeps the raw text, and the model stores it under the field's label. Two fields
        // with the same label therefore share one value, and clearing a field stores null.
        item.input = s?.toString().orEmpty()
        presenter.model.putString(item.label, item.input.ifEmpty { null })
    }
}

/** The fields' continue button: next. */
class ContinueClick(private val presenter: OrderFieldsPresenter) : () -> Unit {
    override fun invoke() = presenter.onNext()
}

/** Back (the system's) on the fields screen: the presenter's back. */
class BackPressedHandler(private val fragment: CreateOrderCustomOrderFieldsFragment) : (OnBackPressedCallback) -> Unit {
    /**
     * The fragment's presenter must be a CustomOrderFieldsPresenter, or the cast throws. The
     * callback stays enabled, so the system's default back does not run and leaving the screen is
     * up to onBack.
     */
    override fun invoke(callback: OnBackPressedCallback) = (fragment.getPresenter() as CustomOrderFieldsPresenter).onBackClicked()
}

/** "Discard" on the discard-changes dialog: back without the changes. */
class DiscardChangesListener(private val fragment: CreateOrderCustomOrderFieldsFragment) : android.content.DialogInterface.OnClickListener {
    override fun onClick(dialog: android.content.DialogInterface?, which: Int) {
        // Ignores which button was pressed; nothing is saved before going up.
        fragment.findNavController().navigateUp()
    }
}

/** A view that takes the focus anywhere in the window: a field is scrolled into view. */
class FieldsFocusChangeListener(private val fragment: CreateOrderCustomOrderFieldsFragment) : ViewTreeObserver.OnGlobalFocusChangeListener {
    override fun onGlobalFocusChanged(oldFocus: View?, newFocus: View?) {
        // When focus leaves the window, the new view is null and nothing happens.
        if (newFocus != null) fragment.scrollToFocusedField(newFocus)
    }
}

/** The list shrinking (the keyboard shown, kept in [CreateOrderCustomOrderFieldsFragment.keyboardShown]) scrolls the focused field into view. */
class FieldsLayoutChangeListener(private val fragment: CreateOrderCustomOrderFieldsFragment) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        // Example: a bottom of 2000 before and 1800 after means the list shrank, so the keyboard
        // counts as shown; a growing or unchanged bottom counts as hidden.
        fragment.keyboardShown = bottom < oldBottom
        // With no activity or no focused view, nothing scrolls.
        if (fragment.keyboardShown) fragment.activity?.currentFocus?.let { fragment.scrollToFocusedField(it) }
    }
}

/** Scrolls the fields list to the row that holds [field]. */
class ScrollToFieldRunnable(private val fragment: CreateOrderCustomOrderFieldsFragment, private val field: View) : Runnable {
    override fun run() {
        // After the fragment's view is destroyed there is no view, and the runnable stops here.
        val list = fragment.view?.findViewById<RecyclerView>(R.id.customOrderFields) ?: return
        // Null when the field is no longer inside a row of the list.
        val row = list.findContainingItemView(field) ?: return
        // getChildAdapterPosition gives -1 (NO_POSITION) while the row has no adapter position,
        // and then there is no scroll.
        list.getChildAdapterPosition(row).takeIf { it >= 0 }?.let { list.smoothScrollToPosition(it) }
    }
}
