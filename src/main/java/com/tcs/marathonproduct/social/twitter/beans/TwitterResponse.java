/*
 * Holds one tweet's fields, including retweet data, a nested Entities and a User, and moves them
 * through a Parcel. A Parcel carries no field names, so writeToParcel and the Parcel constructor
 * must handle the same values in the same order; adding a field to one and not the other shifts
 * every later read. CREATOR rebuilds instances from that constructor, while the public no-argument
 * constructor leaves every field at its default.
 */
package com.tcs.marathonproduct.social.twitter.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class TwitterResponse implements Parcelable {

	/**
	 * Never written to or read from the Parcel, so a copy rebuilt by CREATOR always has it null.
	 */
	public Date createdat;
	/**
	 * Boxed so it can be null; it goes last in the Parcel through writeValue and readValue, which
	 * allow null.
	 */
	public Long id;
	public String text;

	public String url;
	public String screen_name;
	public String inScreenName;
	public String id_str;
	public String profileImageUrl;
	public String profileImageUrlHttps;
	public String created_at;
	public String inReplyToScreenName;
	public String name;
	/**
	 * Parceled with writeParcelable, so Entities must itself implement Parcelable; the class
	 * loader passed on read is needed to rebuild it.
	 */
	public Entities entities;
	public String retweet_count;
	public String favorite_count;

	public String retweeted_text;
	public String retweet_screen_name;
	/**
	 * Stored in the Parcel as one byte, 1 for true and 0 for false; any non-zero byte reads back
	 * as true.
	 */
	public boolean isRetweeted;
	
	/**
	 * @return the isRetweeted
	 */
	public boolean isRetweeted() {
		return isRetweeted;
	}

	/**
	 * @param isRetweeted the isRetweeted to set
	 */
	public void setRetweeted(boolean isRetweeted) {
		this.isRetweeted = isRetweeted;
	}

	public String image_Url;
	/**
	 * Like entities, parceled as a nested Parcelable, second to last before id.
	 */
	public User user;

	/**
	 * Reads exactly the sequence writeToParcel writes: the byte flag, seven strings, entities,
	 * eight strings, user, then id.
	 */
	public TwitterResponse(Parcel pc) {

		isRetweeted = pc.readByte() != 0;
		screen_name = pc.readString();
		created_at = pc.readString();
		text = pc.readString();
		retweet_count = pc.readString();
		favorite_count = pc.readString();
		profileImageUrl = pc.readString();
		profileImageUrlHttps = pc.readString();
		entities = pc.readParcelable(Entities.class.getClassLoader());
		url = pc.readString();
		inReplyToScreenName = pc.readString();
		name = pc.readString();
		inScreenName = pc.readString();
		image_Url = pc.readString();
		id_str = pc.readString();
		retweeted_text = pc.readString();
		retweet_screen_name = pc.readString();
		user = pc.readParcelable(User.class.getClassLoader());
		id = (Long) pc.readValue(Long.class.getClassLoader());

	}

	/**
	 * Creates an instance with every field at its default, null or false.
	 */
	public TwitterResponse() {
		super();
	}

	public Date getCreatedat() {
		return createdat;
	}

	public void setCreatedat(Date createdat) {
		this.createdat = createdat;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getScreen_name() {
		return screen_name;
	}

	public void setScreen_name(String screen_name) {
		this.screen_name = screen_name;
	}

	public String getInScreenName() {
		return inScreenName;
	}

	public void setInScreenName(String inScreenName) {
		this.inScreenName = inScreenName;
	}

	public String getProfileImageUrl() {
		return profileImageUrl;
	}

	public void setProfileImageUrl(String profileImageUrl) {
		this.profileImageUrl = profileImageUrl;
	}

	public String getProfileImageUrlHttps() {
		return profileImageUrlHttps;
	}

	public void setProfileImageUrlHttps(String profileImageUrlHttps) {
		this.profileImageUrlHttps = profileImageUrlHttps;
	}

	public String getCreated_at() {
		return created_at;
	}

	public void setCreated_at(String created_at) {
		this.created_at = created_at;
	}

	public String getInReplyToScreenName() {
		return inReplyToScreenName;
	}

	public void setInReplyToScreenName(String inReplyToScreenName) {
		this.inReplyToScreenName = inReplyToScreenName;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Entities getEntities() {
		return entities;
	}

	public void setEntities(Entities entities) {
		this.entities = entities;
	}

	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}

	public String getRetweet_count() {
		return retweet_count;
	}

	public void setRetweet_count(String retweet_count) {
		this.retweet_count = retweet_count;
	}

	public String getFavorite_count() {
		return favorite_count;
	}

	public void setFavorite_count(String favorite_count) {
		this.favorite_count = favorite_count;
	}

	public String getId_str() {
		return id_str;
	}

	public void setId_str(String id_str) {
		this.id_str = id_str;
	}

	public String getRetweet_screen_name() {
		return retweet_screen_name;
	}

	public void setRetweet_screen_name(String retweet_screen_name) {
		this.retweet_screen_name = retweet_screen_name;
	}

	public String getRetweeted_text() {
		return retweeted_text;
	}

	public void setRetweeted_text(String retweeted_text) {
		this.retweeted_text = retweeted_text;
	}

	// getters-setters
	public String getCreatedAt() {
		return created_at;
	}

	public void setCreatedAt(String createdAt) {
		this.created_at = createdAt;
	}

	/**
	 * Lower-case duplicates of the retweet_screen_name and retweeted_text accessors above, sharing
	 * the same fields.
	 */
	public String getretweet_screen_name() {
		return retweet_screen_name;
	}

	public void setretweet_screen_name(String retweet_screen_name) {
		this.retweet_screen_name = retweet_screen_name;
	}

	public String getretweeted_text() {
		return retweeted_text;
	}

	public void setretweeted_text(String retweeted_text) {
		this.retweeted_text = retweeted_text;
	}

	public String getImage_Url() {
		return image_Url;
	}

	public void setImage_Url(String image_Url) {
		this.image_Url = image_Url;
	}

	@Override
	public int describeContents() {
		// No file descriptors are written, so no content flags are reported.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeByte((byte) (isRetweeted ? 1 : 0));
		out.writeString(screen_name);
		out.writeString(created_at);
		out.writeString(text);
		out.writeString(retweet_count);
		out.writeString(favorite_count);
		out.writeString(profileImageUrl);
		out.writeString(profileImageUrlHttps);
		out.writeParcelable(entities, flags);
		out.writeString(url);
		out.writeString(inReplyToScreenName);
		out.writeString(name);
		out.writeString(inScreenName);
		out.writeString(image_Url);
		out.writeString(id_str);
		out.writeString(retweeted_text);
		out.writeString(retweet_screen_name);
		out.writeParcelable(user, flags);
		// writeValue writes a type tag, so readValue returns a Long or null; writeLong would fail
		// on a null id when unboxing.
		out.writeValue(id);
	}

	/**
	 * Required by Parcelable; newArray only allocates slots, and each stays null until filled.
	 */
	public static final Creator<TwitterResponse> CREATOR = new Creator<TwitterResponse>() {
		@Override
		public TwitterResponse createFromParcel(Parcel pc) {
			return new TwitterResponse(pc);
		}

		@Override
		public TwitterResponse[] newArray(int size) {
			return new TwitterResponse[size];
		}
	};

}
