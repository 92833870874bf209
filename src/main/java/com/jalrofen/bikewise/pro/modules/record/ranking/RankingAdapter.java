package com.jalrofen.bikewise.pro.modules.record.ranking;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalrofen.bikewise.pro.R;
import com.jalrofen.bikewise.pro.base.common.utils.DataUtils;
import com.jalrofen.bikewise.pro.modules.main.Global;
import com.jalrofen.bikewise.pro.network.parameter.bean.BikeRankBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Renders ranking rows: each row shows the avatar with a placeholder, the nickname, the mileage
 * converted and labelled by the unit setting, and a rank number taken from the row position. The
 * first three positions also show gold, silver and bronze medal images. The no-argument
 * constructor starts with an empty mutable list for setList and addData.
 */
public class RankingAdapter extends BaseQuickAdapter<BikeRankBean.RankPageList, BaseViewHolder> {

    /**
     * Read once when the adapter is built, so a unit change applies only to a new adapter.
     */
    private boolean isKm = Global.isKm();

    public RankingAdapter(List<BikeRankBean.RankPageList> list) {
        super(R.layout.item_ranking_activity, list);
    }

    public RankingAdapter() {
        this( new ArrayList<>() );
    }

    @Override
    protected void convert(BaseViewHolder holder, BikeRankBean.RankPageList item) {
        RoundedImageView icon = holder.getView(R.id.headName);
        Glide.with(getContext())
                .load( item.headName )
                .placeholder( R.mipmap.pic_thedefault_120 )
                .into( icon );

        holder.setText(R.id.nickName, item.nickName);

        holder.setText(R.id.mileage,
                 getContext().getString(R.string.ble_unit_type_11
                ,   DataUtils.getMileage( (float) item.getMileage() , isKm ) ) );
        holder.setText(R.id.unit, getContext().getString( isKm ? R.string.ble_unit_type_o2 : R.string.ble_unit_type_12) );

        ImageView img = holder.getView(R.id.img);
        // Medals follow adapter position, not server data: position 0 gets gold, 1 silver, 2
        // bronze.
        if (holder.getAdapterPosition() == 0){
            img.setImageResource( R.mipmap.icon_goldmedal );
            img.setVisibility( View.VISIBLE );
        }
        else if (holder.getAdapterPosition() == 1){
            img.setImageResource( R.mipmap.iocn_silvermedal );
            img.setVisibility(View.VISIBLE);
        }
        else if (holder.getAdapterPosition() == 2){
            img.setImageResource(R.mipmap.icon_bronzemedal);
            img.setVisibility(View.VISIBLE);
        }
        else{
            // Recycled holders may still show a medal from an earlier row, so rows from position 3
            // on hide the image.
            img.setVisibility(View.GONE);
        }
        // Rank text is position plus one, e.g. position 3 shows "4"; it assumes the server list is
        // already in rank order.
        holder.setText(R.id.sort, String.valueOf(holder.getAdapterPosition() + 1));
    }
}
