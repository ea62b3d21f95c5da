/*
 * Mutable record for one entry in a member list: a display name, a logo string, two identifier
 * strings and a phone string, each stored and returned unchanged by its getter and setter pair.
 */
package com.brimerio.jktc.bean;

public class FamilyMembersItemBean {

    private String nameRemark;
    private String logo;
    /**
     * Kept as a String, not a number, so any id format passes through without parsing.
     */
    private String familyAndFriendId;
    private String aimUserId;
    private String phone;

    public String getNameRemark() {
        return nameRemark;
    }

    public void setNameRemark(String nameRemark) {
        this.nameRemark = nameRemark;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getFamilyAndFriendId() {
        return familyAndFriendId;
    }

    public void setFamilyAndFriendId(String familyAndFriendId) {
        this.familyAndFriendId = familyAndFriendId;
    }

    public String getAimUserId() {
        return aimUserId;
    }

    public void setAimUserId(String aimUserId) {
        this.aimUserId = aimUserId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
