// Stand-in for Tencent Bugly's BuglyStrategy (the served AAR does not run on a desktop JVM; not rebuilt).
package com.tencent.bugly;

public class BuglyStrategy {
}
