package com.instabug.library;

import java.util.concurrent.Executor;

/**
 * Data source that loads pages next to items already loaded and looks up keys by position.
 *
 * @param <K> The type of the key.
 * @param <V> The type of the values that are being paged.
 */
public abstract class KeyedPageSource<K, V> extends DataSource<K, V> {

    @Override
    public boolean isOrdered() {
        return true;
    }

    public abstract void loadBefore(int index, V item, int pageSize, Executor executor,
                                    PagedResult.PagedResultCallback<V> callback);

    public abstract void loadAfter(int index, V item, int pageSize, Executor executor,
                                   PagedResult.PagedResultCallback<V> callback);

    public abstract void loadInitial(K viewPosition, int loadSize, int pageSize, boolean enablePlaceholders,
                                     Executor initialLoadExecutor, PagedResult.PagedResultCallback<V> callback);

    public abstract K getKey(int position, V item);

    public boolean isContiguous() {
        return true;
    }
}
