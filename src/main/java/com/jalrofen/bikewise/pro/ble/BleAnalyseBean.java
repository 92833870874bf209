/*
 * Decodes reply frames from a Bluetooth device into cached fields, after CmdUtils.checkData
 * accepts the frame. The command byte at index 1 selects how the frame is decoded. Results go into
 * the BleAnalyseBean passed in, not necessarily the instance whose method is called. Simple
 * replies fill the int fields, and the firmware reply fills Ble05. Commands 0x31, 0x38 and 0x33
 * all write into the shared Ble31, each covering only part of its fields, so it accumulates values
 * from whichever frame kinds arrive and the latest frame wins. Command 0x61 fills Ble61.
 */
package com.jalrofen.bikewise.pro.ble;

import android.text.TextUtils;

import com.jalrofen.bikewise.pro.base.common.utils.DataUtils;
import com.jalrofen.bikewise.pro.base.common.utils.LogUtils;

/**
 * @Description 蓝牙数据解析缓存类
 */

public class BleAnalyseBean {

    /**
     * Starts at 0, unlike the other reply fields, which start at -1. It is overwritten with byte 3
     * of each 0x01 frame.
     */
    public int ble_01;
    /**
     * Holds -1 until a 0x03 frame is parsed. Because a byte widens to int with sign extension, a
     * raw 0xFF reply byte also reads back as -1.
     */
    public int ble_03 = -1;
    public int ble_07 = -1;
    public String ble_08 = "";
    public int ble_23 = -1;
    public int ble_25 = -1;
    public int ble_27 = -1;
    /**
     * Placeholder firmware info, kept until a 0x05 frame replaces all three fields.
     */
    public Ble05 ble05 = new Ble05("","V1.0.0",-1);
    public Ble31 ble31 = new Ble31();
    public Ble61 ble61 = new Ble61();

    /**
     * Tag used for every log line written by the parser.
     */
    private static final String bleTag = "MainActivity_ble";

    /**
     * Writes only into the ble argument and returns false only when checkData rejects the frame.
     * Each command reads fixed indexes, so the frame must be long enough for the case it hits. For
     * example, 0x31 reads up to index 26, 0x61 up to 13, and 0x38 subtype 3 up to 45. A shorter
     * array throws ArrayIndexOutOfBoundsException.
     */
    public boolean resolvingBleData(byte[] datas, BleAnalyseBean ble) {

        if (!CmdUtils.checkData(datas)) {
            return false;
        }

        //按命令字解析蓝牙数据
        switch (datas[1]) {
            case (byte) 0x01:
                ble.ble_01 = datas[3];
                LogUtils.e(bleTag, "心跳命令应答：" + ble.ble_01);
                break;
            case (byte) 0x03:
                ble.ble_03 = datas[3];
                LogUtils.e(bleTag, "鉴权：" + ble.ble_03);
                break;
            case (byte) 0x05:{

                // Byte 2 chooses between two layouts. When it equals 9, bytes 3–5 form a
                // three-character code and the version starts at byte 7. Otherwise the code is
                // cleared and the version starts at byte 6. For example, version bytes 1, 2, 3
                // give "V1.2.3".
                if (datas[2] == 9){
                    // The String.valueOf in the middle makes the first + a string concatenation.
                    // Without it, two chars would be added as numbers.
                    ble.ble05.instrumentListCode = (char) DataUtils.byteToInt(datas[3]) + String.valueOf((char) DataUtils.byteToInt(datas[4])) + (char) DataUtils.byteToInt(datas[5]);
                    ble.ble05.versionName = "V" + DataUtils.byteToInt(datas[7]) + "." + DataUtils.byteToInt(datas[8]) + "." + DataUtils.byteToInt(datas[9]);
                    ble.ble05.versionCode = DataUtils.twoBytesToInt(datas[10], datas[11]);
                } else {
                    ble.ble05.instrumentListCode = "";
                    ble.ble05.versionName = "V" + DataUtils.byteToInt(datas[6]) + "." + DataUtils.byteToInt(datas[7]) + "." + DataUtils.byteToInt(datas[8]);
                    ble.ble05.versionCode  = DataUtils.twoBytesToInt(datas[9], datas[10]);
                }

                LogUtils.e(bleTag, "询问固件版本命令应答：" + "编码："+ble.ble05.instrumentListCode
                        + ",固件版本 : " + ble.ble05.versionName + ",固件版本编号 : " + ble.ble05.versionCode);
            }
                break;
            case (byte) 0x07:
                ble.ble_07 = datas[3];
                LogUtils.e(bleTag, "蓝牙授时：" + ble.ble_07);
                break;
            case (byte) 0x08:
                // Joins the byteTo16 forms of bytes 3 and 4 into a single string. It does not
                // combine them numerically.
                ble.ble_08 = DataUtils.byteTo16(datas[3]) + DataUtils.byteTo16(datas[4]);
                LogUtils.e(bleTag, DataUtils.bytes2HexString(datas));
                LogUtils.e(bleTag, "错误代码：" + ble.ble_08);
                break;
            // Only logged; no cached state changes for this command.
            case (byte) 0x21:
                LogUtils.e(bleTag, "复位命令");
                break;
            case (byte) 0x23:
                ble.ble_23 = datas[3];
                LogUtils.e(bleTag, "是否可以升级：" + ble.ble_23);
                break;
            case (byte) 0x25:
                ble.ble_25 = datas[3];
                LogUtils.e(bleTag, "传送包写入结果：" + ble.ble_25);
                break;
            case (byte) 0x27:
                ble.ble_27 = datas[3];
                LogUtils.e(bleTag, "数据包写入完成结果：" + ble.ble_27);
                break;
            // Fixed layout: three 4-byte counters at 3–6, 7–10 and 11–14, each decoded by
            // parseRidingNum. Two 2-byte speeds follow at 15–16 and 17–18, then single-byte
            // settings at 19–26. Single bytes are sign-extended, so values above 0x7F become
            // negative.
            case (byte) 0x31:
                LogUtils.e(bleTag, "收到的指令：" + DataUtils.bytes2HexString(datas));

                //总里程
                byte[] mileage = new byte[4];
                System.arraycopy(datas, 3, mileage, 0, 4);
                ble.ble31.mileage = DataUtils.parseRidingNum(mileage);

                //总时间
                byte[] allRidingTime = new byte[4];
                System.arraycopy(datas, 7, allRidingTime, 0, 4);
                ble.ble31.allTime = DataUtils.parseRidingNum(allRidingTime);

                //卡路里
                byte[] calorie = new byte[4];
                System.arraycopy(datas, 11, calorie, 0, 4);
                ble.ble31.calorie = DataUtils.parseRidingNum(calorie);

                //最大速度
                ble.ble31.maxSpeed = DataUtils.twoBytesToInt(datas[15], datas[16]);

                //平均速度
                ble.ble31.avgSpeed = DataUtils.twoBytesToInt(datas[17], datas[18]);

                //电池
                ble.ble31.battery = datas[19];

                //档位
                ble.ble31.powerGear = datas[20];

                //大灯状态
                ble.ble31.headLamp = datas[21];

                //自动关机
                ble.ble31.turnOffTime = datas[22];

                //限速
                ble.ble31.rateLimiting = datas[23];

                //单位
                ble.ble31.unit = datas[24];

                //锁车状态
                ble.ble31.lockCarStatus = datas[25];

                //背光亮度
                ble.ble31.backLight = datas[26];

                LogUtils.e(bleTag, "CMD_BLE_31 总里程：" + ble.ble31.mileage + ",总时间：" + ble.ble31.allTime + ",卡路里："
                        + ble.ble31.calorie + "，最大速度：" + ble.ble31.maxSpeed + "，电量百分比 : " + ble.ble31.battery
                        + ",助力档位 : " + ble.ble31.powerGear + ",大灯状态 : " + ble.ble31.headLamp + ",自动关机时间 : "
                        + ble.ble31.turnOffTime + ",限速值 : " + ble.ble31.rateLimiting + ",显示单位 : " + ble.ble31.unit
                        + ",锁车状态 : " + ble.ble31.lockCarStatus  + ",背光亮度: " + ble.ble31.backLight);
            break;
            // Layout: two 2-byte powers at 3–6, a single byte at 7, a 2-byte speed at 8–9 and a
            // 4-byte mileage at 10–13. Only ble61 is written.
            case (byte) 0x61:
                //实时功率
                ble.ble61.realTimePower = DataUtils.twoBytesToInt(datas[3], datas[4]);

                //额定功率
                ble.ble61.ratedPower = DataUtils.twoBytesToInt(datas[5], datas[6]);

                //卡路里
                ble.ble61.calorie = datas[7];

                //实时速度
                ble.ble61.realTimeSpeed = DataUtils.twoBytesToInt(datas[8], datas[9]);

                //总里程
                byte[] mileage1 = new byte[4];
                System.arraycopy(datas, 10, mileage1, 0, 4);
                ble.ble61.mileage = DataUtils.parseRidingNum(mileage1);

                LogUtils.e(bleTag, "CMD_BLE_61 实时功率：" + ble.ble61.realTimePower + ", 额定功率"+
                        ble.ble61.ratedPower + ",助力档位 : " + ble.ble61.calorie + ",实时速度 : " + ble.ble61.realTimeSpeed + ",总里程 : " + ble.ble61.mileage);
                break;
            // Byte 3 picks a subtype, and all data shifts one byte later than in 0x31. Subtype 1
            // is the ride totals without the settings. Subtype 2 holds the settings plus boot and
            // cruise modes. Subtype 3 holds battery data. Any other subtype changes nothing, yet
            // the method still returns true.
            case (byte) 0x38:{
                if (datas[3] == 0x01){
                    //总里程
                    byte[] mileage2 = new byte[4];
                    System.arraycopy(datas, 4, mileage2, 0, 4);
                    ble.ble31.mileage = DataUtils.parseRidingNum(mileage2);

                    //总时间
                    byte[] allRidingTime2 = new byte[4];
                    System.arraycopy(datas, 8, allRidingTime2, 0, 4);
                    ble.ble31.allTime = DataUtils.parseRidingNum(allRidingTime2);

                    //卡路里
                    byte[] calorie2 = new byte[4];
                    System.arraycopy(datas, 12, calorie2, 0, 4);
                    ble.ble31.calorie = DataUtils.parseRidingNum(calorie2);

                    //最大速度
                    ble.ble31.maxSpeed = DataUtils.twoBytesToInt(datas[16], datas[17]);

                    //平均速度
                    ble.ble31.avgSpeed = DataUtils.twoBytesToInt(datas[18], datas[19]);

                    //电池
                    ble.ble31.battery = datas[20];

                    //档位
                    ble.ble31.powerGear = datas[21];

                    //大灯状态
                    ble.ble31.headLamp = datas[22];

                    //单位
                    ble.ble31.unit = datas[23];

                    //锁车状态
                    ble.ble31.lockCarStatus = datas[24];
                    LogUtils.e(bleTag, "总里程：" + ble.ble31.mileage + ",总时间：" + ble.ble31.allTime + ",卡路里："
                            + ble.ble31.calorie + "，最大速度：" + ble.ble31.maxSpeed + "，电量百分比 : " + ble.ble31.battery
                            + ",助力档位 : " + ble.ble31.powerGear + ",大灯状态 : " + ble.ble31.headLamp + ",显示单位 : "
                            + ble.ble31.unit + ",锁车状态 : " + ble.ble31.lockCarStatus);
                    // This break leaves the outer switch, just as the break after the block does.
                    break;
                } else if (datas[3] == 0x02){
                    //背光亮度
                    ble.ble31.backLight = datas[4];

                    //自动关机时间
                    ble.ble31.turnOffTime = datas[5];

                    //限速
                    ble.ble31.rateLimiting = datas[6];

                    //启动方式
                    ble.ble31.bootMode = datas[7];

                    //巡航模式
                    ble.ble31.cruiseMode = datas[8];
                    LogUtils.e(bleTag, "自动关机时间 : " + ble.ble31.turnOffTime + ",限速值 : " + ble.ble31.rateLimiting
                            + ",背光亮度: " + ble.ble31.backLight + ",启动方式 : " + ble.ble31.bootMode + ",巡航模式 : "
                            + ble.ble31.cruiseMode);
                    break;
                } else if (datas[3] == 0x03){

                    //电池序列号
                    byte[] batteryOrder = new byte[32];
                    // Copies 32 bytes of serial, from index 4 through 35. The 2-byte battery
                    // counters then follow in pairs from 36 through 45.
                    System.arraycopy(datas, 4, batteryOrder, 0, 32);
                    ble.ble31.batteryOrder = DataUtils.byteToAsciiString(batteryOrder);

                    //充放电次数
                    ble.ble31.batteryCharge = DataUtils.twoBytesToInt(datas[36], datas[37]);

                    //电池损耗率
                    ble.ble31.batteryLoss = DataUtils.twoBytesToInt(datas[38], datas[39]);

                    //设计容量
                    ble.ble31.setUpVolume = DataUtils.twoBytesToInt(datas[40], datas[41]);

                    //满充容量
                    ble.ble31.wallyVolume = DataUtils.twoBytesToInt(datas[42], datas[43]);

                    //剩余容量
                    ble.ble31.surplusVolume = DataUtils.twoBytesToInt(datas[44], datas[45]);
                    LogUtils.e(bleTag, ",电池序列号 : " + ble.ble31.batteryOrder + ",充放电次数 : " + ble.ble31.batteryCharge
                            + ",电池损耗率 : " + ble.ble31.batteryLoss + ",设计容量 : " + ble.ble31.setUpVolume + ",满充容量 : "
                            + ble.ble31.wallyVolume + ",剩余容量 : " + ble.ble31.surplusVolume);
                }
            }
                break;
            // Byte 3 selects one setting, and the value comes from two bytes at 4–5. The 0x31
            // frame stores the same fields from a single byte each. An unknown selector is only
            // logged.
            case (byte) 0x33: {
                LogUtils.e(bleTag, "收到的指令：" + DataUtils.bytes2HexString(datas));
                switch (datas[3]){
                    case 0x01:
                        ble.ble31.headLamp = DataUtils.twoBytesToInt(datas[4], datas[5]);
                        LogUtils.e(bleTag, "大灯状态：" + ble.ble31.headLamp);
                        break;
                    case 0x02:
                        ble.ble31.turnOffTime = DataUtils.twoBytesToInt(datas[4], datas[5]);
                        LogUtils.e(bleTag, "自动关机时间：" + ble.ble31.turnOffTime);
                        break;
                    case 0x03:
                        ble.ble31.rateLimiting = DataUtils.twoBytesToInt(datas[4], datas[5]);
                        LogUtils.e(bleTag, "限速值：" + ble.ble31.rateLimiting);
                        break;
                    case 0x04:
                        ble.ble31.unit =  DataUtils.twoBytesToInt(datas[4], datas[5]);
                        LogUtils.e(bleTag, "显示单位：" + ble.ble31.unit);
                        break;
                    case 0x05:
                        ble.ble31.powerGear =  DataUtils.twoBytesToInt(datas[4], datas[5]);
                        LogUtils.e(bleTag, "助力档位：" + ble.ble31.powerGear);
                        break;
                    case 0x06:
                        ble.ble31.lockCarStatus =  DataUtils.twoBytesToInt(datas[4], datas[5]);
                        LogUtils.e(bleTag, "锁车状态：" + ble.ble31.lockCarStatus);
                        break;
                    case 0x07:
                        ble.ble31.backLight =  DataUtils.twoBytesToInt(datas[4], datas[5]);
                        LogUtils.e(bleTag, "背光亮度：" + ble.ble31.backLight);
                        break;
                    case 0x08:
                        ble.ble31.bootMode =  DataUtils.twoBytesToInt(datas[4], datas[5]);
                        LogUtils.e(bleTag, "启动方式：" + ble.ble31.bootMode);
                        break;
                    case 0x09:
                        ble.ble31.cruiseMode =  DataUtils.twoBytesToInt(datas[4], datas[5]);
                        LogUtils.e(bleTag, "巡航模式：" + ble.ble31.cruiseMode);
                        break;
                }
            }
            break;
        }
        // Returns true for any frame checkData accepts, even when the command or subtype is not
        // recognised and nothing is stored.
        return true;
    }

    /**
     * Firmware reply holder. It is built once with defaults and then mutated in place by each 0x05
     * frame.
     */
    public static class Ble05 {

        public String instrumentListCode;
        public String versionName;
        public int versionCode;

        public Ble05(String instrumentListCode, String versionName, int versionCode){
            this.instrumentListCode = instrumentListCode;
            this.versionName = versionName;
            this.versionCode = versionCode;
        }
    }

    /**
     * Shared by the 0x31, 0x38 and 0x33 decoders. Since each writes a subset, a field keeps its
     * previous value until a frame covering it arrives. bikeId is never written by the parser.
     */
    public static class Ble31 {

        public String bikeId;
        //总里程
        public long mileage;
        //总时间
        public long allTime;
        //消耗卡路里
        public long calorie;
        //最大速度
        public int maxSpeed;
        public int avgSpeed;
        //剩余电量百分比
        public int battery;
        //助力档位
        public int powerGear;
        //大灯状态 0 灭
        public int headLamp;
        //显示单位 0:公里
        public int unit;
        //锁车状态
        public int lockCarStatus = 1;
        //自动关机时间
        public int turnOffTime;
        //限速值
        public int rateLimiting;
        public int backLight;
        public int bootMode;
        public int cruiseMode;

        public int batteryCharge;
        public int batteryLoss;
        public int setUpVolume;
        public String batteryOrder;
        public int wallyVolume;
        public int surplusVolume;

        public Ble31(){

        }

        /**
         * Sets only rateLimiting; every other field keeps its Java default, except lockCarStatus,
         * which stays 1.
         */
        public Ble31(int rateLimiting){
            this.rateLimiting = rateLimiting;
        }

        /**
         * TextUtils.isEmpty treats null as empty, so callers get "" instead of null before any
         * 0x38 subtype 3 frame arrives.
         */
        public String getBatteryOrder() {
            return TextUtils.isEmpty(batteryOrder) ? "" : batteryOrder;
        }

        /**
         * Any nonzero value counts as on. For example, a 0x33 selector 1 value of 2 returns true.
         */
        public boolean getHeadLamp(){
            return headLamp != 0;
        }

        /**
         * Only 0 counts as kilometres; every other unit value returns false.
         */
        public boolean isKm(){
            return unit == 0;
        }


    }

    /**
     * Filled only by 0x61 frames. Its fields keep their Java defaults until the first such frame.
     */
    public static class Ble61 {

        public int realTimePower;
        public int ratedPower;
        public int calorie;
        public int realTimeSpeed;
        public long mileage;
    }
}
