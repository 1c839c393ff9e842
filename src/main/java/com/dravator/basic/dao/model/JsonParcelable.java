/*
 * Subclasses need only a CREATOR built by creator(...): writeToParcel writes the runtime object as
 * one JSON string, and createFromParcel parses that string back into the class given to creator.
 */
package com.dravator.basic.dao.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.lang.reflect.Array;

/**
 * A model that crosses a Parcel as its Gson JSON, so the fields are written in one place.
 */
public abstract class JsonParcelable implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // toJson(this) uses the runtime class, so the subclass's own fields are written too.
        dest.writeString(new Gson().toJson(this));
    }

    /**
     * type must be the class whose CREATOR this becomes, because the JSON is parsed into exactly
     * that class, e.g. ApplyMediaParams.class.
     */
    public static <T extends JsonParcelable> Creator<T> creator(Class<T> type) {
        return new Creator<T>() {
            @Override
            public T createFromParcel(Parcel source) {
                return new Gson().fromJson(source.readString(), type);
            }

            @SuppressWarnings("unchecked")
            @Override
            public T[] newArray(int size) {
                // Array.newInstance makes a real array of the element type, which is what lets the
                // unchecked cast to T[] hold.
                return (T[]) Array.newInstance(type, size);
            }
        };
    }
}
