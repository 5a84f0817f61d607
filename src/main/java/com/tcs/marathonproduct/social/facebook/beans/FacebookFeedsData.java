package com.tcs.marathonproduct.social.facebook.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable form of one feed entry, so lists of them can travel between Android components. Gson
 * fills the public fields by name, so the snake_case names must match the JSON keys.
 */
public class FacebookFeedsData  implements Parcelable
{

public String id;
public String message;
public String picture;
public String link;
public String name;
public String icon;
public String type;
public String status_type;
public String object_id;
public String created_time;
public String updated_time;
public String story;
public String source;
public String description;
public String caption;
public From from;
public Likes likes;
public Shares shares;
/**
 * Boxed so that a value missing from the JSON stays null rather than becoming false.
 */
public Boolean is_hidden;
public Boolean is_expired;
/**
 * Android looks this up by the exact name CREATOR. Renaming it or making it non-static breaks
 * unparceling.
 */
public final static Parcelable.Creator<FacebookFeedsData> CREATOR = new Creator<FacebookFeedsData>() {

    @SuppressWarnings({
            "unchecked"
    })
    public FacebookFeedsData createFromParcel(Parcel in) {
        return new FacebookFeedsData(in);
    }

    public FacebookFeedsData[] newArray(int size) {
        return (new FacebookFeedsData[size]);
    }

};

/**
 * Reads fields in exactly the order writeToParcel writes them: fifteen strings, then three
 * parcelables, then two Booleans. A field added, removed or moved on one side but not the other
 * shifts every later read onto the wrong data.
 */
public FacebookFeedsData(Parcel in) {
    this.id = in.readString();
    this.message = in.readString();
    this.picture = in.readString();
    this.link = in.readString();
    this.name = in.readString();
    this.icon = in.readString();
    this.type = in.readString();
    this.status_type = in.readString();
    this.object_id = in.readString();
    this.created_time = in.readString();
    this.updated_time = in.readString();
    this.story = in.readString();
    this.source = in.readString();
    this.description = in.readString();
    this.caption = in.readString();
    // Each nested object reads back null when null was written. The class loader of its own type
    // is passed so the concrete class can be found.
    this.from = ((From) in.readParcelable((From.class.getClassLoader())));
    this.likes = ((Likes) in.readParcelable((Likes.class.getClassLoader())));
    this.shares = ((Shares) in.readParcelable((Shares.class.getClassLoader())));
    // readValue pairs with writeValue, which tags the type, so null stays distinct from false.
    this.is_hidden = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
    this.is_expired = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
}

/**
 * 
 * @return
 *     The id
 */
public String getId() {
    return id;
}

/**
 * 
 * @param id
 *     The id
 */
public void setId(String id) {
    this.id = id;
}

/**
 * 
 * @return
 *     The message
 */
public String getMessage() {
    return message;
}

/**
 * 
 * @param message
 *     The message
 */
public void setMessage(String message) {
    this.message = message;
}

/**
 * 
 * @return
 *     The picture
 */
public String getPicture() {
    return picture;
}

/**
 * 
 * @param picture
 *     The picture
 */
public void setPicture(String picture) {
    this.picture = picture;
}

/**
 * 
 * @return
 *     The link
 */
public String getLink() {
    return link;
}

/**
 * 
 * @param link
 *     The link
 */
public void setLink(String link) {
    this.link = link;
}

/**
 * 
 * @return
 *     The name
 */
public String getName() {
    return name;
}

/**
 * 
 * @param name
 *     The name
 */
public void setName(String name) {
    this.name = name;
}

/**
 * 
 * @return
 *     The icon
 */
public String getIcon() {
    return icon;
}

/**
 * 
 * @param icon
 *     The icon
 */
public void setIcon(String icon) {
    this.icon = icon;
}

/**
 * 
 * @return
 *     The type
 */
public String getType() {
    return type;
}

/**
 * 
 * @param type
 *     The type
 */
public void setType(String type) {
    this.type = type;
}

/**
 * 
 * @return
 *     The status_type
 */
public String getStatusType() {
    return status_type;
}

/**
 * 
 * @param status_type
 *     The status_type
 */
public void setStatusType(String status_type) {
    this.status_type = status_type;
}

/**
 * 
 * @return
 *     The object_id
 */
public String getObjectId() {
    return object_id;
}

/**
 * 
 * @param object_id
 *     The object_id
 */
public void setObjectId(String object_id) {
    this.object_id = object_id;
}

/**
 * 
 * @return
 *     The created_time
 */
public String getCreatedTime() {
    return created_time;
}

/**
 * 
 * @param created_time
 *     The created_time
 */
public void setCreatedTime(String created_time) {
    this.created_time = created_time;
}

/**
 * 
 * @return
 *     The updated_time
 */
public String getUpdatedTime() {
    return updated_time;
}

/**
 * 
 * @param updated_time
 *     The updated_time
 */
public void setUpdatedTime(String updated_time) {
    this.updated_time = updated_time;
}

/**
 * 
 * @return
 *     The story
 */
public String getStory() {
    return story;
}

/**
 * 
 * @param story
 *     The story
 */
public void setStory(String story) {
    this.story = story;
}

/**
 * 
 * @return
 *     The source
 */
public String getSource() {
    return source;
}

/**
 * 
 * @param source
 *     The source
 */
public void setSource(String source) {
    this.source = source;
}

/**
 * 
 * @return
 *     The description
 */
public String getDescription() {
    return description;
}

/**
 * 
 * @param description
 *     The description
 */
public void setDescription(String description) {
    this.description = description;
}

/**
 * 
 * @return
 *     The caption
 */
public String getCaption() {
    return caption;
}

/**
 * 
 * @param caption
 *     The caption
 */
public void setCaption(String caption) {
    this.caption = caption;
}

/**
 * 
 * @return
 *     The from
 */
public From getFrom() {
    return from;
}

/**
 * 
 * @param from
 *     The from
 */
public void setFrom(From from) {
    this.from = from;
}

/**
 * 
 * @return
 *     The likes
 */
public Likes getLikes() {
    return likes;
}

/**
 * 
 * @param likes
 *     The likes
 */
public void setLikes(Likes likes) {
    this.likes = likes;
}

/**
 * 
 * @return
 *     The shares
 */
public Shares getShares() {
    return shares;
}

/**
 * 
 * @param shares
 *     The shares
 */
public void setShares(Shares shares) {
    this.shares = shares;
}

/**
 * 
 * @return
 *     The is_hidden
 */
public Boolean getIsHidden() {
    return is_hidden;
}

/**
 * 
 * @param is_hidden
 *     The is_hidden
 */
public void setIsHidden(Boolean is_hidden) {
    this.is_hidden = is_hidden;
}

/**
 * 
 * @return
 *     The is_expired
 */
public Boolean getIsExpired() {
    return is_expired;
}

/**
 * 
 * @param is_expired
 *     The is_expired
 */
public void setIsExpired(Boolean is_expired) {
    this.is_expired = is_expired;
}

/**
 * 0 because no field holds a file descriptor.
 */
public int describeContents() {
    return 0;
}

/**
 * 
 * (Write a parcelable object)
 * 
 * @param dest
 * @param flags
 */
public void writeToParcel(Parcel dest, int flags) {
    // This order is the wire format and must match the Parcel constructor.
    dest.writeString(id);
    dest.writeString(message);
    dest.writeString(picture);
    dest.writeString(link);
    dest.writeString(name);
    dest.writeString(icon);
    dest.writeString(type);
    dest.writeString(status_type);
    dest.writeString(object_id);
    dest.writeString(created_time);
    dest.writeString(updated_time);
    dest.writeString(story);
    dest.writeString(source);
    dest.writeString(description);
    dest.writeString(caption);
    // The flags are passed on so nested objects are written in the same context.
    dest.writeParcelable(from, flags);
    dest.writeParcelable(likes, flags);
    dest.writeParcelable(shares, flags);
    dest.writeValue(is_hidden);
    dest.writeValue(is_expired);
}

}
