/*
 * Reads and writes ECG and temperature-alarm settings in the default MMKV store. The ECG settings
 * are kept separately per device type: type 8 uses the "ecg01" keys and every other type shares
 * the "ecgV2" keys. Each getter returns a default when its key is unset.
 */
package com.brimerio.jktc.utils;

import com.tencent.mmkv.MMKV;

public class DeviceHelper {

    /**
     * 是否手动心电
     */
    public static boolean getEcgTestIsManul(int deviceType) {
        String key = "ecgV2isManual";
        // Only device type 8 gets its own key; all other types read the shared key.
        if (deviceType == 8) {
            key = "ecg01IsManual";
        }
        return MMKV.defaultMMKV().decodeBool(key, false);
    }

    /**
     * 获取心电测量时长
     */
    public static int getEcgTestTime(int deviceType) {
        String key = "ecgV2TestTime";
        if (deviceType == 8) {
            key = "ecg01TestTime";
        }
        // Defaults to 5, and stored values below 5 are raised to 5, so a stored 3 reads as 5. The
        // setter stores any value; the minimum applies only on reading.
        int time = MMKV.defaultMMKV().decodeInt(key, 5);
        if (time < 5) {
            time = 5;
        }
        return time;
    }

    /**
     * 设置心电手动测量
     */
    public static void setEcgTestIsManul(int deviceType, boolean isManul) {
        String key = "ecgV2isManual";
        if (deviceType == 8) {
            key = "ecg01IsManual";
        }
        MMKV.defaultMMKV().encode(key, isManul);
    }

    /**
     * 设置心电测量时长
     */
    public static void setEcgTestTime(int deviceType, int time) {
        String key = "ecgV2TestTime";
        if (deviceType == 8) {
            key = "ecg01TestTime";
        }
        MMKV.defaultMMKV().encode(key, time);
    }



    //获取健康中心设置的报警体温
    public static double getWarnTemp() {

        // Parses the stored string, which defaults to "37.3"; a non-numeric value makes
        // parseDouble throw.
        return Double.parseDouble(MMKV.defaultMMKV().decodeString("warnTemp", "37.3"));
    }
    //获取健康中心设置的报警时间
    public static double getLowestTempPoint() {

       // Strips the unit suffix and multiplies by 7. The default "15分钟" gives 15 × 7 = 105,
       // returned as a double.
       String timeStr=MMKV.defaultMMKV().decodeString("warnTempAvergeTime", "15分钟");
       int time=Integer.parseInt(timeStr.replace("分钟",""))*7;
        return time;
    }

}
