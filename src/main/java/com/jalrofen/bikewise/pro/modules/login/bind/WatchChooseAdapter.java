/*
 * Renders each WatchBean as a row with its picture and a select button, and opens the next pairing
 * screen when the button is pressed. convert loads the picture with Glide and wires the button
 * through setOnClick, which throttles repeated presses.
 */
package com.jalrofen.bikewise.pro.modules.login.bind;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalrofen.bikewise.pro.R;
import com.jalrofen.bikewise.pro.base.common.utils.ActivityUtils;
import com.jalrofen.bikewise.pro.modules.login.ble.BleSearchActivity;
import com.jalrofen.bikewise.pro.modules.login.qr.QrCodeActivity;
import com.jalrofen.bikewise.pro.modules.main.Global;
import com.jalrofen.bikewise.pro.network.parameter.bean.WatchBean;
import com.jakewharton.rxbinding3.view.RxView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class WatchChooseAdapter extends BaseQuickAdapter<WatchBean, BaseViewHolder> {

    public WatchChooseAdapter(List<WatchBean> list) {
        super(R.layout.item_watch_choose_activity, list);
    }


    public WatchChooseAdapter() {
        this(new ArrayList<>());
    }


    @Override
    protected void convert(BaseViewHolder helper, WatchBean item) {
        ImageView img = helper.getView(R.id.watch_img_a);
        // The placeholder image is shown until Glide has loaded the bean's image into the row.
        Glide.with(getContext())
                .load(item.getImg())
                .placeholder(R.mipmap.default_graph)
                .into(img);
        // When no user is logged in, a press does nothing. Otherwise, bindType 1 opens
        // QrCodeActivity, and every other value, including 0, opens BleSearchActivity.
        setOnClick(helper.getView(R.id.watch_img_select), o -> {

            if (Global.isLogin()) {
                if (item.getBindType() == 1) {
                    ActivityUtils.startActivity(QrCodeActivity.class);
                } else {
                    ActivityUtils.startActivity(BleSearchActivity.class);
                }
            }
        });
    }


    /**
     * throttleFirst passes a click and then ignores further clicks for 500 ms, so taps at 0, 200
     * and 600 ms run the consumer at 0 and 600 ms.
     */
    protected void setOnClick(View mView, Consumer<Object> consumer) {
        RxView.clicks(mView)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }
}
