/*
 * Base for list adapters whose rows show a grid of photos. notifyGridView picks a column count
 * from the photo count, fills the GridView with a PhotoAdapter, and on a tap turns the photos into
 * BigImgInfo entries before handing off to the inherited big-image calls. PhotoAdapter sizes each
 * square cell by the same count rules, so the two must change together. isLogin gives subclasses a
 * guard that sends a logged-out user to the login screen.
 */
package com.jalrofen.bikewise.pro.modules.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalrofen.bikewise.pro.R;
import com.jalrofen.bikewise.pro.base.common.adapter.BaseImgQuickAdapter;
import com.jalrofen.bikewise.pro.base.common.utils.ActivityUtils;
import com.jalrofen.bikewise.pro.base.common.utils.JMNum;
import com.jalrofen.bikewise.pro.base.common.utils.ScreenUtils;
import com.jalrofen.bikewise.pro.base.common.utils.SizeUtils;
import com.jalrofen.bikewise.pro.base.common.utils.ToastUtils;
import com.jalrofen.bikewise.pro.modules.big.BigImgInfo;
import com.jalrofen.bikewise.pro.modules.login.LoginActivity;
import com.jalrofen.bikewise.pro.modules.main.Global;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public abstract  class CurrencyInfoAdapter<T , K extends BaseViewHolder> extends BaseImgQuickAdapter<T, K> {
    public CurrencyInfoAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public CurrencyInfoAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * One photo gets one column, two or four get two (four forms a 2x2 block), and any other
     * count, including zero or a null list, gets three.
     */
    public void notifyGridView(GridView layout, List<String> mPhotos) {
        if (mPhotos != null && mPhotos.size() == 1) {
            layout.setNumColumns(1);
        } else if (mPhotos != null && (mPhotos.size() == 2 || mPhotos.size() == 4)) {
            layout.setNumColumns(2);
        } else {
            layout.setNumColumns(3);
        }
        layout.setAdapter(new PhotoAdapter(getContext(), mPhotos));
        layout.setOnItemClickListener((parent, view, position, id) -> {
            // Rebuilt on every tap so it holds only this grid's photos, not those of a grid tapped
            // earlier; the URLs go through JMNum.getImgUrl, the same as the ones PhotoAdapter
            // loads.
            mThumbViewInfoList.clear();
            for (int i = 0; i < mPhotos.size(); i++) {
                mThumbViewInfoList.add(new BigImgInfo(JMNum.getImgUrl(mPhotos.get(i))));
            }
            computeBoundsBackward(layout, layout.getFirstVisiblePosition(), R.id.img);
            startImgBigActivity(position);
        });
    }

    /**
     * When Global holds no user data, this shows a toast, opens LoginActivity and returns false;
     * callers should stop their action on false.
     */
    protected boolean isLogin() {
        if (Global.getUserData() == null) {
            ToastUtils.showLong(getContext().getString(R.string.please_login));
            ActivityUtils.startActivity(LoginActivity.class);
            return false;
        }
        return true;
    }

    public static class PhotoAdapter extends BaseAdapter {
        private List<String> list = new ArrayList<>();
        private Context mContext;
        private int width;
        private int padding;

        public PhotoAdapter(Context mContext) {
            this(mContext, new ArrayList<String>());
        }

        /**
         * Copies the entries into its own list, so later changes to the caller's list do not reach
         * the grid; a null list gives an empty grid.
         */
        public PhotoAdapter(Context mContext, List<String> list) {
            if (list != null)
                this.list.addAll(list);
            this.mContext = mContext;
            // The usable row width is the screen less 20dp on each side, and the gap between cells
            // is 7dp.
            width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(20f) * 2;
            padding = SizeUtils.dp2px(7f);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public String getItem(int i) {
            return list.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The position doubles as the id, since entries carry no key of their own.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            // Inflates and caches the holder only for a fresh row; recycled views reuse the holder
            // stored in their tag.
            if (view == null) {
                view = LayoutInflater.from(mContext).inflate(R.layout.item_my_info_photo, viewGroup, false);
                holder = new ViewHolder();
                holder.img = view.findViewById(R.id.img);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.img.getLayoutParams();
            // Example at a 1080px screen and density 3: width is 1080 - 120 = 960 and padding is
            // 21, so one photo is 600px, two or four are (960 - 21) / 2 = 469px (integer division
            // drops the half), and any other count is (960 - 42) / 3 = 306px.
            if (getCount() == 1) {
                layoutParams.width = layoutParams.height = SizeUtils.dp2px(200f);
            } else if (getCount() == 2 || getCount() == 4) {
                layoutParams.width = layoutParams.height = (width - padding) / 2;
            } else {
                layoutParams.width = layoutParams.height = (width - 2 * padding) / 3;
            }
            holder.img.setLayoutParams(layoutParams);

            // Loads through the application context, so the request is not bound to the lifecycle
            // of the screen showing the grid.
            Glide
                    .with(mContext.getApplicationContext())
                    .load(JMNum.getImgUrl(getItem(i)))
                    .placeholder(R.mipmap.default_graph)
                    .into(holder.img);

            return view;
        }

        public static class ViewHolder {
            RoundedImageView img;

        }

    }
}
