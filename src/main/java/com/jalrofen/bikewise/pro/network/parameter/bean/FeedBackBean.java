/*
 * Feedback list response built on AllResBean; each entry turns its time and type strings into
 * display text.
 */
package com.jalrofen.bikewise.pro.network.parameter.bean;

import android.content.Context;
import android.text.TextUtils;

import com.jalrofen.bikewise.pro.base.common.utils.CalendarUtil;

import java.util.List;

/**
 * @describe:意见反馈列表
 */
public class FeedBackBean extends AllResBean {

    public List<FeedBack> list;

    public static class FeedBack {
        public String id;
        /**
         * 1 问题 2 故障
         */
        public String type;
        public String desc;
        /**
         * 2 已回复
         */
        public String msgType;
        public String createTime;

        public String getCreateTime() {
            // An empty time gives "". Otherwise the string is parsed as epoch-style milliseconds
            // in a long, so non-numeric text throws.
            return TextUtils.isEmpty(createTime) ? "" : CalendarUtil.formatYearMonthDayHourDay(Long.parseLong(createTime));
        }

        public String getType(Context context) {
            // Delegates to FeedBackDetails.typeText, so list and detail screens map type codes to
            // the same string array.
            return FeedBackDetails.typeText(context, type);
        }
    }
}
