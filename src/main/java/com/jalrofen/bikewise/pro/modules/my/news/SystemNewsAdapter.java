/*
 * Fills each item_system_news_activity row from a SystemNewsBean.Message. The title, creation time
 * and text go into their views, and the readStatus dot is visible only for unread messages.
 */
package com.jalrofen.bikewise.pro.modules.my.news;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalrofen.bikewise.pro.R;
import com.jalrofen.bikewise.pro.network.parameter.bean.SystemNewsBean;

import java.util.ArrayList;
import java.util.List;

public class SystemNewsAdapter extends BaseQuickAdapter<SystemNewsBean.Message, BaseViewHolder> {
    public SystemNewsAdapter(List<SystemNewsBean.Message> data) {
        super(R.layout.item_system_news_activity, data);
    }

    public SystemNewsAdapter() {
        // Starts with an empty list so that setList and addData have a list to work on later.
        this(new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, SystemNewsBean.Message item) {
        helper.setText(R.id.title, item.title);
        helper.setText(R.id.createTime, item.getCreateTime());
        helper.setText(R.id.desc, item.msg);
        // INVISIBLE rather than GONE keeps the row's layout the same whether the message is read
        // or not.
        helper.getView(R.id.readStatus).setVisibility(item.getReadStatus()?View.INVISIBLE:View.VISIBLE);
    }
}
