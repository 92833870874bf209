/*
 * Pairs each entity class with its table and key type once, when the class loads. Car devices use
 * String keys in a TEXT table. Ride records and local model configs use Long keys in AUTOINCREMENT
 * tables.
 */
package com.jalrofen.bikewise.pro.base.common.greendao;

import com.jalrofen.bikewise.pro.modules.car.set.LocalModelConfBean;
import com.jalrofen.bikewise.pro.network.parameter.bean.CarDeviceBean;

/**
 * 各实体的 CommonDaoUtils（每次操作都经 DaoManager 取连接，关闭后可继续使用）
 */
public class DaoUtilsStore {

    private static final DaoUtilsStore INSTANCE = new DaoUtilsStore();

    /**
     * Each CommonDaoUtils constructor checks its class for a public id field, so a missing field
     * fails when DaoUtilsStore is first loaded.
     */
    private final CommonDaoUtils<CarDeviceBean, String> carDeviceBeanUtils =
            new CommonDaoUtils<>(CarDeviceBean.class, DaoManager.TABLE_CAR_DEVICE);
    private final CommonDaoUtils<NoTrackBean, Long> noTrackBeanUtils =
            new CommonDaoUtils<>(NoTrackBean.class, DaoManager.TABLE_NO_TRACK);
    private final CommonDaoUtils<LocalModelConfBean, Long> localModelConfBeanUtils =
            new CommonDaoUtils<>(LocalModelConfBean.class, DaoManager.TABLE_LOCAL_MODEL_CONF);

    private DaoUtilsStore() {
    }

    public static DaoUtilsStore getInstance() {
        return INSTANCE;
    }

    public CommonDaoUtils<CarDeviceBean, String> getCarDeviceBeanUtils() {
        return carDeviceBeanUtils;
    }

    public CommonDaoUtils<NoTrackBean, Long> getNoTrackBeanUtils() {
        return noTrackBeanUtils;
    }

    public CommonDaoUtils<LocalModelConfBean, Long> getLocalModelConfBeanUtils() {
        return localModelConfBeanUtils;
    }
}
