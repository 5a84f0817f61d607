/*
 * One entry of the expo list, holding a title, a version number, a CMS URL, a tag key and a type,
 * all parcelled as flat fields. The Parcel constructor reads the five fields in the order
 * writeToParcel writes them: title, version, cmsURL, tagKey, type. This order differs from the
 * order in which the fields are declared.
 */
package com.tcs.marathonproduct.expo_cms.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class ExpoEventList implements Parcelable {

    public String cmsURL;
    public String title;
    public int version;
    public String tagKey;
    public String type;

    /**
     * The constructor is private, so other classes rebuild instances from a Parcel only through
     * CREATOR. Its read order must stay in step with writeToParcel.
     */
    private ExpoEventList(Parcel parcel){
        title = parcel.readString();
        version = parcel.readInt();
        cmsURL = parcel.readString();
        tagKey = parcel.readString();
        type = parcel.readString();
    }

    public String getCmsURL() {
        return cmsURL;
    }

    public String getTagKey() {
        return tagKey;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public int getVersion() {
        return version;
    }

    public void setCmsURL(String cmsURL) {
        this.cmsURL = cmsURL;
    }

    public void setTagKey(String tagKey) {
        this.tagKey = tagKey;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel layout. Adding a field means appending it in the same position
        // both here and in the constructor.
        dest.writeString(title);
        dest.writeInt(version);
        dest.writeString(cmsURL);
        dest.writeString(tagKey);
        dest.writeString(type);

    }

    public static final Parcelable.Creator<ExpoEventList> CREATOR = new Parcelable.Creator<ExpoEventList>() {

        public ExpoEventList createFromParcel(Parcel in) {
            return new ExpoEventList(in);
        }

        public ExpoEventList[] newArray(int size) {
            return new ExpoEventList[size];
        }
    };


}
