/*
 * Pushes observed presenter values into the create-order-item screen, with one observer class
 * serving cases 0 to 10 plus a default jobsite branch, chosen by kind. Each branch casts the
 * incoming value to the type its kind expects, reads helpers from the presenter (string provider,
 * formatters, locale provider, model) and writes text, styles, visibility or input configuration
 * into the CreateOrderItemFragment binding. For several values, null shows a hint or empty text
 * instead of leaving stale content. Some branches also write back into the presenter's model
 * (complement-only flag, jobsite, selected mix, additives) or call updateForm. The static helper
 * builds the locale-aware digit key listener that the delivery-rate input uses.
 */
package com.instabug.library;

import android.text.InputFilter;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eltara.k.customer.orders.create.item.CreateOrderItemFragment;

import java.math.BigDecimal;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import kotlin.collections.CollectionsKt;

/**
 * Built from a presenter and a kind, and the kind must match what the observed source emits.
 * onChanged casts obj without checking, so a value of the wrong type throws ClassCastException.
 */
public final class CreateOrderObserver2 implements ValueObserver {
    // Selects which observed value of the presenter this instance handles.
    public final int kind;
    /**
     * Shared source of the view, string provider, formatters and model for every branch; the
     * branches that touch the screen cast its view to CreateOrderItemFragment.
     */
    public final OrderItemPresenter presenter;

    public CreateOrderObserver2(OrderItemPresenter orderItemPresenter, int i2) {
        this.kind = i2;
        this.presenter = orderItemPresenter;
    }

    /**
     * Dispatches on kind. 0 takes ElementsToPour, 1 a quantity BigDecimal, 2 the complement
     * Boolean, 3 the slump String, 4 a delivery-rate BigDecimal, 5 a Boolean toggling the locked
     * slump display, 6 a QuantityMode, 7 a FilterOption start time, 8 a PouringMode, 9 a list of
     * additives and 10 the selected mix. Any other kind takes a Jobsite.
     */
    @Override
    public final void onChanged(Object obj) {
        // unit and unit2 only mark that the non-null path ran; when they stay null, the fallback
        // that resets the field runs.
        UnitValue unit;
        List items;
        UnitValue unit2;
        Integer num;
        switch (this.kind) {
            case 0:
                OrderItemPresenter presenter = this.presenter;
                ElementsToPour elementsToPour = (ElementsToPour) obj;
                KotlinRuntime.checkParameterIsNotNull(presenter, "this$0");
                // A non-null selection is formatted through the presenter's string provider and
                // shown in the bold primary style, with the style applied before the text.
                if (elementsToPour != null) {
                    OrderItemView orderItemView = presenter.view;
                    String formattedElements = JobsiteChipMapper.formatElementsToPour(elementsToPour, presenter.stringProvider);
                    CreateOrderItemFragment createOrderItemFragment = (CreateOrderItemFragment) orderItemView;
                    Objects.requireNonNull(createOrderItemFragment);
                    KotlinRuntime.checkParameterIsNotNull(formattedElements, "elementsToPour");
                    TextView textView = createOrderItemFragment.getBinding().elementsToPour;
                    TextStyles.apply(textView, com.eltara.k.customer.standalone.R.style.primaryLight_extraBold_size_16_lineHeight_24);
                    textView.setText(formattedElements);
                    unit = UnitValue.INSTANCE;
                } else {
                    unit = null;
                }
                // With nothing selected, both the style and the text switch back to the lighter
                // "select elements" hint, so a cleared value does not keep the bold look.
                if (unit == null) {
                    OrderItemView orderItemView2 = presenter.view;
                    String hint = presenter.stringProvider.getString(com.eltara.k.customer.standalone.R.string.kMCapp_createNewOrderSecondScreen_hint_selectElementsToPour);
                    CreateOrderItemFragment createOrderItemFragment2 = (CreateOrderItemFragment) orderItemView2;
                    Objects.requireNonNull(createOrderItemFragment2);
                    KotlinRuntime.checkParameterIsNotNull(hint, "elementsToPour");
                    TextView textView2 = createOrderItemFragment2.getBinding().elementsToPour;
                    TextStyles.apply(textView2, com.eltara.k.customer.standalone.R.style.secondaryLight_semiBold_size_14_lineHeight_24);
                    textView2.setText(hint);
                    return;
                }
                return;
            case 1:
                OrderItemPresenter this$0 = this.presenter;
                BigDecimal bigDecimal = (BigDecimal) obj;
                KotlinRuntime.checkParameterIsNotNull(this$0, "this$0");
                // A non-null quantity is formatted with the presenter's number formatter, and null
                // clears the field to an empty string rather than leaving the previous number.
                if (bigDecimal != null) {
                    ((CreateOrderItemFragment) this$0.view).setQuantity(DecimalFormatting.format(this$0.numberFormatter, bigDecimal, 0, 2));
                    unit2 = UnitValue.INSTANCE;
                } else {
                    unit2 = null;
                }
                if (unit2 == null) {
                    ((CreateOrderItemFragment) this$0.view).setQuantity("");
                    return;
                }
                return;
            case 2:
                OrderItemPresenter this$02 = this.presenter;
                Boolean bool = (Boolean) obj;
                KotlinRuntime.checkParameterIsNotNull(this$02, "this$0");
                // A null value is ignored entirely, including the updateForm call below.
                if (bool != null) {
                    boolean booleanValue = bool.booleanValue();
                    OrderItemView orderItemView3 = this$02.view;
                    boolean booleanValue2 = ((Boolean) obj).booleanValue();
                    CreateOrderItemFragment createOrderItemFragment3 = (CreateOrderItemFragment) orderItemView3;
                    // The switch is touched only when its state differs from the value, so
                    // re-emitting the same value does not set it again; updateForm still runs for
                    // every non-null value.
                    if (createOrderItemFragment3.getBinding().switchComplement.isChecked() != booleanValue2) {
                        createOrderItemFragment3.getBinding().switchComplement.setChecked(booleanValue2);
                    }
                    this$02.updateForm();
                    return;
                }
                return;
            case 3:
                OrderItemPresenter this$03 = this.presenter;
                String str = (String) obj;
                KotlinRuntime.checkParameterIsNotNull(this$03, "this$0");
                // When slump is locked, the value goes into the read-only lockedSlump text, with
                // the "not available" abbreviation standing in for null.
                if (this$03.isSlumpLocked()) {
                    if (str == null) {
                        str = this$03.stringProvider.getString(com.eltara.k.customer.standalone.R.string.common_notAvailableAbbreviation);
                    }
                    OrderItemView orderItemView4 = this$03.view;
                    String slumpText = this$03.stringProvider.getString(com.eltara.k.customer.standalone.R.string.kMapp_text_slump, str);
                    CreateOrderItemFragment createOrderItemFragment4 = (CreateOrderItemFragment) orderItemView4;
                    Objects.requireNonNull(createOrderItemFragment4);
                    KotlinRuntime.checkParameterIsNotNull(slumpText, "slump");
                    createOrderItemFragment4.getBinding().lockedSlump.setText(slumpText);
                    return;
                }
                // When slump is not locked, the value goes into the editable slump input, with
                // null written as empty text.
                OrderItemView orderItemView5 = this$03.view;
                if (str == null) {
                    str = "";
                }
                CreateOrderItemFragment createOrderItemFragment5 = (CreateOrderItemFragment) orderItemView5;
                Objects.requireNonNull(createOrderItemFragment5);
                EditText editText = createOrderItemFragment5.getBinding().slumpInput;
                KotlinRuntime.checkExpressionValueIsNotNull(editText, "binding.slumpInput");
                Texts.replaceText(editText, str);
                return;
            case 4:
                OrderItemPresenter this$04 = this.presenter;
                BigDecimal bigDecimal2 = (BigDecimal) obj;
                KotlinRuntime.checkParameterIsNotNull(this$04, "this$0");
                // unit2 is shared with case 1 and is reset here, so either a null rate or a null
                // formatted string falls through to clearing the field.
                unit2 = null;
                if (bigDecimal2 != null) {
                    UnitFormatter unitFormatter = this$04.unitFormatter;
                    // Formatting depends on the model's current delivery-rate type; before the
                    // model has one, UnitFormatter.DEFAULT_DELIVERY_RATE_TYPE is used.
                    QuantityMode quantityMode = (QuantityMode) this$04.getModel().getDeliveryRateType().getValue();
                    if (quantityMode == null) {
                        quantityMode = UnitFormatter.DEFAULT_DELIVERY_RATE_TYPE;
                    }
                    KotlinRuntime.checkExpressionValueIsNotNull(quantityMode, "model.deliveryRateType.v…EFAULT_DELIVERY_RATE_TYPE");
                    String formatDecimal = unitFormatter.formatDecimal(bigDecimal2, quantityMode);
                    if (formatDecimal != null) {
                        ((CreateOrderItemFragment) this$04.view).setDeliveryRate(formatDecimal);
                        unit2 = UnitValue.INSTANCE;
                    }
                }
                if (unit2 == null) {
                    ((CreateOrderItemFragment) this$04.view).setDeliveryRate("");
                    return;
                }
                return;
            case 5:
                OrderItemPresenter this$05 = this.presenter;
                Boolean bool2 = (Boolean) obj;
                KotlinRuntime.checkParameterIsNotNull(this$05, "this$0");
                // Only Boolean.TRUE locks. Null and false both show the editable slump views and
                // hide lockedSlump. 8 is View.GONE and 0 is View.VISIBLE.
                if (KotlinRuntime.areEqual(bool2, Boolean.TRUE)) {
                    Iterator it = ((CreateOrderItemFragment) this$05.view).getSlumpEditViews().iterator();
                    while (it.hasNext()) {
                        ((View) it.next()).setVisibility(8);
                    }
                    View view = ((CreateOrderItemFragment) this$05.view).getBinding().lockedSlump;
                    KotlinRuntime.checkExpressionValueIsNotNull(view, "binding.lockedSlump");
                    view.setVisibility(0);
                    return;
                }
                Iterator it2 = ((CreateOrderItemFragment) this$05.view).getSlumpEditViews().iterator();
                while (it2.hasNext()) {
                    ((View) it2.next()).setVisibility(0);
                }
                View view2 = ((CreateOrderItemFragment) this$05.view).getBinding().lockedSlump;
                KotlinRuntime.checkExpressionValueIsNotNull(view2, "binding.lockedSlump");
                view2.setVisibility(8);
                return;
            case 6:
                OrderItemPresenter this$06 = this.presenter;
                QuantityMode quantityMode2 = (QuantityMode) obj;
                KotlinRuntime.checkParameterIsNotNull(this$06, "this$0");
                // Each recognised mode reconfigures the same deliveryRateInput: input mode, input
                // filters, unit suffix and key listener. A null mode or any other mode leaves the
                // input as it was.
                if (quantityMode2 != null) {
                    switch (quantityMode2) {
                        // Spacing is entered in minutes, so it gets the spacing filters, a space
                        // plus the minutes abbreviation as suffix, and a key listener that accepts
                        // digits only, with no separators.
                        case SPACING_IN_MINUTES: {
                            ((CreateOrderItemFragment) this$06.view).setDeliveryRateInputMode(0);
                            InputFilter[] inputFilterArr = this$06.unitFormatter.spacingFilters;
                            KotlinRuntime.checkParameterIsNotNull(inputFilterArr, "filters");
                            ((CreateOrderItemFragment) this$06.view).getBinding().deliveryRateInput.setFilters(inputFilterArr);
                            String suffix = KotlinRuntime.stringPlus(" ", this$06.stringProvider.getString(com.eltara.k.customer.standalone.R.string.common_minutesAbbreviation));
                            KotlinRuntime.checkParameterIsNotNull(suffix, "uom");
                            ((CreateOrderItemFragment) this$06.view).getBinding().deliveryRateInput.setSuffix(suffix);
                            ((CreateOrderItemFragment) this$06.view).getBinding().deliveryRateInput.setKeyListener(createDigitsKeyListener(false, false, false));
                            break;
                        }
                        // Quantity per hour allows a decimal separator, and its suffix is a space
                        // plus the abbreviation of the model's quantity unit.
                        case QTY_PER_HOUR: {
                            ((CreateOrderItemFragment) this$06.view).setDeliveryRateInputMode(1);
                            InputFilter[] quantityFilters = this$06.unitFormatter.quantityFilters;
                            KotlinRuntime.checkParameterIsNotNull(quantityFilters, "filters");
                            ((CreateOrderItemFragment) this$06.view).getBinding().deliveryRateInput.setFilters(quantityFilters);
                            String suffix = KotlinRuntime.stringPlus(" ", this$06.unitFormatter.unitAbbreviation(this$06.getModel().getQuantityUnit()));
                            KotlinRuntime.checkParameterIsNotNull(suffix, "uom");
                            ((CreateOrderItemFragment) this$06.view).getBinding().deliveryRateInput.setSuffix(suffix);
                            ((CreateOrderItemFragment) this$06.view).getBinding().deliveryRateInput.setKeyListener(createDigitsKeyListener(true, false, false));
                            break;
                        }
                        default:
                            break;
                    }
                }
                return;
            case 7:
                OrderItemPresenter this$07 = this.presenter;
                FilterOption filterOption = (FilterOption) obj;
                KotlinRuntime.checkParameterIsNotNull(this$07, "this$0");
                // A null value leaves the previous start time. Otherwise the time is formatted
                // with the 24-hour or 12-hour formatter, depending on the locale settings' 24-hour
                // flag.
                if (filterOption != null) {
                    OrderItemView orderItemView6 = this$07.view;
                    LocaleProvider localeProvider = this$07.localeProvider;
                    Objects.requireNonNull(localeProvider);
                    LocaleSettings settings = localeProvider.settings;
                    TimeFormatter formatter;
                    if (settings.is24HourFormat()) {
                        formatter = TimeFormatters.TIME_24_HOUR;
                    } else {
                        formatter = TimeFormatters.TIME_12_HOUR;
                    }
                    ListFactory.checkNotNull(formatter, "formatter");
                    String time = formatter.format(filterOption);
                    KotlinRuntime.checkExpressionValueIsNotNull(time, "localTime.format(timeFormatter(localeProvider))");
                    CreateOrderItemFragment createOrderItemFragment6 = (CreateOrderItemFragment) orderItemView6;
                    Objects.requireNonNull(createOrderItemFragment6);
                    createOrderItemFragment6.getBinding().startTimeText.setText(time);
                    return;
                }
                return;
            case 8:
                OrderItemPresenter this$08 = this.presenter;
                PouringMode pouringMode = (PouringMode) obj;
                KotlinRuntime.checkParameterIsNotNull(this$08, "this$0");
                if (pouringMode != null) {
                    Spinner spinner = ((CreateOrderItemFragment) this$08.view).getBinding().pourMethodSpinner;
                    // Scans spinner positions 0 up to the item count and stops at the first item
                    // whose mode code equals the value's code. The comparison is null-safe, and
                    // entries that are not PouringModeItem, or that have no mode, are compared as
                    // a null code.
                    Iterator<Integer> it3 = Ranges.until(0, spinner.getCount()).iterator();
                    num = null;
                    while (it3.hasNext()) {
                        Integer item2 = it3.next();
                        int intValue2 = item2.intValue();
                        SpinnerAdapter adapter = spinner.getAdapter();
                        // A spinner without an adapter yields null items here rather than failing.
                        Object spinnerItem = adapter != null ? adapter.getItem(intValue2) : null;
                        if (!(spinnerItem instanceof PouringModeItem)) {
                            spinnerItem = null;
                        }
                        PouringModeItem modeItem = (PouringModeItem) spinnerItem;
                        String code = null;
                        PouringMode itemMode;
                        if (modeItem != null && (itemMode = modeItem.mode) != null) {
                            code = itemMode.code;
                        }
                        if (KotlinRuntime.areEqual(code, pouringMode.code)) {
                            num = item2;
                            break;
                        }
                    }
                    // When no position matches, the current selection is kept.
                    if (num != null) {
                        spinner.setSelection(num.intValue());
                        return;
                    }
                    return;
                }
                return;
            case 9:
                OrderItemPresenter this$09 = this.presenter;
                List<OrderItemDetails> list = (List) obj;
                KotlinRuntime.checkParameterIsNotNull(this$09, "this$0");
                // Each product becomes an AdditiveItem, and a null or blank title or subtitle is
                // shown as "--". A null list becomes NoItems.
                if (list != null) {
                    // The new list is pre-sized to the incoming list's size.
                    ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                    for (OrderItemDetails orderItemDetails : list) {
                        KotlinRuntime.checkParameterIsNotNull(orderItemDetails, "product");
                        String str2 = orderItemDetails.title;
                        if (Texts.isNullOrBlank(str2)) {
                            str2 = "--";
                        }
                        String str3 = orderItemDetails.subtitle;
                        if (Texts.isNullOrBlank(str3)) {
                            str3 = "--";
                        }
                        arrayList2.add(new AdditiveItem(str2, str3, orderItemDetails, CatalogMode.DEFAULT, false, false, true));
                    }
                    items = arrayList2;
                } else {
                    items = null;
                }
                if (items == null) {
                    items = NoItems.INSTANCE;
                }
                CreateOrderItemFragment createOrderItemFragment7 = (CreateOrderItemFragment) this$09.view;
                Objects.requireNonNull(createOrderItemFragment7);
                RecyclerView recyclerView = createOrderItemFragment7.getBinding().additivesList;
                // An existing AdditivesAdapter is updated in place with submitItems.
                RecyclerView.Adapter adapter2 = recyclerView.getAdapter();
                AdditivesAdapter additivesAdapter = adapter2 instanceof AdditivesAdapter ? (AdditivesAdapter) adapter2 : null;
                if (additivesAdapter != null) {
                    additivesAdapter.submitItems(items);
                    return;
                }
                // On the first delivery, or when the list holds another adapter type, a new
                // AdditivesAdapter is installed along with a vertical LinearLayoutManager.
                recyclerView.setAdapter(new AdditivesAdapter(items, null));
                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
                return;
            case 10:
                OrderItemPresenter this$010 = this.presenter;
                OrderItemDetails orderItemDetails2 = (OrderItemDetails) obj;
                KotlinRuntime.checkParameterIsNotNull(this$010, "this$0");
                // The model's complement-only flag is refreshed on every mix change, including a
                // change to no mix, before any views are updated.
                this$010.getModel().setComplementOnly(this$010.isComplementOnly());
                if (orderItemDetails2 != null) {
                    String mixName = this$010.mixFormatter.formatName(orderItemDetails2);
                    String str4 = orderItemDetails2.subtitle;
                    String jobsiteText = this$010.mixFormatter.formatForJobsite((Jobsite) this$010.orderModel.getJobsite().getValue(), orderItemDetails2);
                    // The primary line prefers the jobsite-specific text and falls back to the
                    // formatted mix name when that text is null.
                    String str5 = jobsiteText == null ? mixName : jobsiteText;
                    User user = this$010.getModel().getUser();
                    OrderFlags orderFlags;
                    // The European business model flag needs both a user and a region, and any
                    // null along that chain counts as false.
                    boolean z = user != null && (orderFlags = user.region) != null && orderFlags.isEuropeanBusinessModelRegion;
                    if (z) {
                        // In that business model, the secondary line joins the non-null code and
                        // secondaryCode with " - ", so codes "A" and "B" give "A - B". When the
                        // result is blank, the "no mix code" string is shown instead.
                        String mixCodes = CollectionKt.joinToString(ListFactory.listOfNotNull(new String[]{orderItemDetails2.code, orderItemDetails2.secondaryCode}), " - ", null, null, 0, null, null, 62);
                        str4 = !StringChecks.isBlank(mixCodes) ? mixCodes : this$010.stringProvider.getString(com.eltara.k.customer.standalone.R.string.common_noMixCode);
                    } else if (jobsiteText != null) {
                        str4 = str4 + " - " + mixName;
                    }
                    CreateOrderItemFragment createOrderItemFragment8 = (CreateOrderItemFragment) this$010.view;
                    // With a mix chosen, the helper text is hidden and both mix lines are shown.
                    createOrderItemFragment8.getBinding().chooseMixHelper.setVisibility(8);
                    View view3 = createOrderItemFragment8.getBinding().chooseMixPrimary;
                    KotlinRuntime.checkExpressionValueIsNotNull(view3, "binding.chooseMixPrimary");
                    view3.setVisibility(0);
                    createOrderItemFragment8.getBinding().chooseMixPrimary.setText(str5);
                    CreateOrderItemFragment createOrderItemFragment9 = (CreateOrderItemFragment) this$010.view;
                    View view4 = createOrderItemFragment9.getBinding().chooseMixSecondary;
                    KotlinRuntime.checkExpressionValueIsNotNull(view4, "binding.chooseMixSecondary");
                    view4.setVisibility(0);
                    createOrderItemFragment9.getBinding().chooseMixSecondary.setText(str4);
                    // Slump input is enabled, and the model told through onSlumpEnabled, only when
                    // the mix formatter allows slump for this mix id; otherwise the slump input is
                    // disabled.
                    if (this$010.mixFormatter.allowsSlump(orderItemDetails2.id)) {
                        ViewStates.enable(((CreateOrderItemFragment) this$010.view).getSlumpInputLayout(), true);
                        this$010.getModel().onSlumpEnabled();
                    } else {
                        ViewStates.disable(((CreateOrderItemFragment) this$010.view).getSlumpInputLayout());
                    }
                    // In complement-only mode, the mix-dependent views are hidden; otherwise they
                    // are shown again.
                    if (this$010.isComplementOnly()) {
                        Iterator<View> it4 = ((CreateOrderItemFragment) this$010.view).getMixDependentViews().iterator();
                        while (it4.hasNext()) {
                            it4.next().setVisibility(8);
                        }
                    } else {
                        ((CreateOrderItemFragment) this$010.view).showMixDependentViews();
                    }
                    this$010.updateForm();
                } else {
                    ((CreateOrderItemFragment) this$010.view).showMixDependentViews();
                    CreateOrderItemFragment createOrderItemFragment10 = (CreateOrderItemFragment) this$010.view;
                    View view5 = createOrderItemFragment10.getBinding().chooseMixSecondary;
                    KotlinRuntime.checkExpressionValueIsNotNull(view5, "binding.chooseMixSecondary");
                    view5.setVisibility(8);
                    View view6 = createOrderItemFragment10.getBinding().chooseMixPrimary;
                    KotlinRuntime.checkExpressionValueIsNotNull(view6, "binding.chooseMixPrimary");
                    view6.setVisibility(8);
                    OrderItemView orderItemView7 = this$010.view;
                    String helperText = this$010.stringProvider.getString(com.eltara.k.customer.standalone.R.string.kMCapp_createNewOrderSecondScreen_hint_selectMixType);
                    CreateOrderItemFragment createOrderItemFragment11 = (CreateOrderItemFragment) orderItemView7;
                    Objects.requireNonNull(createOrderItemFragment11);
                    KotlinRuntime.checkParameterIsNotNull(helperText, "text");
                    View view7 = createOrderItemFragment11.getBinding().chooseMixHelper;
                    KotlinRuntime.checkExpressionValueIsNotNull(view7, "binding.chooseMixHelper");
                    view7.setVisibility(0);
                    createOrderItemFragment11.getBinding().chooseMixHelper.setText(helperText);
                    ViewStates.enable(((CreateOrderItemFragment) this$010.view).getSlumpInputLayout(), true);
                    // A locked slump shows the "left blank" wording, because no mix value applies.
                    if (this$010.isSlumpLocked()) {
                        String blankText = this$010.stringProvider.getString(com.eltara.k.customer.standalone.R.string.common_leftBlank);
                        OrderItemView orderItemView8 = this$010.view;
                        String blankSlumpText = this$010.stringProvider.getString(com.eltara.k.customer.standalone.R.string.kMapp_text_slump, blankText);
                        CreateOrderItemFragment createOrderItemFragment12 = (CreateOrderItemFragment) orderItemView8;
                        Objects.requireNonNull(createOrderItemFragment12);
                        KotlinRuntime.checkParameterIsNotNull(blankSlumpText, "slump");
                        createOrderItemFragment12.getBinding().lockedSlump.setText(blankSlumpText);
                    }
                }
                // After either branch, the complement switch is visible only when the presenter is
                // not in complement-only mode.
                if (!this$010.isComplementOnly()) {
                    View switchView = ((CreateOrderItemFragment) this$010.view).getBinding().switchComplement;
                    KotlinRuntime.checkExpressionValueIsNotNull(switchView, "binding.switchComplement");
                    switchView.setVisibility(0);
                    return;
                }
                View switchView2 = ((CreateOrderItemFragment) this$010.view).getBinding().switchComplement;
                KotlinRuntime.checkExpressionValueIsNotNull(switchView2, "binding.switchComplement");
                switchView2.setVisibility(8);
                return;
            default:
                OrderItemPresenter this$011 = this.presenter;
                // Any kind other than 0 to 10 expects a Jobsite, and a null jobsite is ignored.
                Jobsite jobsite2 = (Jobsite) obj;
                KotlinRuntime.checkParameterIsNotNull(this$011, "this$0");
                if (jobsite2 != null) {
                    // The selected mix is read before setJobsite so it can be compared with the
                    // value afterwards.
                    OrderItemDetails orderItemDetails3 = (OrderItemDetails) this$011.getModel().getSelectedMix().getValue();
                    this$011.getModel().setJobsite(jobsite2);
                    // If a mix was selected before and setJobsite left none, the mix and additives
                    // are reset to empty. In every other case (no mix before, or a mix still
                    // selected), mixes are loaded for the new jobsite.
                    if (orderItemDetails3 == null || this$011.getModel().getSelectedMix().getValue() != null) {
                        this$011.getModel().loadMixes(jobsite2);
                        return;
                    } else {
                        this$011.getModel().setSelectedMix(null);
                        this$011.getModel().setAdditives(NoItems.INSTANCE);
                        return;
                    }
                }
                return;
        }
    }

    /**
     * Builds the accepted characters from the default locale's DecimalFormatSymbols: digits, then
     * the decimal and/or grouping separator as allowed, and a space if requested.
     */
    public static final DigitsInputFilter createDigitsKeyListener(boolean allowDecimal, boolean allowGrouping, boolean allowSpace) {
        StringBuilder builder = new StringBuilder("0123456789");
        DecimalFormatSymbols decimalFormatSymbols = DecimalFormatSymbols.getInstance();
        if (allowDecimal) {
            builder.append(decimalFormatSymbols.getDecimalSeparator());
        }
        if (allowGrouping) {
            builder.append(decimalFormatSymbols.getGroupingSeparator());
        }
        // A period is added whenever either separator is allowed. With allowDecimal alone, in a
        // locale whose decimal separator is a comma, the accepted set becomes "0123456789,.".
        if (allowDecimal || allowGrouping) {
            builder.append(".");
        }
        if (allowSpace) {
            builder.append(' ');
        }
        String sb = builder.toString();
        DigitsKeyListener digitsKeyListener = DigitsKeyListener.getInstance(sb);
        return new DigitsInputFilter(digitsKeyListener, allowDecimal);
    }
}
