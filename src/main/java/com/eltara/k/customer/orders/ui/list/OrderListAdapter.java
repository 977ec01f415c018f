/*
 * Paged RecyclerView adapter for order items that picks a binder per item class and drives a
 * lifecycle on each view holder. Each ViewBinder is registered under the hash code of its model
 * class, and that hash is also the view type, so onCreateViewHolder inflates through the matching
 * binder and bindItem binds through it. Holder lifecycles follow the owner's lifecycle, through an
 * observer added while attached to a RecyclerView, and the adapter's attach, detach, bind and
 * recycle calls. While a submission is in progress, newer ones wait in a single pending slot.
 */
package com.eltara.k.customer.orders.ui.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.instabug.library.HeaderItem;
import com.instabug.library.ViewBinder;
import com.instabug.library.ListItem;
import com.instabug.library.OrderListItem2;
import com.instabug.library.StickyHeaderAdapter;
import com.instabug.library.fh2;
import com.instabug.library.gn1;
import com.instabug.library.ij;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.collections.MapsKt;

public final class OrderListAdapter extends PagedListAdapter<OrderListItem2, RecyclerView.ViewHolder> implements StickyHeaderAdapter {
    public Pair<? extends PagedList<OrderListItem2>, ? extends Runnable> pendingSubmit;
    public boolean submitInProgress;
    /**
     * Set only between onAttachedToRecyclerView and onDetachedFromRecyclerView; the lifecycle
     * observer does nothing while it is null.
     */
    public RecyclerView recyclerView;
    public final fh2<? extends OrderListItem2> presenter;
    public final LifecycleOwner lifecycleOwner;
    public final CoroutineScope scope;
    /**
     * One binder per model class, keyed by the class's hash code, which is also the view type; a
     * later binder for the same class replaces an earlier one.
     */
    public final Map<Integer, ViewBinder> holderFactories;
    public final LifecycleEventObserver lifecycleObserver;

    public OrderListAdapter(fh2 presenter, LifecycleOwner lifecycleOwner, ViewBinder... viewHolderFactories) {
        super(DiffCallback.DIFF_CALLBACK);
        Intrinsics.checkNotNullParameter(presenter, "presenter");
        this.presenter = presenter;
        this.lifecycleOwner = lifecycleOwner;
        scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().getImmediate());
        int capacity = MapsKt.mapCapacity(viewHolderFactories.length);
        // Capacity never drops below 16: for example, three binders give a computed capacity of 5,
        // so 16 is used.
        int initialCapacity = capacity < 16 ? 16 : capacity;
        Map map = new LinkedHashMap<>(initialCapacity);
        int index = 0;
        int length = viewHolderFactories.length;
        while (index < length) {
            ViewBinder factory = viewHolderFactories[index];
            index++;
            map.put(factory.getModelClass().hashCode(), factory);
        }
        holderFactories = map;
        // Forwards lifecycle events to the bound holders that are attached (or to all of them when moving to CREATED).
        lifecycleObserver = new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                Intrinsics.checkNotNullParameter(source, "source");
                Intrinsics.checkNotNullParameter(event, "event");
                RecyclerView recyclerView = OrderListAdapter.this.recyclerView;
                if (recyclerView != null) {
                    // Scans every adapter position from 0 to itemCount - 1. With an empty list the
                    // range is empty and no holder receives the event.
                    IntRange range = new IntRange(0, OrderListAdapter.this.getItemCount() - 1);
                    ArrayList list = new ArrayList<>();
                    IntIterator iterator = range.iterator();
                    while (true) {
                        boolean hasNext = iterator.hasNext();
                        RecyclerView.ViewHolder match = null;
                        if (!hasNext) {
                            break;
                        }
                        // Positions with no laid-out holder yield null. A holder is kept when its
                        // view is attached, or for any event whose target state is CREATED, so
                        // ON_STOP also reaches detached holders while ON_START or ON_DESTROY reach
                        // only attached ones.
                        RecyclerView.ViewHolder candidate = recyclerView.findViewHolderForAdapterPosition(iterator.nextInt());
                        if (candidate != null && (event.getTargetState() != Lifecycle.State.CREATED && !candidate.itemView.isAttachedToWindow() ? 0 : 1) != 0) {
                            match = candidate;
                        }
                        if (match == null) {
                            continue;
                        }
                        list.add(match);
                    }
                    for (RecyclerView.ViewHolder holder : (ArrayList<RecyclerView.ViewHolder>) list) {
                        // Holders that are not ij are skipped rather than cast.
                        if (!(holder instanceof ij)) {
                            holder = null;
                        }
                        ij lifecycleHolder = (ij) holder;
                        if (lifecycleHolder == null) {
                            continue;
                        }
                        lifecycleHolder.handleLifecycleEvent(event);
                    }
                    return;
                }
            }
        };
    }

    @Override
    public boolean isStickyHeader(int position) {
        boolean isHeader = false;
        // Out-of-range positions, a missing list and placeholder items all report false; only a
        // HeaderItem counts as a sticky header.
        if ((position >= 0 && position < getItemCount() ? 1 : 0) != 0) {
            PagedList<OrderListItem2> list = getCurrentList();
            OrderListItem2 item;
            if (list == null) {
                item = null;
            } else {
                // Reading the item records it as the list's last item read, the same as a normal paged-list access.
                item = list.get(position);
            }
            if (item instanceof HeaderItem) {
                isHeader = true;
            }
        }
        return isHeader;
    }

    @Override
    public void bindStickyHeader(RecyclerView.ViewHolder viewHolder, int position) {
        // Reuses the normal binding path, including the lifecycle reset; a holder that is not an
        // ij fails the cast.
        onBindViewHolder((ij) viewHolder, position);
    }

    @Override
    public int stickyHeaderViewType(int position) {
        // Uses the list's own view type, so the header holder is created by the same binder as the
        // row.
        return getItemViewType(position);
    }

    public final void bindItem(Object item, ij<ListItem, fh2<? extends OrderListItem2>, ViewBinding> holder, boolean isNewBinding) {
        Intrinsics.checkNotNullParameter(item, "item");
        ListItem typedItem = (ListItem) item;
        // The cast above throws ClassCastException for a non-ListItem. An item whose exact class
        // has no registered binder is then skipped without binding.
        ViewBinder factory = holderFactories.get(item.getClass().hashCode());
        ViewBinder holderFactory = factory == null ? null : factory;
        if (holderFactory == null) {
            return;
        }
        ViewBinding binding = holder.binding;
        Intrinsics.checkNotNullParameter(binding, "viewHolder");
        // isNewBinding is true from a full bind and false when a diff payload rebinds an existing
        // row.
        holderFactory.bind(binding, typedItem, presenter, holder, isNewBinding);
    }

    public final OrderListItem2 getItemAt(int index) {
        PagedList<OrderListItem2> snapshot = getCurrentList();
        // Returns null for an index outside the list, or when no list is set, instead of throwing
        // as getItem does.
        return snapshot == null ? null : CollectionsKt.getOrNull(snapshot, index);
    }

    @Override
    public int getItemViewType(int position) {
        OrderListItem2 item = getItem(position);
        Integer viewType;
        if (item == null) {
            viewType = null;
        } else {
            // The item's class hash code is both the view type and the binder key. A placeholder
            // (null) item makes checkNotNull throw, so every position asked for must already be
            // loaded.
            viewType = item.getClass().hashCode();
        }
        Intrinsics.checkNotNull(viewType);
        return viewType;
    }

    public void onBindViewHolder(ij<ListItem, fh2<? extends OrderListItem2>, ViewBinding> holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // A registry past INITIALIZED means the holder was bound before, for example recycled and
        // already destroyed, so each bind starts from a fresh lifecycle.
        if (holder.lifecycleRegistry.getCurrentState() != Lifecycle.State.INITIALIZED) {
            // Destroy the old lifecycle so it can be recreated.
            holder.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
            holder.lifecycleRegistry = new LifecycleRegistry(holder);
        }
        // The new lifecycle only reaches CREATED here; STARTED and RESUMED come later from
        // onViewAttachedToWindow.
        if (lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
            holder.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        }
        OrderListItem2 item = getItem(position);
        if (item != null) {
            bindItem(item, holder, true);
        }
    }

    /**
     * Submissions whose data source is invalid are ignored. While a diff runs, only the latest
     * submission is kept in pendingSubmit and replaces any earlier one.
     */
    @Override
    public void submitList(PagedList<OrderListItem2> pagedList, Runnable commitCallback) {
        int skip;
        // A null list skips the validity check and is passed on. A list whose data source is
        // invalid is dropped together with its callback.
        if (pagedList != null && pagedList.getDataSource().isInvalid()) {
            skip = 1;
        } else {
            skip = 0;
        }
        if (skip != 0) {
            return;
        }
        if (submitInProgress) {
            pendingSubmit = new Pair<>(pagedList, commitCallback);
            return;
        }
        submitInProgress = true;
        // The flag is raised before the list goes to the parent. The caller's callback is wrapped
        // together with this adapter in gn1 instead of being passed directly.
        gn1 callback = new gn1(commitCallback, this);
        super.submitList(pagedList, callback);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        // Adding the observer makes the lifecycle replay events up to its current state to it, and
        // each replayed event is forwarded to the holders found at that moment.
        lifecycleOwner.getLifecycle().addObserver(lifecycleObserver);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        onBindViewHolder((ij) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ViewBinder factory = holderFactories.get(viewType);
        ViewBinding binding = null;
        if (factory != null) {
            Function3<LayoutInflater, ViewGroup, Boolean, ? extends ViewBinding> inflate = factory.getInflater();
            if (inflate != null) {
                Intrinsics.checkNotNullExpressionValue(inflater, "layoutInflater");
                binding = inflate.invoke(inflater, parent, Boolean.FALSE);
            }
        }
        if (binding == null) {
            throw new IllegalArgumentException(Intrinsics.stringPlus("No view holder found for viewType: ", Integer.valueOf(viewType)));
        }
        return new ij<>(binding);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // Undoes onAttachedToRecyclerView: after this, owner lifecycle events no longer reach any
        // holder of this adapter.
        lifecycleOwner.getLifecycle().removeObserver(lifecycleObserver);
        this.recyclerView = null;
        super.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
        ij holder = (ij) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.onViewAttachedToWindow(holder);
        // Brings the holder up to the owner's state in order. A RESUMED owner gives ON_START then
        // ON_RESUME, a STARTED owner gives only ON_START, and a lower state sends nothing.
        if (lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            holder.handleLifecycleEvent(Lifecycle.Event.ON_START);
        }
        if (lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            holder.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder viewHolder) {
        ij holder = (ij) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Steps back in reverse order: a RESUMED owner sends ON_PAUSE then ON_STOP, and a STARTED
        // one sends only ON_STOP.
        if (lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            holder.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        }
        if (lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            holder.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        }
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        ij holder = (ij) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.onViewRecycled(holder);
        // Destroying the holder's lifecycle on recycle ends whatever it bound, and makes the next
        // onBindViewHolder create a new registry.
        holder.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, List payloads) {
        ij holder = (ij) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // A non-empty payload list carries the new item from getChangePayload; only its first
        // entry is bound, with isNewBinding false. An empty list falls back to the full bind
        // through the parent.
        if (!payloads.isEmpty()) {
            bindItem(payloads.get(0), holder, false);
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    /**
     * Two items are the same entry when ListItem.matches says so, and unchanged when equals holds.
     */
    public static final class DiffCallback extends DiffUtil.ItemCallback {
        public static final DiffCallback DIFF_CALLBACK = new DiffCallback();

        @Override
        public boolean areContentsTheSame(Object oldObject, Object newObject) {
            OrderListItem2 oldItem = (OrderListItem2) oldObject;
            OrderListItem2 newItem = (OrderListItem2) newObject;
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(Object oldObject, Object newObject) {
            ListItem oldItem = (OrderListItem2) oldObject;
            OrderListItem2 newItem = (OrderListItem2) newObject;
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return oldItem.matches(newItem);
        }

        @Override
        public Object getChangePayload(Object oldObject, Object newObject) {
            OrderListItem2 oldItem = (OrderListItem2) oldObject;
            OrderListItem2 newItem = (OrderListItem2) newObject;
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // The new item itself is the payload, which the payload-aware onBindViewHolder binds
            // in place instead of doing a full rebind.
            return newItem;
        }
    }
}
