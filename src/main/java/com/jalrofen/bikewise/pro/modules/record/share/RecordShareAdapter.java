/*
 * Grid adapter for the share photos, mixing real photos with one add tile, marked by id 0, that is
 * kept after them. Photos get increasing ids from nextId: tackFile advances it for each picked
 * file, and setList raises it to the highest restored id so ids stay unique. The list is capped at
 * nine photos. The tile is dropped when the ninth photo arrives and comes back when a delete
 * leaves eight. Tapping the tile calls the activity's click listener, and tapping a photo opens
 * the full-size viewer.
 */
package com.jalrofen.bikewise.pro.modules.record.share;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalrofen.bikewise.pro.R;
import com.jalrofen.bikewise.pro.base.common.adapter.BaseImgQuickAdapter;
import com.jalrofen.bikewise.pro.base.common.utils.FileUtils;
import com.jalrofen.bikewise.pro.base.common.utils.SizeUtils;
import com.jalrofen.bikewise.pro.modules.big.BigImgInfo;
import com.jalrofen.bikewise.pro.modules.dialog.PhotoDialog;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class RecordShareAdapter extends BaseImgQuickAdapter<RecordShareBean, BaseViewHolder> implements PhotoDialog.TackFileListener {

    /**
     * Highest id handed out so far; 0 stays reserved for the tile.
     */
    private int nextId = 0;
    /**
     * One shared tile instance, reused each time the tile is added back.
     */
    private RecordShareBean addTileBean;
    private View.OnClickListener onClickListener;
    private GridLayoutManager gridLayoutManager;

    public RecordShareAdapter(List<RecordShareBean> beanList) {
        super(R.layout.item_record_share_activity, beanList);
        addTileBean = new RecordShareBean();
        addTileBean.id = 0;
        addData(addTileBean);
    }

    public void setGridLayoutManager(GridLayoutManager gridLayoutManager) {
        this.gridLayoutManager = gridLayoutManager;
    }

    @Override
    public void setList(Collection<? extends RecordShareBean> list) {
        super.setList(list);
        // keep new ids above the ids of restored items
        for (int i = 0; i < getData().size(); i++) {
            // Restoring ids 2, 5 and 7 leaves nextId at 7, so the next photo gets 8.
            if (nextId < getData().get(i).id) {
                nextId = getData().get(i).id;
            }
        }
        // A restored draft holds only photos, so the tile is appended unless nine are already
        // present.
        if (getData().size() < 9) {
            addData(getData().size(), addTileBean);
        }
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public RecordShareAdapter() {
        this(new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordShareBean recordShareBean) {
        ImageButton delImageButton = helper.getView(R.id.del);
        RoundedImageView imgImageView = helper.getView(R.id.img);

        // Views are recycled, so both branches set visibility, corners, scale type and image.
        if (recordShareBean.id == 0) {
            delImageButton.setVisibility(View.GONE);
            imgImageView.setCornerRadius(0);
            imgImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imgImageView.setImageResource(R.drawable.btn_share_add_selector);
        } else {
            delImageButton.setVisibility(View.VISIBLE);
            imgImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imgImageView.setCornerRadius(SizeUtils.dp2px(4));
            // Shows a placeholder when a restored file no longer exists on disk.
            if (FileUtils.isFileExists(recordShareBean.file)) {
                Glide.with(getContext()).load(recordShareBean.file).into(imgImageView);
            } else {
                imgImageView.setImageResource(R.mipmap.default_graph);
            }
        }
        delImageButton.setOnClickListener(v -> {
            // Ids are unique, so matching on the bound bean's id removes exactly this photo
            // wherever it now sits.
            for (int i = 0; i < getData().size(); i++) {
                if (recordShareBean.id == getData().get(i).id) {
                    getData().remove(i);
                    break;
                }
            }
            int count = 0;
            for (int i = 0; i < getData().size(); i++) {
                if (getData().get(i).id != 0) {
                    count++;
                }
            }
            // Eight photos left means the list had nine and no tile, so the tile comes back. With
            // fewer photos, the tile is still in the list.
            if (count == 8) {
                addData(getData().size(), addTileBean);
            }
            notifyDataSetChanged();
        });
        imgImageView.setOnClickListener(v -> {
            if (recordShareBean.id != 0) {
                // The viewer list holds photo paths only. Because the tile is kept last, a photo's
                // adapter position matches its index here.
                mThumbViewInfoList.clear();
                for (int i = 0; i < getData().size(); i++) {
                    if (getData().get(i).id != 0) {
                        mThumbViewInfoList.add(new BigImgInfo(getData().get(i).file.getAbsolutePath()));
                    }
                }
                computeBoundsBackward(gridLayoutManager, gridLayoutManager.findFirstVisibleItemPosition(), R.id.img);
                startImgBigActivity(helper.getAdapterPosition());
            } else {
                onClickListener.onClick(v);
            }
        });
    }

    @Override
    public void tackFile(File file) {
        nextId++;
        RecordShareBean recordShareBean = new RecordShareBean();
        recordShareBean.id = nextId;
        recordShareBean.file = file;
        // A list of nine before adding means eight photos plus the tile, so the tile is removed
        // and the new photo makes nine without it.
        if (getData().size() + 1 == 10) {
            for (int i = 0; i < getData().size(); i++) {
                if (getData().get(i).id == 0) {
                    getData().remove(i);
                    break;
                }
            }
        }
        // New photos go first, which keeps the tile at the end.
        getData().add(0, recordShareBean);
        notifyDataSetChanged();
    }
}
