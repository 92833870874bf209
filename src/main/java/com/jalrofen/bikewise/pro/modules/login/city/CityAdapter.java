/*
 * Binds each city string to the name view of an item_city row; it starts with an empty list, and
 * the city screens fill or replace it with setList.
 */
package com.jalrofen.bikewise.pro.modules.login.city;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalrofen.bikewise.pro.R;

import java.util.ArrayList;

/**
 * One city name a row (item_city), for CityActivity and CitySearchActivity.
 */
public class CityAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CityAdapter() {
        super(R.layout.item_city, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.name, item);
    }
}
