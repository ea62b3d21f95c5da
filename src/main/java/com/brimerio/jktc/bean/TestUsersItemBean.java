/*
 * Describes one person who can be tested: an aimUserId, a name remark, phone and logo strings,
 * age, weight, gender and height as ints, and a checked flag. It is Serializable, so it can go
 * through Java serialization, for example as an Intent extra. Checked is plain state on each
 * object, so marking one item does not clear the others, and a single-choice list must reset them
 * itself.
 */
package com.brimerio.jktc.bean;

import java.io.Serializable;

public class TestUsersItemBean implements Serializable {
    private long aimUserId;
    private String nameRemark;
    private String phone;
    private String logo;
    private int age;
    private int weight;
    /**
     * gender is an int code, and no set of values is enforced here.
     */
    private int gender;
    private int height;
    private boolean checked;

    public long getAimUserId() {
        return aimUserId;
    }

    public void setAimUserId(long aimUserId) {
        this.aimUserId = aimUserId;
    }

    public String getNameRemark() {
        return nameRemark;
    }

    public void setNameRemark(String nameRemark) {
        this.nameRemark = nameRemark;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
