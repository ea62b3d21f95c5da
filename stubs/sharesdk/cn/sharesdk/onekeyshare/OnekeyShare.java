// Stand-in for ShareSDK's OnekeyShare (vendor SDK, not served; not rebuilt): only what this app calls. The app always
// names the platform, so show() shares straight to it (the real platform-picker grid is not rebuilt).
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

public class OnekeyShare {
    private final Platform.ShareParams params = new Platform.ShareParams();
    private String platform;
    private PlatformActionListener callback;
    private boolean disableSSO;

    public void disableSSOWhenAuthorize() { disableSSO = true; }

    public void setTitle(String title) { params.setTitle(title); }

    public void setText(String text) { params.setText(text); }

    public void setTitleUrl(String titleUrl) { params.setTitleUrl(titleUrl); }

    public void setUrl(String url) { params.setUrl(url); }

    public void setImagePath(String imagePath) { params.setImagePath(imagePath); }

    public void setImageUrl(String imageUrl) { params.setImageUrl(imageUrl); }

    public void setPlatform(String platform) { this.platform = platform; }

    public void setCallback(PlatformActionListener callback) { this.callback = callback; }

    public void show(Context context) {
        Platform p = ShareSDK.getPlatform(platform);
        if (p == null) {
            Log.e("OnekeyShare", "no platform named: " + platform);
            return;
        }
        p.setPlatformActionListener(callback);
        p.share(params);
    }
}
