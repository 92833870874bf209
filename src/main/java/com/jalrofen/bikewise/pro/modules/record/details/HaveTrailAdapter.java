package com.jalrofen.bikewise.pro.modules.record.details;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalrofen.bikewise.pro.R;
import com.jalrofen.bikewise.pro.modules.car.CarBleBean;

import java.util.ArrayList;

/**
 * 骑行数据格子：数值、单位、名称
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
