/*
 * Renders BikerExceptionBean.BikerException entries into the item_prompt_activity row layout. The
 * no-argument constructor starts with an empty ArrayList. Each row shows a formatted message, the
 * creation time and a read marker.
 */
package com.jalrofen.bikewise.pro.modules.car.nav;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalrofen.bikewise.pro.R;
import com.jalrofen.bikewise.pro.network.parameter.bean.BikerExceptionBean;

import java.util.ArrayList;
import java.util.List;

public class OpenNavServiceingAdapter extends BaseQuickAdapter<BikerExceptionBean.BikerException, BaseViewHolder> {

    public OpenNavServiceingAdapter(List<BikerExceptionBean.BikerException> data) {
        super(R.layout.item_prompt_activity, data);
    }

    public OpenNavServiceingAdapter() {
        this(new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, BikerExceptionBean.BikerException item) {
        // love_car_hint is a format string, filled with carName and then code, in that order.
        helper.setText(R.id.reply, getContext().getString(R.string.love_car_hint, item.carName, item.code));
        helper.setText(R.id.title, item.getCreateTime());
        // INVISIBLE rather than GONE keeps the marker's space, so read and unread rows are laid
        // out the same.
        helper.getView(R.id.read).setVisibility(item.getRead() ? View.VISIBLE : View.INVISIBLE);
    }
}
