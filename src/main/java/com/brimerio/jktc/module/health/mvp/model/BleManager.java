/*
 * Drives one ECG recorder over BLE: init picks the service and write characteristic for the bound
 * device, the send* methods post hex command frames through writeBleData, and parseCommand reads
 * each reply and chooses the next command. The usual chain is status query, then stop if the
 * device is busy, then bind, start gathering and start real-time transfer. parseRealTimeData turns
 * notification packets into six 24-bit samples for the callback. addData stores them raw and as
 * converted values, which getGatherDataToBytes and getNewEcgDataList later read. One shared
 * instance holds the retry counter, fragment buffer and sample lists, and reset clears these
 * between recordings.
 */
package com.brimerio.jktc.module.health.mvp.model;

import android.util.Log;

import androidx.core.os.HandlerCompat;

import cn.com.heaton.blelibrary.ble.Ble;
import cn.com.heaton.blelibrary.ble.BleHandler;
import cn.com.heaton.blelibrary.ble.model.BleDevice;
import cn.com.heaton.blelibrary.ble.utils.ByteUtils;

import com.blankj.utilcode.util.LogUtils;
import com.seeker.luckychart.model.ECGPointValue;
import com.brimerio.biz.common.http.IMvpModel;
import com.brimerio.jktc.bean.DevicesItemBean;
import com.brimerio.jktc.utils.RxTimeTool;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class BleManager implements IMvpModel {
    /**
     * Raw 24-bit sample values in arrival order, kept the same length as mOldEcgDataList by
     * addData.
     */
    List<Integer> mDataList;
    /**
     * The same samples after getV conversion, read in windows of six by getNewEcgDataList.
     */
    List<Float> mOldEcgDataList;
    /**
     * Reused for every decoded packet and handed to onRealTimeData as the same instance, so a
     * receiver that keeps the data must copy it before the next packet overwrites it.
     */
    int[] ecgData = new int[6];
    public static final String SERVICE_UUID_ECG = "0000fff0-0000-1000-8000-00805f9b34fb";
    UUID serviceUuid;//服务UUID
    UUID writeUuid;//写UUID
    /**
     * Set only when the posted write actually runs, so a retry in parseCommand resends the last
     * frame that was written, not the last one queued.
     */
    private byte[] commandByte;//当前发送的命令缓存 retry时使用
    private CallBack mCallBack;
    /**
     * Number of bytes already held in bytes1 while isWaiting is true.
     */
    private int sub;
    private boolean isWaiting = false;
    private byte[] bytes1 = new byte[20];
    Ble<BleDevice> mBle;
    String bindMac;//绑定的mac地址
    private static volatile BleManager mBleManager;
    int sendCountLimit = 3;//指令重发次数限制
    /**
     * Raised only by the error-reply branch of parseCommand and cleared on each successful step of
     * the command chain.
     */
    int currentSendCount = 0;//当前次数
    boolean isDeviceStatusException;//设备状态异常
    DevicesItemBean mDevicesItemBean;
    final String WRITE_UUID_ECG_01 = "0000fff1-0000-1000-8000-00805f9b34fb";//发送界面的uuid
    final String WRITE_UUID_ECG_V2 = "0000fff2-0000-1000-8000-00805f9b34fb";//发送界面的uuid
    float lastNewEcg;
    float lastOldEcg;

    /**
     * Double-checked locking on the volatile field, so concurrent first calls still share one
     * instance.
     */
    public static BleManager getInstance() {
        if (mBleManager == null) {
            synchronized (BleManager.class) {
                if (mBleManager == null) {
                    mBleManager = new BleManager();
                }
            }
        }
        return mBleManager;
    }

    public BleManager() {
        mBle = Ble.getInstance();
        mOldEcgDataList = new ArrayList<>();
        mDataList = new ArrayList<>();
    }

    /**
     * Must run before any write, because writeBleData and calculateBattery use the UUIDs and
     * device bean set here. Device type 8 writes to fff1 and every other type writes to fff2.
     */
    public void init(DevicesItemBean devicesItemBean) {
        mDevicesItemBean = devicesItemBean;
        bindMac = devicesItemBean.getMac();
        if (mDevicesItemBean.getDeviceType() == 8) {
            writeUuid = UUID.fromString(WRITE_UUID_ECG_01);
        } else {
            writeUuid = UUID.fromString(WRITE_UUID_ECG_V2);
        }
        serviceUuid = UUID.fromString(SERVICE_UUID_ECG);
    }

    /**
     * A header packet of 20 bytes is decoded at once. A shorter header packet is cached, and the
     * next packet without a header is taken as its tail. Any exception, such as a tail that is too
     * short, is printed and the packet is dropped.
     */
    public void parseRealTimeData(byte[] data) {
        try {
            int headConfim1 = data[0] & 0xFF;

            if (headConfim1 == 0xFD && (data[1] & 0xFF) == 0xFE) {
                if (data.length == 20) {
                    // Bytes 2..19 hold six big-endian 24-bit samples. For example, i = 2, 5, 8,
                    // 11, 14, 17 gives i / 3 = 0..5, so the loop fills ecgData in order.
                    for (int i = 2; i < 20; i += 3) {
                        ecgData[(i / 3)] = (data[i] & 0xFF) << 16
                                | (data[i + 1] & 0xFF) << 8 |
                                data[i + 2] & 0xFF;
                    }
                    if (mCallBack != null) {
                        mCallBack.onRealTimeData(ecgData);
                    }
                } else {
                    // 不完整的包先缓存，等待下一包拼接
                    for (int i = 0; i < data.length; i++) {
                        bytes1[i] = data[i];
                    }
                    // Example: a 12-byte header fragment sets sub to 12, so the next packet's
                    // first 8 bytes complete bytes1[12..19].
                    sub = data.length;
                    isWaiting = true;
                }

                return;
            } else if (isWaiting) {
                // The tail is read from index 0 of the new packet. Bytes after position 20 - sub
                // are ignored.
                for (int i = sub; i < 20; i++) {
                    bytes1[i] = data[i - sub];
                }
                for (int i = 2; i < 20; i += 3) {
                    ecgData[(i / 3)] = (bytes1[i] & 0xFF) << 16 | (bytes1[i + 1] & 0xFF) << 8 | bytes1[i + 2] & 0xFF;
                }
                if (mCallBack != null) {
                    mCallBack.onRealTimeData(ecgData);
                }
                isWaiting = false;
            } else if (data.length != 20) {
                //其中的一些包被丢弃
                Log.e("ble", "===蓝牙数据实时传输异常=====");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /*E841 33 44 55 5566778899 110000000000000000000000
    B0-B1 ：命令头
    B2-B5：设备ID
    B6：接口版本号
    B7-19： 保留字段*/
    public void sendBindCommand() {
        // Fixed bind frame. Its reply starts with E841 and is handled in parseCommand.
        String command = "E841334455556677889911000000000000000000";
        byte[] commandBytes = ByteUtils.hexStr2Bytes(command);
        writeBleData(commandBytes);
    }

    /**
     * 开始单机采集
     * E823 + 当前时间(十六进制) + ffff
     */
    public void sendGatherCommand() {
        // The current time is inserted as hex between the header and trailer. The reply starts
        // with E823.
        byte[] commandBytes = hexStrToByteArray("E823" + RxTimeTool.getCurrentHexTime() + "ffff");
        writeBleData(commandBytes);
    }

    /**
     * E82001BCDA0A
     * B0-B1：命令头
     * B2：数据类型 00： 数据包用于评估波形显示 01：数据包ECG
     * B3：通道使能信息
     * B4：采样率信息 0X0A： 采样率为500HZ; 0X14： 采样率为250HZ;
     * B5：增益信息 0X80： 增益为240倍
     * E8200136EE80
     */
    public void sendRealTimeCommand() {
        byte[] commandBytes;
        String command = "E8200136EE80";
        commandBytes = ByteUtils.hexStr2Bytes(command);
        writeBleData(commandBytes);
    }

    public void sendStopGatherCommand() {
        byte[] commandBytes = ByteUtils.hexStr2Bytes("E822");
        writeBleData(commandBytes);
    }

    public void sendQueryStatusCommand() {
        byte[] commandBytes = ByteUtils.hexStr2Bytes("E810");
        writeBleData(commandBytes);
    }

    /**
     * Each pair of hex digits becomes one byte, for example "E823" gives {0xE8, 0x23}, where 0xE8
     * is stored as -24. A null input gives null and an empty one gives an empty array. An odd
     * final digit is ignored because the length is halved. A non-hex pair throws
     * NumberFormatException.
     */
    public static byte[] hexStrToByteArray(String str) {
        if (str == null) {
            return null;
        }

        if (str.length() == 0) {
            return new byte[0];
        }

        byte[] byteArray = new byte[str.length() / 2];
        for (int i = 0; i < byteArray.length; i++) {
            String subStr = str.substring(2 * i, 2 * i + 2);
            byteArray[i] = ((byte) Integer.parseInt(subStr, 16));
        }

        return byteArray;
    }


    /**
     * Reads the hex reply as text and chooses the next command, so the device moves from status
     * query to bind, gather and real-time transfer. For E841, E823 and E822, a reply ending in "0"
     * resends the same command and one ending in "1" moves on. Only the two error strings count
     * against sendCountLimit.
     */
    public void parseCommand(String status) {
        // These error replies resend the cached commandByte up to sendCountLimit times. After that
        // the counter is reset and commandRetryLimit is reported.
        if (status.equals("E8FF00000000") || status.equals("E800000000")) {
            if (currentSendCount < sendCountLimit) {
                currentSendCount++;
                writeBleData(commandByte);
            } else {
                resetCurrentSendCount();
                if (mCallBack != null) {
                    mCallBack.commandRetryLimit();
                }
            }
        } else if (status.startsWith("E810")) {
            // A status reply needs at least 12 characters to carry the state digit and both
            // battery bytes. A shorter one repeats the query.
            if (status.length() < 12) {
                //重发E810
                sendQueryStatusCommand();
                return;
            }
            // The device state is the single hex digit at index 7.
            String type = status.substring(7, 8);
            Log.e("tag", "===type=====" + type);
            resetCurrentSendCount();
            Log.e("tag", "===type=1====");
            if (mCallBack != null) {
                String substring1 = status.substring(8, 10);
                Log.e("tag", "===type=2====" + substring1);
                String substring = status.substring(10, 12);
                double volt;
                // The two bytes form a value in ten-thousandths of a volt. For example, "9C" and
                // "40" give 156 * 256 + 64 = 40000, which is 4.0 V.
                volt = (double) (Integer.parseInt(substring1, 16) * 256 + Integer.parseInt(substring, 16)) / 10000;
                Log.e("tag", "===type=3====" + substring);
                Log.e("tag", "===type=4====" + volt);
                int i = calculateBattery(volt);
                Log.e("tag", "===type=5====" + i);
                mCallBack.remainBattery(i);
                Log.e("tag", "===type=6====");
            }
            Log.e("tag", "===type=7====");
            // Standby goes straight to binding. Any busy state is stopped first, and the flag
            // makes the E822 success branch bind afterwards.
            if (type.equals("0")) {
                Log.e("ble", "查询的当前设备状态===》待机");
                sendBindCommand();
                isDeviceStatusException = false;
            } else if (type.equals("1")) {
                Log.e("ble", "查询的当前设备状态===》实时传输");
                isDeviceStatusException = true;
                sendStopGatherCommand();
            } else if (type.equals("3") || type.equals("2")) {
                Log.e("ble", "查询的当前设备状态===》采集状态");
                isDeviceStatusException = true;
                sendStopGatherCommand();
            }
        } else if (status.startsWith("E841")) {
            if (status.endsWith("0")) {
                Log.e("ble", "==绑定用户失败==");
                sendBindCommand();
            } else if (status.endsWith("1")) {
                Log.e("ble", "==绑定用户成功==");
                resetCurrentSendCount();
                sendGatherCommand();
            }
        } else if (status.startsWith("E823")) {
            if (status.endsWith("0")) {
                Log.e("ble", "==开始单机采集失败==");
                sendGatherCommand();
            } else if (status.endsWith("1")) {
                resetCurrentSendCount();
                Log.e("ble", "==开始单机采集成功==");
                sendRealTimeCommand();
            }
        } else if (status.startsWith("E822")) {
            if (status.endsWith("0")) {
                Log.e("ble", "==停止单机采集失败==");
                sendStopGatherCommand();
            } else if (status.endsWith("1")) {
                resetCurrentSendCount();
                // Binding after a stop happens only when the stop came from a busy status.
                // Otherwise a successful stop ends the chain.
                if (isDeviceStatusException) {
                    sendBindCommand();
                }
                isDeviceStatusException = false;
            }
        }
    }

    /**
     * 重置当前发送次数
     */
    public void resetCurrentSendCount() {
        currentSendCount = 0;
    }

    /**
     * 发送蓝牙命令
     *
     * @param bytes 命令字节
     */
    public void writeBleData(final byte[] bytes) {
        // With no callback set, as after destroy, every write is dropped without a report.
        if (mCallBack == null) {
            return;
        }

        if (currentSendCount > sendCountLimit) {
            mCallBack.commandRetryLimit();
            return;
        }

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                commandByte = bytes;
                // A failed write is reported through commandRetryLimit, the same callback used
                // when retries run out.
                boolean sendData = mBle.writeByUuid(mBle.getBleDevice(bindMac), bytes, serviceUuid, writeUuid, null);
                if (!sendData) {
                    LogUtils.e("tag", "====写入失败==");
                    CallBack callBack = mCallBack;
                    if (callBack != null) {
                        callBack.commandRetryLimit();
                    }
                }
            }
        };

        // Each write runs 200 ms later on the library's handler thread with the token "write". The
        // callback field is read again when it runs, so a destroy in between suppresses the
        // failure report.
        HandlerCompat.postDelayed(BleHandler.of(), runnable, "write", 200L);
    }

    public void setCallBack(CallBack mCallBack) {
        this.mCallBack = mCallBack;
    }


    /**
     * Detaching the callback first makes queued and later writes silent. The BLE connection itself
     * is not touched.
     */
    public void destroy() {
        mCallBack = null;
        reset();
    }

    /**
     * 方法：byte[] getGatherDataToBytes()
     * 功能：获取30S采集到的数据的字节数组（调用此方法之前必须是采集完成（可以是自动采集完成，也可以是手动停止采集完成））
     */
    public byte[] getGatherDataToBytes() {
        // Returns null when nothing was recorded.
        if (null == mDataList || mDataList.size() == 0) {
            return null;
        }
        LogUtils.e("采集到的数据点大小" + mDataList.size());

        // The target is 30000 points. Up to 1000 missing points are filled with zeros to a
        // 90000-byte frame, more missing points give null, and extra points are all kept. Example:
        // 29500 points give 90000 bytes with the last 500 points zero, 28000 give null, and 30500
        // give 91500 bytes.
        int lack = 30000 - mDataList.size();
        byte[] data;
        if (lack > 0 && lack <= 1000) {
            data = new byte[90000];
        } else if (lack > 0) {
            LogUtils.e("采集到的数据点太少");
            return null;
        } else {
            data = new byte[mDataList.size() * 3];
        }
        for (int i = 0; i < mDataList.size(); i++) {
            int value = mDataList.get(i);
            // Three bytes per point, high byte first. Each byte cast keeps only the low eight bits
            // of its shifted value.
            int tag = i * 3;
            //高八位
            data[tag] = (byte) (value >> 16);
            //中八位
            data[tag + 1] = (byte) (value >> 8);
            //低八位
            data[tag + 2] = (byte) (value % 65536);
        }
        // Runs only in the padding case, where data was sized for exactly 30000 points.
        if (mDataList.size() >= 29000 && mDataList.size() <= 30000) {
            for (int i = mDataList.size(); i < 30000; i++) {
                int tag = i * 3;
                data[tag] = 0;
                data[tag + 1] = 0;
                data[tag + 2] = 0;
            }
        }
        return data;
    }

    /**
     * Filters six converted points starting at nextIndex with y[n] = 0.97 * y[n-1] + 0.97 * (x[n]
     * - x[n-1]). Filter state carries over in lastNewEcg and lastOldEcg, so calls must go in order
     * with nextIndex rising by 6 from 0. It returns null until enough points exist.
     */
    public List<ECGPointValue> getNewEcgDataList(int nextIndex) {
        int size = mOldEcgDataList.size();
        if (size < nextIndex + 6) {
            return null;
        }
        List<ECGPointValue> oldDataList = new ArrayList<>();

        for (int i = nextIndex; i < nextIndex + 6; i++) {
            float v = 0;
            if (i > 0) {
                // Example: x0 = 1.0 gives y0 = 1.0, then x1 = 1.2 gives 0.97 * 1.0 + 0.97 * 0.2 =
                // 1.164.
                v = (float) (lastNewEcg * 0.97 + (mOldEcgDataList.get(i) - lastOldEcg) * 0.97);
                ECGPointValue model = new ECGPointValue();
                model.setCoorY(v);
                oldDataList.add(model);
            }
            // Index 0 seeds the filter and outputs the raw value unchanged.
            if (i == 0) {
                lastNewEcg = mOldEcgDataList.get(0);
                lastOldEcg = mOldEcgDataList.get(0);
                ECGPointValue model = new ECGPointValue();
                model.setCoorY(lastNewEcg);
                oldDataList.add(model);
            } else {
                lastNewEcg = v;
                lastOldEcg = mOldEcgDataList.get(i);
            }
        }

        return oldDataList;
    }

    /**
     * 方法：void addData(int[] arrInt)
     * 功能：实时添加实时传输过来的数据点，并将整形数据转换成电压值存到mOldEcgDataList中
     *
     * @param arrInt 长度为6的实时传输数据点的数组
     */
    public void addData(int[] arrInt) {
        // Both lists grow together, so an index into one matches the other.
        for (int i = 0; i < arrInt.length; i++) {
            mDataList.add(arrInt[i]);
            float v = getV(arrInt[i]);
            mOldEcgDataList.add(v);
        }
    }


    /**
     * 方法：float getV(int v)
     * 功能：将实时传输的整形数据点换算成对应的电压值
     *
     * @param v 实时传输的整形数据点
     * @return 当前数据点对应的电压值
     */
    public static float getV(int v) {
        // Centers the unsigned 24-bit value on 2^23 and scales it by 4800 / (2^24 - 1), then
        // divides by 6. For example, 8388608 maps to 0 and 16777215 maps to about 400.
        float v1 = (v - 8388608) * 4800f / 16777215f;
        return v1 / 6f;
    }


    /**
     * 根据电压计算剩余电量百分比
     */
    public int calculateBattery(double volt) {
        Log.e("tag", "====mDevicesItemBean.getDeviceType()======" + mDevicesItemBean.getDeviceType());
        // Device type 7 uses the first table and every other type uses the second. Thresholds are
        // tested from high to low. Example: 4.0 V gives 80 for type 7 and 85 otherwise. This
        // depends on init having set mDevicesItemBean.
        if (mDevicesItemBean.getDeviceType() == 7) {
            if (volt >= 4.16) {
                return 100;
            } else if (volt >= 4.15 && volt < 4.16) {
                return 99;
            } else if (volt >= 4.14 && volt < 4.15) {
                return 97;
            } else if (volt >= 4.12 && volt < 4.14) {
                return 95;
            } else if (volt >= 4.1 && volt < 4.12) {
                return 92;
            } else if (volt >= 4.08 && volt < 4.1) {
                return 90;
            } else if (volt >= 4.05 && volt < 4.08) {
                return 87;
            } else if (volt >= 4.03 && volt < 4.05) {
                return 85;
            } else if (volt >= 3.97 && volt < 4.03) {
                return 80;
            } else if (volt >= 3.93 && volt < 3.97) {
                return 75;
            } else if (volt >= 3.9 && volt < 3.93) {
                return 70;
            } else if (volt >= 3.87 && volt < 3.9) {
                return 65;
            } else if (volt >= 3.84 && volt < 3.87) {
                return 60;
            } else if (volt >= 3.81 && volt < 3.84) {
                return 55;
            } else if (volt >= 3.79 && volt < 3.81) {
                return 50;
            } else if (volt >= 3.77 && volt < 3.79) {
                return 45;
            } else if (volt >= 3.76 && volt < 3.77) {
                return 40;
            } else if (volt >= 3.74 && volt < 3.76) {
                return 35;
            } else if (volt >= 3.73 && volt < 3.74) {
                return 30;
            } else if (volt >= 3.72 && volt < 3.73) {
                return 25;
            } else if (volt >= 3.71 && volt < 3.72) {
                return 20;
            } else if (volt >= 3.69 && volt < 3.71) {
                return 15;
            } else if (volt >= 3.66 && volt < 3.69) {
                return 12;
            } else if (volt >= 3.65 && volt < 3.66) {
                return 10;
            } else if (volt >= 3.64 && volt < 3.65) {
                return 8;
            } else if (volt >= 3.63 && volt < 3.64) {
                return 5;
            } else if (volt >= 3.61 && volt < 3.63) {
                return 3;
            } else if (volt >= 3.59 && volt < 3.61) {
                return 1;
            } else if (volt >= 3.58) {
                return 0;
            }
        } else {
            if (volt >= 4.125) {
                return 100;
            } else if (volt >= 4.075 && volt < 4.125) {
                return 95;
            } else if (volt >= 4.031 && volt < 4.075) {
                return 90;
            } else if (volt >= 3.991 && volt < 4.031) {
                return 85;
            } else if (volt >= 3.955 && volt < 3.991) {
                return 80;
            } else if (volt >= 3.922 && volt < 3.955) {
                return 75;
            } else if (volt >= 3.89 && volt < 3.922) {
                return 70;
            } else if (volt >= 3.858 && volt < 3.89) {
                return 65;
            } else if (volt >= 3.819 && volt < 3.858) {
                return 60;
            } else if (volt >= 3.793 && volt < 3.819) {
                return 55;
            } else if (volt >= 3.775 && volt < 3.793) {
                return 50;
            } else if (volt >= 3.761 && volt < 3.775) {
                return 45;
            } else if (volt >= 3.749 && volt < 3.761) {
                return 40;
            } else if (volt >= 3.739 && volt < 3.749) {
                return 35;
            } else if (volt >= 3.728 && volt < 3.739) {
                return 30;
            } else if (volt >= 3.711 && volt < 3.728) {
                return 25;
            } else if (volt >= 3.69 && volt < 3.711) {
                return 20;
            } else if (volt >= 3.657 && volt < 3.69) {
                return 15;
            } else if (volt >= 3.631 && volt < 3.657) {
                return 10;
            } else if (volt >= 3.577 && volt < 3.631 || volt > 3.330 && volt < 3.577) {
                return 5;
            } else if (volt < 3.330) {
                return 0;
            }
        }
        return 0;
    }


    /**
     * 重置当前蓝牙管理器数据 不退连接
     */
    public void reset() {
        // Clears the recorded samples and retry count so a new recording starts empty.
        resetCurrentSendCount();//重试次数重置
        mDataList.clear();//待存储的蓝牙数据list清空
        mOldEcgDataList.clear();
    }

    /**
     * Filled in by setCallBack and cleared by destroy. All three methods are called only while a
     * callback is set.
     */
    public interface CallBack {
        void commandRetryLimit();//指令重试次数达上限

        void remainBattery(int last);

        void onRealTimeData(int[] data);
    }


}
