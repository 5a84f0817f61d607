/*
 * Parcelable data holder shared by event screens. It carries identifiers, a title, link, version
 * and keyword mapped from JSON, plus extra fields: a CMS URL, tag key, category details, split
 * checkpoints and a record name and time. The Parcel constructor and writeToParcel must process
 * fields in one agreed order: ten scalar values first, then the category list, then the split
 * list. Nested lists rely on CategoryDetail.CREATOR and CheckpointBean.CREATOR to rebuild their
 * elements.
 */
package com.tcs.marathonproduct.common.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.tcs.marathonproduct.common.beans.masterdata_events.CategoryDetail;
import com.tcs.marathonproduct.leaderboard.beans.CheckpointBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description generic class for all events
 */

public class CommonEventBean implements Parcelable{

    @Expose
    @SerializedName("eventId")
    public String eventId;
    @Expose
    @SerializedName("apiName")
    public String apiName;
    @Expose
    @SerializedName("title")
    public String title;
    @Expose
    @SerializedName("link")
    public String link;
    /**
     * version is a boxed Integer so that it can be null. It is parceled with writeValue and
     * readValue because writeInt could not carry null.
     */
    @Expose
    @SerializedName("version")
    public Integer version;
    @Expose
    @SerializedName("keyword")
    public String keyword;

    /**
     * This field and the ones below have no Gson annotations, so plain Gson maps them by field
     * name. An Expose-only Gson skips them.
     */
    public String cmsURL ;

    public String tagKey;
    /**
     * Declared as a List, but it is restored from a parcel as an ArrayList.
     */
    public List<CategoryDetail> categoryDetailList;

    // split event list details
    public ArrayList<CheckpointBean> splitDetails;

    public String recordName;
    public String recordTime;


    /**
     * Leaves every field null. It is used when the bean is filled in through setters or by Gson.
     */
    public CommonEventBean() {
        super();
    }


    /**
     * Reads eventId through recordTime, with version read via readValue, then the category list
     * and then the split list. This is the same sequence writeToParcel uses. A list written as
     * null comes back as null from createTypedArrayList.
     */
    public CommonEventBean(Parcel in) {
        eventId = in.readString();
        apiName = in.readString();
        title = in.readString();
        link = in.readString();
        version = (Integer) in.readValue(Integer.class.getClassLoader());
        keyword = in.readString();
        cmsURL = in.readString();
        tagKey = in.readString();
        recordName = in.readString();
        recordTime = in.readString();
        categoryDetailList = in.createTypedArrayList(CategoryDetail.CREATOR);
        splitDetails = in.createTypedArrayList(CheckpointBean.CREATOR);
    }

    /**
     * Lets Android rebuild beans from a parcel, including when the beans are nested inside typed
     * lists of other parcelables.
     */
    public static final Creator<CommonEventBean> CREATOR = new Creator<CommonEventBean>() {
        @Override
        public CommonEventBean createFromParcel(Parcel in) {
            return new CommonEventBean(in);
        }

        @Override
        public CommonEventBean[] newArray(int size) {
            return new CommonEventBean[size];
        }
    };

    public String getTagKey() {
        return tagKey;
    }

    public void setTagKey(String tagKey) {
        this.tagKey = tagKey;
    }

    public List<CategoryDetail> getCategoryDetailList() {
        return categoryDetailList;
    }

    public void setCategoryDetailList(List<CategoryDetail> categoryDetailList) {
        this.categoryDetailList = categoryDetailList;
    }

    public String getCmsURL() {
        return cmsURL;
    }

    public void setCmsURL(String cmsURL) {
        this.cmsURL = cmsURL;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getApiName() {
        return apiName;
    }

    public void setApiName(String apiName) {
        this.apiName = apiName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public Integer getVersion() {
        return version;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public ArrayList<CheckpointBean> getSplitDetails() {
        return splitDetails;
    }

    public void setSplitDetails(ArrayList<CheckpointBean> splitDetails) {
        this.splitDetails = splitDetails;
    }

    public String getRecordName() {
        return recordName;
    }

    public void setRecordName(String recordName) {
        this.recordName = recordName;
    }

    public String getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(String recordTime) {
        this.recordTime = recordTime;
    }

    /**
     * Returns 0 because no file descriptors are held, either directly or in the nested lists.
     */
    @Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The write order here must mirror the Parcel constructor field for field. writeTypedList
	 * accepts null lists and writes a marker that the reader turns back into null.
	 */
	@Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(eventId);
        dest.writeString(apiName);
        dest.writeString(title);
        dest.writeString(link);
        dest.writeValue(version);
        dest.writeString(keyword);
        dest.writeString(cmsURL);
        dest.writeString(tagKey);
        dest.writeString(recordName);
        dest.writeString(recordTime);
        dest.writeTypedList(categoryDetailList);
        dest.writeTypedList(splitDetails);

    }
}
