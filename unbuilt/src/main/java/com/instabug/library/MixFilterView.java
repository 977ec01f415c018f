/*
 * Contract for a mix filter selection view. Most values have a setter or getter paired with a
 * LiveData observer: category, option, item, filter mode and minimum and maximum price. It also
 * exposes loading, apply enablement, expansion, title, search query, sort and a selection summary.
 */
package com.instabug.library;

import androidx.lifecycle.LiveData;

import java.math.BigDecimal;
import java.util.List;

public interface MixFilterView {

  boolean isExpanded();

  PouringMode getCurrentCategory();

  List<PouringMode> getFilters();

  /**
   * Both setSortOrder and setSort take a Jobsite, and the interface does not say how they differ.
   */
  void setSortOrder(Jobsite jobsite);

  OptionState buildOption(FilterOption option);

  void setLoading(boolean loading);

  void updateFilter(QuantityMode mode);

  void selectItem(OrderItemDetails item);

  OrderItem getSelectionState();

  /**
   * The same ElementsToPour type is exposed for observation by observeCategoriesStose.
   */
  void setSelectedCategory(ElementsToPour category);

  LiveData<String> observeTitle();

  LiveData<List<OrderItemDetails>> observeItems();

  LiveData<Boolean> observeEnabled();

  /**
   * Prices use BigDecimal, so decimal values keep their exact scale. observeMaxPrice and
   * observeMinPrice publish them.
   */
  void setMaxPrice(BigDecimal price);

  String getTitle();

  void setSearchQuery(String query);

  LiveData<BigDecimal> observeMinPrice();

  LiveData<PouringMode> observeSelectedCategory();

  LiveData<FilterOption> observeSelectedOption();

  void setMinPrice(BigDecimal price);

  void setApplyEnabled(boolean enabled);

  void setItems(List<OrderItemDetails> items);

  void setSort(Jobsite order);

  void setSelectedOption(FilterOption option);

  /**
   * The meaning of the two flags is left to implementations.
   */
  int countSelected(boolean active, boolean inactive);

  LiveData<QuantityMode> observeFilters();

  LiveData<ElementsToPour> observeCategoriesStose();

  LiveData<Boolean> observeState();

  LiveData<BigDecimal> observeMaxPrice();

  LiveData<OrderItemDetails> observeSelectedItem();

  PriceCurrency getState();

  void setFilter(QuantityMode mode);

  void addCategory(PouringMode mode);

  boolean canApply();

  SelectionSummary getSummary();

  void reset();
}
