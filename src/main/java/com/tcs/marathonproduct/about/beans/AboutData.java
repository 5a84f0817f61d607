/*
 * Holds the text and links for the app's about screen: the marathon name, body contents, store and
 * web links, feedback email, title, share message and mail subject. It implements Parcelable so it
 * can be passed between Android components. The parcel constructor and writeToParcel must handle
 * the nine strings in the same order, and that order differs from the order the fields are
 * declared in.
 */
package com.tcs.marathonproduct.about.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class AboutData implements Parcelable {
    public String marathonName;
    public String contents;
    public String playStoreLink;
    public String appStoreLink;
    public String feedbackEmailId;
    public String webPageLink;
    public String title;
    public String shareMsg;
    public String mailSubject;

    /**
     * Android uses this factory to rebuild instances from a Parcel and to allocate typed arrays of
     * them.
     */
    public static final Creator<AboutData> CREATOR = new Creator<AboutData>() {
        @Override
        public AboutData createFromParcel(Parcel in) {
            return new AboutData(in);
        }

        @Override
        public AboutData[] newArray(int size) {
            return new AboutData[size];
        }
    };

    /**
     * Reads the strings in the exact order writeToParcel writes them. mailSubject comes before
     * shareMsg here, unlike the field declarations. Reordering one side without the other would
     * put values into the wrong fields, for example the share message into the mail subject.
     */
    public AboutData(Parcel in) {
        marathonName = in.readString();
        contents = in.readString();
        playStoreLink = in.readString();
        appStoreLink = in.readString();
        feedbackEmailId = in.readString();
        webPageLink = in.readString();
        title = in.readString();
        mailSubject = in.readString();
        shareMsg = in.readString();
    }

    public String getMarathonName() {
        return marathonName;
    }

    public String getContents() {
        return contents;
    }

    public String getPlayStoreLink() {
        return playStoreLink;
    }

    public String getAppStoreLink() {
        return appStoreLink;
    }

    public String getFeedbackEmailId() {
        return feedbackEmailId;
    }

    public String getMailSubject() {
        return mailSubject;
    }

    public String getWebPageLink() {
        return webPageLink;
    }

    public String getTitle() {
        return title;
    }

    public void setMarathonName(String marathonName) {
        this.marathonName = marathonName;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public void setPlayStoreLink(String playStoreLink) {
        this.playStoreLink = playStoreLink;
    }

    public void setAppStoreLink(String appStoreLink) {
        this.appStoreLink = appStoreLink;
    }

    public void setFeedbackEmailId(String feedbackEmailId) {
        this.feedbackEmailId = feedbackEmailId;
    }

    public void setMailSubject(String mailSubject) {
        this.mailSubject = mailSubject;
    }

    public void setWebPageLink(String webPageLink) {

        this.webPageLink = webPageLink;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setShareMsg(String shareMsg) {
        this.shareMsg = shareMsg;
    }

    public String getShareMsg() {
        return shareMsg;
    }

    /**
     * Returns 0 because the object holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all nine fields as strings, and null values are allowed. The sequence must stay
     * identical to the reads in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(marathonName);
        parcel.writeString(contents);
        parcel.writeString(playStoreLink);
        parcel.writeString(appStoreLink);
        parcel.writeString(feedbackEmailId);
        parcel.writeString(webPageLink);
        parcel.writeString(title);
        parcel.writeString(mailSubject);
        parcel.writeString(shareMsg);
    }
}
