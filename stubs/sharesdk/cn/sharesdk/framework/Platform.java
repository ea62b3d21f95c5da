// Stand-in for ShareSDK's Platform (vendor SDK, not served; not rebuilt): only what this app calls. No share
// server or client app is reached: a share is reported back to the listener on the main looper.
package cn.sharesdk.framework;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.mob.MobSDK;

import java.util.HashMap;

public class Platform {
    public static final int ACTION_SHARE = 9;

    private final String name;
    private final String clientPackage;
    private PlatformActionListener listener;

    protected Platform(String name, String clientPackage) {
        this.name = name;
        this.clientPackage = clientPackage;
    }

    public String getName() {
        return name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** True when the platform needs no client app, or its client app is installed. */
    public boolean isClientValid() {
        if (clientPackage == null) return true;
        Context c = MobSDK.getContext();
        if (c == null) return false;
        try {
            c.getPackageManager().getPackageInfo(clientPackage, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Unlike ShareSDK, which hands the share to the platform's client app and can report a user
     * who backs out through onCancel, this stub never calls onCancel: after a fixed 300 ms the
     * listener set when share was called gets either an error or onComplete with an empty result
     * map.
     */
    public void share(ShareParams params) {
        final PlatformActionListener l = listener;
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (l == null) return;
            if (!MobSDK.isPolicyGranted()) {
                l.onError(this, ACTION_SHARE, new IllegalStateException("privacy policy not granted"));
            } else if (!isClientValid()) {
                l.onError(this, ACTION_SHARE, new IllegalStateException(name + " client not installed"));
            } else if (params == null || (isEmpty(params.text) && isEmpty(params.url) && isEmpty(params.titleUrl)
                    && isEmpty(params.imageUrl) && isEmpty(params.imagePath))) {
                l.onError(this, ACTION_SHARE, new IllegalArgumentException("nothing to share"));
            } else {
                l.onComplete(this, ACTION_SHARE, new HashMap<>());
            }
        }, 300);
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    public static class ShareParams {
        String title;
        String text;
        String titleUrl;
        String url;
        String imagePath;
        String imageUrl;

        public void setTitle(String title) { this.title = title; }

        public void setText(String text) { this.text = text; }

        public void setTitleUrl(String titleUrl) { this.titleUrl = titleUrl; }

        public void setUrl(String url) { this.url = url; }

        public void setImagePath(String imagePath) { this.imagePath = imagePath; }

        public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
    }
}
