package com.jalrofen.bikewise.pro.modules.map.go;

import com.jalrofen.bikewise.pro.base.common.BaseView;
import com.jalrofen.bikewise.pro.modules.car.CarBleBean;

import java.util.List;

/**
 * 骑行页
 */
public interface GoAllView extends BaseView {

    /**
     * true：正在记录（计时、取蓝牙实时数据、记轨迹点）
     */
    boolean isStop();

    /**
     * 所选车辆的蓝牙地址，没有选车时为空
     */
    String getBleMac();

    /**
     * 9 项骑行数据，顺序：里程、均速、卡路里、最高速度、碳排放、海拔、爬升、骑行时间、节约树木
     */
    void onAdapterData(List<CarBleBean> list);
}
