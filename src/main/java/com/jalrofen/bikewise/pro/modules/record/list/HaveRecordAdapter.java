/*
 * BaseQuickAdapter that shows recorded rides (BikeTrackBean): mileage, average speed, riding time,
 * start time and a Glide-loaded thumbnail. Units come from the isKm flag stored by the
 * two-argument setList. The inherited one-argument setList leaves the flag as it was, which is
 * false, the non-km form, until first set.
 */
package com.jalrofen.bikewise.pro.modules.record.list;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalrofen.bikewise.pro.R;
import com.jalrofen.bikewise.pro.base.common.utils.DataUtils;
import com.jalrofen.bikewise.pro.network.parameter.bean.BikeTrackBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class HaveRecordAdapter extends BaseQuickAdapter<BikeTrackBean, BaseViewHolder> {

    public HaveRecordAdapter() {
        // Starts from an empty, mutable list that the base adapter fills later.
        this(new ArrayList());
    }

    private boolean isKm;

    public void setList(Collection<? extends BikeTrackBean> list, boolean isKm) {
        // Stored before super.setList because that call refreshes the rows, and convert reads the
        // flag while rebinding them.
        this.isKm = isKm;
        super.setList(list);
    }


    public HaveRecordAdapter(List<BikeTrackBean> data) {
        super(R.layout.item_have_record_fragment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BikeTrackBean bean) {
        // In non-km mode the mileage is cast to float and converted with getMph, and its unit
        // switches to ble_unit_type_12.
        helper.setText(R.id.mileage, getContext().getString(R.string.ble_unit_type_11, isKm ? bean.getMileage() : DataUtils.getMph((float) bean.getMileage())));
        helper.setText(R.id.unit, getContext().getString(isKm ? R.string.ble_unit_type_o2 : R.string.ble_unit_type_12));
        helper.setText(R.id.ridingTime, bean.ridingTime);
        helper.setText(R.id.data, bean.getStartTime());
        RoundedImageView img = helper.getView(R.id.img);
        // The placeholder stays visible until the point image loads.
        Glide.with(getContext())
                .load(bean.pointImg)
                .placeholder(R.mipmap.default_graph)
                .into(img);

        // Average speed goes through the same km or getMph choice as mileage, with matching speed
        // unit labels.
        helper.setText(R.id.average, getContext().getString(R.string.ble_unit_type_11, isKm ? bean.getAverage() : DataUtils.getMph(bean.getAverage())));
        helper.setText(R.id.average_unit, getContext().getString(isKm ? R.string.ble_unit_type_o4 : R.string.ble_unit_type_13));
    }
}
