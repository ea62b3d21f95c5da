/*
 * Checks the function-test screen's check button in two cases. If the assistant package is
 * registered in Robolectric's package manager, a tap must start that package's launcher activity.
 * If it is not, a dialog asks for the app to be installed, and its install button must start an
 * ACTION_VIEW intent for the download page. Both tests log in and start the app through user()
 * before launching the screen, and read the started intent with nextStarted().
 */
package com.brimerio.jktc.measure;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.brimerio.jktc.R;
import com.brimerio.jktc.module.health.activity.FunctionTestActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The function test is done by the assistant app: opened when installed, else its download page. */
public class FunctionTestTest extends MeasureTestBase {
    /**
     * The installed case registers the package under this name, and it is the name the screen
     * looks up.
     */
    static final String ASSISTANT = "com.assistant.yimai";

    @Test
    public void opensTheAssistantAppWhenInstalled() {
        user();
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        PackageInfo info = new PackageInfo();
        info.packageName = ASSISTANT;
        info.applicationInfo = new android.content.pm.ApplicationInfo();
        info.applicationInfo.packageName = ASSISTANT;
        // Installing a PackageInfo alone gives the package no launchable entry. The activity and
        // its MAIN/LAUNCHER filter are added next so that a launch-intent lookup for the package
        // resolves to main.
        shadowOf(pm).installPackage(info);
        ComponentName main = new ComponentName(ASSISTANT, ASSISTANT + ".MainActivity");
        shadowOf(pm).addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(pm).addIntentFilterForActivity(main, launcher);

        FunctionTestActivity screen = launch(FunctionTestActivity.class);
        screen.findViewById(R.id.tv_check).performClick();
        // The started intent must name exactly the registered main activity, not only the package.
        assertEquals(main, nextStarted().getComponent());
    }

    @Test
    public void withoutTheAssistantAppOffersItsDownloadPage() {
        user();
        FunctionTestActivity screen = launch(FunctionTestActivity.class);
        screen.findViewById(R.id.tv_check).performClick();
        // The dialog is found by its prompt text among the screen's dialog fragments, so null
        // means no such dialog is shown.
        android.view.View dialog = dialogWith(screen, "请先安装颐麦健康助手APP");
        assertNotNull(dialog);
        tap(dialog, "立即安装");
        Intent view = nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://download.emyhealth.cn/assistant"), view.getData());
    }
}
