/*
 * Opens the about screen from the Mine tab and checks its three rows. The service row must show
 * the number the server sends and start a dial intent for it. The email row must copy the address
 * to the clipboard with a toast, and the terms row must open the web screen on the protocol page.
 */
package com.brimerio.jktc.index;

import android.content.Intent;
import android.net.Uri;

import com.brimerio.jktc.R;
import com.brimerio.jktc.module.main.activity.MainActivity;
import com.brimerio.jktc.module.main.activity.WebActivity;
import com.brimerio.jktc.module.user.Fragment.MineFragment;
import com.brimerio.jktc.module.user.activity.AboutWeActivity;
import com.brimerio.biz.common.widget.SettingBar;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class AboutUsTest extends IndexTestBase {
    @Test
    public void aboutUsDialsTheServiceNumberCopiesTheEmailAndOpensTheTerms() {
        MainActivity main = mainScreen("13800000061");
        tab(main, 3, MineFragment.class).getView().findViewById(R.id.ly_about).performClick();
        AboutWeActivity about = follow(AboutWeActivity.class);
        SettingBar service = about.findViewById(R.id.settingBar_service);
        // The right-hand text starts out empty and fills in when the contact details arrive.
        waitUntil("the contact details", () -> service.getRightView().getText().length() > 0);
        assertEquals("400-800-1234", service.getRightView().getText().toString());

        service.performClick();
        Intent dial = nextStarted();
        // ACTION_DIAL opens the dialler with the number filled in, without placing a call, and the
        // data URI uses the tel: scheme.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:400-800-1234"), dial.getData());

        about.findViewById(R.id.settingBar_email).performClick();
        // DiscoverTest.clipboard() reads the first item of the clipboard's primary clip.
        assertEquals("service@health.example", DiscoverTest.clipboard());
        assertEquals("已复制", lastToast());

        about.findViewById(R.id.settingBar_protocol).performClick();
        Intent terms = nextStarted();
        assertEquals(WebActivity.class.getName(), terms.getComponent().getClassName());
        // The terms page URL travels to WebActivity as the url extra.
        assertEquals("https://app.example/v2.0/protocol.html", terms.getStringExtra("url"));
    }
}
