/*
 * A message type holding a string and a list of t76 entries, with one shared default instance
 * registered with pf6 when the class loads. Its r method answers numbered requests. Requests 1
 * through 6 return a byte 1, nothing, a vi6 built over the default instance, a new g76, a new d76,
 * and the default instance, in that order. Any other request returns null.
 */
package com.instabug.library;

import java.util.List;

public final class g76 extends pf6<g76, d76> implements di6 {
    private int zza;
    private static final g76 zzg;
    private eg6<t76> zzf;
    private String zze = "";

    static {
        g76 defaultInstance = new g76();
        zzg = defaultInstance;
        pf6.q(g76.class, defaultInstance);
    }

    public g76() {
        // Starts every instance on the shared ti6.t list, which is cast through the raw eg6 type.
        eg6<t76> emptyList = (eg6<t76>) (eg6) ti6.t;
        this.zzf = emptyList;
    }


    @Override
    public final Object r(int method, Object arg, Object arg1) {
        switch (method - 1) {
            case 0: {
                return (byte) 1;
            }
            case 1:
                break;
            case 2: {
                Object[] objects = new Object[]{"", "", "", t76.class};
                return new vi6(zzg, "", objects);
            }
            case 3: {
                return new g76();
            }
            case 4: {
                return new d76();
            }
            case 5: {
                return zzg;
            }
        }
        return null;
    }

    public static g76 u() {
        return zzg;
    }

    public final String s() {
        return this.zze;
    }

    public final List<t76> t() {
        return this.zzf;
    }
}
