/*
 * Resolves a host name to its addresses, with a shared system-backed resolver as the default.
 */
package com.instabug.library;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

public interface DnsResolver
{
    DnsResolver defaultResolver = new SystemDnsResolver();

    List<InetAddress> lookup(String host) throws UnknownHostException;

}
