/*
 * Abstract call wrapper that passes request counts on to the call returned by delegate() and shows
 * that delegate in its string form.
 */
package com.instabug.library;

public abstract class ForwardingClientCall<ReqT, RespT> extends ClientCall<ReqT, RespT> {
    public abstract ClientCall<?, ?> delegate();

    @Override
    public void request(int i) {
        delegate().request(i);
    }

    @Override
    public String toString() {
        MoreObjects.ToStringHelper stringHelper = MoreObjects.toStringHelper(this);
        stringHelper.add("delegate", delegate());
        return stringHelper.toString();
    }
}
