// Stand-in for Android-BLE 3.x Ble (not served; not rebuilt): only what this app calls. The radio is simulated:
// the devices in ble/data/devices.json (or the file named by the system property ble.data) advertise, connect
// and answer on the main looper through SimulatedDevice.
package cn.com.heaton.blelibrary.ble;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Message;
import android.util.Log;

import cn.com.heaton.blelibrary.ble.callback.BleConnectCallback;
import cn.com.heaton.blelibrary.ble.callback.BleNotifyCallback;
import cn.com.heaton.blelibrary.ble.callback.BleScanCallback;
import cn.com.heaton.blelibrary.ble.callback.BleWriteCallback;
import cn.com.heaton.blelibrary.ble.model.BleDevice;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Ble<T extends BleDevice> {
    /** onScanFailed code when a scan is asked for with Bluetooth off. */
    public static final int SCAN_FAILED_BLUETOOTH_OFF = 2020;
    /** onConnectFailed code when the device did not answer within the connect timeout (and retries). */
    public static final int CONNECT_FAILED_TIMEOUT = 2031;
    /** Request code of the "turn Bluetooth on" system dialog. */
    public static final int REQUEST_ENABLE_BT = 1;

    private static final Ble<BleDevice> INSTANCE = new Ble<>();
    private static final Options OPTIONS = new Options();

    private final Object locker = new Object();
    private final Object scanToken = new Object();
    private final Object otherToken = new Object();
    private final List<SimulatedDevice> sims = new ArrayList<>();
    private final Map<String, T> seen = new LinkedHashMap<>();
    private final List<Reg> connectRegs = new ArrayList<>();
    private final List<Reg> notifyRegs = new ArrayList<>();
    private BleScanCallback<T> scanCallback;
    private boolean scanning;

    private static final class Reg {
        final BleDevice device;
        final UUID characteristic;
        final Object callback;

        Reg(BleDevice device, UUID characteristic, Object callback) {
            this.device = device;
            this.characteristic = characteristic;
            this.callback = callback;
        }
    }

    @SuppressWarnings("unchecked")
    public static <T extends BleDevice> Ble<T> getInstance() {
        return (Ble<T>) INSTANCE;
    }

    public static Options options() {
        return OPTIONS;
    }

    public static class Options {
        boolean throwBleException;
        String logTag = "AndroidBLE";
        boolean autoConnect;
        int connectFailedRetryCount;
        long connectTimeout = 10000L;
        long scanPeriod = 10000L;

        public Options setThrowBleException(boolean b) { throwBleException = b; return this; }

        public Options setLogTAG(String tag) { logTag = tag; return this; }

        /**
         * Stored but never read by this stub, so it has no effect here; in the library it switches
         * on automatic connecting.
         */
        public Options setAutoConnect(boolean b) { autoConnect = b; return this; }

        public Options setConnectFailedRetryCount(int n) { connectFailedRetryCount = n; return this; }

        public Options setConnectTimeout(long ms) { connectTimeout = ms; return this; }

        public Options setScanPeriod(long ms) { scanPeriod = ms; return this; }

        public long getScanPeriod() { return scanPeriod; }

        /** Starts the library: every call forgets earlier state and loads the simulated devices afresh. */
        public <T extends BleDevice> Ble<T> create(Context context) {
            Ble<T> ble = getInstance();
            ble.init();
            return ble;
        }
    }

    private void init() {
        synchronized (locker) {
            BleHandler.of().removeCallbacksAndMessages(scanToken);
            BleHandler.of().removeCallbacksAndMessages(otherToken);
            for (SimulatedDevice sim : sims) BleHandler.of().removeCallbacksAndMessages(sim);
            sims.clear();
            seen.clear();
            connectRegs.clear();
            notifyRegs.clear();
            scanCallback = null;
            scanning = false;
            try {
                JSONArray arr = new JSONObject(readData()).optJSONArray("devices");
                for (int i = 0; arr != null && i < arr.length(); i++) {
                    sims.add(new SimulatedDevice(arr.getJSONObject(i), this));
                }
            } catch (Exception e) {
                throw new IllegalStateException("BLE stand-in: cannot read the simulated devices", e);
            }
            Log.i(OPTIONS.logTag, "BLE stand-in: " + sims.size() + " simulated device(s)");
        }
    }

    private static String readData() throws Exception {
        String path = System.getProperty("ble.data");
        InputStream in = path != null && !path.isEmpty()
                ? new FileInputStream(path) : Ble.class.getResourceAsStream("/ble/data/devices.json");
        if (in == null) return "{}";
        try (InputStream is = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = is.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toString("UTF-8");
        }
    }

    // ---- adapter state (the host's BluetoothAdapter and package manager decide) ----

    public boolean isBleEnable() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    public boolean isSupportBle(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)
                && BluetoothAdapter.getDefaultAdapter() != null;
    }

    public void turnOnBlueTooth(Activity activity) {
        if (!isBleEnable()) {
            activity.startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), REQUEST_ENABLE_BT);
        }
    }

    public Object getLocker() {
        return locker;
    }

    // ---- scanning ----

    @SuppressWarnings("unchecked")
    public void startScan(final BleScanCallback<T> callback) {
        if (callback == null) return;
        if (!isBleEnable()) {
            post(scanToken, () -> callback.onScanFailed(SCAN_FAILED_BLUETOOTH_OFF), 0);
            return;
        }
        stopScan();
        scanCallback = callback;
        scanning = true;
        // No radio scan runs. Each advertising, disconnected simulated device is reported once, in
        // file order, 300 ms after the call and 200 ms after the one before (300, 500, 700 ms and
        // so on), with the RSSI and scan record taken from its data rather than from the air.
        long delay = 300;
        for (final SimulatedDevice sim : sims) {
            // A device that is off or out of range does not advertise; a connected one stops advertising.
            if (!sim.advertising || sim.device.getConnectionState() != BleDevice.DISCONNECT) continue;
            post(scanToken, () -> {
                if (!scanning || scanCallback != callback) return;
                T device = (T) sim.device;
                seen.put(device.getBleAddress(), device);
                callback.onLeScan(device, sim.rssi, sim.scanRecord());
            }, delay);
            delay += 200;
        }
        post(scanToken, () -> {
            scanning = false;
            scanCallback = null;
        }, OPTIONS.scanPeriod);
    }

    public void stopScan() {
        scanning = false;
        scanCallback = null;
        BleHandler.of().removeCallbacksAndMessages(scanToken);
    }

    public boolean isScanning() {
        return scanning;
    }

    // ---- connections ----

    public void connect(final T device, BleConnectCallback<T> callback) {
        if (device == null) return;
        if (callback != null && find(connectRegs, device, callback) == null) {
            connectRegs.add(new Reg(device, null, callback));
        }
        if (device.getConnectionState() != BleDevice.DISCONNECT) return;
        final SimulatedDevice sim = simFor(device);
        device.setConnectionState(BleDevice.CONNECTING);
        post(sim, () -> changed(device), 0);
        if (sim == null || !sim.advertising || sim.connectFails) {
            // The stub makes no real or repeated attempts here. The retry count only stretches the
            // wait before the single CONNECT_FAILED_TIMEOUT: for example, 10000 ms with 2 retries
            // gives 10000 × 3 = 30000 ms, while the library really tries again.
            long wait = OPTIONS.connectTimeout * (Math.max(0, OPTIONS.connectFailedRetryCount) + 1);
            post(sim, () -> {
                if (!device.isConnecting()) return;
                device.setConnectionState(BleDevice.DISCONNECT);
                for (Reg r : regsOf(connectRegs, device)) {
                    ((BleConnectCallback<T>) r.callback).onConnectFailed(device, CONNECT_FAILED_TIMEOUT);
                }
            }, wait);
            return;
        }
        // A working device connects after a fixed 400 ms, and onReady follows 300 ms later with no
        // service discovery, which the library performs before onReady.
        post(sim, () -> {
            if (!device.isConnecting()) return;
            device.setConnectionState(BleDevice.CONNECTED);
            changed(device);
            post(sim, () -> {
                if (!device.isConnected()) return;
                for (Reg r : regsOf(connectRegs, device)) {
                    ((BleConnectCallback<T>) r.callback).onReady(device);
                }
                sim.onReady();
            }, 300);
        }, 400);
    }

    public void disconnect(T device) {
        if (device != null && device.getConnectionState() != BleDevice.DISCONNECT) drop(device);
    }

    public void cancelConnecting(T device) {
        if (device != null && device.isConnecting()) drop(device);
    }

    /** The device went away (the app disconnected, or the simulated device dropped the link). */
    void drop(final BleDevice device) {
        SimulatedDevice sim = simFor(device);
        if (sim != null) {
            BleHandler.of().removeCallbacksAndMessages(sim);
            sim.linkLost();
        }
        device.setConnectionState(BleDevice.DISCONNECT);
        notifyRegs.removeAll(regsOf(notifyRegs, device));
        post(sim, () -> changed(device), 0);
    }

    @SuppressWarnings("unchecked")
    private void changed(BleDevice device) {
        for (Reg r : regsOf(connectRegs, device)) {
            ((BleConnectCallback<BleDevice>) r.callback).onConnectionChanged(device);
        }
    }

    public T getBleDevice(String address) {
        return address == null ? null : seen.get(address);
    }

    @SuppressWarnings("unchecked")
    public List<T> getConnectedDevices() {
        List<T> list = new ArrayList<>();
        for (SimulatedDevice sim : sims) {
            if (sim.device.isConnected()) list.add((T) sim.device);
        }
        return list;
    }

    // ---- GATT ----

    public void enableNotifyByUuid(T device, boolean enable, UUID serviceUuid, UUID characteristicUuid,
                                   BleNotifyCallback<T> callback) {
        if (device == null || !device.isConnected() || callback == null) return;
        Reg old = find(notifyRegs, device, callback);
        if (old != null) notifyRegs.remove(old);
        if (!enable) return;
        // No descriptor is written to any device; the registration alone makes deliver() pass the
        // simulated device's notifications to this callback.
        notifyRegs.add(new Reg(device, characteristicUuid, callback));
        SimulatedDevice sim = simFor(device);
        if (sim != null && sim.service.equals(serviceUuid) && sim.notifyUuid.equals(characteristicUuid)) {
            sim.onNotifyEnabled();
        }
    }

    /** False when the device is not connected or has no such writable characteristic. */
    public boolean writeByUuid(final T device, final byte[] data, UUID serviceUuid, final UUID characteristicUuid,
                               final BleWriteCallback<T> callback) {
        if (device == null || !device.isConnected() || data == null) return false;
        final SimulatedDevice sim = simFor(device);
        if (sim == null || sim.writeUuid == null || !sim.service.equals(serviceUuid)
                || !sim.writeUuid.equals(characteristicUuid)) {
            return false;
        }
        final byte[] copy = data.clone();
        post(sim, () -> {
            if (!device.isConnected()) return;
            if (callback != null) callback.onWriteSuccess(device, characteristic(characteristicUuid, copy));
            sim.onWrite(copy);
        }, 20);
        return true;
    }

    /** A notification sent by a simulated device; it reaches the callbacks enabled on that characteristic. */
    @SuppressWarnings("unchecked")
    void deliver(SimulatedDevice sim, byte[] value) {
        for (Reg r : regsOf(notifyRegs, sim.device)) {
            if (sim.notifyUuid.equals(r.characteristic)) {
                ((BleNotifyCallback<BleDevice>) r.callback).onChanged(sim.device, characteristic(sim.notifyUuid, value));
            }
        }
    }

    private static BluetoothGattCharacteristic characteristic(UUID uuid, byte[] value) {
        // Callbacks get a fresh characteristic that holds the value and has fixed properties, not
        // the device's own GATT characteristic as in the library.
        BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(uuid,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_WRITE,
                BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE);
        c.setValue(value);
        return c;
    }

    public void cancelCallback(Object callback) {
        if (callback == null) return;
        if (scanCallback == callback) scanCallback = null;
        for (List<Reg> list : java.util.Arrays.asList(connectRegs, notifyRegs)) {
            for (int i = list.size() - 1; i >= 0; i--) {
                if (list.get(i).callback == callback) list.remove(i);
            }
        }
    }

    // ---- helpers ----

    void post(Object token, Runnable r, long delayMs) {
        Message m = Message.obtain(BleHandler.of(), r);
        m.obj = token == null ? otherToken : token;
        BleHandler.of().sendMessageDelayed(m, delayMs);
    }

    private SimulatedDevice simFor(BleDevice device) {
        for (SimulatedDevice sim : sims) {
            if (sim.device == device) return sim;
        }
        return null;
    }

    private static Reg find(List<Reg> list, BleDevice device, Object callback) {
        for (Reg r : list) {
            if (r.device == device && r.callback == callback) return r;
        }
        return null;
    }

    private static List<Reg> regsOf(List<Reg> list, BleDevice device) {
        List<Reg> out = new ArrayList<>();
        for (Reg r : list) {
            if (r.device == device) out.add(r);
        }
        return out;
    }
}
