/*
 * Renders each CarBleBean as one item_chart_activity cell, copying its name, hint and unit strings
 * into the matching text views.
 */
package com.jalrofen.bikewise.pro.modules.record.chart;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalrofen.bikewise.pro.R;
import com.jalrofen.bikewise.pro.modules.car.CarBleBean;

import java.util.ArrayList;
import java.util.List;

public class ChartAdapter extends BaseQuickAdapter<CarBleBean, BaseViewHolder> {

    public ChartAdapter(@Nullable List<CarBleBean> data) {
        super(R.layout.item_chart_activity, data);
    }

    /**
     * Starts from an empty mutable list so that setList can later replace the contents.
     */
    public ChartAdapter() {
        this(new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, CarBleBean item) {
        helper.setText(R.id.name, item.name);
        helper.setText(R.id.hint, item.hint);
        helper.setText(R.id.unit, item.unit);
    }
}
