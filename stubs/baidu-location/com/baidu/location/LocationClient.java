// Stand-in for Baidu Location SDK's LocationClient (vendor AAR, not served; not rebuilt): only what this app calls.
// Where the phone is comes from the system property location.data = "lat,lng,city,district"; when it is not set
// the phone has no fix and nothing is delivered.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
        this.context = context;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    /** Starts locating; the one fix is delivered a moment later to the listeners registered by then. */
    public void start() {
        started = true;
        deliverLater();
    }

    public void stop() {
        started = false;
        main.removeCallbacksAndMessages(null);
    }

    public boolean isStarted() {
        return started;
    }

    /** Asks for a fresh fix while started. */
    public void requestLocation() {
        if (started) deliverLater();
    }

    private void deliverLater() {
        final BDLocation location = current();
        if (location == null) return;
        main.postDelayed(() -> {
            if (!started) return;
            for (BDAbstractLocationListener l : new ArrayList<>(listeners)) l.onReceiveLocation(location);
        }, 500);
    }

    private static BDLocation current() {
        String s = System.getProperty("location.data");
        if (s == null || s.trim().isEmpty()) return null;
        String[] p = s.split(",", 4);
        if (p.length < 4) throw new IllegalArgumentException("location.data must be lat,lng,city,district: " + s);
        return new BDLocation(Double.parseDouble(p[0].trim()), Double.parseDouble(p[1].trim()), p[2].trim(), p[3].trim());
    }
}
