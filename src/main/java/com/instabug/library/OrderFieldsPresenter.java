/*
 * Drives the custom order fields screen: it handles back and next, checks that each mandatory
 * field has a value, and copies the entered values into the main model when leaving. The settings
 * store and main model are resolved lazily on first use through the two provider lambdas. The view
 * is cast to CreateOrderCustomOrderFieldsFragment for navigation, snackbars, toasts and dialogs,
 * so it has to be that fragment. The editing flag chooses between returning up to the summary and
 * moving forward to the order item screen.
 */
package com.instabug.library;

import android.content.Context;

import com.eltara.k.customer.orders.create.custom.CreateOrderCustomOrderFieldsFragment;
import com.eltara.k.customer.standalone.R;

import java.util.Iterator;
import java.util.Map;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public class OrderFieldsPresenter implements CustomOrderFieldsActions {

	public final Lazy modelLazy;
	public final Lazy mainModelLazy;
	public final CustomOrderFieldsView view;
	public final AppNavigator navigator;
	public final ha0 dialogHelper;
	public final StringResolver strings;
	public final boolean editing;

	public OrderFieldsPresenter(LazyValue<SettingsStore> lazyModel, LazyValue<m50> lazyMainModel, CustomOrderFieldsView view, AppNavigator navigator, ha0 dialogHelper, StringResolver strings, boolean editing) {
		Intrinsics.checkNotNullParameter(lazyModel, "lazyModel");
		Intrinsics.checkNotNullParameter(lazyMainModel, "lazyMainModel");
		Intrinsics.checkNotNullParameter(view, "view");
		Intrinsics.checkNotNullParameter(strings, "strings");
		this.view = view;
		this.navigator = navigator;
		this.dialogHelper = dialogHelper;
		this.strings = strings;
		this.editing = editing;
		// LazyKt.lazy defers each provider's get until the first getValue call and then keeps the
		// result.
		modelLazy = LazyKt.lazy(new ModelProvider(lazyModel));
		mainModelLazy = LazyKt.lazy(new MainModelProvider(lazyMainModel));
	}

	public final m50 getMainModel() {
		return (m50) mainModelLazy.getValue();
	}

	public final SettingsStore getModel() {
		return (SettingsStore) modelLazy.getValue();
	}

	@Override
	public void onBack() {
		// While editing with an active store, leaving asks for confirmation instead; otherwise the
		// current field values go to the main model before navigating up.
		if (editing && getModel().isActive()) {
			showAlertDialog();
		} else {
			getMainModel().setProductMap((Map) getModel().getObservableSettings().getValue());
			((CreateOrderCustomOrderFieldsFragment) view).findNavController().navigateUp();
		}
	}

	@Override
	public void onNext() {

		// Null means every mandatory field is filled; otherwise this holds the formatted message
		// naming the first missing field.
		String errorMessage = checkIfValid();

		if (errorMessage == null) {

			if (editing) {
				// The updated-fields snackbar appears only when the store reports isActive; in
				// both editing cases the screen then returns up.
				if (getModel().isActive()) {
					String text = strings.formatString(R.string.kMCapp_createNewOrderSummary_snackbar_jobsiteFieldUpdated);
					CreateOrderCustomOrderFieldsFragment fragment = (CreateOrderCustomOrderFieldsFragment) view;
					LazyValue<SnackbarUtils> snackbarUtils = fragment.snackbarUtils;
					// An unset injected property throws Kotlin's uninitialized-property exception;
					// the throw null after it is never reached and only ends the branch.
					if (snackbarUtils == null) {
						Intrinsics.throwUninitializedPropertyAccessException("snackbarUtils");
						throw null;
					}
					snackbarUtils.get().show(fragment.getView(), text, null, false, 0, () -> Unit.INSTANCE);
				}
				Logger.verbose("UI", "open summary screen from Edit jobsite fields");
				((CreateOrderCustomOrderFieldsFragment) view).findNavController().navigateUp();
			} else {
				((CreateOrderCustomOrderFieldsFragment) view).findNavController()
						.navigate(R.id.action_customOrderFieldsFragment_to_createNewOrderOrderItemFragment, null);
			}

			// Runs after navigation in both the editing and the creating branch, so the main model
			// receives the values either way.
			getMainModel().setProductMap((Map) getModel().getObservableSettings().getValue());

		} else {

			CreateOrderCustomOrderFieldsFragment fragment = (CreateOrderCustomOrderFieldsFragment) view;
			LazyValue<ToastUtils> toastUtils = fragment.toastUtils;
			if (toastUtils == null) {
				Intrinsics.throwUninitializedPropertyAccessException("toastUtils");
				throw null;
			}
			// Invalid input keeps the user on this screen and shows the error as a toast.
			toastUtils.get().show(fragment.getActivity(), errorMessage);

		}
	}

	private void showAlertDialog() {

		CreateOrderCustomOrderFieldsFragment fragment = (CreateOrderCustomOrderFieldsFragment) view;
		Context context = fragment.getContext();
		// Without an attached context no dialog is shown, so that back press does nothing.
		if (context != null) {
			LazyValue<AlertDialogBuilderWrapper> builderWrapper = fragment.alertDialogBuilderWrapper;
			if (builderWrapper == null) {
				Intrinsics.throwUninitializedPropertyAccessException("alertDialogBuilderWrapper");
				throw null;
			}
			androidx.appcompat.app.AlertDialog.Builder builder = AlertDialogBuilderWrapper.createBuilder(builderWrapper.get(), context, 0, 2);
			builder.setMessage(R.string.kMapp_dialog_discardChanges);
			// The positive button hands the fragment to DiscardChangesListener; the negative
			// button uses the shared KEEP_ENTERING listener.
			builder.setPositiveButton(R.string.common_dialog_button_discard, new DiscardChangesListener(fragment));
			builder.setNegativeButton(R.string.common_dialogButton_keepEntering, DialogListeners.KEEP_ENTERING);
			builder.create();
			builder.show();
		}

	}

	/**
	 * Walks the session's fields in map value order and returns the error for the first mandatory
	 * field that has no non-null value in the observable settings. It returns null when there is
	 * no session, no field map or no missing value. For example, a mandatory field labelled PO
	 * with no entry under PO yields the mandatory-field message formatted with PO.
	 */
	private String checkIfValid() {

		JobsiteFieldMap orderItemField = getModel().getSessionState();

		Map<String, SiteCustomOrderField> fields;
		String label = null;

		if (orderItemField != null && ((fields = orderItemField.fieldsById) != null)) {
			Iterable<SiteCustomOrderField> list = fields.values();
			if (list != null) {
				Iterator<SiteCustomOrderField> it = list.iterator();
				while (it.hasNext()) {
					SiteCustomOrderField obj = it.next();
					boolean valid = true;
					if (obj.isMandatory) {
						Map<String, CustomField> objsite = (Map) getModel().getObservableSettings().getValue();
						CustomField objValue;
						String value = null;
						// Values are looked up by the field's label, not its id; a missing entry
						// and a null value both count as unfilled.
						if (objsite != null && ((objValue = objsite.get(obj.label)) != null)) {
							value = objValue.value;
						}
						if (value == null) {
							valid = false;
						}
					}

					if (!valid) {
						label = obj.label;
						break;
					}

				}

				if (label != null) {
					label = strings.formatString(R.string.kMCapp_createNewOrderjobsiteFields_error_mandatoryField, label);
				}
			}
		}
		return label;
	}

	/**
	 * Function0 wrapper that defers the injected provider's get until the lazy main model is first
	 * read.
	 */
	public static final class MainModelProvider extends Lambda implements Function0 {
		public final LazyValue<m50> provider;

		public MainModelProvider(LazyValue<m50> provider) {
			super(0);
			this.provider = provider;
		}

		@Override
		public Object invoke() {
			return provider.get();
		}
	}

	/**
	 * Same deferral as MainModelProvider, for the settings store.
	 */
	public static final class ModelProvider extends Lambda implements Function0 {
		public final LazyValue<SettingsStore> provider;

		public ModelProvider(LazyValue<SettingsStore> provider) {
			super(0);
			this.provider = provider;
		}

		@Override
		public Object invoke() {
			return provider.get();
		}
	}

}
