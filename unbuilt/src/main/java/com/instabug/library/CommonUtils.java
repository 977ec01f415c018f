/*
 * Static helpers. They order doubles with NaN handled, and they lazily create and cache one
 * dispatcher per Room executor in the database's backingFieldMap. They also get or create a
 * ViewModel's coroutine scope stored as a tag, and join strings with colons.
 */
package com.instabug.library;

import androidx.lifecycle.ViewModel;

import java.util.Map;
import java.util.concurrent.Executor;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/**
 * Plain comparisons decide ordinary values; the NaN checks are reached only when at least one
 * argument is NaN.
 */
public class CommonUtils {
    public static int compare(double d, double d2) {
        if (d < d2) {
            return -1;
        }
        if (d > d2) {
            return 1;
        }
        // 0.0 and -0.0 compare equal here, so (-0.0, 0.0) gives 0.
        if (d == d2) {
            return 0;
        }
        // Here d is NaN and d2 is not, so NaN sorts after every number; two NaNs give 0.
        if (!Double.isNaN(d2)) {
            return 1;
        }
        return !Double.isNaN(d) ? -1 : 0;
    }

    public static final CachedResult getQueryDispatcher(RoomDatabase roomDatabase) {
        Intrinsics.checkParameterIsNotNull(roomDatabase, "$this$queryDispatcher");
        Map<String, Object> map = roomDatabase.backingFieldMap;
        Intrinsics.checkExpressionValueIsNotNull(map, "backingFieldMap");
        // The first call builds the dispatcher and caches it under this key, so later calls return
        // the same object.
        Object obj = map.get("QueryDispatcher");
        if (obj == null) {
            Executor executor = roomDatabase.queryExecutor;
            Intrinsics.checkExpressionValueIsNotNull(executor, "queryExecutor");
            if (executor instanceof ExecutorWrapper) {
                ExecutorWrapper executorWrapper = (ExecutorWrapper) executor;
            }
            obj = new ExecutorDispatcher(executor);
            map.put("QueryDispatcher", obj);
        }
        return (CachedResult) obj;
    }

    public static final CachedResult getTransactionDispatcher(RoomDatabase roomDatabase) {
        Intrinsics.checkParameterIsNotNull(roomDatabase, "$this$transactionDispatcher");
        Map<String, Object> map = roomDatabase.backingFieldMap;
        Intrinsics.checkExpressionValueIsNotNull(map, "backingFieldMap");
        // Same lazy caching as the query dispatcher, but it wraps transactionExecutor and uses its
        // own key, so the two never share an instance.
        Object obj = map.get("TransactionDispatcher");
        if (obj == null) {
            Executor executor = roomDatabase.transactionExecutor;
            Intrinsics.checkExpressionValueIsNotNull(executor, "transactionExecutor");
            if (executor instanceof ExecutorWrapper) {
                ExecutorWrapper executorWrapper = (ExecutorWrapper) executor;
            }
            obj = new ExecutorDispatcher(executor);
            map.put("TransactionDispatcher", obj);
        }
        return (CachedResult) obj;
    }

    public static final CoroutineScope getViewModelScope(ViewModel baseViewModel) {
        Intrinsics.checkNotNullParameter(baseViewModel, "<this>");
        // A scope already stored under this tag key is reused, so repeated calls on one ViewModel
        // share it.
        CoroutineScope coroutineScope = (CoroutineScope) baseViewModel.getTag("androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY");
        if (coroutineScope != null) {
            return coroutineScope;
        }
        Job create$default = JobFactory.create$default(null, 1);
        MainDispatcherHolder mainDispatcherHolder = MainDispatcherHolder.INSTANCE;
        ImmediateDispatcher immediate = MainDispatcherSource.dispatcher.getImmediate();
        // The new scope's context combines a fresh Job with the main dispatcher's immediate
        // variant.
        CoroutineContext plus = CoroutineContext.Operations.INSTANCE.plus((ContextElement) create$default, immediate);
        // setTagIfAbsent keeps any value already stored under the key and returns the stored one,
        // so callers always get the scope that is actually kept.
        Object result = baseViewModel.setTagIfAbsent("androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY", new JobCloseable(plus));
        Intrinsics.checkNotNullExpressionValue(result, "setTagIfAbsent(\n        \u2026Main.immediate)\n        )");
        return (CoroutineScope) result;
    }

    /**
     * Returns str, a colon and str2, for example ("a", "bc") gives "a:bc". The capacity is str2's
     * text length plus str's length plus 1, and a null str throws.
     */
    public static String concatWithColon(String str, String str2) {
        String valueOf = String.valueOf(str2);
        return StringJoinHelper.join(new StringBuilder(valueOf.length() + str.length() + 1), str, ":", str2);
    }

    public static String concatWithColons(String str, String str2, String str3) {
        String valueOf = String.valueOf(str2);
        String valueOf2 = String.valueOf(str3);
        // The builder capacity adds 2 for the two colons, for example ("a", "b", "c") sized 5
        // gives "a:b:c"; a null str2 or str3 is written as "null".
        StringBuilder sb = new StringBuilder(CapacityUtil.sum(str.length(), 2, valueOf.length(), valueOf2.length()));
        sb.append(str).append(":").append(str2).append(":");
        sb.append(valueOf2);
        return sb.toString();
    }
}
