/*
 * Binds each CarBleBean to one grid cell, putting name, hint and unit into text views and imgId in
 * as the cell background. The no-argument constructor starts with an empty, growable list.
 */
package com.jalrofen.bikewise.pro.modules.car;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalrofen.bikewise.pro.R;

import java.util.ArrayList;
import java.util.List;

public class CarBleAdapter extends BaseQuickAdapter<CarBleBean, BaseViewHolder> {

    public CarBleAdapter() {
        this(new ArrayList<>());
    }

    public CarBleAdapter(List<CarBleBean> list) {
        super(R.layout.item_car_ble_fragment, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, CarBleBean carBleBean) {
        holder.setText(R.id.name, carBleBean.name);
        holder.setText(R.id.hint, carBleBean.hint);
        holder.setText(R.id.unit, carBleBean.unit);
        // A bean built without imgId holds 0, and setBackgroundResource(0) leaves the cell with no
        // background.
        holder.getView(R.id.bg).setBackgroundResource(carBleBean.imgId);
    }
}
