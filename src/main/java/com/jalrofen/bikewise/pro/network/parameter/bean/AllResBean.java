/*
 * Carries paging data as strings and turns each into an int through its getter. A null or empty
 * value falls back to a default: page 1, size 10, 1 page and 0 items. Subclasses add the item list
 * for the page.
 */
package com.jalrofen.bikewise.pro.network.parameter.bean;

import android.text.TextUtils;

public class AllResBean {
    /**
     * 页码（从1开始）
     */
    public String pageNum;
    /**
     * 每一页的数量
     */
    public String pageSize;
    /**
     * 总页数
     */
    public String pages;

    /**
     * 总共条数
     */
    public String total;

    public int getPageNum() {
        // A non-numeric string such as "1.5" makes Integer.parseInt throw NumberFormatException;
        // only null or empty gets the default.
        return !TextUtils.isEmpty(pageNum) ? Integer.parseInt(pageNum) : 1;
    }

    public int getPageSize() {
        return !TextUtils.isEmpty(pageSize) ? Integer.parseInt(pageSize) : 10;
    }

    public int getPages() {
        return !TextUtils.isEmpty(pages) ? Integer.parseInt(pages) : 1;
    }

    public int getTotal() {
        return !TextUtils.isEmpty(total) ? Integer.parseInt(total) : 0;
    }

}
