/*
 * System-message list response built on AllResBean; each message formats its time and reports its
 * read state as a boolean.
 */
package com.jalrofen.bikewise.pro.network.parameter.bean;

import android.text.TextUtils;

import com.jalrofen.bikewise.pro.base.common.utils.CalendarUtil;

import java.util.List;

/**
 * @describe:系统消息
 */
public class SystemNewsBean extends AllResBean {

    public List<Message> list;

    public static class Message {
        public String id;
        public String title;
        public String msg;
        public String createTime;
        /**
         * 0 未读 1 已读
         */
        public String readStatus;

        public String getCreateTime() {
            return TextUtils.isEmpty(createTime) ? "" : CalendarUtil.formatYearMonthDayHourDay(Long.parseLong(createTime));
        }

        public boolean getReadStatus() {
            // Only the exact string "1" counts as read; null, "0" or any other value gives false.
            return "1".equals(readStatus);
        }
    }
}
