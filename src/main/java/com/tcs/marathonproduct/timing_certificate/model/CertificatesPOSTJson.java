/*
 * Request body for the certificate lookup, carrying the marathon name and runner bib.
 */
package com.tcs.marathonproduct.timing_certificate.model;

public class CertificatesPOSTJson {
    public String marathonName;
    public String bib;

    public CertificatesPOSTJson(String marathonName, String bib) {
        this.marathonName = marathonName;
        this.bib = bib;
    }
}
