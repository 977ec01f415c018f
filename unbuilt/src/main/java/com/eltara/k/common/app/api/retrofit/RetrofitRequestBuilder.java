/*
 * Subclass of b83 that declares no fields of its own and keeps chain calls typed as itself. Every
 * method except m calls a superclass method and casts the result. Because the return types stay
 * nh, callers still need a cast to see this class.
 */
package com.eltara.k.common.app.api.retrofit;

import com.bumptech.glide.d;
import com.instabug.library.b83;
import com.instabug.library.ei2;
import com.instabug.library.jo0;
import com.instabug.library.nh;
import com.instabug.library.oq0;
import com.instabug.library.oq1;

// Each override narrows the result to this class.
public final class RetrofitRequestBuilder extends b83 {
    @Override
    public nh B(boolean z) {
        // The cast throws ClassCastException if the superclass returns an object of another class.
        return (RetrofitRequestBuilder) super.B(z);
    }

    /**
     * D is not an override: it forwards to super.a like a below, but its declared return type is
     * this class.
     */
    public RetrofitRequestBuilder D(nh<?> other) {
        return (RetrofitRequestBuilder) super.a(other);
    }

    @Override
    public nh a(nh other) {
        return (RetrofitRequestBuilder) super.a(other);
    }

    @Override
    public nh b() {
        return (RetrofitRequestBuilder) super.b();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // clone goes through super.d_4 instead of Object.clone, skipping this class's own d_4
        // override but casting the same way.
        return (RetrofitRequestBuilder) super.d_4();
    }

    @Override
    public nh d_4() {
        return (RetrofitRequestBuilder) super.d_4();
    }

    @Override
    public nh e(Class c) {
        return (RetrofitRequestBuilder) super.e(c);
    }

    @Override
    public nh f(jo0 value) {
        return (RetrofitRequestBuilder) super.f(value);
    }

    @Override
    public nh g(oq0 value) {
        return (RetrofitRequestBuilder) super.g(value);
    }

    @Override
    public nh h(int i) {
        return (RetrofitRequestBuilder) super.h(i);
    }

    @Override
    public nh m() {
        // m sets J on this instance and returns it without calling super.m.
        J = true;
        return this;
    }

    @Override
    public nh n() {
        return (RetrofitRequestBuilder) super.n();
    }

    @Override
    public nh p() {
        return (RetrofitRequestBuilder) super.p();
    }

    @Override
    public nh q() {
        return (RetrofitRequestBuilder) super.q();
    }

    @Override
    public nh s(int width, int height) {
        return (RetrofitRequestBuilder) super.s(width, height);
    }

    @Override
    public nh t(d value) {
        return (RetrofitRequestBuilder) super.t(value);
    }

    @Override
    public nh v(ei2 option, Object value) {
        return (RetrofitRequestBuilder) super.v(option, value);
    }

    @Override
    public nh w(oq1 value) {
        return (RetrofitRequestBuilder) super.w(value);
    }

    @Override
    public nh x(boolean z) {
        return (RetrofitRequestBuilder) super.x(z);
    }
}
