/*
 * Drives the mix selection screen. onCreate does its work only when a job site exists: it records
 * whether the filter overview sits below this screen, preselects the current item when its job
 * site matches, and sets the texts. It then loads either catalog mixes or approved mixes and
 * collects the results while the fragment is started. Both models are resolved lazily on first
 * use. Opening an item stores it as the selection, then navigates to the filter overview, runs a
 * delayed navigation coroutine or focuses search, depending on catalog mode and the back stack.
 */
package com.instabug.library;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;

import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.customer.orders.create.api.SearchFragment;
import com.eltara.k.customer.orders.create.item.mix.MixChooserFragment;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import dagger.Lazy;
import kotlin.LazyKt;
import kotlin.collections.EmptyMap;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MixSelectionPresenter extends BaseListFragment implements MixSelectionActions {
   /**
    * Forwarded to the filter overview under the "editOrderItem" bundle key when a catalog item is
    * opened.
    */
   public final boolean editOrderItem;
   public final ProductRepository productRepository;
   /**
    * Decides in onCreate whether the current selection belongs to the current job site and may be
    * preselected.
    */
   public final SiteTextResolver mixMatcher;
   public final Lazy<MixFilterModel> mixFilterModelProvider;
   public final Lazy<FormOptions> createOrderItemModelProvider;
   public final StringResolver strings;
   public final MixSelectionView view;
   public final MixSearchPresenter searchPresenter;
   /**
    * Kotlin lazy wrappers around the dagger providers: the first getValue call invokes the
    * provider's get(), and later calls return that cached model.
    */
   public final kotlin.Lazy mixFilterModelDelegate;
   public final kotlin.Lazy createOrderItemModelDelegate;

   public MixSelectionPresenter(MixSelectionView view, Lazy<FormViewModel> lazySearchModel, StringResolver strings, SiteTextResolver mixMatcher, MixSearchPresenter searchPresenter, Lazy<MixFilterModel> lazyMixFilterModel, Lazy<FormOptions> lazyCreateOrderItemModel, ProductRepository productRepository, boolean editOrderItem, NetworkStateHelper networkStateHelper, Lazy<JobSiteProvider> lazyJobSiteProvider) {
      super(view, searchPresenter, lazySearchModel, lazyJobSiteProvider, networkStateHelper);
      Intrinsics.checkNotNullParameter(view, "view");
      Intrinsics.checkNotNullParameter(lazySearchModel, "lazySearchModel");
      Intrinsics.checkNotNullParameter(strings, "strings");
      Intrinsics.checkNotNullParameter(lazyMixFilterModel, "lazyMixFilterModel");
      Intrinsics.checkNotNullParameter(lazyCreateOrderItemModel, "lazyCreateOrderItemModel");
      Intrinsics.checkNotNullParameter(productRepository, "productRepository");
      Intrinsics.checkNotNullParameter(networkStateHelper, "networkStateHelper");
      Intrinsics.checkNotNullParameter(lazyJobSiteProvider, "lazyJobSiteProvider");
      this.view = view;
      this.strings = strings;
      this.mixMatcher = mixMatcher;
      this.searchPresenter = searchPresenter;
      this.mixFilterModelProvider = lazyMixFilterModel;
      this.createOrderItemModelProvider = lazyCreateOrderItemModel;
      this.productRepository = productRepository;
      this.editOrderItem = editOrderItem;
      // These local Function0 classes are the initializers of the lazy delegates, and each one
      // calls get() on the matching dagger Lazy field. Those fields are assigned above, before
      // either delegate can be read.
      final class CreateOrderItemModelInitializer extends Lambda implements Function0 {
         @Override
         public Object invoke() {
            return MixSelectionPresenter.this.createOrderItemModelProvider.get();
         }

         CreateOrderItemModelInitializer() {
            super(0);
         }
      }
      this.createOrderItemModelDelegate = LazyKt.lazy(new CreateOrderItemModelInitializer());
      final class MixFilterModelInitializer extends Lambda implements Function0 {
         @Override
         public Object invoke() {
            return MixSelectionPresenter.this.mixFilterModelProvider.get();
         }

         MixFilterModelInitializer() {
            super(0);
         }
      }
      this.mixFilterModelDelegate = LazyKt.lazy(new MixFilterModelInitializer());
   }

   public final FormOptions getCreateOrderItemModel() {
      return (FormOptions) this.createOrderItemModelDelegate.getValue();
   }

   public final MixFilterModel getMixFilterModel() {
      return (MixFilterModel) this.mixFilterModelDelegate.getValue();
   }

   /**
    * Returns true only when the nearest non-graph entry below the current one has the
    * filterOverviewFragment destination. For entries [graph, filterOverview, mixChooser],
    * mixChooser is skipped and filterOverview matches. With only the current entry, or only graphs
    * below it, the result is false.
    */
   public final boolean isFilterOverviewOnBackStack() {
      Iterator<BackStackEntry> iterator = ((MixChooserFragment) this.view).findNavController().h.descendingIterator();
      // skip the current entry, then any graph entries, to reach the previous destination
      if (iterator.hasNext()) {
         iterator.next();
      }
      BackStackEntry entry;
      // When the entries run out, entry becomes null and the loop stops; the null check below then
      // yields false instead of throwing.
      do {
         if (!iterator.hasNext()) {
            entry = null;
            break;
         }
         entry = iterator.next();
      } while (entry.destination instanceof NavGraph);
      boolean onBackStack = false;
      if (entry != null) {
         NavDestination destination = entry.destination;
         if (destination != null && destination.s == com.eltara.k.customer.standalone.R.id.filterOverviewFragment) {
            onBackStack = true;
         }
      }
      return onBackStack;
   }

   @Override
   public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      Jobsite jobSite = (Jobsite) this.getDependencies().getJobSite().getValue();
      // Without a job site value nothing else in onCreate runs: no texts, no loading and no mixes
      // collection.
      if (jobSite == null) {
         return;
      }
      // Computed once per onCreate from the back stack as it stands at that moment.
      this.searchPresenter.setFromFilterOverview(this.isFilterOverviewOnBackStack());
      MixSearchPresenter searchPresenter = this.searchPresenter;
      Object selected = this.getCreateOrderItemModel().getSelectedItemDetails().getValue();
      SiteTextResolver mixMatcher = this.mixMatcher;
      String jobSiteId = jobSite.id;
      OrderItemDetails current = (OrderItemDetails) this.getCreateOrderItemModel().getSelectedItemDetails().getValue();
      // The selected details are read twice from the same LiveData. The preselection is that value
      // when mixMatcher.matches accepts the job site ID paired with the item's job site ID, which
      // is null when nothing is selected, and null otherwise.
      searchPresenter.setPreselectedMix((OrderItemDetails) (!mixMatcher.matches(jobSiteId, current == null ? null : current.jobSiteId) ? null : selected));
      // In catalog mode the hint uses the generic results title, otherwise the order-mix app bar
      // title; the same isCatalogMode check picks the loader below.
      this.getViewModel().setHint(this.strings.formatString(this.searchPresenter.isCatalogMode() ? com.eltara.k.customer.standalone.R.string.kMCapp_genericMix_header_title_results
            : com.eltara.k.customer.standalone.R.string.kMCapp_orderMix_appBar_title));
      if (this.searchPresenter.isCatalogMode()) {
         Logger.verbose("BUSINESS", "Load catalog mixes for mix selection");
         MixSearchPresenter catalogPresenter = this.searchPresenter;
         String catalogId = this.getMixFilterModel().getCatalogId();
         Map<FilterAttribute, String> filterValues = (Map) this.getMixFilterModel().getFilterValues().getValue();
         // Missing filter values become an empty map, so the catalog load always receives a map.
         catalogPresenter.loadCatalogMixes(catalogId, filterValues == null ? EmptyMap.INSTANCE : filterValues);
      } else {
         Logger.verbose("BUSINESS", "Load approved mixes for mix selection");
         this.searchPresenter.loadApprovedMixes(jobSite);
      }
      this.getMixFilterModel().setJobSiteId(jobSite.id);
      this.getViewModel().setSubtitle("");
      this.getViewModel().setError(this.strings.formatString(com.eltara.k.customer.standalone.R.string.kMCapp_orderMix_hint_searchField));
      ValueHolder<DataResource<Set<OrderItemDetails>>> mixes = this.searchPresenter.getMixes();
      FragmentLifecycleOwner owner = ((SearchFragment) this.view).getLifecycleOwner();
      MixesLoadedHandler handler = new MixesLoadedHandler(this, jobSite, null);
      // The collector gets the mixes holder and a handler bound to this presenter and job site,
      // and is launched through launchWhenStarted on the fragment's lifecycle owner.
      ExtensionKt.launchWhenStarted(owner, new MixesCollector(mixes, handler, null));
   }

   @Override
   public void onViewDestroyed() {
      // Search opens only once the mixes value is a ResourceSuccess; null, loading or failure
      // values just log a debug message.
      DataResource<Set<OrderItemDetails>> value = (DataResource) this.searchPresenter.getMixes().getValue();
      if ((value == null || !(value instanceof ResourceSuccess) ? 0 : 1) != 0) {
         this.searchNavigator.openSearch();
      } else {
         Logger.debug("UI", "On open search pressed but products not yet loaded");
      }
   }

   @Override
   public void openItem(Object item, View[] sharedTransitionViews) {
      // The item must be a MixListItem; any other type fails this cast with ClassCastException
      // before the null checks run.
      MixListItem listItem = (MixListItem) item;
      Intrinsics.checkNotNullParameter(listItem, "item");
      Intrinsics.checkNotNullParameter(sharedTransitionViews, "sharedTransitionViews");
      // The base class receives a copy of the shared-transition views array.
      super.openItem(listItem, Arrays.copyOf(sharedTransitionViews, sharedTransitionViews.length));
      OrderItemDetails details = listItem.details;
      // The model is updated only for non-null details that differ from the current selection, so
      // reopening the selected mix leaves it untouched. The item code is set before the details.
      if (details != null && !Intrinsics.areEqual(this.getCreateOrderItemModel().getSelectedItemDetails().getValue(), details)) {
         this.getCreateOrderItemModel().setItemCode(details.code);
         this.getCreateOrderItemModel().setItemDetails(details);
      }
      // Catalog items go on to the filter overview with the editOrderItem flag. Other items run
      // DelayedMixChooserNavigation when the filter overview is already below this screen, and
      // otherwise call focusSearchDelayed.
      if (listItem.catalogMode == CatalogMode.MIX_CATALOG) {
         NavController controller = ((MixChooserFragment) this.view).findNavController();
         boolean editOrderItem = this.editOrderItem;
         Bundle bundle = new Bundle();
         bundle.putBoolean("editOrderItem", editOrderItem);
         controller.navigate(com.eltara.k.customer.standalone.R.id.action_mixChooserFragment_to_filterOverviewFragment, bundle);
      } else if (this.isFilterOverviewOnBackStack()) {
         // The coroutine runs in the scope ViewFinder.lifecycleScope returns for the fragment's
         // lifecycle owner, with this presenter passed to DelayedMixChooserNavigation.
         kotlinx.coroutines.BuildersKt.launch$default(ViewFinder.lifecycleScope(((SearchFragment) this.view).getLifecycleOwner()), null, null, new DelayedMixChooserNavigation(this, null), 3, null);
      } else {
         ((SearchFragment) this.view).focusSearchDelayed();
      }
   }
}
