/*
 * Lets a suspending block act as a channel flow. The ChannelFlow base keeps the context, capacity
 * and overflow settings, and collecting the flow runs the block directly against the collector.
 * create() rebuilds the same block with new settings.
 */
package com.instabug.library;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.channels.BufferOverflow;

public class BlockChannelFlow<T> extends ChannelFlow<T> {

    public final Function2<FlowCollector2<? super T>, Continuation<? super Unit>, Object> block;

    @Override
    public Object collectTo(FlowCollector2<? super T> collector, Continuation<? super Unit> continuation) {
        Object c = block.invoke(collector, continuation);
        // COROUTINE_SUSPENDED is passed back unchanged so the caller suspends. Any other value the
        // block returns is discarded, and Unit is returned to mark collection as finished.
        return c == CoroutineSingletons.COROUTINE_SUSPENDED ? c : Unit.INSTANCE;
    }

    @Override
    public ChannelFlow<T> create(ResultRegistry resultRegistry, int i, BufferOverflow bufferOverflow) {
        // The new flow shares this block instance, so copies with other settings run the same
        // code.
        return new BlockChannelFlow<>(block, resultRegistry, i, bufferOverflow);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("block[");
        sb.append(block);
        sb.append("] -> ");
        sb.append(super.toString());
        return sb.toString();
    }

    /**
     * Bits of i2 choose defaults: 2 empty context, 4 capacity -2, 8 SUSPEND; a cleared bit passes
     * the given rr, i or overflow to super.
     */
    public BlockChannelFlow(Function2 block, ResultRegistry rr, int i, BufferOverflow overflow, int i2) {
        super((i2 & 2) != 0 ? EmptyResultRegistry.INSTANCE : rr, (i2 & 4) != 0 ? -2 : i, (i2 & 8) != 0 ? BufferOverflow.SUSPEND : overflow);
        this.block = block;
    }

    public BlockChannelFlow(Function2<? super FlowCollector2<? super T>, ? super Continuation<? super Unit>, ? extends Object> block, ResultRegistry rr, int i, BufferOverflow overflow) {
        super(rr, i, overflow);
        // This unchecked cast only narrows the wildcard types. The block object is stored as
        // received.
        this.block = (Function2<FlowCollector2<? super T>, Continuation<? super Unit>, Object>) block;
    }

}
