/*
 * Binds BikerExceptionBean.BikerException rows into item_prompt_activity views through
 * BaseQuickAdapter. Each row shows a formatted car hint, its creation time and a marker view whose
 * visibility follows the item's read state.
 */
package com.jalrofen.bikewise.pro.modules.car.payresult;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalrofen.bikewise.pro.R;
import com.jalrofen.bikewise.pro.network.parameter.bean.BikerExceptionBean;

import java.util.ArrayList;
import java.util.List;

public class PayResultAdapter extends BaseQuickAdapter<BikerExceptionBean.BikerException, BaseViewHolder> {


    public PayResultAdapter( @Nullable List<BikerExceptionBean.BikerException> addResBeans) {
        super(R.layout.item_prompt_activity,addResBeans);
    }

    /**
     * Starts from an empty ArrayList rather than null, so rows can be added later without an
     * initial list.
     */
    public PayResultAdapter() {
        this(new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, BikerExceptionBean.BikerException item) {
        // love_car_hint is formatted with carName first and code second. Swapping the arguments
        // swaps their places in the text.
        helper.setText(R.id.reply, getContext().getString(R.string.love_car_hint,item.carName,item.code));
        helper.setText(R.id.title, item.getCreateTime());
        View read = helper.getView(R.id.read);
        // INVISIBLE, not GONE, keeps the marker's space in the layout. The row therefore keeps its
        // shape when the marker is hidden.
        read.setVisibility(item.getRead() ? View.VISIBLE : View.INVISIBLE);

    }
}
