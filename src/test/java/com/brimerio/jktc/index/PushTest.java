/*
 * Checks how a push payload, given to the splash screen as its "url" extra, is routed once the
 * main screen opens. openFromPush logs a user in, starts the splash with the JSON and follows to
 * MainActivity; each test then checks what opens over it: the self-test list, a web page at the
 * param's url, or nothing for a target it does not know.
 */
package com.brimerio.jktc.index;

import android.content.Intent;

import com.brimerio.jktc.module.health.activity.SelfTestsActivity;
import com.brimerio.jktc.module.main.activity.MainActivity;
import com.brimerio.jktc.module.main.activity.SplashActivity;
import com.brimerio.jktc.module.main.activity.WebActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

public class PushTest extends IndexTestBase {
    void openFromPush(String json) {
        loggedInUser("13800000091");
        launch(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class).putExtra("url", json));
        // The main screen is reached first, so the push's target is started over it.
        follow(MainActivity.class);
    }

    @Test
    public void aPushNamingTheSelfTestsOpensThemOverTheMainScreen() {
        openFromPush("{\"schemeURL\":\"healthcheck://health.vendor.example/healthSelfTestingList\"}");
        follow(SelfTestsActivity.class);
    }

    @Test
    public void aPushNamingAWebPageOpensItsAddress() {
        // The param's url must be the address the web screen loads.
        openFromPush("{\"schemeURL\":\"healthcheck://health.vendor.example/webView\",\"param\":\"{\\\"url\\\":\\\"https://health.example/v2.0/msg/9001.html\\\"}\"}");
        WebActivity web = follow(WebActivity.class);
        assertEquals("https://health.example/v2.0/msg/9001.html", loadedUrl(webView(web)));
    }

    @Test
    public void aPushNamingNoKnownPageOnlyOpensTheMainScreen() {
        openFromPush("{\"schemeURL\":\"healthcheck://health.vendor.example/somethingElse\"}");
        // An unknown target leaves the main screen as the only screen started.
        nothingStarted();
    }
}
