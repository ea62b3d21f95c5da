/*
 * Turns blood-oxygen readings into chart entries plus axis bounds in a map. X is hours and Y is
 * the reading, and each entry also carries its time as data. The X range is widened to at least
 * four hours through cacluteMinAndMax, and the Y range is adjusted so its span is even.
 */
package com.brimerio.jktc.module.health.mvp.model;

import com.github.mikephil.charting.data.Entry;
import com.brimerio.jktc.bean.BloodOxygenDetailBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChartHelper {

    // 数据集合
    public final static String KEY_DATA = "data";
    // X轴最小值
    public final static String KEY_MIN_X = "minX";
    // X轴最大值
    public final static String KEY_MAX_X = "maxX";
    // Y轴最小值
    public final static String KEY_MIN_Y = "minY";
    // Y轴最大值
    public final static String KEY_MAX_Y = "maxY";


    /**
     * For null or empty input, the map holds only KEY_DATA with an empty list and no bound keys.
     * The input must be sorted by hours, since the X range is taken from the first and last items.
     */
    public Map<String, Object> getOxygenData(List<BloodOxygenDetailBean.OxygenListBean> datas) {
        Map<String, Object> map = new HashMap<>();
        List<Entry> series = new ArrayList<>();
        List<Integer> values = new ArrayList<>();
        if (datas != null && datas.size() > 0) {
            float minY = 0, maxY;
            for (int i = 0; i < datas.size(); i++) {
                Entry entry = new Entry((float) datas.get(i).getHours(), datas.get(i).getValue());
                values.add(datas.get(i).getValue());
                entry.setData(datas.get(i).getTime());
                series.add(entry);
            }
            // The start hour is cut down to a whole number and the end hour is rounded up.
            int startHour = (int) datas.get(0).getHours();
            int endHour = (int) Math.ceil(datas.get(datas.size() - 1).getHours());

            int[] minAndMax = cacluteMinAndMax(endHour, startHour);
            int minX = minAndMax[0];
            // Calling again with the widened minimum returns the same widened maximum. Example:
            // hours 2 to 3 give [0, 4], and hours 10 to 11 give [7, 11].
            int maxX = cacluteMinAndMax(endHour, minX)[1];

            float minValue = Collections.min(values);
            maxY = Collections.max(values);
            // With a single reading, minY stays 0 and an odd maxY is raised by one.
            if (values.size() == 1) {
                if ((int) maxY % 2 != 0) {
                    maxY++;
                }
            } else {
                // An odd span lowers minY by one so the span becomes even. Example: readings 95 to
                // 98 give bounds 94 to 98.
                if ((int) (maxY - minValue) % 2 != 0) {
                    if ((int) (maxY - minValue) != 0) {
                        minY = minValue - 1;
                    }
                } else {
                    minY = minValue;
                }
            }
            map.put(KEY_MIN_Y, (int) minY);
            map.put(KEY_MAX_Y, (int) maxY);
            map.put(KEY_MIN_X, minX);
            map.put(KEY_MAX_X, maxX);
        }
        map.put(KEY_DATA, series);
        return map;
    }

    /**
     * Widens a range shorter than four to exactly four. It lowers the minimum when that stays at
     * or above zero, and otherwise sets the minimum to 0 and the maximum to 4.
     */
    public int[] cacluteMinAndMax(int maxValue, int minValue) {
        int divisor = maxValue - minValue;
        if (divisor < 4) {
            int isludge = 4 - divisor;
            if (isludge <= minValue) {
                minValue -= isludge;
            } else {
                maxValue += isludge - minValue;
                minValue = 0;
            }
        }
        return new int[]{minValue, maxValue};
    }


}
