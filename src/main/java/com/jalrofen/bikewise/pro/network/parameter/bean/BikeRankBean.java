/*
 * Holds a ranking response: a paged list of riders and the user's own entry. RankPage reuses
 * AllResBean's paging fields and adds the RankPageList rows. Me adds the user's rank and a signed
 * change value. Mileage strings are parsed to double, with 0 when empty.
 */
package com.jalrofen.bikewise.pro.network.parameter.bean;

import android.text.TextUtils;

import java.util.List;

public class BikeRankBean {

    /**
     * 排行信息
     */
    public RankPage rankPage;
    /**
     * 用户自己的排行信息
     */
    public Me me;


    public static class Me {
        /**
         * 用户头像，
         */
        public String headName;
        /**
         * 用户昵称
         */
        public String nickName;
        /**
         * 当前排名
         */
        public String rank;
        /**
         * 升降」值大于等于0代表上升，小于0代表下降
         */
        public String up;
        /**
         * 公里数，
         */
        public String mileage;

        public boolean getUp() {
            // Parses up as a double, so "-2" and "1.0" both work. A value of 0 counts as a rise,
            // and null or empty gives false, the same as a fall.
            return !TextUtils.isEmpty(up) && Double.parseDouble(up) >= 0;
        }

        public double getMileage() {
            return !TextUtils.isEmpty(mileage) ? Double.parseDouble(mileage) : 0;
        }
    }

    public static class RankPage extends AllResBean {
        public List<RankPageList> list;
    }

    public static class RankPageList {
        /**
         * 用户头像，
         */
        public String headName;
        /**
         * 用户昵称
         */
        public String nickName;
        /**
         * 公里数，
         */
        public String mileage;

        public double getMileage() {
            return !TextUtils.isEmpty(mileage) ? Double.parseDouble(mileage) : 0;
        }
    }

}
