/*
 * Parcelable written by hand: writeToParcel writes the path and then the kind, and CREATOR reads
 * them back in that same order, so the two must change together. Both fields are final, so an
 * instance does not change once built.
 */
package com.dravator.luck.picture.lib.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A picked picture: its kind (PictureMimeType) and the path of its compressed copy.
 */
public class LocalMedia implements Parcelable {
    public static final Creator<LocalMedia> CREATOR = new Creator<LocalMedia>() {
        @Override
        public LocalMedia createFromParcel(Parcel source) {
            // Reads in write order, string first and then int.
            return new LocalMedia(source.readString(), source.readInt());
        }

        @Override
        public LocalMedia[] newArray(int size) {
            return new LocalMedia[size];
        }
    };

    /**
     * Absolute path of the JPEG copy in the picker activity's cache directory.
     */
    private final String compressPath;
    private final int mimeType;

    public LocalMedia(String compressPath, int mimeType) {
        this.compressPath = compressPath;
        this.mimeType = mimeType;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public int getMimeType() {
        return mimeType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(compressPath);
        dest.writeInt(mimeType);
    }
}
