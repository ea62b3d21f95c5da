/*
 * Static helpers that format a millisecond duration as mm:ss, DES-encrypt a password and
 * Base64-encode the result, and open the system location settings.
 */
package com.brimerio.jktc.utils;

import android.content.Intent;
import android.provider.Settings;
import android.util.Base64;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.EncryptUtils;

public class CommonUtils {

    /**
     * 格式化时间
     */
    public static String formatTime(long time) {
        // Whole seconds, with the remainder dropped. For example, 65000 ms gives minute 1 and sec
        // 5, which becomes "01:05". Minutes are not capped, so 3,600,000 ms gives "60:00".
        long second = time / 1000;
        int minute = (int) (second / 60);
        int sec = (int) (second % 60);

        String ret = "";
        if (minute < 10) {
            if (sec < 10) {
                ret = "0" + minute + ":0" + sec;
            } else {
                ret = "0" + minute + ":" + sec;
            }
        } else {
            if (sec < 10) {
                ret = minute + ":0" + sec;
            } else {
                ret = minute + ":" + sec;
            }
        }
        return ret;
    }


    /**
     * 处理密码
     *
     * @return secryptPwd 在此处理DES加密密码
     */
    public static String dealPwd(String passwordText) {
        byte[] aesKey = "YOUR_KEY".getBytes();
        //做Base64转码
        String secryptPwd = Base64.encodeToString(EncryptUtils.encryptDES(passwordText.getBytes(), aesKey, "DES/ECB/PKCS5Padding", null), Base64.DEFAULT);
        // Base64.DEFAULT inserts line breaks, including one at the end; removing them leaves a
        // single-line string.
        secryptPwd = secryptPwd.replaceAll("\r\n|\r|\n", "");
        return secryptPwd;
    }



    /**
     * 打开定位设置界面
     */
    public static void startLocationSetting() {
        // Starts the system screen for location source settings.
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        ActivityUtils.startActivity(intent);
    }



}
