/*
 * Renders each FeedBackDetails row of a thread. It picks between the user's own message layout and
 * the reply layout, and shows comma-separated image lists in two-column grids. Image grids use the
 * nested PhotoAdapter for thumbnails. Clicking a thumbnail fills the inherited mThumbViewInfoList
 * with every image of that row and opens the viewer at the clicked position. Because rows are
 * recycled, the branches set the visibility of the views they use explicitly.
 */
package com.jalrofen.bikewise.pro.modules.my.feedback.details;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalrofen.bikewise.pro.R;
import com.jalrofen.bikewise.pro.base.common.adapter.BaseImgQuickAdapter;
import com.jalrofen.bikewise.pro.base.common.utils.JMNum;
import com.jalrofen.bikewise.pro.base.common.widget.MyGridView;
import com.jalrofen.bikewise.pro.modules.big.BigImgInfo;
import com.jalrofen.bikewise.pro.modules.main.Global;
import com.jalrofen.bikewise.pro.network.parameter.bean.FeedBackDetails;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FeedBackDetailsAdapter extends BaseImgQuickAdapter<FeedBackDetails, BaseViewHolder> {

    public FeedBackDetailsAdapter(List<FeedBackDetails> list) {
        super(R.layout.item_feed_back_details_activity, list);
    }

    public FeedBackDetailsAdapter() {
        // Starts with an empty list; data arrives later through setList or addData.
        this(new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedBackDetails data) {

        MyGridView gridView = helper.getView(R.id.grid_view);
        MyGridView grid_reply_view = helper.getView(R.id.grid_reply_view);
        TextView reply_desc = helper.getView(R.id.reply_desc);
        helper.setText(R.id.createTime, data.getCreateTime());

        ConstraintLayout feed_back_layout = helper.getView(R.id.feed_back_layout);
        ConstraintLayout reply_layout = helper.getView(R.id.reply_layout);
        // Rows without msgType only get their image grid set in this branch. The layout switch for
        // them happens in the block after the if-chain, when getSenderType() is false.
        if (TextUtils.isEmpty(data.msgType)) {     //创建详情反馈意见
            if (TextUtils.isEmpty(data.getImgs())) {
                gridView.setVisibility(View.GONE);
            } else {
                // For example, "a.jpg,b.jpg" gives two cells side by side in the two-column grid.
                String[] imgs = data.getImgs().split(",");
                gridView.setVisibility(View.VISIBLE);
                gridView.setNumColumns(2);
                gridView.setAdapter(new FeedBackDetailsAdapter.PhotoAdapter(getContext(), Arrays.asList(imgs)));
                gridView.setOnItemClickListener((parent, itemView, position, id) -> {
                    // The list is rebuilt on each click from this row's images, so the viewer
                    // shows only this row's pictures, with full URLs built by JMNum.getImgUrl.
                    mThumbViewInfoList.clear();
                    for (int i = 0; i < imgs.length; i++) {
                        mThumbViewInfoList.add(new BigImgInfo(JMNum.getImgUrl(imgs[i])));
                    }
                    // Collects view bounds from the grid, starting at its first visible cell and
                    // its R.id.img views, before the viewer is opened at the tapped position.
                    computeBoundsBackward(gridView, gridView.getFirstVisiblePosition(), R.id.img);
                    startImgBigActivity(position);
                });
            }
        } else if (data.getSenderType()) {     //回复详情反馈意见
            reply_layout.setVisibility(View.VISIBLE);
            feed_back_layout.setVisibility(View.GONE);
            // A reply row shows either its text or its image grid, never both. The presenter puts
            // msgType 1 text in desc and msgType 2 text in imgs.
            if (TextUtils.isEmpty(data.imgs)) {
                reply_desc.setVisibility(View.VISIBLE);
                grid_reply_view.setVisibility(View.GONE);

                helper.setText(R.id.reply_desc, data.desc);
            } else {
                reply_desc.setVisibility(View.GONE);

                String[] replyImgs = data.getImgs().split(",");
                grid_reply_view.setVisibility(View.VISIBLE);
                grid_reply_view.setNumColumns(2);
                grid_reply_view.setAdapter(new FeedBackDetailsAdapter.PhotoAdapter(getContext(), Arrays.asList(replyImgs)));
                grid_reply_view.setOnItemClickListener((parent, itemView, position, id) -> {
                    mThumbViewInfoList.clear();
                    for (int i = 0; i < replyImgs.length; i++) {
                        mThumbViewInfoList.add(new BigImgInfo(JMNum.getImgUrl(replyImgs[i])));
                    }
                    computeBoundsBackward(grid_reply_view, grid_reply_view.getFirstVisiblePosition(), R.id.img);
                    startImgBigActivity(position);
                });
            }
        } else {
            reply_layout.setVisibility(View.GONE);
            feed_back_layout.setVisibility(View.VISIBLE);
            helper.setText(R.id.desc, data.desc);
            TextView textView = helper.getView(R.id.title);
            // The title with the feedback type is shown only on the first row of the list; all
            // later rows hide it.
            if (helper.getAdapterPosition() == 0){
                textView.setVisibility(View.VISIBLE);
                helper.setText(R.id.title, getContext().getString(R.string.feed_back_title,data.getType(getContext())));
            }else {
                textView.setVisibility(View.GONE);
            }
            RoundedImageView icon = helper.getView(R.id.icon);
            // Uses the signed-in user's headImg, or an empty URL when Global has no user data.
            String url = Global.getUserData() == null ? "" :  Global.getUserData().headImg;
            Glide.with(getContext()).load(url).placeholder(R.mipmap.default_graph).into(icon);
        }

        // Runs after the if-chain for every row whose getSenderType() is false. Rows from the
        // first branch therefore also get the own-message layout, text, title and avatar set here.
        if (!data.getSenderType()) {
            reply_layout.setVisibility(View.GONE);
            feed_back_layout.setVisibility(View.VISIBLE);
            helper.setText(R.id.desc, data.desc);
            TextView textView = helper.getView(R.id.title);
            if (helper.getAdapterPosition() == 0){
                textView.setVisibility(View.VISIBLE);
                helper.setText(R.id.title, getContext().getString(R.string.feed_back_title,data.getType(getContext())));
            }else {
                textView.setVisibility(View.GONE);
            }
            RoundedImageView icon = helper.getView(R.id.icon);
            String url = Global.getUserData() == null ? "" : Global.getUserData().headImg;
            Glide.with(getContext()).load(url).placeholder(R.mipmap.default_graph).into(icon);
        }
    }

    public static class PhotoAdapter extends BaseAdapter {
        /**
         * Holds the component's own copy of the paths; a null list given to the constructor leaves
         * it empty.
         */
        private List<String> list = new ArrayList<>();
        private Context mContext;

        public PhotoAdapter(Context mContext) {
            this(mContext, new ArrayList<>());
        }

        public PhotoAdapter(Context mContext, List<String> list) {
            if (list != null) {
                this.list.addAll(list);
            }
            this.mContext = mContext;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public String getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int i) {
            // The position doubles as the item id.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            // Inflates a cell and caches its image view in a tag only for new cells; recycled
            // cells reuse the holder from their tag.
            if (view == null) {
                view = LayoutInflater.from(mContext).inflate(R.layout.item_feed_back_photo, viewGroup, false);
                holder = new ViewHolder();
                holder.img = view.findViewById(R.id.img);

                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            // Loads through the application context and turns each stored path into a full URL
            // with JMNum.getImgUrl.
            Glide.with(mContext.getApplicationContext()).load(JMNum.getImgUrl(getItem(i))).placeholder(R.mipmap.default_graph).into(holder.img);
            return view;
        }

        public static class ViewHolder {
            RoundedImageView img;
        }
    }
}
