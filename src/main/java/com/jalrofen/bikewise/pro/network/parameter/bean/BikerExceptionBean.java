package com.jalrofen.bikewise.pro.network.parameter.bean;

import android.text.TextUtils;

import com.jalrofen.bikewise.pro.base.common.utils.CalendarUtil;

import java.util.List;

public class BikerExceptionBean extends AllResBean {

    public List<BikerException> list;

    public static class BikerException {
        /**
         * 故障码日志id
         */
        public String id;
        /**
         * 故障码
         */
        public String code;
        /**
         * 车名
         */
        public String carName;
        /**
         * 创建时间
         */
        public String createTime;

        /**
         * 0 未读 1 已读
         */
        public String read;

        public boolean getRead() {
            // True while unread: 0 marks an unread entry and marking it read sets 1. Empty counts
            // as read.
            return !TextUtils.isEmpty(read) && Integer.parseInt(read) == 0;
        }

        public String getCreateTime() {
            // Throws NumberFormatException when createTime is null or not numeric.
            return CalendarUtil.formatYearMonthDayHourDay(Long.parseLong(createTime));
        }
    }
}
