/*
 * View model holding an order repository and a mediator live-data stream of order results, built
 * through its nested factory. The factory checks that the repository is non-null, then creates the
 * model for whatever class is requested, passing a null scheduler provider that the constructor
 * ignores. The result stream is taken from the live-data factory's resultStream.
 */
package com.instabug.library;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.internal.Intrinsics;
import com.instabug.library.DataResource;

public final class OrderViewModel extends ViewModel {

    public static final class OrderViewModelFactory implements ViewModelProvider.Factory {
        public final OrderRepository orderRepository;

        public final LiveDataFactory liveDataFactory;

        public OrderViewModelFactory(OrderRepository orderRepository, LiveDataFactory liveDataFactory) {
            Intrinsics.checkNotNullParameter(orderRepository, "orderRepository");

            this.orderRepository = orderRepository;
            this.liveDataFactory = liveDataFactory;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            Intrinsics.checkNotNullParameter(modelClass, "modelClass");

            // Returns an OrderViewModel for every modelClass; the cast to T is unchecked.
            return (T) new OrderViewModel(this.orderRepository, this.liveDataFactory, null);

        }
    }

    public final OrderRepository orderRepository;

    public final MediatorLiveData<DataResource<Order>> orderUpdates;

    public OrderViewModel(OrderRepository orderRepository, LiveDataFactory liveDataFactory,
            SchedulerProvider schedulerProvider) {
        this.orderRepository = orderRepository;
        // liveDataFactory is not null-checked, so a null factory throws NullPointerException here.
        this.orderUpdates = liveDataFactory.resultStream();
    }
}
