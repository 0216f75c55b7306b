/*
 * Describes one preview item for the image preview library: a picture URL, the on-screen bounds of
 * its thumbnail and an optional video URL. It is Parcelable, so it can be passed between
 * Activities.
 */
package com.car.videoclaim.entity;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.previewlibrary.enitity.IThumbViewInfo;

public class ThumbViewInfo implements IThumbViewInfo {

    public String url; // 图片地址
    /**
     * The URL constructor does not set this, so it stays null until it is assigned directly.
     */
    public Rect mBounds; // 位置信息
    public String videoUrl; // 视频播放地址

    public ThumbViewInfo(String url) {
        this.url = url;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public Rect getBounds() {
        return mBounds;
    }

    @Nullable
    @Override
    public String getVideoUrl() {
        return videoUrl;
    }

    /**
     * Reads the fields in the same order that writeToParcel writes them (url, bounds, videoUrl);
     * changing one order without the other corrupts the restored object.
     */
    public ThumbViewInfo(Parcel in) {
        url = in.readString();
        mBounds = in.readParcelable(Rect.class.getClassLoader());
        videoUrl = in.readString();
    }

    public static final Parcelable.Creator<ThumbViewInfo> CREATOR = new Parcelable.Creator<ThumbViewInfo>() {
        @Override
        public ThumbViewInfo createFromParcel(Parcel in) {
            return new ThumbViewInfo(in);
        }

        @Override
        public ThumbViewInfo[] newArray(int size) {
            return new ThumbViewInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel contains no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(url);
        parcel.writeParcelable(mBounds, i);
        parcel.writeString(videoUrl);
    }
}
