/*
 * Parcelable holder of one day's weather: time, summary, icon name and temperature, all kept as
 * strings.
 */
package com.tcs.marathonproduct.local_weather.forecastio_beans;

import android.os.Parcel;
import android.os.Parcelable;

public class DailyWeatherData implements Parcelable {
    public String  time;
    public String  summary;
    public String  icon;
    public String  temperature;

    public static final Parcelable.Creator<DailyWeatherData> CREATOR = new Parcelable.Creator() {
        public DailyWeatherData createFromParcel(Parcel in) {
            return new DailyWeatherData(in);
        }

        public DailyWeatherData[] newArray(int size) {
            return new DailyWeatherData[size];
        }
    };

    /**
     * Reads the four strings in the exact order writeToParcel writes them; changing either order
     * without the other shifts values between fields, e.g. the summary would land in time.
     */
    public DailyWeatherData(Parcel in) {
        time = in.readString();
        summary=in.readString();
        icon=in.readString();
        temperature=in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(time);
        out.writeString(summary);
        out.writeString(icon);
        out.writeString(temperature);
    }
}
