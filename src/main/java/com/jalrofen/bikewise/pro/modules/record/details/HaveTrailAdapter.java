/*
 * Shows each CarBleBean as one grid cell from item_have_trail, setting its name, hint and unit
 * texts. The adapter starts with an empty list and is filled through setList.
 */
package com.jalrofen.bikewise.pro.modules.record.details;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalrofen.bikewise.pro.R;
import com.jalrofen.bikewise.pro.modules.car.CarBleBean;

import java.util.ArrayList;

/**
 * One grid cell per ride figure: value, unit and name.
 */
public class HaveTrailAdapter extends BaseQuickAdapter<CarBleBean, BaseViewHolder> {

    public HaveTrailAdapter() {
        super(R.layout.item_have_trail, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, CarBleBean item) {
        helper.setText(R.id.name, item.name);
        helper.setText(R.id.hint, item.hint);
        helper.setText(R.id.unit, item.unit);
    }
}
