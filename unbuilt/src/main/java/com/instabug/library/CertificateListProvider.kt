/*
 * Returns the certificate chain as X509 certificates, cleaned for the hostname when the trust
 * helper has a chain cleaner and otherwise as given.
 */
package com.instabug.library

import java.security.cert.Certificate
import java.security.cert.X509Certificate

class CertificateListProvider(
    private val trustHelper: TrustHelper,
    private val certificates: List<Certificate>,
    private val hostname: String
) : () -> List<X509Certificate> {

    override fun invoke(): List<X509Certificate> =
        (trustHelper.certificateChainCleaner?.cleanCertificateChain(certificates, hostname)
            ?: certificates)
            .map { it as X509Certificate }
}
