/*
 * Help-document list response built on AllResBean; each entry formats its own creation time.
 */
package com.jalrofen.bikewise.pro.network.parameter.bean;

import android.text.TextUtils;

import com.jalrofen.bikewise.pro.base.common.utils.CalendarUtil;

import java.util.List;

/**
 * @describe:帮助文档
 */
public class DocHelpBean extends AllResBean {

    public List<DocHelp> list;

    public static class DocHelp {
        public String id;
        public String title;
        public String desc;
        public String cover;
        public String createTime;

        public String getCreateTime() {
            // An empty time gives "". Otherwise the string is parsed as a long and formatted by
            // CalendarUtil, and a non-numeric value throws NumberFormatException.
            return TextUtils.isEmpty(createTime) ? "" : CalendarUtil.formatYearMonthDayHourDay(Long.parseLong(createTime));
        }
    }
}
