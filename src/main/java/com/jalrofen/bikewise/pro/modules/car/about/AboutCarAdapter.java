/*
 * Renders each AboutBikeBean as an item_about_car row, putting its title and hint fields into the
 * title and hint text views.
 */
package com.jalrofen.bikewise.pro.modules.car.about;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalrofen.bikewise.pro.R;
import com.jalrofen.bikewise.pro.network.parameter.bean.AboutBikeBean;

import java.util.ArrayList;
import java.util.List;

public class AboutCarAdapter extends BaseQuickAdapter<AboutBikeBean, BaseViewHolder> {

    public AboutCarAdapter(@Nullable List<AboutBikeBean> data) {
        super(R.layout.item_about_car, data);
    }

    public AboutCarAdapter() {
        // Starts with an empty mutable list, and the activity later supplies the rows through
        // setList.
        this(new ArrayList<>());
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, AboutBikeBean item) {
        helper.setText(R.id.title, item.title);
        helper.setText(R.id.hint, item.hint);
    }
}
