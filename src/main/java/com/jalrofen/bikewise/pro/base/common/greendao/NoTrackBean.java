/*
 * Plain entity for one offline ride record, stored as JSON through CommonDaoUtils. The public
 * fields and no-argument constructors let Gson build and fill it on read. id is a Long so that
 * insert can fill it from the row id.
 */
package com.jalrofen.bikewise.pro.base.common.greendao;

import java.util.List;

/**
 * 仪表上传的离线骑行记录（0x64），本地保存后上传服务器
 */
public class NoTrackBean {
    /**
     * 本地库主键
     */
    public Long id;
    /**
     * 文件编号（骑行日期）
     */
    public long date;
    /**
     * The list is serialized inside the JSON body, so the per-period data is saved and restored
     * with the record without a second table.
     */
    public List<HistoryData> historyDataList;
    public String bikeId;
    /**
     * true 待上传
     */
    public boolean isUploadSuccess;
    public String userId;

    public NoTrackBean() {
    }

    public List<HistoryData> getHistoryDataList() {
        return historyDataList;
    }

    /**
     * 一个时段的数据
     */
    public static class HistoryData {
        /**
         * 运动时长
         */
        public int duration;
        /**
         * 最高速度
         */
        public int maximumSpeed;
        public int calorie;
        /**
         * 所属时间段
         */
        public int timeQuantum;
        /**
         * 所属时间段里程
         */
        public int mileage;

        public HistoryData() {
        }
    }
}
