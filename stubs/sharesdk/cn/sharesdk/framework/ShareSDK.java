// Stand-in for ShareSDK's ShareSDK (vendor SDK, not served; not rebuilt): only what this app calls.
package cn.sharesdk.framework;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.system.text.ShortMessage;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import java.util.HashMap;
import java.util.Map;

public class ShareSDK {
    private static final Map<String, Platform> PLATFORMS = new HashMap<>();

    /** The platform with that NAME, or null for an unknown name. */
    public static synchronized Platform getPlatform(String name) {
        Platform p = PLATFORMS.get(name);
        if (p == null && name != null) {
            switch (name) {
                case Wechat.NAME: p = new Wechat(); break;
                case WechatMoments.NAME: p = new WechatMoments(); break;
                case QQ.NAME: p = new QQ(); break;
                case QZone.NAME: p = new QZone(); break;
                case SinaWeibo.NAME: p = new SinaWeibo(); break;
                case ShortMessage.NAME: p = new ShortMessage(); break;
                default: return null;
            }
            PLATFORMS.put(name, p);
        }
        return p;
    }
}
