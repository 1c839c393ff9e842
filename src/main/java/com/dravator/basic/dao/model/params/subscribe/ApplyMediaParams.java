/*
 * Collects the fields of a media application as the form fills them; setters write, and
 * getMediaPhone is the only value read back directly. The object reaches the next screen as Gson
 * JSON through JsonParcelable, so each field name is a JSON key and renaming one changes what the
 * receiving side parses. String fields never set stay null and are left out of that JSON.
 */
package com.dravator.basic.dao.model.params.subscribe;

import com.dravator.basic.dao.model.JsonParcelable;

/**
 * An application for a media account, handed to the permission screen that sends it.
 */
public class ApplyMediaParams extends JsonParcelable {
    /**
     * Built with this class, so unparcelling parses the JSON back into an ApplyMediaParams with
     * every field set before parcelling.
     */
    public static final Creator<ApplyMediaParams> CREATOR = creator(ApplyMediaParams.class);

    private String mediaIconUrl;
    private String mediaName;
    private String proposerName;
    private String proposerPhone;
    private String proposerId;
    private String organizationPhone;
    private String organizationEmail;
    private String inputCode;
    private String groupId;
    private String province;
    private String city;
    private String country;
    private String introduction;
    private String organizationName;
    private String realName;
    private String idcard;
    private String mediaPhone;
    private String missiveId;
    private String mediaId;
    private String serviceAuthority;
    private String operatorPhone;
    /**
     * The only primitive field, so Gson always writes it, as 0 when setMediaType was never called.
     */
    private int mediaType;

    /**
     * The only getter; any other value set here is reachable after parcelling only through the
     * JSON the receiver parses.
     */
    public String getMediaPhone() {
        return mediaPhone;
    }

    /**
     * The setters assign without any check, so null or empty input is carried and sent exactly as
     * given.
     */
    public void setMediaIconUrl(String mediaIconUrl) {
        this.mediaIconUrl = mediaIconUrl;
    }

    public void setMediaName(String mediaName) {
        this.mediaName = mediaName;
    }

    public void setProposerName(String proposerName) {
        this.proposerName = proposerName;
    }

    public void setProposerPhone(String proposerPhone) {
        this.proposerPhone = proposerPhone;
    }

    public void setProposerId(String proposerId) {
        this.proposerId = proposerId;
    }

    public void setOrganizationPhone(String organizationPhone) {
        this.organizationPhone = organizationPhone;
    }

    public void setOrganizationEmail(String organizationEmail) {
        this.organizationEmail = organizationEmail;
    }

    public void setInputCode(String inputCode) {
        this.inputCode = inputCode;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public void setMediaPhone(String mediaPhone) {
        this.mediaPhone = mediaPhone;
    }

    public void setMissiveId(String missiveId) {
        this.missiveId = missiveId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setServiceAuthority(String serviceAuthority) {
        this.serviceAuthority = serviceAuthority;
    }

    public void setOperatorPhone(String operatorPhone) {
        this.operatorPhone = operatorPhone;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }
}
