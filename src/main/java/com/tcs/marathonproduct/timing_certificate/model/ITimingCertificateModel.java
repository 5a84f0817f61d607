/*
 * Contract for requesting certificate data by marathon name and bib.
 */
package com.tcs.marathonproduct.timing_certificate.model;

import app.mvp.base.BasePresenter;

public interface ITimingCertificateModel extends BasePresenter {
    void getCertificateData(String marathonName, String bib);
}
