package com.jalrofen.bikewise.pro.modules.car;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatCheckedTextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalrofen.bikewise.pro.R;
import com.jalrofen.bikewise.pro.base.common.widget.BatteryView;
import com.jalrofen.bikewise.pro.network.parameter.bean.CarDeviceBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * Banner adapter that shows one page per CarDeviceBean with the bike image, battery level and a
 * lock toggle. updateData replaces the whole list and notifyBattery patches one item in place, and
 * both lead to a rebind through onBindView. Lock taps go to the CarPresenter given to
 * setPresenter, and until one is set they do nothing.
 */
public class ImageCarAdapter extends BannerAdapter<CarDeviceBean, BaseViewHolder> {

    private Context mContext;
    private CarPresenter presenter;
    public ImageCarAdapter(List<CarDeviceBean> carDeviceBeans, Context context) {
        super(carDeviceBeans);
        mContext = context;
    }

    public void setPresenter(CarPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Returns the list the adapter itself holds, so changes a caller makes to it affect what is
     * shown.
     */
    public List<CarDeviceBean> getData() {
        return mDatas;
    }
    public void updateData(List<CarDeviceBean> carDeviceBeans) {
        // The list is cleared first, so a null argument leaves the banner empty instead of keeping
        // stale devices.
        mDatas.clear();
        if (carDeviceBeans != null) {
            mDatas.addAll(carDeviceBeans);
        }
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_car_img_fragment, parent, false);
        return new BaseViewHolder(inflate);
    }

    @Override
    public void onBindView(BaseViewHolder holder, CarDeviceBean carDeviceBean, int position, int size) {
        ImageView imageView = holder.getView(R.id.car_img);

        Glide.with(mContext)
                .load(carDeviceBean.topImg)
                .placeholder(R.drawable.che_image)
                .into(imageView);

        // An empty batteryNum shows as 0%, and "80" shows as 80%. A non-numeric value makes
        // parseInt throw NumberFormatException.
        int battery = TextUtils.isEmpty(carDeviceBean.batteryNum) ? 0 : Integer.parseInt(carDeviceBean.batteryNum);
        holder.setText(R.id.battery, battery + "%");
        ((BatteryView) holder.getView(R.id.batteryImg)).setBattery(battery);

        AppCompatCheckedTextView carLock = holder.getView(R.id.carLock);
        // A lock status of 0 hides the toggle, and any other value shows it.
        carLock.setVisibility(carDeviceBean.getLockStatus() == 0 ? View.GONE : View.VISIBLE);
        // Only lockCarStatus 1 shows as checked.
        carLock.setChecked(carDeviceBean.lockCarStatus == 1);
        carLock.setOnClickListener(view -> {
            if (presenter != null) {
                // Sends the opposite of the shown state: checked sends 0 and unchecked sends 1.
                // This listener does not change the checked state itself.
                boolean checked = carLock.isChecked();
                presenter.send_CMD_BLE_32_6(checked ? 0 : 1);
            }
        });
    }

    /**
     * Stores batteryNum as text so onBindView can parse it back, then redraws only that page.
     */
    public void notifyBattery(int position, int batteryNum, int lockCarStatus) {
        CarDeviceBean data = getData(position);
        data.batteryNum = String.valueOf(batteryNum);
        data.lockCarStatus = lockCarStatus;
        notifyItemChanged(position);
    }
}
