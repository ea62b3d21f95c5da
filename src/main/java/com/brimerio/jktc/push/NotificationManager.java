/*
 * Handles a tapped push notification. clickNotification reads a JSON string from the bundle, uses
 * its "schemeURL" field to pick a screen, and uses its optional "param" object for extra values.
 * Each recognized scheme leads to exactly one activity launch through start(), sometimes via a
 * helper that first builds the extras. An unrecognized or missing scheme does nothing, and
 * malformed JSON is caught and only printed.
 */
package com.brimerio.jktc.push;

import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.brimerio.jktc.module.health.activity.DeviceTestGuideActivity;
import com.brimerio.jktc.module.health.activity.DevicesActivity;
import com.brimerio.jktc.module.health.activity.HealthRecordsActivity;
import com.brimerio.jktc.module.health.activity.IntelligentTestsActivity;
import com.brimerio.jktc.module.health.activity.SelfTestsActivity;
import com.brimerio.jktc.module.main.activity.TestReportsActivity;
import com.brimerio.jktc.module.main.activity.WebActivity;
import com.brimerio.jktc.module.user.activity.ArchivesListActivity;
import com.brimerio.jktc.module.user.activity.ArchivesSociologyActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationManager {

    /**
     * Bundle key under which the notification's JSON text arrives.
     */
    public final static String KEY_JSON = "url";

    public static void clickNotification(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        // A null or empty string returns early, before any parsing.
        String json = bundle.getString(KEY_JSON);
        LogUtils.e("push", json);
        if (bundle == null || StringUtils.isEmpty(json)) {
            return;
        }

        Bundle bundleToNext = new Bundle();

        try {
            JSONObject jsonObject = new JSONObject(json);
            JSONObject params = null;
            if (jsonObject.has("param")) {
                // "param" holds a JSON string that is parsed into its own object; when the key is
                // absent, params stays null.
                params = new JSONObject(jsonObject.optString("param"));
            }

            // optString gives an empty string when the field is missing, so no case matches and
            // nothing is launched.
            String scheme = jsonObject.optString("schemeURL");
            LogUtils.e("scheme", scheme);

            // The switch has no default branch, so schemes not listed here are ignored silently.
            switch (scheme) {
                case "healthcheck://health.vendor.example/webView":
                    bundleToNext.putString("url", params.optString("url"));
                    start(WebActivity.class, bundleToNext);
                    break;

                case "healthcheck://health.vendor.example/note":
                    start(HealthRecordsActivity.class, null);
                    break;

                case "healthcheck://health.vendor.example/accountMedicalHistory":
                    startArchivesListActivity("病史", 2);
                    break;

                case "healthcheck://health.vendor.example/accountHabits":
                    startArchivesListActivity("生活习惯", 1);
                    break;

                case "healthcheck://health.vendor.example/accountDeviceList":
                    start(DevicesActivity.class, null);
                    break;

                case "healthcheck://health.vendor.example/ergonomicsSocial":
                    start(ArchivesSociologyActivity.class, null);
                    break;

                case "healthcheck://health.vendor.example/healthSelfTestingList":
                    start(SelfTestsActivity.class, null);
                    break;

                case "healthcheck://health.vendor.example/intelligentCheckList":
                    start(IntelligentTestsActivity.class, null);
                    break;

                case "healthcheck://health.vendor.example/healthCheckReport":
                    start(TestReportsActivity.class, null);
                    break;

                //智能检测的心电
                case "healthcheck://health.vendor.example/heartRateCheck":
                    startDeviceTestGuide(params);
                    break;

                case "healthcheck://health.vendor.example/":
                    LogUtils.e("进入了打开APP");
                    // Targets the class of whichever activity is on top right now, rather than a
                    // fixed screen.
                    start(ActivityUtils.getTopActivity().getClass(), null);
                    break;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * optInt yields 0 when "type" is absent, and that value is passed on as the "type" extra.
     */
    private static void startDeviceTestGuide(JSONObject params) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", params.optInt("type"));
        start(DeviceTestGuideActivity.class, bundle);
    }

    /**
     * Opens the archives list with a title extra and a numeric "categoryId"; the callers above
     * pass 2 and 1.
     */
    private static void startArchivesListActivity(String title, int cate) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putInt("categoryId", cate);
        start(ArchivesListActivity.class, bundle);
    }

    /**
     * The Intent uses the current top activity as its context. SINGLE_TOP lets an instance of
     * DeviceTestGuideActivity that is already on top receive the intent instead of stacking a
     * second copy. A null bundle adds no extras.
     */
    private static void start(Class clazz, Bundle bundle) {
        Intent intent = new Intent(ActivityUtils.getTopActivity(), clazz);
        if (clazz.equals(DeviceTestGuideActivity.class)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        ActivityUtils.startActivity(intent);
    }

}
