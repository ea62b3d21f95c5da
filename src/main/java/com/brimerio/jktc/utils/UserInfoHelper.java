/*
 * Keeps the signed-in user's session. The auth token lives in the default MMKV store under the key
 * "token", while the user profile and privacy data are LiteOrm rows, each read back as the first
 * row of its table. A user counts as logged in only when a profile row and a non-empty token both
 * exist, and the user code and completion state are read from the profile only in that case.
 * logOut wipes the whole default MMKV store and every profile row.
 */
package com.brimerio.jktc.utils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.tencent.mmkv.MMKV;
import com.brimerio.biz.common.utils.LiteOrmDBUtil;
import com.brimerio.jktc.bean.PrivacyBean;
import com.brimerio.jktc.bean.UserInfoBean;

import java.util.List;

public class UserInfoHelper {

    static UserInfoHelper userInfoHelper;

    /**
     * The instance is created lazily, and the check is repeated inside the class lock so that two
     * threads racing on the first call build it only once.
     */
    public static UserInfoHelper getInstance() {
        if (userInfoHelper == null) {
            synchronized (UserInfoHelper.class) {
                if (userInfoHelper == null) {
                    userInfoHelper = new UserInfoHelper();
                }
            }
        }
        return userInfoHelper;
    }


    public void logOut() {
        LogUtils.e("tag", "清掉了缓存");
        // clear() removes every key in the default store, not only the token.
        MMKV.defaultMMKV().clear();
        LiteOrmDBUtil.deleteAll(UserInfoBean.class);
    }

    public boolean isLogin() {
        return null != getUserInfo() && false == StringUtils.isEmpty(getToken());
    }

    public void saveUserInfoCache(UserInfoBean userInfo) {
        if (null == userInfo) {
            return;
        }

        if (!StringUtils.isEmpty(userInfo.getToken())) {
            MMKV.defaultMMKV().encode("token", userInfo.getToken());
        }

        // The token is blanked before the insert, so the stored profile row holds an empty token;
        // getToken reads the real one from MMKV.
        userInfo.setToken("");

        // When getHh returns a non-empty value, its user token and active flag are copied onto the
        // top-level fields before saving.
        if (ObjectUtils.isNotEmpty(userInfo.getHh())) {
            userInfo.setUserToken(userInfo.getHh().getUserToken());
            userInfo.setActiveProduct(userInfo.getHh().isActiveProduct());
        }

        LiteOrmDBUtil.insert(userInfo);
    }

    public void savePrivacyCache(PrivacyBean privacyBean){
        LiteOrmDBUtil.insert(privacyBean);
    }

    public PrivacyBean getPrivacy(){
        List<PrivacyBean>accountCacheBeans=LiteOrmDBUtil.getQueryAll(PrivacyBean.class);
        if(null==accountCacheBeans||accountCacheBeans.size()==0){
            accountCacheBeans=LiteOrmDBUtil.getQueryAll(PrivacyBean.class);
        }
        return null!=accountCacheBeans&&accountCacheBeans.size()!=0 ?accountCacheBeans.get(0):null;
    }

    public UserInfoBean getUserInfo() {
        List<UserInfoBean> userInfoBeanList = LiteOrmDBUtil.getQueryAll(UserInfoBean.class);
        if (null == userInfoBeanList || userInfoBeanList.size() == 0) {
            userInfoBeanList = LiteOrmDBUtil.getQueryAll(UserInfoBean.class);
        }
        // Only the first row is returned, so if several profiles were inserted the query order
        // decides which one is used; an empty table gives null.
        return null != userInfoBeanList && userInfoBeanList.size() != 0 ? userInfoBeanList.get(0) : null;
    }

    public String getToken() {
        return MMKV.defaultMMKV().decodeString("token");
    }


    public long getUserCode() {
        if (!isLogin()) {
            // Logged-out callers get 0, the same value a stored user id of 0 would give.
            return 0;
        }
        return getUserInfo().getUserId();
    }

    public String getState() {
        if (isLogin()) {
            return getUserInfo().getCompleteState();
        }
        // "-1" is returned for the logged-out case; isCompleteRegist compares the state with
        // "226".
        return "-1";
    }
    public boolean isCompleteRegist() {
        return getState().equals("226");
    }
}
