/*
 * Adapts FQAList items to item_faq_activity rows, with each row showing only the item's title.
 */
package com.jalrofen.bikewise.pro.modules.my.faq;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalrofen.bikewise.pro.R;
import com.jalrofen.bikewise.pro.network.parameter.bean.FQAListBean;

import java.util.ArrayList;
import java.util.List;

public class FAQAdapter extends BaseQuickAdapter<FQAListBean.FQAList, BaseViewHolder> {

    public FAQAdapter(@Nullable List<FQAListBean.FQAList> data) {
        super(R.layout.item_faq_activity, data);
    }

    public FAQAdapter() {
        // Starts with an empty list so that later setList and addData calls from the activity have
        // data to work on.
        this(new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, FQAListBean.FQAList item) {
        helper.setText(R.id.title, item.title);
    }
}
