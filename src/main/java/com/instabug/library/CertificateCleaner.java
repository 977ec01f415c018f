/*
 * Abstract contract that turns a peer certificate chain for a hostname into a cleaned certificate
 * list, or throws SSLPeerUnverifiedException.
 */
package com.instabug.library;

import java.security.cert.Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

public abstract class CertificateCleaner {
    public abstract List<Certificate> cleanCertificateChain(List<? extends Certificate> chain, String hostname) throws SSLPeerUnverifiedException;
}
