/*
 * Holds the editable state of one pour form, either prefilled from an existing order item or
 * started fresh. Each piece of state is an observable value registered in a saved-state store
 * under its own key. The constructor derives every initial value from the item, falling back to
 * the first mix already in the order, the user's region settings or a stored preference. The
 * MixFilterView methods then read and post these values under generic names, and isExpanded
 * compares them back against the item to report whether anything was edited. The user and region
 * are read from the user repository's current value each time and may be null.
 */
package com.instabug.library;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import androidx.lifecycle.LiveData;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import kotlin.collections.CollectionsKt;

public final class PourFormViewModel extends ViewModel implements MixFilterView {
    public static final PourFormViewModel NONE = null;
    public static final FilterOption DEFAULT_TIME;
    public static final BigDecimal DEFAULT_VOLUME;
    /**
     * The order item being edited, or null for a new one; isExpanded compares the live values
     * against it.
     */
    public final OrderItem item;
    /**
     * Identifies this form: the item's id when editing, otherwise a random UUID. getTitle returns
     * it.
     */
    public final String sessionId;
    public final MutableLiveData<FilterOption> timeLiveData;
    public final MutableLiveData<BigDecimal> volumeLiveData;
    public final MutableLiveData<Boolean> estimatedQuantityLiveData;
    public final MutableLiveData<OrderItemDetails> mixLiveData;
    public final MutableLiveData<String> slumpLiveData;
    public final MutableLiveData<Boolean> slumpLockedLiveData;
    public final MutableLiveData<List<OrderItemDetails>> additivesLiveData;
    public final MutableLiveData<QuantityMode> deliveryRateTypeLiveData;
    public final MutableLiveData<BigDecimal> deliveryRateLiveData;
    public final MutableLiveData<PouringMode> pourModeLiveData;
    public final MutableLiveData<ElementsToPour> elementsToPourLiveData;
    public final UserRepository userRepository;
    public final PreferencesStore preferencesManager;
    public final SiteTextResolver productUtils;

    public interface PourFormViewModelFactory extends ViewModelFactory<PourFormViewModel> {
    }

    static {
        FilterOption defaultTime = FilterOption.of(7, 0);
        DEFAULT_TIME = defaultTime;
        BigDecimal one = BigDecimal.ONE;
        DEFAULT_VOLUME = one;
    }

    public PourFormViewModel(CreateOrderModel mainModel, OrderItem item, UserRepository userRepository, PreferencesStore preferencesManager,
            SiteTextResolver productUtils, QuantityFormatter deliveryRateUtils, SavedStateStore handle) {
        super();
        this.item = item;
        this.userRepository = userRepository;
        this.preferencesManager = preferencesManager;
        this.productUtils = productUtils;
        // A null item and an item without an id both get a random UUID, so each fresh form gets
        // its own id.
        String mixSelectionId = item == null ? null : item.id;
        if (mixSelectionId == null) {
            mixSelectionId = UUID.randomUUID().toString();
        }
        this.sessionId = mixSelectionId;


        // Time comes from the item first. Only when the item has none does the first mix in the
        // order supply a start time; if neither has one, the initial time is null.
        FilterOption timeOption = null;
        DeliveryDateTime itemTimeObj = item != null ? item.deliveryTime : null;
        if (itemTimeObj != null) {
            timeOption = itemTimeObj.time;
        }
        if (timeOption == null) {
            List<OrderItem> mixes = (List<OrderItem>) mainModel.getMixesLiveData().currentValue();
            if (mixes != null) {
                OrderItem firstMix = CollectionsKt.firstOrNull(mixes);
                if (firstMix != null) {
                    DeliveryDateTime firstMixTime = firstMix.deliveryTime;
                    if (firstMixTime != null) {
                        FilterOption firstDeliveryTime = firstMixTime.time;
                        if (firstDeliveryTime != null) {
                            firstDeliveryTime.withSecond(0);
                            firstDeliveryTime.withNano(0);
                            // Example: minute 12 gives (12 + 4) / 5 * 5 = 15, so 3 minutes are
                            // added, while minute 15 adds 0. Integer division makes this a
                            // ceiling.
                            byte minute = firstDeliveryTime.minute;
                            // rounds the minutes up to the next multiple of five
                            timeOption = firstDeliveryTime.plusMinutes((minute + 4) / 5 * 5 - minute);
                        }
                    }
                }
            }
        }
        this.timeLiveData = handle.liveValue("KEY_TIME", true, timeOption);
        BigDecimal itemVolume = null;
        OrderItem itemVolume2 = this.item;
        if (itemVolume2 != null) {
            ItemUnit itemUnit = itemVolume2.quantity;
            if (itemUnit != null) {
                itemVolume = itemUnit.value;
            }
        }
        BigDecimal bigDecimal = itemVolume;
        this.volumeLiveData = handle.liveValue("KEY_VOLUME", true, bigDecimal);
        // The form tracks "estimated", the inverse of the item's exact flag. With no item or no
        // quantity, the quantity counts as estimated.
        boolean value = true;
        OrderItem item2 = this.item;
        if (item2 != null) {
            ItemUnit itemUnit2 = item2.quantity;
            if (itemUnit2 != null) {
                boolean exact = itemUnit2.exact;
                value = exact ^ true;
            }
        }
        Boolean bool = Boolean.valueOf(value);
        this.estimatedQuantityLiveData = handle.liveValue("KEY_ESTIMATED_QUANTITY", true, bool);
        OrderItemDetails mixLiveValue = item == null ? null : item.mix;
        this.mixLiveData = handle.liveValue("KEY_MIX", true, mixLiveValue);
        String slumpLiveValue = item == null ? null : item.slump;
        this.slumpLiveData = handle.liveValue("KEY_SLUMP", true, slumpLiveValue);
        // getNavigator reads userRepository, which is why that field is assigned first in this
        // constructor. With no current user, null is passed on to NetworkUtils.
        boolean slumpLocked = NetworkUtils.isSlumpLocked(getNavigator());
        this.slumpLockedLiveData = handle.liveValue("KEY_IS_SLUMP_LOCKED", true, slumpLocked);
        // Unwraps each ItemField to its product and drops null ones. With no item or no additives,
        // the list starts as EmptyItems.INSTANCE rather than null.
        Object list = item != null ? item.additives : null;
        if (list != null) {
            ArrayList array = new ArrayList();
            Iterator it = ((Iterable) list).iterator();
            while (it.hasNext()) {
                OrderItemDetails additive = ((ItemField) it.next()).item;
                if (additive != null) {
                    array.add(additive);
                }
            }
            list = array;
        } else {
            list = null;
        }
        if (list == null) {
            list = EmptyItems.INSTANCE;
        }
        this.additivesLiveData = handle.liveValue("KEY_ADDITIVES", true, list);
        QuantityMode deliveryRateTypeLiveValue = null;
        OrderItem deliveryRateTypeLiveValue2 = this.item;
        if (deliveryRateTypeLiveValue2 != null) {
            deliveryRateTypeLiveValue = deliveryRateTypeLiveValue2.deliveryRateType;
        }
        // Rate type falls back from the item to the JSON stored under delivery_rate_settings, then
        // to QuantityFormatter.DEFAULT_RATE_TYPE. preferencesManager must already be set at this
        // point.
        if (deliveryRateTypeLiveValue == null) {
            PreferencesStore store = this.preferencesManager;
            String string = store.preferences.getString("delivery_rate_settings", null);
            Object storedValue = store.converter.fromJson(string, QuantityMode.class);
            deliveryRateTypeLiveValue = (QuantityMode) storedValue;
            if (deliveryRateTypeLiveValue == null) {
                deliveryRateTypeLiveValue = QuantityFormatter.DEFAULT_RATE_TYPE;
            }
        }
        this.deliveryRateTypeLiveData = handle.liveValue("KEY_DELIVERY_RATE_TYPE", true, deliveryRateTypeLiveValue);
        
        // The rate itself is computed only from the item's own type. When the type came from the
        // preference or the default, the initial rate is null. Any enum value other than the two
        // handled throws UnexpectedValueException.
        OrderItem deliveryRateTypeLiveValue3 = this.item;
        BigDecimal deliveryRateLiveValue = null;
        if (deliveryRateTypeLiveValue3 != null) {
            QuantityMode type = deliveryRateTypeLiveValue3.deliveryRateType;
            if (type != null) {
                switch (type) {
                    case QTY_PER_HOUR:
                        deliveryRateLiveValue = deliveryRateUtils.quantityPerHour(deliveryRateTypeLiveValue3);
                        break;
                    case SPACING_IN_MINUTES:
                        deliveryRateLiveValue = deliveryRateUtils.spacingInMinutes(deliveryRateTypeLiveValue3);
                        break;
                    default:
                        throw new UnexpectedValueException(4);
                }
            }
        }
        this.deliveryRateLiveData = handle.liveValue("KEY_DELIVERY_RATE", true, deliveryRateLiveValue);

        // Picks the region's pour method whose id equals the item's pouringModeId, else the region
        // default from getCurrentCategory. Without a user or region the mode is null.
        PouringMode mode = null;
        User regionLiveValue = getNavigator();
        OrderFlags region;
        if (regionLiveValue != null && (region = regionLiveValue.region) != null) {
            Iterator<PouringMode> modes = region.pourMethods.iterator();

            while (modes.hasNext()) {
                PouringMode candidate = modes.next();
                String str = this.item == null ? null : this.item.pouringModeId;
                if (Equality.areEqual(candidate.id, str)) {
                    mode = candidate;
                    break;
                }
            }

            if (mode == null) {
                mode = getCurrentCategory();
            }
        } else {
            mode = null;
        }

        this.pourModeLiveData = handle.liveValue("KEY_POURING_MODE", true, mode);


        // Same lookup for elements to pour, matched against region.pourElements and falling back
        // to BundleUtils.defaultElementsToPour. The value is null without a user or region.
        ElementsToPour mode2 = null;
        User user = getNavigator();
        if (user != null) {
            OrderFlags orderFlags = user.region;
            if (orderFlags != null) {
                Iterator<ElementsToPour> elements = orderFlags.pourElements.iterator();

                while (elements.hasNext()) {
                    ElementsToPour candidate = elements.next();
                    String str3 = this.item == null ? null : this.item.elementsToPourId;
                    if (Equality.areEqual(candidate.id, str3)) {
                        mode2 = candidate;
                        break;
                    }
                }

                if (mode2 == null) {
                    mode2 = BundleUtils.defaultElementsToPour(orderFlags);
                }
            }
        }
        this.elementsToPourLiveData = handle.liveValue("KEY_ELEMENTS_TO_POUR", true, mode2);
    }

    /**
     * The MixFilterView accessors map onto this form by position rather than by name: loading is
     * the estimated flag, title the slump, enabled the slump lock, option the time, items the
     * additives and selected item the mix. Categories is the pour mode, min price the delivery
     * rate, max price the volume, filters the rate type and category the elements to pour.
     */
    @Override
    public LiveData observeLoading() {
        return this.estimatedQuantityLiveData;
    }

    @Override
    public LiveData observeTitle() {
        return this.slumpLiveData;
    }

    @Override
    public LiveData observeEnabled() {
        return this.slumpLockedLiveData;
    }

    @Override
    public LiveData observeOption() {
        return this.timeLiveData;
    }

    @Override
    public LiveData observeItems() {
        return this.additivesLiveData;
    }

    @Override
    public LiveData observeSelectedItem() {
        return this.mixLiveData;
    }

    /**
     * Wraps the time so callers can read its hour and minute as Integers.
     */
    @Override
    public OptionState buildOption(FilterOption delivery) {
        return new QuantityRange(delivery);
    }

    @Override
    public LiveData observeCategories() {
        return this.pourModeLiveData;
    }


    /**
     * Returns the region's pour methods, or EmptyItems.INSTANCE when there is no user or region,
     * so callers never receive null.
     */
    @Override
    public List<PouringMode> getFilters() {
        User user = this.getNavigator();
        List<PouringMode> list = null;
        if (user != null) {
            OrderFlags region = user.region;
            if (region != null) {
                list = region.pourMethods;
            }
        }
        return list == null ? EmptyItems.INSTANCE : list;
    }

    @Override
    public LiveData observeMinPrice() {
        return this.deliveryRateLiveData;
    }

    @Override
    public LiveData observeMaxPrice() {
        return this.volumeLiveData;
    }

    @Override
    public LiveData observeFilters() {
        return this.deliveryRateTypeLiveData;
    }

    @Override
    public String getTitle() {
        return this.sessionId;
    }

    @Override
    public OrderItem getSelectionState() {
        return this.item;
    }

    /**
     * Unit comes from the item's quantity when present, otherwise from the region's default
     * product unit. Returns null when neither exists.
     */
    @Override
    public UnitOfMeasure getState() {
        UnitOfMeasure state = null;
        UnitOfMeasure itemUnitOfMeasure = null;
        ItemUnit measureUnit;
        OrderFlags region;
        if (this.item != null) {
            measureUnit = this.item.quantity;
            if (measureUnit != null) {
                itemUnitOfMeasure = measureUnit.unit;
            }
        }

        if (itemUnitOfMeasure == null) {
            User realm = this.getNavigator();
            if (realm != null && (region = realm.region) != null) {
                state = region.defaultProductItemUom;
            }
        } else {
            state = itemUnitOfMeasure;
        }

        return state;
    }

    @Override
    public LiveData observeCategory() {
        return this.elementsToPourLiveData;
    }


    /**
     * Returns a string resource id for the app bar title. preventFreeDesign takes precedence over
     * editMode, and the create-order title is the fallback.
     */
    @Override
    public int countSelected(boolean editMode, boolean preventFreeDesign) {
        return preventFreeDesign ? com.eltara.k.customer.standalone.R.string.kMCapp_addOrderItem_appBar_title
                : (editMode ? com.eltara.k.customer.standalone.R.string.kMCapp_editOrderItem_appBar_title
                : com.eltara.k.customer.standalone.R.string.kMCapp_createNewOrderSecondScreen_appBar_title);
    }

    /**
     * The setters mirror the accessor mapping: min price posts the delivery rate, max price the
     * volume, loading the estimated flag and items the additives.
     */
    @Override
    public void setMinPrice(BigDecimal price) {
        this.deliveryRateLiveData.postValueInternal(price);
    }

    @Override
    public void setMaxPrice(BigDecimal price) {
        this.volumeLiveData.postValueInternal(price);
    }

    @Override
    public void setLoading(boolean loading) {
        this.estimatedQuantityLiveData.postValueInternal(loading);
    }

    @Override
    public void setItems(List<OrderItemDetails> list) {
        this.additivesLiveData.postValueInternal(list);
    }

    /**
     * For each selected additive, scans the site's products linearly for a matching product id, so
     * the cost grows with additives times products. If no additives are set, null is posted
     * instead of an empty list.
     */
    @Override
    public void filterAdditives(Jobsite jobsite) {
        MutableLiveData<List<OrderItemDetails>> additivesLiveData = this.additivesLiveData;
        List<OrderItemDetails> current = additivesLiveData.currentValue();
        ArrayList<OrderItemDetails> list = null;
        if (current != null) {
            list = new ArrayList<>();
            for (OrderItemDetails additive : current) {
                // keeps an additive only if the site offers it and it is active there
                SiteProduct match = null;
                Iterator<SiteProduct> products = jobsite.products.iterator();
                while (products.hasNext()) {
                    SiteProduct candidate = products.next();
                    OrderItemDetails product = candidate.product;
                    if (Equality.areEqual(product == null ? null : product.id, additive.id)) {
                        match = candidate;
                        break;
                    }
                }
                OrderItemDetails matchedProduct;
                boolean available = match != null && (matchedProduct = match.product) != null
                        && NetworkUtils.isActive(matchedProduct);
                if (available) {
                    list.add(additive);
                }
            }
        }
        additivesLiveData.postValueInternal(list);
    }

    /**
     * Revalidates the selected mix against the given site. The mix is reposted if
     * NetworkUtils.isAvailableAtSite accepts it and cleared to null otherwise; with no mix
     * selected, null is posted.
     */
    @Override
    public void setSort(Jobsite sort) {
        MutableLiveData<OrderItemDetails> sortLiveData = this.mixLiveData;
        OrderItemDetails item = sortLiveData.currentValue();
        if (item == null ? false : NetworkUtils.isAvailableAtSite(item, sort, this.productUtils)) {
            sortLiveData.postValueInternal(item);
        } else {
            sortLiveData.postValueInternal(null);
        }
    }

    /**
     * setSelectedOption sets the time, setFilter the rate type and setSearchQuery the slump,
     * following the same mapping.
     */
    @Override
    public void setSelectedOption(FilterOption option) {
        this.timeLiveData.postValueInternal(option);
    }

    @Override
    public void setFilter(QuantityMode filter) {
        this.deliveryRateTypeLiveData.postValueInternal(filter);
    }

    @Override
    public void setSearchQuery(String query) {
        this.slumpLiveData.postValueInternal(query);
    }

    /**
     * The lock is forced on whenever the user's region locks slump, regardless of option. option
     * can only add a lock, never lift one.
     */
    @Override
    public void setApplyEnabled(boolean option) {
        boolean value = NetworkUtils.isSlumpLocked((User) this.userRepository.getUserLiveData().currentValue());
        this.slumpLockedLiveData.postValueInternal(value || option);
    }

    @Override
    public void selectItem(OrderItemDetails mix) {
        this.mixLiveData.postValueInternal(mix);
    }

    @Override
    public void setSelectedCategory(ElementsToPour pourElement) {
        this.elementsToPourLiveData.postValueInternal(pourElement);
    }

    /**
     * Writes the rate type only when it differs from the value stored as JSON. QuantityMode is an
     * enum, so != compares constants by identity.
     */
    @Override
    public void updateFilter(QuantityMode filter) {
        PreferencesStore store = this.preferencesManager;
        PreferenceKeys key = PreferenceKeys.DELIVERY_RATE_SETTINGS;
        String string = store.preferences.getString("delivery_rate_settings", null);
        Object storedValue = store.converter.fromJson(string, QuantityMode.class);
        if (filter != (QuantityMode) storedValue) {
            this.preferencesManager.putPreference(key, filter);
        }

    }

    @Override
    public void clearSelection() {
        this.additivesLiveData.postValueInternal(new ArrayList<>());
    }

    @Override
    public void addCategory(PouringMode pouringMode) {
        this.pourModeLiveData.postValueInternal(pouringMode);
    }


    /**
     * Returns false only when every form value still matches the item: time, volume ignoring
     * trailing zeros (2.50 equals 2.5), the estimated flag being the opposite of exact, mix,
     * slump, unwrapped additives, delivery rate, pour mode id and elements id. Any single
     * difference falls through to true.
     */
    @Override
    public boolean isExpanded() {
        FilterOption itemTime = null;
        DeliveryDateTime deliveryTime;
        if (this.item != null && (deliveryTime = this.item.deliveryTime) != null) {
            itemTime = deliveryTime.time;
        }
        if (Equality.areEqual(itemTime, this.timeLiveData.currentValue())) {
            BigDecimal itemVolume = null;
            ItemUnit measureUnit;
            BigDecimal volume;
            if (this.item != null && (measureUnit = this.item.quantity) != null && (volume = measureUnit.value) != null) {
                itemVolume = volume.stripTrailingZeros();
            }
            BigDecimal currentVolume = this.volumeLiveData.currentValue();
            if (Equality.areEqual(itemVolume, currentVolume != null ? currentVolume.stripTrailingZeros() : null)) {
                Boolean exact = null;
                if (this.item != null && (measureUnit = this.item.quantity) != null) {
                    exact = measureUnit.exact;
                }
                // the item stores "exact" while the live value holds "estimated"
                if (!Equality.areEqual(exact, this.estimatedQuantityLiveData.currentValue())) {
                    if (Equality.areEqual(this.item == null ? null : this.item.mix, this.mixLiveData.currentValue())) {
                        if (Equality.areEqual(this.item == null ? null : this.item.slump, this.slumpLiveData.currentValue())) {
                            List<OrderItemDetails> additives = null;
                            if (this.item != null && this.item.additives != null) {
                                additives = new ArrayList<>();
                                for (Object field : (Iterable<?>) this.item.additives) {
                                    OrderItemDetails additive = ((ItemField) field).item;
                                    if (additive != null) {
                                        additives.add(additive);
                                    }
                                }
                            }
                            if (Equality.areEqual(additives, this.additivesLiveData.currentValue()) && !isDeliveryRateChanged()) {
                                PouringMode mode = this.pourModeLiveData.currentValue();
                                if (Equality.areEqual(this.item == null ? null : this.item.pouringModeId, mode == null ? null : mode.id)) {
                                    ElementsToPour elements = this.elementsToPourLiveData.currentValue();
                                    if (Equality.areEqual(this.item == null ? null : this.item.elementsToPourId, elements != null ? elements.id : null)) {
                                        return false;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return true;
    }

    /**
     * Compares the current rate with the item's stored one for the item's rate type, and reports
     * false with no item or no type. Hour-based rates ignore trailing zeros. For spacing, the
     * current value is truncated with intValue, so 12.9 compares as 12.
     */
    @Override
    public boolean isDeliveryRateChanged() {
        OrderItem item = this.item;
        boolean changed = false;
        if (item != null) {
            QuantityMode type = item.deliveryRateType;
            if (type != null) {
                switch (type) {
                    case QTY_PER_HOUR: {
                        BigDecimal quantityPerHour = this.item.quantityPerHour;
                        BigDecimal stored = quantityPerHour == null ? null : quantityPerHour.stripTrailingZeros();
                        BigDecimal current = this.deliveryRateLiveData.currentValue();
                        changed = !Equality.areEqual(stored, current != null ? current.stripTrailingZeros() : null);
                        break;
                    }
                    case SPACING_IN_MINUTES: {
                        Integer spacing = this.item.spacingInMinutes;
                        BigDecimal current = this.deliveryRateLiveData.currentValue();
                        changed = !Equality.areEqual(spacing, current != null ? Integer.valueOf(current.intValue()) : null);
                        break;
                    }
                    default:
                        throw new UnexpectedValueException(4);
                }
            }
        }
        return changed;
    }

    /**
     * Current user from the repository; it may be null, and every caller in this class checks for
     * that.
     */
    @Override
    public User getNavigator() {
        return (User) this.userRepository.getUserLiveData().currentValue();
    }

    /**
     * Region default pouring mode via BundleUtils; null without a user or region.
     */
    @Override
    public PouringMode getCurrentCategory() {
        User user = getNavigator();
        PouringMode mode = null;
        if (user != null) {
            OrderFlags region = user.region;
            if (region != null) {
                mode = BundleUtils.defaultPouringMode(region);
            }
        }
        return mode;
    }

}
