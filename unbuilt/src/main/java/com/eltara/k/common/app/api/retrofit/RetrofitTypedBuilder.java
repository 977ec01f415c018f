/*
 * Subclass of Glide's RequestBuilder that keeps the chain typed as itself. Most methods call the
 * superclass and cast the result, while C, J and K write inherited fields directly and return
 * this. a is routed through D_2, and d_4 through clone, so each pair shares one path.
 */
package com.eltara.k.common.app.api.retrofit;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.d;
import com.instabug.library.ei2;
import com.instabug.library.jo0;
import com.instabug.library.nh;
import com.instabug.library.oq0;
import com.instabug.library.oq1;
import com.instabug.library.x73;
import com.instabug.library.y73;

import java.util.ArrayList;

public class RetrofitTypedBuilder<TranscodeType> extends RequestBuilder {

    /**
     * All four arguments pass unchanged to the superclass constructor, and this class adds no
     * fields.
     */
    public RetrofitTypedBuilder(Glide glide, y73 requestManager, Class transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public nh B(boolean z) {
        return (RetrofitTypedBuilder) super.B(z);
    }

    @Override
    public RetrofitTypedBuilder<TranscodeType> clone() {
        // The result of super.clone is cast to this type, so a result of another class throws
        // ClassCastException.
        return (RetrofitTypedBuilder) super.clone();
    }

    @Override
    public nh a(nh other) {
        // Forwards to super.D_2, not super.a, so it behaves the same as D_2 below.
        return (RetrofitTypedBuilder) super.D_2(other);
    }

    @Override
    public RetrofitTypedBuilder<TranscodeType> h(int timeoutMs) {
        return (RetrofitTypedBuilder) super.h(timeoutMs);
    }

    @Override
    public RequestBuilder C(x73 toAdd) {
        // A null toAdd is ignored. W is created only on the first non-null add, and repeated calls
        // append duplicates rather than replacing earlier entries.
        if (toAdd != null) {
            if (this.W == null) {
                this.W = new ArrayList();
            }
            this.W.add(toAdd);
        }
        return this;
    }

    @Override
    public RequestBuilder D_2(nh other) {
        return (RetrofitTypedBuilder) super.D_2(other);
    }

    @Override
    public RequestBuilder I(Integer resourceId) {
        return (RetrofitTypedBuilder) super.I(resourceId);
    }

    @Override
    public RequestBuilder K(String model) {
        // K and J skip the superclass and write the same two fields, so whichever runs last
        // decides V; X is set to true either way.
        this.V = model;
        this.X = true;
        return this;
    }

    @Override
    public RequestBuilder J(Object model) {
        this.V = model;
        this.X = true;
        return this;
    }

    @Override
    public RequestBuilder L(byte[] model) {
        return (RetrofitTypedBuilder) super.L(model);
    }

    @Override
    public nh d_4() {
        // Calls this class's clone, which casts super.clone to RetrofitTypedBuilder.
        return clone();
    }

    @Override
    public nh e(Class c) {
        return (RetrofitTypedBuilder) super.e(c);
    }

    @Override
    public nh f(jo0 value) {
        return (RetrofitTypedBuilder) super.f(value);
    }

    @Override
    public nh g(oq0 value) {
        return (RetrofitTypedBuilder) super.g(value);
    }

    @Override
    public nh n() {
        return (RetrofitTypedBuilder) super.n();
    }

    @Override
    public nh p() {
        return (RetrofitTypedBuilder) super.p();
    }

    @Override
    public nh q() {
        return (RetrofitTypedBuilder) super.q();
    }

    @Override
    public nh s(int width, int height) {
        return (RetrofitTypedBuilder) super.s(width, height);
    }

    @Override
    public nh t(d value) {
        return (RetrofitTypedBuilder) super.t(value);
    }

    @Override
    public nh v(ei2 option, Object value) {
        return (RetrofitTypedBuilder) super.v(option, value);
    }

    @Override
    public nh w(oq1 value) {
        return (RetrofitTypedBuilder) super.w(value);
    }

    @Override
    public nh x(boolean z) {
        return (RetrofitTypedBuilder) super.x(z);
    }
}
