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
         * 已读 0
         */
        public String read;

        public boolean getRead() {
            // True means read, since 0 marks a read entry. Empty counts as unread.
            return !TextUtils.isEmpty(read) && Integer.parseInt(read) == 0;
        }

        public String getCreateTime() {
            // Throws NumberFormatException when createTime is null or not numeric.
            return CalendarUtil.formatYearMonthDayHourDay(Long.parseLong(createTime));
        }
    }
}
