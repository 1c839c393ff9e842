/*
 * An id and name pair Gson fills from one entry of MediaDetailBean's groups; as a JsonParcelable
 * it can also cross a Parcel on its own.
 */
package com.dravator.basic.dao.model.response.subscribe;

import com.dravator.basic.dao.model.JsonParcelable;

/**
 * A group (column) a media account publishes in.
 */
public class MediaInfoGroupsBean extends JsonParcelable {
    public static final Creator<MediaInfoGroupsBean> CREATOR = creator(MediaInfoGroupsBean.class);

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
