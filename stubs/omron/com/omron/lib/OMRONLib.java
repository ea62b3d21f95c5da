// Stand-in for the OMRON BLE SDK's OMRONLib (vendor AAR, not served; not rebuilt): only what this app calls. The
// monitor in reach and its stored readings come from omron/data/omron.json (or the file in system property omron.data).
package com.omron.lib;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.omron.lib.common.OMRONBLEErrMsg;
import com.omron.lib.device.DeviceType;
import com.omron.lib.model.BPData;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Uses Bluetooth only to check that the adapter is on. The monitor found, its stored readings and
 * whether connecting fails all come from the data file, and each callback fires after a fixed
 * delay (searchMs, 1.5 s or 2 s) rather than after the real search and link the vendor SDK makes.
 */
public class OMRONLib {
    public static final int ERR_BLUETOOTH_OFF = 1;
    public static final int ERR_NOT_REGISTERED = 2;
    public static final int ERR_CONNECT_FAILED = 5;
    public static final int ERR_DEVICE_NOT_FOUND = 10;

    private static final OMRONLib INSTANCE = new OMRONLib();
    private boolean registered;

    public interface OmronBleCallBack {
        void onBindComplete(String deviceId, String mac, String deviceType);

        void onDataReadComplete(List<BPData> bpDataList);

        void onFailure(OMRONBLEErrMsg bleErrMsg);
    }

    public static OMRONLib getInstance() {
        return INSTANCE;
    }

    public boolean isRegisteFlag() {
        return registered;
    }

    /** Registers this app with the SDK; a non-empty key and a context are required. */
    public void registerApp(String appKey, Context context) {
        registered = appKey != null && !appKey.isEmpty() && context != null;
    }

    /**
     * Searches for a monitor of the given type, pairs with it, then reads the readings it stored. Results come on the
     * main looper: onBindComplete then onDataReadComplete, or one onFailure.
     */
    public void bindDevice(Activity activity, DeviceType type, final OmronBleCallBack callBack) {
        Handler main = new Handler(Looper.getMainLooper());
        if (!registered) {
            main.post(() -> callBack.onFailure(new OMRONBLEErrMsg(ERR_NOT_REGISTERED, "SDK未注册")));
            return;
        }
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !adapter.isEnabled()) {
            main.post(() -> callBack.onFailure(new OMRONBLEErrMsg(ERR_BLUETOOTH_OFF, "蓝牙未打开")));
            return;
        }
        JSONObject found = null;
        long searchMs;
        try {
            JSONObject data = new JSONObject(readData());
            searchMs = data.optLong("searchMs", 5000);
            JSONArray devices = data.optJSONArray("devices");
            for (int i = 0; devices != null && i < devices.length(); i++) {
                JSONObject d = devices.getJSONObject(i);
                if (type.name().equals(d.optString("type")) && d.optBoolean("advertising", true)) {
                    found = d;
                    break;
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("OMRON stand-in: cannot read omron data", e);
        }
        if (found == null) {
            main.postDelayed(() -> callBack.onFailure(new OMRONBLEErrMsg(ERR_DEVICE_NOT_FOUND, "未找到设备")), searchMs);
            return;
        }
        if (found.optBoolean("connectFails", false)) {
            main.postDelayed(() -> callBack.onFailure(new OMRONBLEErrMsg(ERR_CONNECT_FAILED, "连接失败")), 1500);
            return;
        }
        final String deviceId = found.optString("deviceId");
        final String mac = found.optString("mac");
        final List<BPData> readings = readings(found.optJSONArray("readings"));
        main.postDelayed(() -> callBack.onBindComplete(deviceId, mac, type.name()), 1500);
        main.postDelayed(() -> callBack.onDataReadComplete(readings), 2000);
    }

    private static List<BPData> readings(JSONArray arr) {
        List<BPData> list = new ArrayList<>();
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        try {
            for (int i = 0; arr != null && i < arr.length(); i++) {
                JSONObject r = arr.getJSONObject(i);
                list.add(new BPData(r.getInt("systolic"), r.getInt("diastolic"), r.getInt("pulse"),
                        r.optInt("cwsFlg"), r.optInt("bmFlg"), r.optInt("arrhythmiaFlg"),
                        f.parse(r.getString("measureTime")).getTime()));
            }
        } catch (Exception e) {
            throw new IllegalStateException("OMRON stand-in: bad reading in omron data", e);
        }
        return list;
    }

    private static String readData() throws Exception {
        String path = System.getProperty("omron.data");
        InputStream in = path != null && !path.isEmpty()
                ? new FileInputStream(path) : OMRONLib.class.getResourceAsStream("/omron/data/omron.json");
        if (in == null) return "{}";
        try (InputStream is = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = is.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toString("UTF-8");
        }
    }
}
