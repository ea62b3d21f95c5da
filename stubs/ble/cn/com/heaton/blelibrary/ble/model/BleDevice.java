// Stand-in for Android-BLE 3.x BleDevice (not served; device side simulated, not rebuilt): only what this app calls.
package cn.com.heaton.blelibrary.ble.model;

/** One remote device as the library reports it. States: 0 disconnected, 1 connecting, 2 connected. */
public class BleDevice {
    public static final int DISCONNECT = 0;
    public static final int CONNECTING = 1;
    public static final int CONNECTED = 2;

    private final String address;
    private final String name;
    private volatile int connectionState = DISCONNECT;

    public BleDevice(String address, String name) {
        this.address = address;
        this.name = name;
    }

    public String getBleAddress() { return address; }

    public String getBleName() { return name; }

    public int getConnectionState() { return connectionState; }

    public void setConnectionState(int state) { connectionState = state; }

    public boolean isConnected() { return connectionState == CONNECTED; }

    public boolean isConnecting() { return connectionState == CONNECTING; }

    @Override
    public String toString() { return "BleDevice{" + name + ", " + address + ", state=" + connectionState + "}"; }
}
