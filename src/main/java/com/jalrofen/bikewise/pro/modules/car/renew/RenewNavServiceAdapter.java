/*
 * List adapter that binds each BikerException to an item_prompt_activity row, showing its car name
 * and code in a formatted hint, its creation time, and a read marker. The no-argument constructor
 * starts with an empty mutable list.
 */
package com.jalrofen.bikewise.pro.modules.car.renew;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalrofen.bikewise.pro.R;
import com.jalrofen.bikewise.pro.network.parameter.bean.BikerExceptionBean.BikerException;

import java.util.ArrayList;
import java.util.List;

public class RenewNavServiceAdapter extends BaseQuickAdapter<BikerException,BaseViewHolder> {

    public RenewNavServiceAdapter(List<BikerException> data) {
        super(R.layout.item_prompt_activity,data);
    }

    public RenewNavServiceAdapter() {
        this(new ArrayList<>());
    }

    /**
     * The read view is visible when getRead() is true and invisible otherwise. INVISIBLE keeps its
     * space, so row layout does not shift.
     */
    @Override
    protected void convert(BaseViewHolder helper, BikerException item) {
        // love_car_hint receives carName and code as format arguments, in that order.
        helper.setText(R.id.reply, getContext().getString(R.string.love_car_hint,  item.carName, item.code));
        helper.setText(R.id.title, item.getCreateTime());
        //0未读,1已读
        helper.getView(R.id.read).setVisibility(item.getRead()?View.VISIBLE:View.INVISIBLE);
    }
}
