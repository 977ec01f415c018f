/*
 * Construction allocates a SparseIntArray and a HashMap; no fields hold them.
 */
package com.instabug.library;

import android.util.SparseIntArray;

import java.util.HashMap;

public class SparseCacheHolder {

    public SparseCacheHolder() {
        new SparseIntArray();
        new HashMap<>();
    }

}
