/*
 * Dialog of upgradable firmware versions, built through its Builder. create inflates the layout,
 * caps the list height at half the screen and binds a FirmwareVersionAdapter. The adapter's clicks
 * and long clicks go to the builder's listener. show and dismiss on the builder act on the dialog
 * from the latest create, so create must run first.
 */
package com.jalrofen.bikewise.pro.modules.dialog;

import android.app.Activity;
import android.app.Dialog;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jalrofen.bikewise.pro.R;
import com.jalrofen.bikewise.pro.modules.car.about.MaxHeightRecyclerView;
import com.jalrofen.bikewise.pro.modules.record.list.FirmwareVersionAdapter;
import com.jalrofen.bikewise.pro.network.parameter.bean.SysVersion;

import java.util.List;

/**
 * @description: 可升级的固件版本列表，点击一项交回该版本
 */
public class FirmwareOptionDialog extends Dialog {

    /**
     * Private, so dialogs come only from Builder.create.
     */
    private FirmwareOptionDialog(Activity activity) {
        super(activity, R.style.CommonDialogStyle);
    }

    public static class Builder {
        private final Activity mActivity;
        private FirmwareOptionDialog mDialog;
        /**
         * Read at click time, not during create, so it may be set before or after create.
         */
        private OnItemChildClickListener onItemChildClickListener;

        public Builder(Activity activity) {
            this.mActivity = activity;
        }

        public FirmwareOptionDialog create(List<SysVersion> list) {
            // Each create builds a new dialog; calling it twice leaves the builder holding the
            // second one.
            mDialog = new FirmwareOptionDialog(mActivity);
            mDialog.setContentView(R.layout.dialog_firmware_option);
            MaxHeightRecyclerView recyclerView = mDialog.findViewById(R.id.firmware_list);
            // 版本多时最多占屏幕一半高度，可滚动
            recyclerView.setMaxHeight(mActivity.getResources().getDisplayMetrics().heightPixels / 2);
            recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
            FirmwareVersionAdapter adapter = new FirmwareVersionAdapter(mActivity, new FirmwareVersionAdapter.Listener() {
                @Override
                public void onItemClick(SysVersion sysVersion) {
                    if (onItemChildClickListener != null)
                        onItemChildClickListener.onItemChildClick(sysVersion);
                }

                @Override
                public void onItemLongClick(SysVersion sysVersion) {
                    if (onItemChildClickListener != null)
                        onItemChildClickListener.onItemLongClick(sysVersion);
                }
            });
            adapter.setSysVersionList(list);
            recyclerView.setAdapter(adapter);
            mDialog.findViewById(R.id.firmware_cancel).setOnClickListener(v -> mDialog.dismiss());
            return mDialog;
        }

        public void setOnItemChildClickListener(OnItemChildClickListener onItemChildClickListener) {
            this.onItemChildClickListener = onItemChildClickListener;
        }

        public void show() {
            mDialog.show();
        }

        public void dismiss() {
            mDialog.dismiss();
        }
    }

    public interface OnItemChildClickListener {
        /**
         * A long click reaches onItemLongClick and a plain click reaches onItemChildClick, each
         * with the tapped version.
         */
        void onItemLongClick(SysVersion bean);

        void onItemChildClick(SysVersion bean);
    }
}
