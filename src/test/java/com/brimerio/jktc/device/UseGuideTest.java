/*
 * Checks that the patch's test screen opens the use guide by itself on its first launch only, and
 * afterwards only from the light icon. The flag recording that the guide was shown lives in the
 * noClearMMKV store.
 */
package com.brimerio.jktc.device;

import android.view.View;
import android.widget.TextView;

import com.brimerio.jktc.R;
import com.brimerio.jktc.module.health.activity.DeviceUseGuideActivity;
import com.brimerio.jktc.module.health.activity.TempTestActivity;
import com.tencent.mmkv.MMKV;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The use guide opens by itself the first time a bound device shows on its test screen, then from the light. */
public class UseGuideTest extends DeviceTestBase {
    @Test
    public void opensOnceByItselfThenFromTheLight() {
        Store.User u = user();
        bound(u, TEMP, "BWTP-01A2");
        launch(TempTestActivity.class);
        DeviceUseGuideActivity guide = follow(DeviceUseGuideActivity.class);
        assertTrue(showsText(guide.findViewById(R.id.titlebar), "如何佩戴智能电子体温贴"));
        assertEquals("产品外观", ((TextView) guide.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(3, ((Banner) guide.findViewById(R.id.banner)).getRealCount());
        // The default is true, so this passes only once the flag has been written as false.
        assertFalse(MMKV.mmkvWithID("noClearMMKV").decodeBool("isShowDeviceUseGuideTemp", true));

        TempTestActivity test = launch(TempTestActivity.class);
        waitUntil("the light", () -> test.findViewById(R.id.iv_light).getVisibility() == View.VISIBLE);
        idle();
        // On the second launch nothing starts by itself, even after idling; the guide opens only
        // from the tap below.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        test.findViewById(R.id.iv_light).performClick();
        follow(DeviceUseGuideActivity.class);
    }
}
