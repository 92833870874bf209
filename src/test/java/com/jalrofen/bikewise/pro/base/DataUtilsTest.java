/*
 * Checks DataUtils' byte decoding used for Bluetooth frames, its unit and time conversions used by
 * the ride records, and the CRC-8 in FileUtils, as plain JUnit with no Android runtime.
 */
package com.jalrofen.bikewise.pro.base;

import com.jalrofen.bikewise.pro.base.common.utils.DataUtils;
import com.jalrofen.bikewise.pro.base.common.utils.FileUtils;

import org.junit.Test;

import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

/**
 * DataUtils 的字节规则（蓝牙解析）与数值换算（记录页面）
 */
public class DataUtilsTest {

    @Test
    public void byteRulesAreBigEndianUnsigned() {
        // Bytes are read unsigned: 0xF0 gives 240, not -16.
        assertEquals(240, DataUtils.byteToInt((byte) 0xF0));
        assertEquals(0x1234, DataUtils.twoBytesToInt((byte) 0x12, (byte) 0x34));
        assertEquals(65534, DataUtils.twoBytesToInt((byte) 0xFF, (byte) 0xFE));
        // Four bytes are read big-endian into a long, so a set top bit stays positive: 0x80000000
        // + 1 = 2147483649.
        assertEquals(2147483649L, DataUtils.parseRidingNum(new byte[]{(byte) 0x80, 0, 0, 1}));
        assertEquals(4294967295L, DataUtils.parseRidingNum(new byte[]{-1, -1, -1, -1}));
        assertEquals("0AFF", DataUtils.byteTo16((byte) 0x0A) + DataUtils.byteTo16((byte) 0xFF));
        assertEquals("00107F80", DataUtils.bytes2HexString(new byte[]{0, 0x10, 0x7F, (byte) 0x80}));
        assertEquals("B12", DataUtils.byteToAsciiString(new byte[]{'B', '1', '2', 0, 0}));
        // 0x22 的内容：4 字节长度（高位在前）+ crc8
        assertArrayEquals(new byte[]{0x01, 0x02, 0x03, (byte) 0xF4, 0x5A},
                DataUtils.int2Byte(0x010203F4, (byte) 0x5A, true));
        // With the flag false, only the four length bytes come back, 256 as 00 00 01 00, and no
        // crc byte is appended.
        assertArrayEquals(new byte[]{0, 0, 0x01, 0x00}, DataUtils.int2Byte(256, (byte) 0x5A, false));
        // CRC-8（0x07）的标准校验值
        assertEquals((byte) 0xF4, FileUtils.calcCrc8("123456789".getBytes(StandardCharsets.US_ASCII)));
    }

    @Test
    public void numberRulesConvertUnitsAndTimes() {
        assertEquals(12.5, DataUtils.getMileage(12.5f, true), 1e-9);
        // With the second argument false, kilometres become miles: 10 × 0.621371 = 6.21371, the
        // same value getMph gives.
        assertEquals(6.21371, DataUtils.getMileage(10f, false), 1e-6);
        assertEquals(DataUtils.getMph(10f), DataUtils.getMileage(10f, false), 1e-9);
        assertEquals(10, DataUtils.getMileage(10f), 1e-9);
        assertEquals(1.5, DataUtils.getAllTime(5400f), 1e-9);
        assertEquals(15, DataUtils.getAvgSpeed(30, 2), 1e-9);
        assertEquals(0, DataUtils.getAvgSpeed(30, 0), 1e-9);
        // Metres to feet: 100 × 3.28084 = 328.084.
        assertEquals(328.084, DataUtils.getElevation(100), 1e-6);
        assertEquals(DataUtils.getCarbonEmission(20) / 18.3, DataUtils.getEconomyTree(20), 1e-9);
        assertEquals("01:02:05", DataUtils.stringForTime(3725));
        // Hours do not wrap at a day: 90000 s is 25 hours. The reverse parse reads a two-part
        // string as minutes and seconds: 2 × 60 + 5 = 125.
        assertEquals("25:00:00", DataUtils.stringForTime(90000));
        assertEquals(3725, DataUtils.getStringForTime("01:02:05"));
        assertEquals(125, DataUtils.getStringForTime("02:05"));
        assertEquals("08:00", DataUtils.getTimePeriod(8));
    }
}
