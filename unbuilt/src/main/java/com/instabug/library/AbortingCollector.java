/*
 * Flow collector that stores an emitted value into the ValueRef, then throws AbortFlowException
 * carrying this collector, so collection stops after one element.
 */
package com.instabug.library;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class AbortingCollector implements FlowCollector<Object> {

        public final ValueRef flow;

        public AbortingCollector(ValueRef entry) {
            this.flow = entry;
        }

        @Override
        public Object emit(Object t, Continuation<? super Unit> continuation) {
            this.flow.value = t;
            throw new AbortFlowException(this);
        }
    }
