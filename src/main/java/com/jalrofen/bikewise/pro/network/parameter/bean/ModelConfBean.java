package com.jalrofen.bikewise.pro.network.parameter.bean;

import java.util.List;

/**
 * @describe:车型配置
 */
public class ModelConfBean {
    /**
     * 配置项 2自动关机 3限速 4单位 5档位 7背光 8助力/零启动 9巡航 11自检 12电池
     */
    public int code;

    public List<Gear> gearList;

    public int getCode() {
        return code;
    }

    public static class Gear {
        /**
         * 仪表档位
         */
        public int computerGear;
        /**
         * 显示档位
         */
        public String viewGear;
        /**
         * 1 默认
         */
        public int def;

        public int getComputerGear() {
            return computerGear;
        }

        public int getDef() {
            return def;
        }
    }
}
