package com.tcs.marathonproduct.social.instagram.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable holder for one feed item. Every value is a String, including the image size and like
 * count, so callers parse them if they need numbers.
 */
public class InstagramFeedsData implements Parcelable {
	
	public String createdTime;

	public String link;

	public String caption;

	public String imageHeight;
	public String imageWidth;
	public String likeCount;
	public String imageUrl;
	

	/**
	 * Reads fields in exactly the order writeToParcel writes them: imageUrl, imageWidth,
	 * imageHeight, likeCount, caption, createdTime, link. Reordering or adding a field on one side
	 * only shifts every later value into the wrong field.
	 */
	public InstagramFeedsData(Parcel pc) {
		imageUrl = pc.readString();
		imageWidth = pc.readString();
		imageHeight = pc.readString();
		likeCount = pc.readString();
		caption = pc.readString();
		createdTime = pc.readString();
		link = pc.readString();

	}

	/**
	 * @return the createdTime
	 */
	public String getCreatedTime() {
		return createdTime;
	}

	/**
	 * @param createdTime
	 *            the createdTime to set
	 */
	public void setCreatedTime(String createdTime) {
		this.createdTime = createdTime;
	}

	/**
	 * @return the link
	 */
	public String getLink() {
		return link;
	}

	/**
	 * @param link
	 *            the link to set
	 */
	public void setLink(String link) {
		this.link = link;
	}

	@Override
    public int describeContents() {
        return 0;
    }

	/**
	 * @return the caption
	 */
	public String getCaption() {
		return caption;
	}

	/**
	 * @param caption
	 *            the caption to set
	 */
	public void setCaption(String caption) {
		this.caption = caption;
	}

	

	/**
	 * @return the imageHeight
	 */
	public String getImageHeight() {
		return imageHeight;
	}

	/**
	 * @param imageHeight
	 *            the imageHeight to set
	 */
	public void setImageHeight(String imageHeight) {
		this.imageHeight = imageHeight;
	}

	/**
	 * @return the imageWidth
	 */
	public String getImageWidth() {
		return imageWidth;
	}

	/**
	 * @param imageWidth
	 *            the imageWidth to set
	 */
	public void setImageWidth(String imageWidth) {
		this.imageWidth = imageWidth;
	}

	/**
	 * @return the likeCount
	 */
	public String getLikeCount() {
		return likeCount;
	}

	/**
	 * @param likeCount
	 *            the likeCount to set
	 */
	public void setLikeCount(String likeCount) {
		this.likeCount = likeCount;
	}

	/**
	 * @return the imageUrl
	 */
	public String getImageUrl() {
		return imageUrl;
	}

	/**
	 * @param imageUrl
	 *            the imageUrl to set
	 */
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	/**
	 * Write order must stay in step with the Parcel constructor; null strings are written and read
	 * back as null.
	 */
	@Override
	public void writeToParcel(Parcel out, int flags) {

		out.writeString(imageUrl);
		
		out.writeString(imageWidth);
		
		out.writeString(imageHeight);
		
		out.writeString(likeCount);
		
		out.writeString(caption);

		out.writeString(createdTime);
		
		out.writeString(link);

	}

	/**
	 * Used by Parcel.createTypedArrayList in InstagramResponse to rebuild each item.
	 */
	public static final Creator<InstagramFeedsData> CREATOR = new Creator<InstagramFeedsData>() {
        @Override
        public InstagramFeedsData createFromParcel(Parcel pc) {
            return new InstagramFeedsData(pc);
        }

		@Override
		public InstagramFeedsData[] newArray(int size) {
			return new InstagramFeedsData[size];
		}
    };
}
