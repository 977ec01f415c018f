/*
 * Relays two kinds of callbacks to a shared jg6 host. Event logging requests with an empty first
 * string are dropped after an "_err" report through host.k, when host.k is present. Any other
 * event is handed to host.f().q as a k96 built from this forwarder, the string and the bundle.
 * Network results pass unchanged to host.i.
 */
package com.instabug.library;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.List;
import java.util.Map;

public final class AnalyticsEventForwarder implements n26, xg6 {
    public final jg6 host;

    public AnalyticsEventForwarder(jg6 host, int kind) {
        if (kind != 1) {
            this.host = host;
            return;
        }
        this.host = host;
    }

    @Override
    public void p(String str, String str2, Bundle bundle) {
        // TextUtils.isEmpty treats both null and "" as empty, so neither reaches the k96 path.
        if (TextUtils.isEmpty(str)) {
            com.google.android.gms.measurement.internal.l scion = this.host.k;
            if (scion != null) {
                scion.d().f.b("AppId not known when logging event", "_err");
            }
            return;
        }
        this.host.f().q(new k96(this, str, bundle));
    }

    @Override
    public void a(String urlString, int responseCode, Throwable throwable, byte[] bytes, Map<String, List<String>> map) {
        this.host.i(urlString, responseCode, throwable, bytes, map);
    }
}
