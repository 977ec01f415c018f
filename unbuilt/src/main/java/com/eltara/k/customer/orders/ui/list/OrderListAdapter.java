package com.eltara.k.customer.orders.ui.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.e;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.instabug.library.a30;
import com.instabug.library.ad4;
import com.instabug.library.al1;
import com.instabug.library.ay1;
import com.instabug.library.bp0;
import kotlin.Pair;
import com.instabug.library.cl1;
import com.instabug.library.dl1;
import com.instabug.library.ea1;
import com.instabug.library.el1;
import com.instabug.library.fh2;
import com.instabug.library.gn1;
import kotlin.jvm.internal.Intrinsics;
import com.instabug.library.ij;
import com.instabug.library.io3;
import androidx.lifecycle.LifecycleOwner;
import com.instabug.library.lf1;
import com.instabug.library.mo2;
import com.instabug.library.pm3;
import com.instabug.library.qc;
import com.instabug.library.rc;
import com.instabug.library.rl;
import com.instabug.library.tr2;
import com.instabug.library.ur2;
import com.instabug.library.uu;
import com.instabug.library.xh0;
import com.instabug.library.yv;
import com.instabug.library.zc4;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.collections.MapsKt;

/**
 * Paged list adapter whose view holders get their own lifecycle, kept in step with the owner's
 * lifecycle and each holder's attachment to the window.
 */
public final class OrderListAdapter extends ur2 implements lf1 {
    public Pair<? extends tr2<mo2>, ? extends Runnable> pendingSubmit;
    public boolean submitInProgress;
    public RecyclerView recyclerView;
    public final fh2<? extends mo2> presenter;
    public final LifecycleOwner lifecycleOwner;
    public final a30 scope;
    public final Map<Integer, ad4<? extends yv, ? extends fh2<? extends mo2>, ? extends zc4>> holderFactories;
    public final e lifecycleObserver;

    public OrderListAdapter(fh2 presenter, LifecycleOwner lifecycleOwner, ad4... viewHolderFactories) {
        super(DiffCallback.DIFF_CALLBACK);
        Intrinsics.checkNotNullParameter(presenter, "presenter");
        this.presenter = presenter;
        this.lifecycleOwner = lifecycleOwner;
        bp0 dispatcher = bp0.a;
        scope = rl.a(ay1.a.B0());
        // The map is sized for the number of factories, but never below 16 entries.
        int capacity = MapsKt.mapCapacity(viewHolderFactories.length);
        int initialCapacity = capacity < 16 ? 16 : capacity;
        Map map = new LinkedHashMap<>(initialCapacity);
        int index = 0;
        int length = viewHolderFactories.length;
        while (index < length) {
            ad4 factory = viewHolderFactories[index];
            index++;
            // Factories are keyed by the hashCode of their item class, matching getItemViewType;
            // two classes with equal hash codes would replace each other.
            map.put(factory.d().hashCode(), factory);
        }
        holderFactories = map;
        // Forwards lifecycle events to the bound holders that are attached (or to all of them when moving to CREATED).
        lifecycleObserver = new e() {
            @Override
            public void b(LifecycleOwner source, Lifecycle.Event event) {
                Intrinsics.checkNotNullParameter(source, "source");
                Intrinsics.checkNotNullParameter(event, "event");
                RecyclerView recyclerView = OrderListAdapter.this.recyclerView;
                if (recyclerView != null) {
                    cl1 range = new el1(0, OrderListAdapter.this.getItemCount());
                    ArrayList list = new ArrayList<>();
                    Iterator iterator = range.iterator();
                    while (true) {
                        boolean hasNext = ((dl1) iterator).hasNext();
                        RecyclerView.ViewHolder match = null;
                        if (!hasNext) {
                            break;
                        }
                        RecyclerView.ViewHolder candidate = recyclerView.H(((al1) iterator).b());
                        // A holder is chosen when it is attached to the window, or when the target
                        // state is CREATED, in which case detached holders are included too.
                        if (candidate != null && (event.getTargetState() != Lifecycle.State.CREATED && !candidate.itemView.isAttachedToWindow() ? 0 : 1) != 0) {
                            match = candidate;
                        }
                        if (match == null) {
                            continue;
                        }
                        list.add(match);
                    }
                    for (RecyclerView.ViewHolder holder : (ArrayList<RecyclerView.ViewHolder>) list) {
                        if (!(holder instanceof ij)) {
                            holder = null;
                        }
                        ij lifecycleHolder = (ij) holder;
                        if (lifecycleHolder == null) {
                            continue;
                        }
                        lifecycleHolder.c(event);
                    }
                    return;
                }
            }
        };
    }

    /**
     * True only for an in-range position whose item is a pm3; out of range or unloaded positions
     * give false.
     */
    @Override
    public boolean a(int position) {
        boolean isHeader = false;
        if ((position >= 0 && position < getItemCount() ? 1 : 0) != 0) {
            qc<mo2> differ = this.a;
            tr2 list = differ.f;
            if (list == null) {
                list = differ.e;
            }
            mo2 item;
            if (list == null) {
                item = null;
            } else {
                // Reading the item records it in list.v, the same as a normal paged-list access.
                Object o = list.t.get(position);
                if (o != null) {
                    list.v = o;
                }
                item = (mo2) o;
            }
            if (item instanceof pm3) {
                isHeader = true;
            }
        }
        return isHeader;
    }

    @Override
    public void d(RecyclerView.ViewHolder viewHolder, int position) {
        onBindViewHolder((ij) viewHolder, position);
    }

    @Override
    public int e(int position) {
        return getItemViewType(position);
    }

    /**
     * Items with no factory for their class are silently skipped. isNewBinding is false when
     * rebinding from a diff payload.
     */
    public final void bindItem(Object item, ij<yv, fh2<? extends mo2>, zc4> holder, boolean isNewBinding) {
        Intrinsics.checkNotNullParameter(item, "item");
        yv typedItem = (yv) item;
        ad4 factory = holderFactories.get(item.getClass().hashCode());
        ad4 holderFactory = factory == null ? null : factory;
        if (holderFactory == null) {
            return;
        }
        zc4 binding = holder.q;
        Intrinsics.checkNotNullParameter(binding, "viewHolder");
        holderFactory.g(binding, typedItem, presenter, holder, isNewBinding);
    }

    public final mo2 getItemAt(int index) {
        qc<mo2> differ = this.a;
        tr2<mo2> snapshot = differ.f;
        if (snapshot == null) {
            snapshot = differ.e;
        }
        // Reads the pending snapshot first, then the current list; null when neither exists or the
        // index is missing.
        return snapshot == null ? null : uu.u0(snapshot, index);
    }

    @Override
    public int getItemViewType(int position) {
        mo2 item = (mo2) getItem(position);
        Integer viewType;
        if (item == null) {
            viewType = null;
        } else {
            viewType = item.getClass().hashCode();
        }
        // Fails on positions whose item is still null, such as unloaded placeholders.
        Intrinsics.checkNotNull(viewType);
        return viewType;
    }

    public void onBindViewHolder(ij<yv, fh2<? extends mo2>, zc4> holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // A recycled holder gets a fresh LifecycleRegistry so events start again from INITIALIZED.
        if (holder.r.getCurrentState() != Lifecycle.State.INITIALIZED) {
            // Destroy the old lifecycle so it can be recreated.
            holder.c(Lifecycle.Event.ON_DESTROY);
            holder.r = new LifecycleRegistry(holder);
        }
        if (lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
            holder.c(Lifecycle.Event.ON_CREATE);
        }
        mo2 item = (mo2) getItem(position);
        if (item != null) {
            bindItem(item, holder, true);
        }
    }

    /**
     * Submissions whose source reports c() are ignored. While a diff runs, only the latest
     * submission is kept in pendingSubmit and replaces any earlier one.
     */
    public void i(tr2<mo2> pagedList, Runnable commitCallback) {
        int skip;
        xh0 source;
        if (pagedList != null && (source = pagedList.j()) != null && source.c()) {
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
        gn1 callback = new gn1(commitCallback, this);
        qc<mo2> differ = this.a;
        if (pagedList != null) {
            // The first list fixes the contiguity mode; a later list with a different mode is
            // rejected.
            if (differ.e == null && differ.f == null) {
                differ.d = pagedList.l();
            } else if (pagedList.l() != differ.d) {
                throw new IllegalArgumentException("AsyncPagedListDiffer cannot handle both contiguous and non-contiguous lists.");
            }
        }
        // The generation number lets a background diff that finishes after a newer submit be
        // discarded.
        int generation = ++differ.g;
        tr2<mo2> current = differ.e;
        if (pagedList == current) {
            callback.run();
        } else {
            tr2<mo2> snapshot = differ.f;
            tr2<mo2> previous = snapshot != null ? snapshot : current;
            if (pagedList == null) {
                int removedCount = differ.a();
                tr2<mo2> currentList = differ.e;
                if (currentList != null) {
                    currentList.x(differ.h);
                    differ.e = null;
                } else if (differ.f != null) {
                    differ.f = null;
                }
                // Clearing reports every old item as removed before notifying listeners.
                differ.a.a(0, removedCount);
                differ.b(previous, null, callback);
            } else if (current == null && snapshot == null) {
                differ.e = pagedList;
                pagedList.c(null, differ.h);
                differ.a.c(0, pagedList.size());
                differ.b(null, pagedList, callback);
            } else {
                if (current != null) {
                    current.x(differ.h);
                    tr2<mo2> currentList = differ.e;
                    // A non-immutable list is wrapped as a snapshot, so it cannot change while
                    // being diffed off the main thread.
                    differ.f = !currentList.o() ? new io3<>(currentList) : currentList;
                    differ.e = null;
                }
                tr2<mo2> oldSnapshot = differ.f;
                if (oldSnapshot == null || differ.e != null) {
                    throw new IllegalStateException("must be in snapshot state to diff");
                }
                tr2 newSnapshot = pagedList.o() ? pagedList : new io3<>(pagedList);
                // The diff runs on the background executor and is applied with the captured
                // generation.
                differ.b.a.execute(new rc(differ, oldSnapshot, newSnapshot, generation, pagedList, callback));
            }
        }
    }

    /**
     * The lifecycle observer is registered only while the adapter is attached to a RecyclerView.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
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
        ad4 factory = holderFactories.get(viewType);
        zc4 binding = null;
        if (factory != null) {
            ea1 inflate = factory.c();
            if (inflate != null) {
                Intrinsics.checkNotNullExpressionValue(inflater, "layoutInflater");
                binding = (zc4) inflate.j(inflater, parent, Boolean.FALSE);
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
        lifecycleOwner.getLifecycle().removeObserver(lifecycleObserver);
        this.recyclerView = null;
        super.onDetachedFromRecyclerView(recyclerView);
    }

    /**
     * Attach steps up to START then RESUME as far as the owner has reached; detach undoes them in
     * reverse, PAUSE before STOP.
     */
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
        ij holder = (ij) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.onViewAttachedToWindow(holder);
        if (lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            holder.c(Lifecycle.Event.ON_START);
        }
        if (lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            holder.c(Lifecycle.Event.ON_RESUME);
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder viewHolder) {
        ij holder = (ij) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            holder.c(Lifecycle.Event.ON_PAUSE);
        }
        if (lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            holder.c(Lifecycle.Event.ON_STOP);
        }
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        ij holder = (ij) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.onViewRecycled(holder);
        // A recycled holder's lifecycle ends here; onBindViewHolder creates a new one.
        holder.c(Lifecycle.Event.ON_DESTROY);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, List payloads) {
        ij holder = (ij) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // Only the first payload is used; it is the new item from getChangePayload.
        if (!payloads.isEmpty()) {
            bindItem(payloads.get(0), holder, false);
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    public static final class DiffCallback extends DiffUtil.ItemCallback {
        public static final DiffCallback DIFF_CALLBACK = new DiffCallback();

        @Override
        public boolean areContentsTheSame(Object oldObject, Object newObject) {
            mo2 oldItem = (mo2) oldObject;
            mo2 newItem = (mo2) newObject;
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(Object oldObject, Object newObject) {
            yv oldItem = (mo2) oldObject;
            mo2 newItem = (mo2) newObject;
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return oldItem.h(newItem);
        }

        /**
         * The payload is the whole new item, which bindItem rebinds with isNewBinding false.
         */
        @Override
        public Object getChangePayload(Object oldObject, Object newObject) {
            mo2 oldItem = (mo2) oldObject;
            mo2 newItem = (mo2) newObject;
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return newItem;
        }
    }
}
