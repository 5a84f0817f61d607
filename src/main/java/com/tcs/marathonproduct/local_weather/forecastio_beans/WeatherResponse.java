/*
 * Parcelable top-level weather response holding coordinates, time zone, units and offset, plus
 * nested current and daily weather objects. The Parcel constructor and writeToParcel walk the same
 * seven fields in the same order, so the two must change together.
 */
package com.tcs.marathonproduct.local_weather.forecastio_beans;

import android.os.Parcel;
import android.os.Parcelable;

public class WeatherResponse implements Parcelable {
    public Double latitude;
    public Double longitude;
    public String timezone;
    public String units;
    public Double offset;
    public CurrentWeather currently;
    public DailyWeather daily;
    public static final Parcelable.Creator<WeatherResponse> CREATOR = new Parcelable.Creator() {
        public WeatherResponse createFromParcel(Parcel in) {
            return new WeatherResponse(in);
        }

        public WeatherResponse[] newArray(int size) {
            return new WeatherResponse[size];
        }
    };

    public WeatherResponse(Parcel in) {
        // Primitive doubles are read and boxed into the Double fields.
        latitude =in.readDouble();
        longitude=in.readDouble();
        timezone = in.readString();
        units = in.readString();
        offset = in.readDouble();
        // Each nested object is read with its own class's loader so Android can locate that
        // class's CREATOR when rebuilding it.
        currently=in.readParcelable(CurrentWeather.class.getClassLoader());
        daily=in.readParcelable(DailyWeather.class.getClassLoader());

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Same order as the Parcel constructor reads the values
        out.writeDouble(latitude);
        out.writeDouble(longitude);
        out.writeString(timezone);
        out.writeString(units);
        out.writeDouble(offset);
        out.writeParcelable(currently,flags);
        out.writeParcelable(daily,flags);
    }

    public CurrentWeather getCurrently() {
        return currently;
    }
}
