/*
 * Empty callback type that the certificate download task stores and later casts to the fragment.
 */
package app.certificate.download;

public interface CertificateDownloadListener {
}
