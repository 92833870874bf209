/*
 * Renders each help document as an item_help_activity row. A row holds a title, a description, an
 * optional creation time and a cover image loaded by Glide. All cover images share one height,
 * derived from the screen width.
 */
package com.jalrofen.bikewise.pro.modules.car.help;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalrofen.bikewise.pro.R;
import com.jalrofen.bikewise.pro.base.common.utils.ScreenUtils;
import com.jalrofen.bikewise.pro.network.parameter.bean.DocHelpBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class HelpAdapter extends BaseQuickAdapter<DocHelpBean.DocHelp,BaseViewHolder> {
    /**
     * The height is 212/375 of the screen width, computed once when the adapter is built. On a
     * 1080 px screen: 212 × 1080 / 375 = 610.56, truncated to 610 px.
     */
    private int imgHeight = (int) (212 * ScreenUtils.getScreenWidth() / 375f);

    public HelpAdapter(List<DocHelpBean.DocHelp> data) {
        super(R.layout.item_help_activity, data);
    }

    public HelpAdapter() {
        this(new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, DocHelpBean.DocHelp item) {
        helper.setText(R.id.title,item.title);
        helper.setText(R.id.reply,item.desc);

        final TextView createTime = helper.getView(R.id.createTime);
        // An empty or null time hides the view. Because rows are recycled, the other branch must
        // set VISIBLE again.
        if(TextUtils.isEmpty(item.getCreateTime())){
            createTime.setVisibility(View.GONE);
        }else {
            createTime.setVisibility(View.VISIBLE);
            createTime.setText(item.getCreateTime());
        }

        final RoundedImageView img = helper.getView(R.id.img);
        // The cast requires the image's parent in the row layout to be a LinearLayout.
        final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)img.getLayoutParams();
        layoutParams.height = imgHeight;
        img.setLayoutParams(layoutParams);
        // The placeholder shows while the cover loads, and also when cover is null.
        Glide.with(getContext())
                .load(item.cover)
                .placeholder(R.mipmap.default_graph)
                .into(img);
    }

}
