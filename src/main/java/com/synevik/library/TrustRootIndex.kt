/*
 * Indexes CA certificates by subject name. For a given certificate, lookup returns the root whose
 * subject matches its issuer and whose public key verifies its signature. Equality and hashing
 * follow the index map.
 */
package com.synevik.library

import java.security.cert.X509Certificate
import javax.security.auth.x500.X500Principal
import okhttp3.internal.tls.TrustRootIndex as TrustRootLookup

/** A [TrustRootLookup] backed by a map with potential root certificates.  */
class TrustRootIndex(vararg caCerts: X509Certificate) :
    TrustRootLookup {
    private val certsByIssuer: Map<X500Principal, Set<X509Certificate>>

    init {
        val result = LinkedHashMap<X500Principal, MutableSet<X509Certificate>>()
        for (caCert in caCerts) {
            val subjectPrincipal = caCert.subjectX500Principal
            // Certificates that share a subject stay together in insertion order, because the name
            // alone doesn't identify the signing key.
            val certs = result.getOrPut(subjectPrincipal) { LinkedHashSet() }
            certs.add(caCert)
        }
        certsByIssuer = result
    }

    override fun findByIssuerAndSignature(cert: X509Certificate): X509Certificate? {
        val issuer = cert.issuerX500Principal
        // Returns null when no root's subject matches the issuer.
        val rootCerts = certsByIssuer[issuer] ?: return null
        for (rootCert in rootCerts) {
            val publicKey = rootCert.publicKey
            try {
                // verify throws when this key didn't sign cert, and the next candidate with the
                // same name is then tried.
                cert.verify(publicKey)
                return rootCert
            } catch (e: Exception) {
            }
        }
        return null
    }

    override fun equals(o: Any?): Boolean {
        return o === this || (o is TrustRootIndex && o.certsByIssuer == certsByIssuer)
    }

    override fun hashCode(): Int {
        return certsByIssuer.hashCode()
    }
}
