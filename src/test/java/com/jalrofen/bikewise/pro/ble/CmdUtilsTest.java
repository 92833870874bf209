/*
 * Checks that CmdUtils.checkData accepts frames from cmdSum, with a payload or with none, and
 * refuses a single change to the head, the length byte, the array size, the check byte or a data
 * byte.
 */
package com.jalrofen.bikewise.pro.ble;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

/**
 * Frame rules: a frame built by cmdSum passes checkData; a wrong head, length or check does not.
 */
public class CmdUtilsTest {

    /**
     * One 0x32 frame is shared by both tests; every change is made on a clone, so it stays valid.
     */
    private final byte[] frame = CmdUtils.cmdSum((byte) 0x32, SendDataUtils.CMD_BLE_32(6, 1));

    @Test
    public void builtFramesPass() {
        assertTrue(CmdUtils.checkData(frame));
        assertTrue(CmdUtils.checkData(CmdUtils.cmdSum((byte) 0x04, null)));
    }

    @Test
    public void wrongHeadLengthOrCheckIsRejected() {
        byte[] head = frame.clone();
        head[0] = 0x5A;
        assertFalse(CmdUtils.checkData(head));

        byte[] length = frame.clone();
        length[2]++;
        assertFalse(CmdUtils.checkData(length));
        assertFalse(CmdUtils.checkData(Arrays.copyOf(frame, frame.length - 1)));
        assertFalse(CmdUtils.checkData(Arrays.copyOf(frame, frame.length + 1)));

        byte[] check = frame.clone();
        check[check.length - 1]++;
        assertFalse(CmdUtils.checkData(check));

        byte[] payload = frame.clone();
        // Flipping one bit at index 4 must also fail, so the check covers that byte.
        payload[4] ^= 0x01;
        assertFalse(CmdUtils.checkData(payload));

        assertFalse(CmdUtils.checkData(new byte[]{CmdUtils.HEAD, 0x04}));
    }
}
