/*
 * Common-questions list response built on AllResBean; each entry holds only an id and a title.
 */
package com.jalrofen.bikewise.pro.network.parameter.bean;

import java.util.List;

/**
 * @describe:常见问题
 */
public class FQAListBean extends AllResBean {

    public List<FQAList> list;

    public static class FQAList {
        public String id;
        public String title;
    }
}
