/*
 * One feedback thread: the original request with its comma-separated images and a list of
 * follow-up messages. Helpers turn the string codes into display values.
 */
package com.jalrofen.bikewise.pro.network.parameter.bean;

import android.content.Context;
import android.text.TextUtils;

import com.jalrofen.bikewise.pro.R;
import com.jalrofen.bikewise.pro.base.common.utils.CalendarUtil;

import java.util.List;

/**
 * @describe:意见反馈详情
 */
public class FeedBackDetails {
    public String id;
    /**
     * 1 问题 2 故障
     */
    public String type;
    public String desc;
    /**
     * 图片地址，逗号分隔
     */
    public String imgs;
    public String createTime;
    /**
     * 1 文字 2 图片
     */
    public String msgType;
    /**
     * 1 用户 2 客服
     */
    public String senderType;

    public List<MsgList> msgList;

    public String getCreateTime() {
        return TextUtils.isEmpty(createTime) ? "" : CalendarUtil.formatYearMonthDayHourDay(Long.parseLong(createTime));
    }

    public String getImgs() {
        // Null or empty imgs becomes "", so splitting on commas needs no null check.
        return TextUtils.isEmpty(imgs) ? "" : imgs;
    }

    public String getType(Context context) {
        return typeText(context, type);
    }

    /**
     * true 客服回复
     */
    public boolean getSenderType() {
        // Only the exact string "2" gives true; null or any other value gives false.
        return "2".equals(senderType);
    }

    /**
     * Maps a type code to a label from feek_back_array. "1" picks index 0 and "2" picks index 1.
     * An empty type also gives index 0, and an index outside the array gives "". A non-numeric
     * code throws NumberFormatException.
     */
    static String typeText(Context context, String type) {
        String[] types = context.getResources().getStringArray(R.array.feek_back_array);
        int i = TextUtils.isEmpty(type) ? 0 : Integer.parseInt(type) - 1;
        return i >= 0 && i < types.length ? types[i] : "";
    }

    public static class MsgList {
        public String createTime;
        public String msgType;
        public String msg;
        public String senderType;
    }
}
