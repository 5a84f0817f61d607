/*
 * Holds a fun-fact API result, a status plus data, and makes it Parcelable so it can pass between
 * Android components. writeToParcel and CREATOR must stay in step: status is written and read
 * first, then data. Both go through writeValue/readValue, so each must be a type Parcel can write,
 * such as Parcelable or Serializable.
 */
package com.tcs.marathonproduct.common.features.fun_fact.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.tcs.marathonproduct.common.beans.Status;

/**
 * Model class for the fun fact api response
 */

public class Funfactresponse implements Parcelable {

  public static final Creator<Funfactresponse> CREATOR = new Creator<Funfactresponse>() {
    @Override
    public Funfactresponse createFromParcel(Parcel in) {
      Funfactresponse instance = new Funfactresponse();
      instance.status = (Status) in.readValue(Status.class.getClassLoader());
      instance.data = (Data) in.readValue(Data.class.getClassLoader());
      return instance;
    }

    @Override
    public Funfactresponse[] newArray(int size) {
      return new Funfactresponse[size];
    }
  };
  public Status status;
  public Data data;

  public Status getStatus() {
    return status;
  }

  public void setStatus(Status status) {
    this.status = status;
  }

  public Data getData() {
    return data;
  }

  public void setData(Data data) {
    this.data = data;
  }

  /**
   * Zero declares no special contents such as file descriptors in the parcel.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(status);
    dest.writeValue(data);
  }

}
