/*
 * Declares a lookup that returns the issuing certificate for a possibly null certificate.
 */
package com.synevik.library

import java.security.cert.X509Certificate

interface CertificateIssuerResolver {

    fun findIssuer(certificate: X509Certificate?): X509Certificate
}
