// Simulated device behind the Android-BLE stand-in (not rebuilt): an ECG recorder or a thermometer patch described
// by one entry of ble/data/devices.json, answering the app's commands the way the app's own parsers expect.
package cn.com.heaton.blelibrary.ble;

import cn.com.heaton.blelibrary.ble.model.BleDevice;
import cn.com.heaton.blelibrary.ble.utils.ByteUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

final class SimulatedDevice {
    static final UUID ECG_SERVICE = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
    static final UUID ECG_FFF1 = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb");
    static final UUID ECG_FFF2 = UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb");
    static final UUID TEMP_SERVICE = UUID.fromString("9AC71523-E48C-4ED1-A9FD-35EADC77231A");
    static final UUID TEMP_NOTIFY = UUID.fromString("9AC71526-E48C-4ED1-A9FD-35EADC77231A");

    final BleDevice device;
    final boolean ecg;
    final int rssi;
    final boolean advertising;
    final boolean connectFails;
    final long dropAfterMs;
    final UUID service;
    final UUID writeUuid;
    final UUID notifyUuid;

    // ECG recorder: 0 standby, 1 real-time transfer, 2/3 recording on its own.
    private int state;
    private final double voltage;
    private final int sampleRateHz;
    private final int[] samples;
    private boolean streaming;
    private int sampleIndex;

    // Thermometer patch: one reading every intervalMs; after the last one the last one repeats.
    private final long intervalMs;
    private final double[] temps;
    private final double[] volts;
    private boolean sending;
    private int readingIndex;

    private boolean dropped;
    private final Ble<?> ble;

    SimulatedDevice(JSONObject o, Ble<?> ble) throws Exception {
        this.ble = ble;
        device = new BleDevice(o.getString("mac"), o.optString("name", null));
        String kind = o.getString("kind");
        rssi = o.optInt("rssi", -60);
        advertising = o.optBoolean("advertising", true);
        connectFails = o.optBoolean("connectFails", false);
        dropAfterMs = o.optLong("dropAfterMs", 0);
        switch (kind) {
            case "ecgV2": // device type 7: commands on fff2, replies and samples on fff1
                ecg = true; service = ECG_SERVICE; writeUuid = ECG_FFF2; notifyUuid = ECG_FFF1;
                break;
            case "ecg01": // device type 8: commands on fff1, replies and samples on fff2
                ecg = true; service = ECG_SERVICE; writeUuid = ECG_FFF1; notifyUuid = ECG_FFF2;
                break;
            case "thermometer": // device type 6: notifications only
                ecg = false; service = TEMP_SERVICE; writeUuid = null; notifyUuid = TEMP_NOTIFY;
                break;
            default:
                throw new IllegalArgumentException("unknown device kind: " + kind);
        }
        state = o.optInt("state", 0);
        voltage = o.optDouble("voltage", ecg ? 4.1 : 3.0);
        sampleRateHz = o.optInt("sampleRateHz", 250);
        JSONArray s = o.optJSONArray("samples");
        samples = new int[s == null ? 0 : s.length()];
        for (int i = 0; i < samples.length; i++) samples[i] = s.getInt(i);
        intervalMs = o.optLong("intervalMs", 2000);
        JSONArray r = o.optJSONArray("readings");
        temps = new double[r == null ? 0 : r.length()];
        volts = new double[temps.length];
        for (int i = 0; i < temps.length; i++) {
            temps[i] = r.getJSONObject(i).getDouble("temp");
            volts[i] = r.getJSONObject(i).optDouble("voltage", voltage);
        }
    }

    /** Advertising data: flags, then the complete local name. */
    byte[] scanRecord() {
        byte[] name = device.getBleName() == null ? new byte[0] : device.getBleName().getBytes(StandardCharsets.UTF_8);
        byte[] rec = new byte[3 + 2 + name.length];
        rec[0] = 2; rec[1] = 0x01; rec[2] = 0x06;
        rec[3] = (byte) (name.length + 1); rec[4] = 0x09;
        System.arraycopy(name, 0, rec, 5, name.length);
        return rec;
    }

    /** Connected and services discovered. A device with dropAfterMs loses its first link that long after. */
    void onReady() {
        if (dropAfterMs > 0 && !dropped) {
            dropped = true;
            ble.post(this, () -> ble.drop(device), dropAfterMs);
        }
    }

    void linkLost() {
        streaming = false;
        sending = false;
    }

    void onNotifyEnabled() {
        if (!ecg && !sending && temps.length > 0) {
            sending = true;
            ble.post(this, this::sendReading, intervalMs);
        }
    }

    private void sendReading() {
        if (!sending || !device.isConnected()) return;
        int t = (int) Math.round(temps[readingIndex] * 100);
        int v = (int) Math.round(volts[readingIndex] * 100);
        if (readingIndex < temps.length - 1) readingIndex++;
        // Two little-endian 16-bit values in hundredths: temperature in °C, then battery volts.
        ble.deliver(this, new byte[]{(byte) t, (byte) (t >> 8), (byte) v, (byte) (v >> 8)});
        ble.post(this, this::sendReading, intervalMs);
    }

    /** A command written by the app (ECG recorder only). */
    void onWrite(byte[] cmd) {
        if (!ecg) return;
        String hex = ByteUtils.bytes2HexStr(cmd);
        String reply;
        if (hex.equals("E810")) {
            // Status: E8 10 00 0<state> <battery volts * 10000, big-endian>.
            int raw = (int) Math.round(voltage * 10000);
            reply = String.format("E810000%X%04X", state & 0xF, raw & 0xFFFF);
        } else if (hex.startsWith("E841") && cmd.length == 20) {
            reply = "E84101"; // user bound
        } else if (hex.startsWith("E823") && cmd.length >= 4) {
            state = 2; // recording started (time set)
            reply = "E82301";
        } else if (hex.startsWith("E820") && cmd.length == 6) {
            state = 1; // real-time transfer: samples follow, no reply
            startStream();
            reply = null;
        } else if (hex.equals("E822")) {
            state = 0;
            streaming = false;
            reply = "E82201";
        } else {
            reply = "E8FF00000000"; // unknown command
        }
        if (reply != null) {
            final byte[] bytes = ByteUtils.hexStr2Bytes(reply);
            ble.post(this, () -> {
                if (device.isConnected()) ble.deliver(this, bytes);
            }, 40);
        }
    }

    private void startStream() {
        if (streaming || samples.length == 0) return;
        streaming = true;
        ble.post(this, this::sendFrame, framePeriodMs());
    }

    private long framePeriodMs() {
        return Math.max(1, Math.round(6000.0 / sampleRateHz));
    }

    /** Frame: FD FE, then six 24-bit big-endian samples (20 bytes). */
    private void sendFrame() {
        if (!streaming || !device.isConnected()) return;
        byte[] f = new byte[20];
        f[0] = (byte) 0xFD;
        f[1] = (byte) 0xFE;
        for (int k = 0; k < 6; k++) {
            int v = samples[sampleIndex];
            sampleIndex = (sampleIndex + 1) % samples.length;
            f[2 + 3 * k] = (byte) (v >> 16);
            f[3 + 3 * k] = (byte) (v >> 8);
            f[4 + 3 * k] = (byte) v;
        }
        ble.deliver(this, f);
        ble.post(this, this::sendFrame, framePeriodMs());
    }
}
