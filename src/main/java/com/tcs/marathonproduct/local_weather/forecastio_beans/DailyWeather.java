/*
 * Parcelable wrapper around a list of daily weather entries, written and read as a typed list
 * whose elements use DailyWeatherData's own parcel format.
 */
package com.tcs.marathonproduct.local_weather.forecastio_beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class DailyWeather implements Parcelable {

    public ArrayList<DailyWeatherData>days;

    public static final Parcelable.Creator<DailyWeather> CREATOR = new Parcelable.Creator() {
        public DailyWeather createFromParcel(Parcel in) {
            return new DailyWeather(in);
        }

        public DailyWeather[] newArray(int size) {
            return new DailyWeather[size];
        }
    };

    public DailyWeather(Parcel in) {
        // Reads back the list written by writeTypedList; a null list written there comes back as
        // null.
        days = in.createTypedArrayList(DailyWeatherData.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeTypedList(days);
    }
}
