/*
 * Plain holder for one model configuration record: a local primary key, a car id and a model id as
 * public fields, and a list of ModelConfBean entries behind a getter and setter. The id has only a
 * getter, the two string ids only setters. The setter keeps the list reference it is given.
 */
package com.jalrofen.bikewise.pro.modules.car.set;

import com.jalrofen.bikewise.pro.network.parameter.bean.ModelConfBean;

import java.util.List;

/**
 * 本地缓存的车型配置（车辆 id + 车型 id）
 */
public class LocalModelConfBean {
    /**
     * 本地库主键
     */
    public Long id;
    public String cardId;
    public String modelId;
    private List<ModelConfBean> modelConfBeans;

    public LocalModelConfBean() {
    }

    public Long getId() {
        return id;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public List<ModelConfBean> getModelConfBeans() {
        return modelConfBeans;
    }

    public void setModelConfBeans(List<ModelConfBean> modelConfBeans) {
        this.modelConfBeans = modelConfBeans;
    }
}
