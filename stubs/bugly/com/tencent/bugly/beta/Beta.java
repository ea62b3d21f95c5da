// Stand-in for Tencent Bugly's Beta (upgrade module; the served AAR does not run on a desktop JVM; not rebuilt): only
// what this app calls. No upgrade server is reached, so there is never a newer version.
package com.tencent.bugly.beta;

import android.util.Log;

public class Beta {
    /** The newer version found by the last check, or null (no update). */
    public static UpgradeInfo getUpgradeInfo() {
        return null;
    }

    public static void checkUpgrade(boolean isManual, boolean isSilence) {
        Log.i("Bugly", "stand-in checkUpgrade: no newer version");
    }
}
