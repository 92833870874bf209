/*
 * Builds and checks frames laid out as [0x55][cmd][N][N data bytes][sum]. cmdSum builds outgoing
 * frames, checkData validates a whole frame, and joinFrames cuts a byte stream into frames using
 * the length byte.
 */
package com.jalrofen.bikewise.pro.ble;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

/**
 * @Description 蓝牙帧组包与校验：[帧头 0x55][命令字][数据长度 N][数据 N 字节][校验和]
 * 校验和 = 帧头到数据区最后一字节的累加和取低 8 位
 */
public class CmdUtils {

    //帧头
    public static final byte HEAD = 0x55;

    /**
     * 组包，data 为 null 时数据长度为 0
     */
    public static byte[] cmdSum(byte cmd, byte[] data) {
        int len = data == null ? 0 : data.length;
        // The 4 extra bytes are the head, the command, the length and the checksum; the length
        // byte holds N from 0 to 255.
        byte[] frame = new byte[len + 4];
        frame[0] = HEAD;
        frame[1] = cmd;
        frame[2] = (byte) len;
        if (len > 0) {
            System.arraycopy(data, 0, frame, 3, len);
        }
        // Sums the first N+3 bytes. For cmd 0x60 with data {01}: 0x55+0x60+0x01+0x01 = 0xB7,
        // giving 55 60 01 01 B7.
        frame[len + 3] = checkSum(frame, len + 3);
        return frame;
    }

    /**
     * 校验帧头、长度（整帧长度必须等于 N + 4）和校验和
     */
    public static boolean checkData(byte[] data) {
        if (data == null || data.length < 4 || data[0] != HEAD) {
            return false;
        }
        // & 0xFF reads lengths 128–255 as positive.
        int len = data[2] & 0xFF;
        if (data.length != len + 4) {
            return false;
        }
        return data[len + 3] == checkSum(data, len + 3);
    }

    /**
     * 收到的分包先存入 buffer，按帧头和长度字节 [2] 拼出完整帧；帧头之前的杂字节丢弃，不完整的帧留在 buffer 里
     */
    public static List<byte[]> joinFrames(ByteArrayOutputStream buffer, byte[] data) {
        List<byte[]> frames = new LinkedList<>();
        buffer.write(data, 0, data.length);
        byte[] buf = buffer.toByteArray();
        int pos = 0;
        while (pos < buf.length) {
            if (buf[pos] != HEAD) {
                pos++;
                continue;
            }
            // Needs 3 bytes to read the length and then the whole frame; otherwise it stops and
            // keeps the tail. Frames are not checksum-checked here.
            if (buf.length - pos < 3 || buf.length - pos < (buf[pos + 2] & 0xFF) + 4) {
                break;
            }
            int end = pos + (buf[pos + 2] & 0xFF) + 4;
            frames.add(Arrays.copyOfRange(buf, pos, end));
            pos = end;
        }
        // Only bytes from pos onward stay buffered, so the stray bytes skipped before a head are
        // dropped.
        buffer.reset();
        buffer.write(buf, pos, buf.length - pos);
        return frames;
    }

    //前 count 个字节的累加和
    private static byte checkSum(byte[] data, int count) {
        int sum = 0;
        for (int i = 0; i < count; i++) {
            sum += data[i] & 0xFF;
        }
        return (byte) sum;
    }
}
