/*
 * Adapts FeedBack items to item_feed_back_activity rows. Each row gets a status badge styled by
 * msgType, plus the creation time, a type-based title and the description.
 */
package com.jalrofen.bikewise.pro.modules.my.feedback;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalrofen.bikewise.pro.R;
import com.jalrofen.bikewise.pro.network.parameter.bean.FeedBackBean;

import java.util.ArrayList;
import java.util.List;

public class FeedBackAdapter extends BaseQuickAdapter<FeedBackBean.FeedBack, BaseViewHolder> {

    public FeedBackAdapter(@Nullable List<FeedBackBean.FeedBack> data) {
        super(R.layout.item_feed_back_activity, data);
    }

    public FeedBackAdapter() {
        this(new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedBackBean.FeedBack item) {
        // Both branches below set text, text color and background, so a recycled row never keeps
        // the previous item's badge style.
        TextView status = helper.getView(R.id.status);
        // msgType 2 means the feedback has been replied to
        if (!TextUtils.isEmpty(item.msgType) && Integer.parseInt(item.msgType) == 2) {
            status.setText(getContext().getString(R.string.yes_reply_feed_back));
            status.setTextColor(ContextCompat.getColor(getContext(), R.color.main_color_3A9CF5));
            status.setBackgroundResource(R.drawable.color_3a9cf5_4_bg);
        } else {
            status.setText(getContext().getString(R.string.no_reply_feed_back));
            status.setTextColor(ContextCompat.getColor(getContext(), R.color.main_color_FFFFFF));
            status.setBackgroundResource(R.drawable.color_3a9cf5_4_solid_bg);
        }
        helper.setText(R.id.data, item.getCreateTime());
        // The title comes from the feed_back_title format string filled with the type text from
        // item.getType.
        helper.setText(R.id.title, getContext().getString(R.string.feed_back_title, item.getType(getContext())));
        helper.setText(R.id.content, item.desc);
    }
}
