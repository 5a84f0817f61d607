/*
 * Wraps one feed reply, a Status plus a list of InstagramFeedsData items, so it can travel in a
 * Parcel. writeToParcel writes the status and then the typed list, and the Parcel constructor
 * reads them back in that same order, so the two must change together. CREATOR rebuilds instances
 * through that constructor.
 */
package com.tcs.marathonproduct.social.instagram.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.tcs.marathonproduct.common.beans.Status;

import java.util.ArrayList;

public class InstagramResponse implements Parcelable{

	/**
	 * Starts empty, but the Parcel constructor and setFeeds replace the whole list, so callers
	 * should not hold on to this particular instance.
	 */
	public ArrayList<InstagramFeedsData> feeds = new ArrayList<InstagramFeedsData>();

	public Status status;
	
	public InstagramResponse(Parcel p) {
		
		status =p.readParcelable(Status.class.getClassLoader());
		feeds = p.createTypedArrayList(InstagramFeedsData.CREATOR);
	}

	/**
	 * @return the feeds
	 */
	public ArrayList<InstagramFeedsData> getFeeds() {
		return feeds;
	}

	/**
	 * @param feeds
	 *            the feeds to set
	 */
	public void setFeeds(ArrayList<InstagramFeedsData> feeds) {
		this.feeds = feeds;
	}

	/**
	 * @return the status
	 */
	public Status getStatus() {
		return status;
	}

	/**
	 * @param status
	 *            the status to set
	 */
	public void setStatus(Status status) {
		this.status = status;
	}

	@Override
    public int describeContents() {
        return 0;
    }

	@Override
	public void writeToParcel(Parcel out, int flags) {

		out.writeParcelable(status, flags);
		
		out.writeTypedList(feeds);
	
	}

	public static final Creator<InstagramResponse> CREATOR = new Creator<InstagramResponse>() {
        @Override
        public InstagramResponse createFromParcel(Parcel pc) {
            return new InstagramResponse(pc);
        }

        @Override
        public InstagramResponse[] newArray(int size) {
                return new InstagramResponse[size];
        }
    };

}
