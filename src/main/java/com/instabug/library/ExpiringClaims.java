/*
 * Wraps a name and a claims map and reads the map's "exp" entry as a long expiry, giving 0 when
 * the entry is absent.
 */
package com.instabug.library;

import java.util.Map;

public class ExpiringClaims {
    public String name;
    public Map<String, Object> claims;


    public ExpiringClaims(String name, Map<String, Object> claims) {
        this.name = name;
        this.claims = claims;
    }

    public long getExpiry() {
        Map<String, Object> map = this.claims;
        // The "exp" value must be an Integer or missing; any other stored type fails this cast.
        Integer num = (Integer) map.get("exp");
        Long l;
        if (num == null) {
            l = 0L;
        } else {
            l = Long.valueOf((long) num);
        }
        return l.longValue();
    }
}
