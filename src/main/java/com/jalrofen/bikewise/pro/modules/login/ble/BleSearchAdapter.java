/*
 * Shows each found device as "model - address". Pressing the row's binding button opens
 * NicknameActivity with a bind request for that device. Presses go through setOnClick, which lets
 * one press through per 500 ms window.
 */
package com.jalrofen.bikewise.pro.modules.login.ble;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalrofen.bikewise.pro.R;
import com.jalrofen.bikewise.pro.base.common.utils.ActivityUtils;
import com.jalrofen.bikewise.pro.modules.login.nickname.NicknameActivity;
import com.jalrofen.bikewise.pro.network.parameter.req.BikeBroadBindBody;
import com.jakewharton.rxbinding3.view.RxView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class BleSearchAdapter extends BaseQuickAdapter<BleSearchBean, BaseViewHolder> {

    public BleSearchAdapter(List<BleSearchBean> list) {
        super(R.layout.item_ble_search_activity, list);
    }


    public BleSearchAdapter() {
        this(new ArrayList<>());
    }


    @Override
    protected void convert(BaseViewHolder helper, BleSearchBean item) {
        helper.setText(R.id.name, item.modelName + " - " + item.address);
        setOnClick(helper.getView(R.id.binding), o -> {
            // The request is built from the row's MAC address, advertised type and model code. It
            // travels in the bundle under "body" next to the int 2 under "type".
            BikeBroadBindBody broad = new BikeBroadBindBody(item.address, item.type, "", item.code);
            Bundle bundle = new Bundle();
            bundle.putInt("type", 2);
            bundle.putParcelable("body", broad);
            ActivityUtils.startActivity(bundle, NicknameActivity.class);
        });
    }


    protected void setOnClick(View mView, Consumer<Object> consumer) {
        // Taps at 0, 300 and 700 ms reach the consumer at 0 and 700 ms, because throttleFirst
        // ignores clicks for 500 ms after each one it passes.
        RxView.clicks(mView)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }
}
