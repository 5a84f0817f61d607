/*
 * Carries the current temperature and summary text as strings, restored from and written to a
 * Parcel in the same order: temperature first, then summary.
 */
package com.tcs.marathonproduct.local_weather.forecastio_beans;

import android.os.Parcel;
import android.os.Parcelable;

/** The "currently" block of a forecast: temperature and summary. */
public class CurrentWeather implements Parcelable {
    public String temperature;
    public String summary;

    public static final Parcelable.Creator<CurrentWeather> CREATOR = new Parcelable.Creator<CurrentWeather>() {
        public CurrentWeather createFromParcel(Parcel in) {
            return new CurrentWeather(in);
        }

        public CurrentWeather[] newArray(int size) {
            return new CurrentWeather[size];
        }
    };

    /**
     * This is the only constructor. It reads temperature and then summary, matching writeToParcel,
     * so an object sent through a Parcel comes back with both fields in place.
     */
    public CurrentWeather(Parcel in) {
        temperature = in.readString();
        summary = in.readString();
    }

    public String getTemperature() {
        return temperature;
    }

    public String getSummary() {
        return summary;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(temperature);
        out.writeString(summary);
    }
}
