/*
 * BaseQuickAdapter that shows BikeTrackNotBean rides: riding time, date, mileage and average. Both
 * numbers are converted with DataUtils.getMileage using the isKm flag, which is stored by the
 * two-argument setList before the rows are refreshed. The unit labels follow the same flag.
 */
package com.jalrofen.bikewise.pro.modules.record.list;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalrofen.bikewise.pro.R;
import com.jalrofen.bikewise.pro.base.common.utils.DataUtils;
import com.jalrofen.bikewise.pro.network.parameter.bean.BikeTrackNotBean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class NoRecordAdapter extends BaseQuickAdapter<BikeTrackNotBean, BaseViewHolder> {

    private boolean isKm;

    public NoRecordAdapter(List<BikeTrackNotBean> data) {
        super(R.layout.item_no_record_fragment, data);
    }

    public void setList(Collection<? extends BikeTrackNotBean> list, boolean isKm) {
        this.isKm = isKm;
        // The flag is set first because super.setList rebinds the rows through convert.
        super.setList(list);
    }

    public NoRecordAdapter() {
        this(new ArrayList());
    }

    @Override
    protected void convert(BaseViewHolder helper, BikeTrackNotBean bean) {
        helper.setText(R.id.ridingTime, bean.getRidingTime());
        helper.setText(R.id.data, bean.getDate());
        // getMileage receives the flag itself and returns the number in the chosen unit; the
        // result is formatted with ble_unit_type_11.
        helper.setText(R.id.mileage, getContext().getString(R.string.ble_unit_type_11, DataUtils.getMileage(bean.getMileage(), isKm)));
        helper.setText(R.id.unit, getContext().getString((isKm ? R.string.ble_unit_type_o2 : R.string.ble_unit_type_12)));
        // The average is converted with getMileage as well, but is labelled with the speed units
        // ble_unit_type_o4 or ble_unit_type_13.
        helper.setText(R.id.average, getContext().getString(R.string.ble_unit_type_11, DataUtils.getMileage(bean.getAverage(), isKm)));
        helper.setText(R.id.average_unit, getContext().getString(isKm ? R.string.ble_unit_type_o4 : R.string.ble_unit_type_13));

    }

}
