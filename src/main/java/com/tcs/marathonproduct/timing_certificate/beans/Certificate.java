/*
 * Parcelable holder for one certificate's bib and URL, written to and rebuilt from an Android
 * Parcel.
 */
package com.tcs.marathonproduct.timing_certificate.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class Certificate implements Parcelable {
    public String bib;
    public String url;

    public String getBib() {
        return bib;
    }

    public String getUrl() {
        return url;
    }

    public void setBib(String bib) {
        this.bib = bib;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Strings are written bib then url, and the private Parcel constructor reads them in that
     * order. Both are strings, so a swapped order would silently exchange the values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.bib);
        dest.writeString(this.url);
    }

    public Certificate() {
    }

    private Certificate(Parcel in) {
        this.bib = in.readString();
        this.url = in.readString();
    }

    public static final Parcelable.Creator<Certificate> CREATOR = new Parcelable.Creator<Certificate>() {
        @Override
        public Certificate createFromParcel(Parcel source) {
            return new Certificate(source);
        }

        @Override
        public Certificate[] newArray(int size) {
            return new Certificate[size];
        }
    };

    /**
     * Zero, because nothing written holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
