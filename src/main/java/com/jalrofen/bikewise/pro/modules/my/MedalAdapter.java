/*
 * Binds medal entries into grid cells, sizes each image so three fit across the screen, loads the
 * medal icon, and shows the Chinese or English name depending on the current language.
 */
package com.jalrofen.bikewise.pro.modules.my;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalrofen.bikewise.pro.R;
import com.jalrofen.bikewise.pro.base.common.utils.LanguageUtils;
import com.jalrofen.bikewise.pro.base.common.utils.ScreenUtils;
import com.jalrofen.bikewise.pro.base.common.utils.SizeUtils;
import com.jalrofen.bikewise.pro.network.parameter.bean.MedalBean;

import java.util.ArrayList;
import java.util.List;

public class MedalAdapter extends BaseQuickAdapter<MedalBean, BaseViewHolder>
{
    /**
     * Screen width minus an 11dp margin on each side and five 10dp gaps, split three ways. For
     * example, on a 1080px screen at density 3 this is (1080 - 66 - 150) / 3 = 288px. It is
     * computed once per adapter.
     */
    private  int width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(11) * 2 - SizeUtils.dp2px(10) * 5) / 3;
    public MedalAdapter(List<MedalBean> data)
    {
        super(R.layout.item_medal_fragment, data);
    }
    public MedalAdapter()
    {
        this(new ArrayList<>());
    }
    @Override
    protected void convert(BaseViewHolder holder, MedalBean item)
    {
        ImageView iv = holder.getView(R.id.medal_img);
        // The cast requires the image's parent in item_medal_fragment to be a LinearLayout; any
        // other parent throws ClassCastException here.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) iv.getLayoutParams();
        layoutParams.width = width;
        // Keeps a 112 : 97.5 width-to-height ratio. A 288px width gives 288 / 112 * 97.5 = 250.7,
        // truncated to 250px.
        layoutParams.height = (int) (width / 112d * 97.5);
        iv.setLayoutParams(layoutParams);
        Glide.with(getContext()).load(item.icon).placeholder(R.mipmap.pic_moren).into(iv);
        holder.setText(R.id.name, LanguageUtils.isZhText() ? item.name : item.enName);
    }
}
