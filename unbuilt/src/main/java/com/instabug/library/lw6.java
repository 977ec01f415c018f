/*
 * A continuation that passes the Bundle result on through fx3.e, but passes null when the bundle
 * holds a google.messenger key.
 */
package com.instabug.library;

import android.os.Bundle;

public final class lw6 implements lu3 {
    public static final lu3 q = new lw6();

    @Override
    public final sw3 then(Object result) {
        Bundle data = (Bundle) result;
        int h = ab3.h;
        // A null bundle also goes on as null, via the first branch.
        if (data == null || !data.containsKey("google.messenger")) {
            return fx3.e(data);
        }
        return fx3.e(null);
    }
}
