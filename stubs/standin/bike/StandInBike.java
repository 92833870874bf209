// Stand-in for the bike's BLE controller (a device these machines lack). It keeps its own state and
// answers the frames the app's ble.CmdUtils builds, framed the same way ([0x55][cmd][len][data][sum]),
// with the auth key, CRC-8 and number layout taken from the app's own LocalFileUtils, FileUtils and
// DataUtils. The FastBle stand-in (com.clj.fastble.BleManager) is its radio: it links through Central.
// Numbers are big-endian unsigned; mileage in km, times in seconds, speeds in km/h.
package standin.bike;

import com.jalrofen.bikewise.pro.base.common.utils.DataUtils;
import com.jalrofen.bikewise.pro.base.common.utils.FileUtils;
import com.jalrofen.bikewise.pro.base.common.utils.LocalFileUtils;
import com.jalrofen.bikewise.pro.ble.CmdUtils;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class StandInBike {

    public static final String DEFAULT_MAC = "DC:0D:30:B1:4E:01";
    // bike model code in the advertisement (BikeModelBean.code on the server) and model type
    public static final String MODEL_CODE = "S7";
    public static final char MODEL_TYPE = 'A';
    // instrument (computer) model code in the 0x05 answer (computerModel of GET sys/version)
    public static final String COMPUTER_MODEL = "KD5";
    // GATT: notify on (SERVICE_UUID, NOTIFY_UUID), write to (SERVICE_UUID, WRITE_UUID)
    public static final String SERVICE_UUID = "0000fff0-0000-1000-8000-00805f9b34fb";
    public static final String NOTIFY_UUID = "0000fff1-0000-1000-8000-00805f9b34fb";
    public static final String WRITE_UUID = "0000fff2-0000-1000-8000-00805f9b34fb";

    private static final int MAX_MTU = 247;
    // offline rides per 0x64 frame: the app reads the length byte as signed, so at most 4 + 13 * 9
    private static final int RIDES_PER_FRAME = 13;

    /**
     * The phone side of a link; the bike sends its notifications through it.
     */
    public interface Central {
        void onNotify(byte[] value);

        void onLost();
    }

    private final String mac;

    // ---- state ----
    public long mileage = 1280;
    public long rideTime = 302_400;
    public long calorie = 25_600;
    public int maxSpeed = 32;
    public int avgSpeed = 18;
    public int speed = 0;
    public int power = 0;
    public int ratedPower = 250;
    public int battery = 86;
    public int gear = 2;
    public int headLamp = 0;
    public int unit = 0;
    public int lock = 0;
    public int backLight = 3;
    public int autoOff = 10;
    public int speedLimit = 25;
    public int startMode = 0;
    public int cruise = 0;
    public int[] firmware = {1, 0, 3};
    public int firmwareCode = 103;
    public String batterySerial = "BT48V10AH2023110800017";
    public int chargeCount = 57;
    public int batteryLoss = 4;
    public int designCapacity = 10_000;
    public int fullCapacity = 9_600;
    public int remainCapacity = 8_256;
    // this many of the next clock settings (0x06) are lost on the air and go unanswered
    public int lostClockSettings = 0;
    // bike clock = phone clock set by 0x06, kept as an offset
    private long clockOffset = 0;
    private final List<int[]> offlineRides = new ArrayList<>();
    private int ridesInFlight = 0;
    private boolean faultAcked = true;

    // ---- link ----
    private Central central;
    private int mtu = 23;
    private boolean authenticated;
    private final ByteArrayOutputStream received = new ByteArrayOutputStream();

    // ---- firmware upload ----
    private boolean updating;
    private byte[] fileInfo;
    private int nextPacket;
    private ByteArrayOutputStream image;

    public StandInBike() {
        this(DEFAULT_MAC);
    }

    public StandInBike(String mac) {
        this.mac = mac;
    }

    public String getMac() {
        return mac;
    }

    /**
     * 62-byte scan record: flags, manufacturer data holding 0x55 c1 c2 t x y crc 6 0x55 (crc = CRC-8
     * of c1 c2 t x y), then a scan response with the name.
     */
    public byte[] getScanRecord() {
        byte[] record = new byte[62];
        byte[] info = {(byte) MODEL_CODE.charAt(0), (byte) MODEL_CODE.charAt(1), (byte) MODEL_TYPE, 0x01, 0x00};
        byte[] head = {0x02, 0x01, 0x06, 0x0A, (byte) 0xFF, 0x55};
        System.arraycopy(head, 0, record, 0, head.length);
        System.arraycopy(info, 0, record, 6, info.length);
        record[11] = FileUtils.calcCrc8(info);
        record[12] = 0x06;
        record[13] = 0x55;
        byte[] name = ("E-BIKE " + MODEL_CODE).getBytes(StandardCharsets.US_ASCII);
        record[31] = (byte) (name.length + 1);
        record[32] = 0x09;
        System.arraycopy(name, 0, record, 33, name.length);
        return record;
    }

    // ---------------- GATT side ----------------

    public synchronized boolean connect(Central central) {
        if (this.central != null) {
            return false;
        }
        this.central = central;
        mtu = 23;
        authenticated = false;
        updating = false;
        received.reset();
        return true;
    }

    public synchronized void disconnect(Central central) {
        if (this.central == central) {
            this.central = null;
        }
    }

    /**
     * The link is lost (bike switched off or out of range).
     */
    public void dropLink() {
        Central lost;
        synchronized (this) {
            lost = central;
            central = null;
        }
        if (lost != null) {
            lost.onLost();
        }
    }

    public synchronized int requestMtu(int requested) {
        mtu = Math.max(23, Math.min(requested, MAX_MTU));
        return mtu;
    }

    public boolean hasNotify(String service, String characteristic) {
        return SERVICE_UUID.equalsIgnoreCase(service) && NOTIFY_UUID.equalsIgnoreCase(characteristic);
    }

    public boolean hasWrite(String service, String characteristic) {
        return SERVICE_UUID.equalsIgnoreCase(service) && WRITE_UUID.equalsIgnoreCase(characteristic);
    }

    /**
     * One written packet; frames split over several packets are joined by their length byte.
     */
    public synchronized void write(byte[] packet) {
        for (byte[] frame : CmdUtils.joinFrames(received, packet)) {
            handle(frame);
        }
    }

    // ---------------- what the bike can be told to do ----------------

    /**
     * Reports a fault code (0x08); the app acks with 0x09.
     */
    public synchronized void sendFault(int code) {
        faultAcked = false;
        send(0x08, new byte[]{(byte) (code >> 8), (byte) code});
    }

    public synchronized boolean isFaultAcked() {
        return faultAcked;
    }

    /**
     * A ride taken without the app: added to the totals and kept until sent with 0x64 and acked.
     */
    public synchronized void rideOffline(int hour, int seconds, int topSpeed, int kcal, int km) {
        offlineRides.add(new int[]{seconds, topSpeed, kcal, hour, km});
        mileage += km;
        rideTime += seconds;
        calorie += kcal;
        maxSpeed = Math.max(maxSpeed, topSpeed);
    }

    /**
     * Sends the kept offline rides (0x64: file number yyyyMMdd of the bike clock, 9 bytes a ride); the
     * app acks with 0x65, which removes them.
     */
    public synchronized void sendOfflineRides() {
        if (offlineRides.isEmpty()) {
            return;
        }
        ridesInFlight = Math.min(RIDES_PER_FRAME, offlineRides.size());
        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(System.currentTimeMillis() + clockOffset);
        long fileNumber = now.get(Calendar.YEAR) * 10000L + (now.get(Calendar.MONTH) + 1) * 100 + now.get(Calendar.DAY_OF_MONTH);
        byte[] data = new byte[4 + 9 * ridesInFlight];
        put(data, 0, fileNumber, 4);
        for (int i = 0; i < ridesInFlight; i++) {
            int[] ride = offlineRides.get(i);
            int at = 4 + 9 * i;
            put(data, at, ride[0], 2);
            put(data, at + 2, ride[1], 2);
            put(data, at + 4, ride[2], 2);
            data[at + 6] = (byte) ride[3];
            put(data, at + 7, ride[4], 2);
        }
        send(0x64, data);
    }

    public synchronized int getOfflineRideCount() {
        return offlineRides.size();
    }

    /**
     * Sets the live riding figures answered to 0x60.
     */
    public synchronized void ride(int speed, int power) {
        this.speed = speed;
        this.power = power;
    }

    // ---------------- frames ----------------

    private void handle(byte[] frame) {
        int cmd = frame[1] & 0xFF;
        if (!CmdUtils.checkData(frame)) {
            if (cmd == 0x24) {
                send(0x25, new byte[]{1});
            }
            return;
        }
        byte[] p = Arrays.copyOfRange(frame, 3, frame.length - 1);
        // before a good key only the key and the version query are answered
        if (!authenticated && cmd != 0x02 && cmd != 0x04) {
            return;
        }
        switch (cmd) {
            case 0x02:
                authenticated = Arrays.equals(p, new LocalFileUtils().getAuthenticationStr());
                send(0x03, new byte[]{(byte) (authenticated ? 0 : 1)});
                break;
            case 0x04: {
                byte[] data = new byte[9];
                System.arraycopy(COMPUTER_MODEL.getBytes(StandardCharsets.US_ASCII), 0, data, 0, 3);
                data[3] = 0x01;
                data[4] = (byte) firmware[0];
                data[5] = (byte) firmware[1];
                data[6] = (byte) firmware[2];
                put(data, 7, firmwareCode, 2);
                send(0x05, data);
                break;
            }
            case 0x06:
                if (lostClockSettings > 0) {
                    lostClockSettings--;
                    break;
                }
                if (p.length == 6) {
                    Calendar clock = Calendar.getInstance();
                    clock.set(2000 + DataUtils.byteToInt(p[0]), p[1] - 1, p[2], p[3], p[4], p[5]);
                    clockOffset = clock.getTimeInMillis() - System.currentTimeMillis();
                }
                send(0x07, new byte[]{(byte) (p.length == 6 ? 0 : 1)});
                break;
            case 0x09:
                faultAcked = true;
                break;
            case 0x32:
                if (p.length == 3 && apply(p[0], DataUtils.twoBytesToInt(p[1], p[2]))) {
                    byte[] data = new byte[3];
                    data[0] = p[0];
                    put(data, 1, setting(p[0]), 2);
                    send(0x33, data);
                }
                break;
            case 0x37:
                if (p.length == 1) {
                    answer38(p[0]);
                }
                break;
            case 0x60: {
                byte[] data = new byte[11];
                put(data, 0, power, 2);
                put(data, 2, ratedPower, 2);
                data[4] = (byte) gear;
                put(data, 5, speed, 2);
                put(data, 7, mileage, 4);
                send(0x61, data);
                break;
            }
            case 0x65:
                offlineRides.subList(0, ridesInFlight).clear();
                ridesInFlight = 0;
                break;
            case 0x20:
                updating = true;
                fileInfo = null;
                send(0x21, null);
                break;
            case 0x22:
                fileInfo = updating && p.length > 0 ? p : null;
                nextPacket = 0;
                image = new ByteArrayOutputStream();
                send(0x23, new byte[]{(byte) (fileInfo != null ? 1 : 0)});
                break;
            case 0x24: {
                boolean ok = fileInfo != null && p.length > 2 && DataUtils.twoBytesToInt(p[0], p[1]) == nextPacket;
                if (ok) {
                    image.write(p, 2, p.length - 2);
                    nextPacket++;
                }
                send(0x25, new byte[]{(byte) (ok ? 0 : 1)});
                break;
            }
            case 0x26: {
                // the image must have the length and CRC-8 announced with 0x22
                byte[] file = image == null ? new byte[0] : image.toByteArray();
                boolean ok = fileInfo != null
                        && Arrays.equals(fileInfo, DataUtils.int2Byte(file.length, FileUtils.calcCrc8(file), true));
                if (ok) {
                    firmware[2]++;
                    firmwareCode++;
                }
                updating = false;
                fileInfo = null;
                send(0x27, new byte[]{(byte) (ok ? 1 : 0)});
                break;
            }
            default:
                break;
        }
    }

    private void answer38(int sub) {
        byte[] data;
        if (sub == 1) {
            data = new byte[22];
            put(data, 1, mileage, 4);
            put(data, 5, rideTime, 4);
            put(data, 9, calorie, 4);
            put(data, 13, maxSpeed, 2);
            put(data, 15, avgSpeed, 2);
            data[17] = (byte) battery;
            data[18] = (byte) gear;
            data[19] = (byte) headLamp;
            data[20] = (byte) unit;
            data[21] = (byte) lock;
        } else if (sub == 2) {
            data = new byte[]{0, (byte) backLight, (byte) autoOff, (byte) speedLimit, (byte) startMode, (byte) cruise};
        } else if (sub == 3) {
            data = new byte[43];
            byte[] serial = batterySerial.getBytes(StandardCharsets.US_ASCII);
            System.arraycopy(serial, 0, data, 1, Math.min(32, serial.length));
            put(data, 33, chargeCount, 2);
            put(data, 35, batteryLoss, 2);
            put(data, 37, designCapacity, 2);
            put(data, 39, fullCapacity, 2);
            put(data, 41, remainCapacity, 2);
        } else {
            return;
        }
        data[0] = (byte) sub;
        send(0x38, data);
    }

    private boolean apply(int item, int value) {
        switch (item) {
            case 1: headLamp = value; break;
            case 2: autoOff = value; break;
            case 3: speedLimit = value; break;
            case 4: unit = value; break;
            case 5: gear = value; break;
            case 6: lock = value; break;
            case 7: backLight = value; break;
            case 8: startMode = value; break;
            case 9: cruise = value; break;
            default: return false;
        }
        return true;
    }

    private int setting(int item) {
        int[] values = {headLamp, autoOff, speedLimit, unit, gear, lock, backLight, startMode, cruise};
        return values[item - 1];
    }

    /**
     * Sends one frame, split into notifications of MTU - 3 bytes.
     */
    private synchronized void send(int cmd, byte[] data) {
        Central to = central;
        if (to == null) {
            return;
        }
        byte[] frame = CmdUtils.cmdSum((byte) cmd, data);
        for (int start = 0; start < frame.length; start += mtu - 3) {
            to.onNotify(Arrays.copyOfRange(frame, start, Math.min(frame.length, start + mtu - 3)));
        }
    }

    private static void put(byte[] data, int at, long value, int count) {
        for (int i = 0; i < count; i++) {
            data[at + i] = (byte) (value >> (8 * (count - 1 - i)));
        }
    }
}
