/*
 * get builds a new ManagedInstance on every call; InstanceHolder keeps one shared provider.
 */
package com.instabug.library;

public final class ObjectProvider implements InstanceFactory {

    public static final class InstanceHolder {
        public static final ObjectProvider INSTANCE = new ObjectProvider();
    }
    
    @Override
    public Object get() {
        return(new ManagedInstance());
    }
}
