/*
 * Parcelable reply to a certificate request: a status object plus a list of Certificate entries,
 * rebuilt from a Parcel through CREATOR.
 */
package com.tcs.marathonproduct.timing_certificate.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.tcs.marathonproduct.common.beans.Status;

import java.util.ArrayList;

public class TimingCertificateResponse implements Parcelable {
    public Status status;
    public ArrayList<Certificate> certificate;

    public Status getStatus() {
        return status;
    }

    public ArrayList<Certificate> getCertificates() {
        return certificate;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public void setCertificates(ArrayList<Certificate> certificates) {
        this.certificate = certificates;
    }

    /**
     * writeParcelable stores the status's class name, so the reader passes Status's class loader.
     * writeTypedList stores no class names, so the reader must supply Certificate.CREATOR. A null
     * list is written as a marker and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.status, flags);
        dest.writeTypedList(this.certificate);
    }

    /**
     * Only Parcel-based construction is declared here.
     */
    private TimingCertificateResponse(Parcel in) {
        this.status = in.readParcelable(Status.class.getClassLoader());
        this.certificate = in.createTypedArrayList(Certificate.CREATOR);
    }

    public static final Parcelable.Creator<TimingCertificateResponse> CREATOR = new Parcelable.Creator<TimingCertificateResponse>() {
        @Override
        public TimingCertificateResponse createFromParcel(Parcel source) {
            return new TimingCertificateResponse(source);
        }

        @Override
        public TimingCertificateResponse[] newArray(int size) {
            return new TimingCertificateResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
