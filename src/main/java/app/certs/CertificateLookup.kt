/*
 * Contract for finding the certificate that corresponds to a given certificate, or null.
 */
package app.certs

import java.security.cert.X509Certificate

interface CertificateLookup {
  fun findCertificate(cert: X509Certificate): X509Certificate?
}
