// Stand-in for ShareSDK's ShortMessage platform (vendor SDK, not served; not rebuilt).
package cn.sharesdk.system.text;

import cn.sharesdk.framework.Platform;

public class ShortMessage extends Platform {
    public static final String NAME = "ShortMessage";

    public ShortMessage() {
        super(NAME, null);
    }
}
