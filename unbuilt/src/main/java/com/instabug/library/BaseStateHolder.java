/*
 * Abstract base keeping a StateClient and a StateCache built from it; subclasses supply a name
 * lookup that may throw.
 */
package com.instabug.library;

public abstract class BaseStateHolder {

    public final StateClient client;
    public final StateCache cache;

    public BaseStateHolder(StateClient client) {
        this.client = client;
        cache = new StateCache(client);
    }

    public abstract String getName() throws StateException, PreallocatedException;

}
