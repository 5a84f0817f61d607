/*
 * Holds a status and a list of MasterDatum entries. Gson fills it from JSON through the serialized
 * names, and it is passed between Android components as a Parcelable. The Parcel constructor reads
 * fields in the exact order writeToParcel writes them: status first, then the list.
 */
package com.tcs.marathonproduct.common.beans.masterdata_events;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.tcs.marathonproduct.common.beans.Status;

import java.util.ArrayList;
import java.util.List;

public class MasterData implements Parcelable
{

    @Expose
    @SerializedName("status")
    public Status status;
    @Expose
    @SerializedName("masterData")
    public List<MasterDatum> masterData = new ArrayList<>();
    /**
     * Rebuilds instances from a Parcel by delegating to the Parcel constructor; newArray returns
     * an array of the requested size whose elements are all null.
     */
    public final static Creator<MasterData> CREATOR = new Creator<MasterData>() {


        public MasterData createFromParcel(Parcel in) {
            return new MasterData(in);
        }
        public MasterData[] newArray(int size) {
            return (new MasterData[size]);
        }
    };
    public  MasterData(Parcel in)
    {

        this.status=(Status)in.readParcelable(Status.class.getClassLoader());
        // A fresh list is made here because readList adds into an existing list rather than
        // creating one; each element is resolved with MasterDatum's class loader.
        this.masterData = new ArrayList<MasterDatum>();
        in.readList(this.masterData,MasterDatum.class.getClassLoader());

    }

    public MasterData()
    {

    }

    /**
     *
     * @return
     *     The status
     */
    public Status getStatus() {
        return status;
    }

    /**
     *
     * @param status
     *     The status
     */
    public void setStatus(Status status) {
        this.status = status;
    }

    /**
     *
     * @return
     *     The masterData
     */
    public List<MasterDatum> getMasterData() {
        return masterData;
    }

    /**
     *
     * @param masterData
     *     The masterData
     */
    public void setMasterData(List<MasterDatum> masterData) {
        this.masterData = masterData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.status,flags);
        dest.writeList(this.masterData);
    }
}
