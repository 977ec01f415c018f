/*
 * Screen where the user reviews and edits custom order fields for a jobsite. onViewCreated does
 * most of the setup through the presenter, cast to CustomOrderFieldsPresenter, whose view field is
 * cast back to this fragment. It registers a back handler, sets the title and save button for the
 * edit flow, joins stored field values with their site field definitions into list items, appends
 * an info row and a button row, and then fills or updates the RecyclerView. It also adds a
 * window-wide focus listener that scrolls a focused EditText into view and sets the soft-input
 * mode to resize; onDestroyView removes that listener. The injected presenter must be a
 * CustomOrderFieldsPresenter whose view is this fragment, or the casts throw.
 */
package com.eltara.k.customer.orders.create.custom;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.instabug.library.AccountSession;
import com.instabug.library.ListItem;
import com.instabug.library.ha0;
import com.instabug.library.AppNavigator;
import androidx.activity.OnBackPressedDispatcherKt;
import com.instabug.library.BackPressedHandler;
import com.instabug.library.BaseActivity;
import com.instabug.library.CellPair;
import com.instabug.library.CommonListAdapter;
import com.instabug.library.CustomField;
import com.instabug.library.OrderCustomFieldListItem;
import com.instabug.library.CustomFieldItemMapper;
import com.instabug.library.OrderCustomFieldButton;
import com.instabug.library.CustomFieldsInfoItem;
import com.instabug.library.CustomOrderFieldsActions;
import com.instabug.library.CustomOrderFieldsPresenter;
import com.instabug.library.CustomOrderFieldsView;
import com.instabug.library.FieldsFocusChangeListener;
import com.instabug.library.FieldsLayoutChangeListener;
import com.instabug.library.ar1;
import com.instabug.library.JobsiteFieldMap;
import dagger.Lazy;
import com.instabug.library.OrderDraftRepository;
import com.instabug.library.RowClickListener;
import com.instabug.library.ScrollToFieldRunnable;
import com.instabug.library.SiteCustomOrderField;
import com.eltara.k.common.app.ui.BaseFragment;
import com.eltara.k.customer.standalone.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.collections.CollectionsKt;

/**
 * Fragment for the site custom order fields screen
 */
@ar1(R.layout.fragment_create_order_custom_order_fields)
public final class CreateOrderCustomOrderFieldsFragment
        extends BaseFragment
        implements CustomOrderFieldsView {

    public static final int DEFAULT_INDEX;
    /**
     * Injected from outside; every menu and view-setup path casts it to
     * CustomOrderFieldsPresenter, so another CustomOrderFieldsActions implementation would fail at
     * runtime.
     */
    public CustomOrderFieldsActions presenter;
    public Lazy<AppNavigator> navigatorLazy;
    public Lazy<OrderDraftRepository> repositoryLazy;
    public Lazy<AccountSession> sessionLazy;
    public com.instabug.library.LazyValue<com.instabug.library.SnackbarUtils> snackbarUtils;
    public com.instabug.library.LazyValue<com.instabug.library.ToastUtils> toastUtils;
    public com.instabug.library.LazyValue<com.instabug.library.AlertDialogBuilderWrapper> alertDialogBuilderWrapper;
    public boolean keyboardShown;
    // Cache for views looked up by id
    public Map<Integer, View> findViewCache = new LinkedHashMap<>();
    /**
     * Kept as one final instance so onDestroyView can remove the exact listener that onViewCreated
     * added.
     */
    public final ViewTreeObserver.OnGlobalFocusChangeListener focusChangeListener = new FieldsFocusChangeListener(this);

    static {
        DEFAULT_INDEX = 0;
    }

    public final void scrollToFocusedField(View view) {
        // Only EditText focus triggers a scroll; posting to the list runs the scroll on a later
        // pass of the message queue, not inside the focus-change callback.
        if (view instanceof EditText) {
            ViewGroup customOrderFields = (RecyclerView) _$_findCachedViewById(R.id.customOrderFields);
            // After the view is destroyed the lookup is null and no scroll is queued.
            if (customOrderFields != null) {
                customOrderFields.post(new ScrollToFieldRunnable(this, view));
            }
        }
    }

    public final CustomOrderFieldsActions getPresenter() {
        return presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The create-order menu is inflated before super, so the presenter can adjust the same
        // items later in onPrepareOptionsMenu.
        inflater.inflate(R.menu.menu_create_order, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onDestroyView() {
        Activity hostActivity = getActivity();
        if (hostActivity != null) {
            View content = hostActivity.findViewById(android.R.id.content);
            if (content != null) {
                // Removed from the same root-view observer it was added to; the isAlive check
                // matters because a dead ViewTreeObserver throws IllegalStateException on removal.
                ViewTreeObserver observer = content.getRootView().getViewTreeObserver();
                if (observer.isAlive()) {
                    observer.removeOnGlobalFocusChangeListener(focusChangeListener);
                }
            }
        }
        // The listener is removed before super tears down the view, and the id cache is emptied
        // afterward so stale views are not reused.
        super.onDestroyView();
        findViewCache.clear();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        boolean handled = true;
        // Home goes to the presenter's back logic; Cancel logs an analytics event and finishes the
        // host activity; anything else goes to super; both handled branches return true.
        if (itemId != android.R.id.home) {
            if (itemId != R.id.actionCancel) {
                handled = super.onOptionsItemSelected(item);
            } else {
                CustomOrderFieldsPresenter fieldsPresenter = (CustomOrderFieldsPresenter) getPresenter();
                ha0.c(fieldsPresenter.analytics, "jobsite_fields_cancel", null, null, null, null, 30);
                // If the host is not a BaseActivity nothing is finished, yet the item still counts
                // as handled.
                FragmentActivity activity = ((CreateOrderCustomOrderFieldsFragment) fieldsPresenter.view).getActivity();
                BaseActivity baseActivity;
                if (activity instanceof BaseActivity) {
                    baseActivity = (BaseActivity) activity;
                } else {
                    baseActivity = null;
                }
                if (baseActivity != null) {
                    baseActivity.finish();
                }
            }
        } else {
            ((CustomOrderFieldsPresenter) getPresenter()).onBackClicked();
        }
        return handled;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        CustomOrderFieldsPresenter fieldsPresenter = (CustomOrderFieldsPresenter) getPresenter();
        // Delete is always hidden; Cancel is shown only outside the edit flow, where there is no
        // Save Changes button.
        boolean showCancel = !fieldsPresenter.isEditFlow;
        menu.findItem(R.id.actionDelete).setVisible(false);
        menu.findItem(R.id.actionCancel).setVisible(showCancel);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CustomOrderFieldsPresenter fieldsPresenter = (CustomOrderFieldsPresenter) getPresenter();
        CreateOrderCustomOrderFieldsFragment fragment = (CreateOrderCustomOrderFieldsFragment) fieldsPresenter.view;
        ComponentActivity activity = fragment.getActivity();
        if (activity != null) {
            OnBackPressedDispatcher onBackPressedDispatcher = activity.getOnBackPressedDispatcher();
            if (onBackPressedDispatcher != null) {
                // Tied to the view lifecycle owner, so the back callback is dropped with the view
                // and does not pile up when the view is recreated; it starts enabled.
                OnBackPressedDispatcherKt.addCallback(onBackPressedDispatcher, fragment.getViewLifecycleOwner(), true, new BackPressedHandler(fragment));
            }
        }
        // Only the edit flow shows the Save Changes layout and connects its button; otherwise only
        // the title differs.
        if (fieldsPresenter.isEditFlow) {
            fieldsPresenter.getToolbarHost().setToolbarTitle(fieldsPresenter.stringProvider.getString(R.string.kMCapp_createNewOrderJobsiteFields_edit_appBar_title));
            View saveChangesLayout = ((CreateOrderCustomOrderFieldsFragment) fieldsPresenter.view)
                    ._$_findCachedViewById(R.id.orderCustomFieldSaveChangesLayout);
            if (saveChangesLayout != null) {
                saveChangesLayout.setVisibility(View.VISIBLE);
            }
            CreateOrderCustomOrderFieldsFragment target = (CreateOrderCustomOrderFieldsFragment) fieldsPresenter.view;
            View layout = target._$_findCachedViewById(R.id.orderCustomFieldSaveChangesLayout);
            if (layout != null) {
                Button button = (Button) layout.findViewById(R.id.createOrderSaveChanges);
                if (button != null) {
                    button.setOnClickListener(new RowClickListener(target));
                }
            }
        } else {
            fieldsPresenter.getToolbarHost().setToolbarTitle(fieldsPresenter.stringProvider.getString(R.string.kMCapp_createNewOrderJobsiteFields_appBar_title));
        }
        // Stored values keyed by string; if nothing is stored yet, no list is built, but the focus
        // listener and soft-input mode below are still set up.
        Map<String, CustomField> fieldValues = (Map) fieldsPresenter.getOrderState().getObservableSettings().getValue();
        if (fieldValues != null) {
            Iterable iterable = fieldValues.values();
            ArrayList pairs = new ArrayList<>();
            // Pair each entered value with its jobsite field definition
            for (CustomField field : (Iterable<CustomField>) iterable) {
                JobsiteFieldMap jobsiteFields = fieldsPresenter.getOrderState().getSessionState();
                Map<String, SiteCustomOrderField> fieldsById;
                SiteCustomOrderField definition;
                // A value whose label has no matching definition, or that arrives before session
                // state exists, is dropped; with values for A and B and a definition only for A,
                // one pair remains.
                if (jobsiteFields != null && (fieldsById = jobsiteFields.fieldsById) != null) {
                    definition = fieldsById.get(field.label);
                } else {
                    definition = null;
                }
                CellPair pair;
                if (definition == null) {
                    pair = null;
                } else {
                    pair = new CellPair<>(definition, field.value);
                }
                if (pair == null) {
                    continue;
                }
                pairs.add(pair);
            }
            CustomFieldItemMapper mapper = fieldsPresenter.itemMapper;
            boolean isEditFlow = fieldsPresenter.isEditFlow;
            // The capacity equals the number of pairs, since collectionSizeOrDefault returns a
            // collection's real size.
            ArrayList items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(pairs, 10));
            for (CellPair pair : (ArrayList<CellPair>) pairs) {
                SiteCustomOrderField definition = (SiteCustomOrderField) pair.first;
                String value = (String) pair.second;
                String label = definition.label;
                String optionalText = mapper.stringProvider.getString(R.string.kMCapp_label_optional);
                // Only non-mandatory fields get the optional label; a null value or hint becomes
                // an empty string, so the list item never receives null text.
                String optionalLabel = !definition.isMandatory ? optionalText : null;
                String valueText = value == null ? "" : value;
                List<InputFilter> inputFilters = mapper.inputFilters;
                String hint = definition.hint;
                String hintText = hint == null ? "" : hint;
                items.add(new OrderCustomFieldListItem(label, optionalLabel, valueText, inputFilters, hintText));
            }
            // The info row and the button row always follow the field rows; two matched fields
            // give four list items.
            List listItems = CollectionsKt.plus(items, CollectionsKt.listOf(new ListItem[]{new CustomFieldsInfoItem("CUSTOM_ORDER_FIELD_INFO_ID"), new OrderCustomFieldButton(isEditFlow)}));
            CreateOrderCustomOrderFieldsFragment listOwner = (CreateOrderCustomOrderFieldsFragment) fieldsPresenter.view;
            RecyclerView customOrderFields = (RecyclerView) listOwner._$_findCachedViewById(R.id.customOrderFields);
            if (customOrderFields != null) {
                RecyclerView.Adapter adapter = customOrderFields.getAdapter();
                // An adapter that already exists is updated in place; otherwise a new adapter and
                // a LinearLayoutManager are set once, with the presenter as the item action
                // handler.
                if (adapter instanceof CommonListAdapter) {
                    ((CommonListAdapter) adapter).updateItems(listItems, false);
                } else {
                    customOrderFields.setAdapter(new CommonListAdapter(listItems, listOwner.getPresenter(), OrderCustomFieldListItem.Companion, CustomFieldsInfoItem.DELEGATE, OrderCustomFieldButton.FACTORY));
                    customOrderFields.setLayoutManager(new LinearLayoutManager(customOrderFields.getContext()));
                }
            }
        }
        ((RecyclerView) _$_findCachedViewById(R.id.customOrderFields)).addOnLayoutChangeListener(new FieldsLayoutChangeListener(this));
        // Track focus changes across the whole window to scroll focused fields into view
        Activity hostActivity = getActivity();
        // Paired with the removal in onDestroyView; otherwise the listener, which holds this
        // fragment, would stay on the activity's window after the view is gone.
        if (hostActivity != null) {
            View content = hostActivity.findViewById(android.R.id.content);
            if (content != null) {
                View rootView = content.getRootView();
                if (rootView != null) {
                    ViewTreeObserver viewTreeObserver = rootView.getViewTreeObserver();
                    if (viewTreeObserver != null) {
                        viewTreeObserver.addOnGlobalFocusChangeListener(focusChangeListener);
                    }
                }
            }
        }
        Activity windowActivity = getActivity();
        if (windowActivity != null) {
            Window window = windowActivity.getWindow();
            if (window != null) {
                // Resizing the window when the keyboard opens shrinks the list, so the
                // scroll-to-field logic can bring the focused field into view; the mode stays set
                // on the activity window.
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
        }
    }

    public NavController findNavController() {
        NavController controller = NavHostFragment.findNavController(this);
        return controller;
    }

    public void _$_clearFindViewByIdCache() {
        findViewCache.clear();
    }

    /**
     * The lookup cache works as in the search screen: a hit is returned, a miss searches getView()
     * and stores any view found, and a missing view returns null without being cached.
     */
    public View _$_findCachedViewById(int id) {
        Map<Integer, View> cache = this.findViewCache;
        View view = cache.get(id);
        if (view == null) {
            View root = getView();
            if (root != null) {
                view = root.findViewById(id);
                if (view != null) {
                    cache.put(id, view);
                    return view;
                }
            }
            view = null;
        }
        return view;
    }
}
