/*
 * Holds an application as the server stored it, read back through getters and passed between
 * screens as JSON through JsonParcelable. Gson fills it by field name, so server keys such as
 * orgName, idNumber and county must match exactly. The nested service and group lists travel
 * inside the same JSON string.
 */
package com.dravator.basic.dao.model.response.subscribe;

import com.dravator.basic.dao.model.JsonParcelable;
import com.dravator.basic.dao.model.response.user.MediaServiceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * An earlier application of a media account, as the server recorded it.
 */
public class MediaDetailBean extends JsonParcelable {
    /**
     * Unparcelling parses the whole JSON into a MediaDetailBean, nested lists included.
     */
    public static final Creator<MediaDetailBean> CREATOR = creator(MediaDetailBean.class);

    private String id;
    private String name;
    private String logo;
    private String realName;
    private String phone;
    private String idNumber;
    private String orgName;
    private String province;
    private String city;
    private String county;
    private String description;
    private String telephone;
    private String email;
    /**
     * MediaServiceBean is not Parcelable itself; it crosses a Parcel only inside this object's
     * JSON. Initialised empty, so JSON without serviceList still gives an empty list.
     */
    private List<MediaServiceBean> serviceList = new ArrayList<>();
    /**
     * Initialised empty, so JSON without groups still gives an empty list instead of null.
     */
    private List<MediaInfoGroupsBean> groups = new ArrayList<>();

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getRealName() {
        return realName;
    }

    public String getPhone() {
        return phone;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCounty() {
        return county;
    }

    public String getDescription() {
        return description;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getEmail() {
        return email;
    }

    public List<MediaServiceBean> getServiceList() {
        return serviceList;
    }

    public List<MediaInfoGroupsBean> getGroups() {
        return groups;
    }
}
