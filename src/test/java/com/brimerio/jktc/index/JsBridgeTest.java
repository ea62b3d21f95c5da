/*
 * Exercises the JavaScript bridge that a WebActivity page registers under the name "android". The
 * bridge object is taken from the shadow WebView and its openTargetPage method called by
 * reflection with the JSON a page would pass: a schemeURL naming the target and a param holding
 * its arguments as an escaped JSON string. After each call the next started screen and its extras
 * are checked, and an unknown target must start nothing.
 */
package com.brimerio.jktc.index;

import android.content.Intent;
import android.webkit.WebView;

import com.brimerio.jktc.module.health.activity.DeviceTestGuideActivity;
import com.brimerio.jktc.module.main.activity.WebActivity;
import com.brimerio.jktc.module.recovery.activity.HHVideoInfoActivity;
import com.brimerio.jktc.module.user.activity.SuggestionFeedBackActivity;

import org.junit.Test;

import java.lang.reflect.Method;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class JsBridgeTest extends IndexTestBase {
    @Test
    public void aPageOpensTheHeartRateCheckFeedbackAndVideoDoctorThroughTheBridge() throws Exception {
        loggedInUser("13800000031");
        // A page address is given so webView can wait until the screen has asked to load it and
        // the bridge is in place.
        WebActivity page = launch(new Intent(androidx.test.core.app.ApplicationProvider.getApplicationContext(), WebActivity.class)
                .putExtra("url", "https://health.example/v2.0/report/index.html"));
        WebView web = webView(page);
        Object android = shadowOf(web).getJavascriptInterface("android");
        Method open = android.getClass().getMethod("openTargetPage", String.class);
        // setAccessible lets the reflective call succeed even if the bridge's class is not public.
        open.setAccessible(true);

        // The param string decodes to {"type":3}, which must arrive as the int extra "type" of the
        // guide screen.
        open.invoke(android, "{\"schemeURL\":\"healthcheck://health.yimai.com/heartRateCheck\",\"param\":\"{\\\"type\\\":3}\"}");
        Intent check = nextStarted();
        assertEquals(DeviceTestGuideActivity.class.getName(), check.getComponent().getClassName());
        assertEquals(3, check.getIntExtra("type", 0));

        open.invoke(android, "{\"schemeURL\":\"healthcheck://health.yimai.com/feedback\",\"param\":\"{}\"}");
        assertEquals(SuggestionFeedBackActivity.class.getName(), nextStarted().getComponent().getClassName());

        // The url inside param must be passed through unchanged as the video screen's "url" extra.
        open.invoke(android, "{\"schemeURL\":\"healthcheck://health.yimai.com/videoDoctor\",\"param\":\"{\\\"url\\\":\\\"https://health.example/report/1.pdf\\\"}\"}");
        Intent video = nextStarted();
        assertEquals(HHVideoInfoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("https://health.example/report/1.pdf", video.getStringExtra("url"));

        open.invoke(android, "{\"schemeURL\":\"healthcheck://health.yimai.com/unknown\",\"param\":\"{}\"}");
        // An unrecognised target name must leave no screen started.
        nothingStarted();
    }
}
