/*
 * RecyclerView adapter that lists SysVersion entries, showing each entry's description and version
 * name and hiding the divider under the last row. Row clicks go to Listener.onItemClick with the
 * entry at the holder's current adapter position. Long clicks are left unconsumed. The list is
 * kept by reference and read directly by getItemCount and the binders, so setSysVersionList must
 * supply a non-null list before the RecyclerView lays out.
 */
package com.jalrofen.bikewise.pro.modules.record.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrofen.bikewise.pro.R;
import com.jalrofen.bikewise.pro.base.common.utils.LogUtils;
import com.jalrofen.bikewise.pro.network.parameter.bean.SysVersion;

import java.util.List;

public class FirmwareVersionAdapter extends RecyclerView.Adapter<FirmwareVersionAdapter.VH> {
    private List<SysVersion> sysVersionList;
    private Context mContext;
    private Listener mListener;

    public interface Listener {
        void onItemClick(SysVersion sysVersion);
        void onItemLongClick(SysVersion sysVersion);
    }

    public FirmwareVersionAdapter(Context c, Listener listener) {
        this.mContext = c;
        this.mListener = listener;
    }

    /**
     * Replaces the whole list and rebinds every row; there is no per-item change notification.
     */
    public void setSysVersionList(List<SysVersion> sysVersionList) {
        this.sysVersionList = sysVersionList;
        notifyDataSetChanged();
    }

    class VH extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        final TextView tvDesc,tvVersionName;
        final View wire;

        VH(View v) {
            super(v);

            // The holder registers itself once at creation, so rebinding it to another position
            // needs no new listeners.
            v.setOnClickListener(this);
            v.setOnLongClickListener(this);

            tvDesc = v.findViewById(R.id.tv_desc);
            tvVersionName = v.findViewById(R.id.tv_versionName);
            wire = v.findViewById(R.id.wire);
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();

            LogUtils.d("onClick, getAdapterPosition="+position);

            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the holder is not
            // bound, for example during a removal; the range check drops such clicks.
            if (position >= 0 && position < sysVersionList.size()) {

                mListener.onItemClick(sysVersionList.get(position));
            }
        }

        @Override
        public boolean onLongClick(View v) {
            getAdapterPosition();

            // Returning false leaves the long press unconsumed, so Listener.onItemLongClick is not
            // called from here.
            return false;
        }
    }

    @Override
    public VH onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_firmware_version_fragment, viewGroup, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(VH vh, int i) {
        vh.tvDesc.setText(sysVersionList.get(i).getDesc());
        vh.tvVersionName.setText(sysVersionList.get(i).getVersionName());
        // Only the last item hides its divider; recycled holders must show it again
        if (i == sysVersionList.size() -1){
            vh.wire.setVisibility(View.GONE);
        } else {
            vh.wire.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return sysVersionList.size();
    }


}
