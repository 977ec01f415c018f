/*
 * Invoked as a function, returns the holder's current certificate chain cast to X509 certificates.
 */
package com.instabug.library

import java.security.cert.X509Certificate

class CertificateList(
	private val holder: CertificateHolder
) : () -> List<X509Certificate> {
	
	override fun invoke(): List<X509Certificate> {
		val chain = holder.chain!!
		return chain.certificates()
			.map { it as X509Certificate }
	}
	
}
