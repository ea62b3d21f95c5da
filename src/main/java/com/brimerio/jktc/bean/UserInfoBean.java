/*
 * Holds the logged-in user's profile and session data as one LiteOrm row of user_info, keyed by a
 * userId the app supplies itself. Besides profile numbers and strings, the row stores two token
 * strings and several status flags of mixed types. The nested types are not columns: HH is reached
 * only through an ignored field, and YouZanBean has no field in this class at all.
 */
package com.brimerio.jktc.bean;

import com.litesuits.orm.db.annotation.Ignore;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

/** The logged-in user, stored with LiteOrm (one row per userId). completeState: "218" fill in profile, "226" complete. */
@Table("user_info")
public class UserInfoBean {
    /**
     * BY_MYSELF makes LiteOrm take the key as given, so userId must be set before saving; left at
     * 0, every such save would target key 0.
     */
    @PrimaryKey(AssignType.BY_MYSELF)
    private long userId;
    private String userName;
    private String loginAccount;
    private int age;
    private int weight;
    private int gender;
    private int height;
    private int goalStep;
    private String logo;
    /**
     * birthday is a string while age is a separate int, and nothing here derives one from the
     * other.
     */
    private String birthday;
    private String completeState;
    /**
     * hasLoginPwded is a boolean but hasCip is an int, so callers read the first with
     * isHasLoginPwded and must compare the second as a number.
     */
    private boolean hasLoginPwded;
    private int hasCip;
    /**
     * token and userToken are two independent columns, and nothing in this class keeps them equal.
     */
    private String token;
    private String userToken;
    private boolean activeProduct;
    /** Not stored: saveUserInfoCache copies userToken/activeProduct onto the bean itself. */
    @Ignore
    private HH hh;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getLoginAccount() {
        return loginAccount;
    }

    public void setLoginAccount(String loginAccount) {
        this.loginAccount = loginAccount;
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

    public int getGoalStep() {
        return goalStep;
    }

    public void setGoalStep(int goalStep) {
        this.goalStep = goalStep;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getCompleteState() {
        return completeState;
    }

    public void setCompleteState(String completeState) {
        this.completeState = completeState;
    }

    public boolean isHasLoginPwded() {
        return hasLoginPwded;
    }

    public void setHasLoginPwded(boolean hasLoginPwded) {
        this.hasLoginPwded = hasLoginPwded;
    }

    public int getHasCip() {
        return hasCip;
    }

    public void setHasCip(int hasCip) {
        this.hasCip = hasCip;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public boolean isActiveProduct() {
        return activeProduct;
    }

    public void setActiveProduct(boolean activeProduct) {
        this.activeProduct = activeProduct;
    }

    public HH getHh() {
        return hh;
    }

    public void setHh(HH hh) {
        this.hh = hh;
    }

    /**
     * HH is an inner, not static, class, so creating one with new needs an enclosing UserInfoBean,
     * as in bean.new HH(). Its two fields have the same names as the outer userToken and
     * activeProduct but are separate storage, so setting one does not change the other.
     */
    public class HH {
        private String userToken;
        private boolean activeProduct;

        public String getUserToken() {
            return userToken;
        }

        public void setUserToken(String userToken) {
            this.userToken = userToken;
        }

        public boolean isActiveProduct() {
            return activeProduct;
        }

        public void setActiveProduct(boolean activeProduct) {
            this.activeProduct = activeProduct;
        }
    }

    /**
     * Static, so it can be created without a UserInfoBean; its access token and cookie key and
     * value are independent of the stored columns.
     */
    public static class YouZanBean {
        private String accessToken;
        private String cookieKey;
        private String cookieValue;

        public String getAccessToken() {
            return accessToken;
        }

        public void setAccessToken(String accessToken) {
            this.accessToken = accessToken;
        }

        public String getCookieKey() {
            return cookieKey;
        }

        public void setCookieKey(String cookieKey) {
            this.cookieKey = cookieKey;
        }

        public String getCookieValue() {
            return cookieValue;
        }

        public void setCookieValue(String cookieValue) {
            this.cookieValue = cookieValue;
        }
    }
}
