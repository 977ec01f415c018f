/*
 * Returns, as a privileged action, the reflected SSLParameters.setApplicationProtocols(String[])
 * method; getMethod throws NoSuchMethodException when that method is absent.
 */
package com.instabug.library;

import java.security.PrivilegedExceptionAction;

import javax.net.ssl.SSLParameters;

public class lw2 implements PrivilegedExceptionAction {
    @Override
    public Object run() throws Exception {
        return SSLParameters.class.getMethod("setApplicationProtocols", String[].class);
    }
}
