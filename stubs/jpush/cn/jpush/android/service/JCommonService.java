// Stand-in for the JPush Android SDK's JCommonService (vendor AAR, not served; not rebuilt): the service apps extend.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
