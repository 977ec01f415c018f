/*
 * Abstract loader handle; getInstance builds the implementation from an owner that is both a
 * LifecycleOwner and a ViewModelStoreOwner, passing the owner and its ViewModelStore.
 */
package com.instabug.library;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import androidx.lifecycle.LifecycleOwner;

public abstract class ViewModelLoader {

    public static <T extends LifecycleOwner & ViewModelStoreOwner> ViewModelLoader getInstance(T owner) {
        return new ViewModelLoaderImpl(owner, owner.getViewModelStore());
    }

    @Deprecated
    public abstract void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args);

}
