// Stand-in for the JPush Android SDK's JPushInterface (vendor AAR, not served; not rebuilt): only what this app calls.
// No push server is reached; init gives the device a registration id that stays the same across launches.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.security.SecureRandom;

public class JPushInterface {
    private static final String PREFS = "jpush_stand_in";
    private static final String KEY_ID = "registration_id";
    private static boolean debug;

    public static void setDebugMode(boolean enable) {
        debug = enable;
    }

    public static void init(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (sp.getString(KEY_ID, null) == null) {
            StringBuilder id = new StringBuilder("1");
            SecureRandom random = new SecureRandom();
            for (int i = 0; i < 18; i++) id.append(Integer.toHexString(random.nextInt(16)));
            sp.edit().putString(KEY_ID, id.toString()).commit();
        }
        if (debug) Log.d("JPush", "registered: " + sp.getString(KEY_ID, ""));
    }

    /** "" until init has registered this device. */
    public static String getRegistrationID(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_ID, "");
    }
}
