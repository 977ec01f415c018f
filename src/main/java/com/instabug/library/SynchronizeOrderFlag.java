package com.instabug.library;

/**
 * Stored flag telling whether the order filter should be synchronized.
 */
public final class SynchronizeOrderFlag extends StoreSpec<Boolean> {

    /**
     * Shared instance; the flag defaults to false.
     */
    public static final SynchronizeOrderFlag INSTANCE = new SynchronizeOrderFlag();

    public SynchronizeOrderFlag() {
        super(KEY, false, null);
    }

    /**
     * The key under which the flag is stored.
     */
    private static final String KEY = "should_synchronize_order_filter";
}
