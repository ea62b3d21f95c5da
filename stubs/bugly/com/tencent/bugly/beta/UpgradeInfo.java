// Stand-in for Tencent Bugly's UpgradeInfo (the served AAR does not run on a desktop JVM; not rebuilt): a newer version.
package com.tencent.bugly.beta;

public class UpgradeInfo {
    public String versionName;
    public int versionCode;
}
