/*
 * Feeds BleAnalyseBean frames built by CmdUtils.cmdSum and checks the fields they fill. Each call
 * passes a separate target, and decoded values land in the target's ble31 or ble05, not in the
 * parser's own. The 0x38 test relies on its three sub-frames writing into one shared Ble31 object,
 * read once as b. The last test shows that a frame with a broken check byte is refused and leaves
 * the target as it was.
 */
package com.jalrofen.bikewise.pro.ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * BleAnalyseBean's parsing of the 0x38/1-3, 0x33 and 0x05 frames, built with CmdUtils.
 */
@RunWith(RobolectricTestRunner.class)
public class BleAnalyseBeanTest {

    /**
     * JUnit makes a new test instance for every test method, so each test starts with a fresh
     * parser and target.
     */
    private final BleAnalyseBean parser = new BleAnalyseBean();
    private final BleAnalyseBean target = new BleAnalyseBean();

    /**
     * Casts each int to a byte, so values above 127 such as 0xC8 keep their bit pattern as
     * negative bytes. cmdSum then wraps cmd and the payload into a full frame that checkData
     * accepts.
     */
    private static byte[] frame(int cmd, int... payload) {
        byte[] data = new byte[payload.length];
        for (int i = 0; i < payload.length; i++) {
            data[i] = (byte) payload[i];
        }
        return CmdUtils.cmdSum((byte) cmd, data);
    }

    @Test
    public void statusSubFrames38() {
        // sub 1: mileage 70000, time 0x01020304, kcal 300, max 0x0102, avg 200, battery 87, gear 3, lamp 1, unit 1, lock 0
        assertTrue(parser.resolvingBleData(frame(0x38, 1, 0x00, 0x01, 0x11, 0x70, 0x01, 0x02, 0x03, 0x04, 0, 0, 0x01, 0x2C,
                0x01, 0x02, 0x00, 0xC8, 87, 3, 1, 1, 0), target));
        BleAnalyseBean.Ble31 b = target.ble31;
        // The bytes 00 01 11 70 read big-endian give 0x00011170 = 65536 + 4464 = 70000.
        assertEquals(70000, b.mileage);
        assertEquals(0x01020304L, b.allTime);
        assertEquals(300, b.calorie);
        // 0x01 then 0x02 gives 0x0102 = 258. Calorie 0x012C = 300 and avg 0x00C8 = 200 follow the
        // same two-byte, high-byte-first rule.
        assertEquals(258, b.maxSpeed);
        assertEquals(200, b.avgSpeed);
        assertEquals(87, b.battery);
        assertEquals(3, b.powerGear);
        assertTrue(b.getHeadLamp());
        // The unit byte is 1 here, and with that value isKm must be false.
        assertFalse(b.isKm());
        assertEquals(0, b.lockCarStatus);
        // the parser writes into the target, not into itself
        assertEquals(0, parser.ble31.mileage);

        // sub 2: backlight, auto-off, speed limit, start mode, cruise
        assertTrue(parser.resolvingBleData(frame(0x38, 2, 4, 15, 25, 1, 1), target));
        // b is still the Ble31 read before sub-frame 2, so these checks pass only if the parser
        // updates that object rather than replacing it.
        assertEquals(4, b.backLight);
        assertEquals(15, b.turnOffTime);
        assertEquals(25, b.rateLimiting);
        assertEquals(1, b.bootMode);
        assertEquals(1, b.cruiseMode);

        // sub 3: 32-byte serial, charge count, loss, design / full / remaining capacity
        int[] p = new int[43];
        // Index 0 is the sub-frame number and 1..32 the serial. Only 13 bytes are written, so the
        // rest stay zero. Indexes 33..42 hold five two-byte counts.
        p[0] = 3;
        byte[] serial = "BT48V10AH0001".getBytes(StandardCharsets.US_ASCII);
        for (int i = 0; i < serial.length; i++) {
            p[1 + i] = serial[i];
        }
        int[] tail = {0x01, 0x2C, 0, 5, 0x27, 0x10, 0x25, 0x80, 0x20, 0x00};
        System.arraycopy(tail, 0, p, 33, tail.length);
        assertTrue(parser.resolvingBleData(frame(0x38, p), target));
        // The zero padding after the 13 serial characters must not show up in the returned string.
        assertEquals("BT48V10AH0001", b.getBatteryOrder());
        // 0x012C = 300 charges, 0x0005 = 5 loss, 0x2710 = 10000, 0x2580 = 9600 and 0x2000 = 8192.
        assertEquals(300, b.batteryCharge);
        assertEquals(5, b.batteryLoss);
        assertEquals(10000, b.setUpVolume);
        assertEquals(9600, b.wallyVolume);
        assertEquals(8192, b.surplusVolume);
    }

    @Test
    public void settingAnswer33SetsOneField() {
        // A 0x33 answer is an item number followed by a two-byte value; item 1 with value 1 turns
        // the lamp on.
        assertTrue(parser.resolvingBleData(frame(0x33, 1, 0, 1), target));
        assertTrue(target.ble31.getHeadLamp());
        assertTrue(parser.resolvingBleData(frame(0x33, 6, 0, 0), target));
        assertEquals(0, target.ble31.lockCarStatus);
        assertTrue(parser.resolvingBleData(frame(0x33, 4, 0, 1), target));
        assertFalse(target.ble31.isKm());
        // Item 3 uses both bytes: 0x01, 0x00 gives 256, so the high byte comes first.
        assertTrue(parser.resolvingBleData(frame(0x33, 3, 0x01, 0x00), target));
        assertEquals(256, target.ble31.rateLimiting);
        // an unknown item changes nothing
        assertTrue(parser.resolvingBleData(frame(0x33, 0x0A, 0, 9), target));
        assertEquals(256, target.ble31.rateLimiting);
    }

    @Test
    public void versionAnswer05WithAndWithoutCode() {
        // Nine payload bytes: three code characters, a byte that nothing asserts on, then 2, 0, 13
        // for the version and 0x012D = 301 for the code.
        assertTrue(parser.resolvingBleData(frame(0x05, 'K', 'D', '5', 1, 2, 0, 13, 0x01, 0x2D), target));
        assertEquals("KD5", target.ble05.instrumentListCode);
        assertEquals("V2.0.13", target.ble05.versionName);
        assertEquals(301, target.ble05.versionCode);

        // Eight bytes: three zero code bytes give an empty code, 3, 1, 4 give the version and
        // 0x007B = 123. In both frames the expectations take the version and code from the last
        // five bytes.
        assertTrue(parser.resolvingBleData(frame(0x05, 0, 0, 0, 3, 1, 4, 0x00, 0x7B), target));
        assertEquals("", target.ble05.instrumentListCode);
        assertEquals("V3.1.4", target.ble05.versionName);
        assertEquals(123, target.ble05.versionCode);
    }

    @Test
    public void rejectedFrameChangesNothing() {
        byte[] bad = frame(0x33, 1, 0, 1);
        // Raising the final byte, the check byte, makes the frame invalid.
        bad[bad.length - 1]++;
        assertFalse(parser.resolvingBleData(bad, target));
        // A fresh target's lamp starts off, so false shows that the refused frame wrote nothing.
        assertFalse(target.ble31.getHeadLamp());
    }
}
