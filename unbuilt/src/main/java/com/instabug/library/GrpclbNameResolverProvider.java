/*
 * gRPC name resolver provider with priority 5, plus a flag read once when the class loads.
 */
package com.instabug.library;

import io.grpc.NameResolverProvider;
public final class GrpclbNameResolverProvider extends NameResolverProvider {
    /**
     * True only when the system property holds "true" in any letter case; an absent property
     * defaults to false.
     */
    public static final boolean grpclbEnabled =
            Boolean.parseBoolean(
                    System.getProperty(
                            "io.grpc.internal.DnsNameResolverProvider.enable_grpclb",
                            "false"));

    @Override
    public int priority() {
        // 5 sits in the middle of the 0 to 10 range gRPC uses to rank providers.
        return 5;
    }
}
