/*
 * Fetches one bike track's details from the remote API and hands them to the view. It also turns
 * those details into a list of display cells, each holding a formatted value, a unit label and a
 * caption. bike_track_detail binds the request to the base activity's lifecycle and delivers the
 * result on the main thread through HaveTrailView.bike_track_detail_success. getBikeTrackDetails,
 * getNum and getUnit read string resources through get().getBaseActivity(), so they need a view
 * that is still attached.
 */
package com.jalrofen.bikewise.pro.modules.record.details;

import com.jalrofen.bikewise.pro.R;
import com.jalrofen.bikewise.pro.base.common.BasePresenter;
import com.jalrofen.bikewise.pro.base.common.utils.DataUtils;
import com.jalrofen.bikewise.pro.modules.car.CarBleBean;
import com.jalrofen.bikewise.pro.modules.dialog.LoadingDialog;
import com.jalrofen.bikewise.pro.modules.main.Global;
import com.jalrofen.bikewise.pro.network.AppRemoteSubscriber;
import com.jalrofen.bikewise.pro.network.parameter.bean.BikeTrackDetails;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class HaveTrailPresenter extends BasePresenter<HaveTrailView> {

    @Inject
    public HaveTrailPresenter() {
    }

    public void bike_track_detail(String bikeTrackId) {
        mApi.getReq().bike_track_detail(bikeTrackId)
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<BikeTrackDetails>(new LoadingDialog(get().getBaseActivity())) {
                    @Override
                    protected void onAppErrorCode(int code, String msg) {

                    }

                    @Override
                    public void onNext(BikeTrackDetails bikeTrackDetails) {
                        // The response can arrive after the view is gone; when get() returns null
                        // the result is dropped without touching the view.
                        if (HaveTrailPresenter.this.get() == null)
                            return;
                        HaveTrailPresenter.this.get().bike_track_detail_success(bikeTrackDetails);
                    }
                });

    }

    /**
     * 获取轨迹详情接口传的值
     */
    public List<CarBleBean> getBikeTrackDetails(BikeTrackDetails trailDataBean) {
        // Read once so that every cell in the list uses the same unit system.
        boolean isKm = Global.isKm();
        List<CarBleBean> list = new ArrayList<>();
        // Each speed cell formats its number with ble_unit_type_11; when isKm is false the raw
        // value is first converted with DataUtils.getMph and labelled with ble_unit_type_13
        // instead of ble_unit_type_o4.
        CarBleBean maxSpeed = new CarBleBean(get().getBaseActivity().getString(R.string.ble_unit_type_11, isKm ? trailDataBean.getMaxSpeed() : DataUtils.getMph(trailDataBean.getMaxSpeed())), get().getBaseActivity().getString(isKm ? R.string.ble_unit_type_o4 : R.string.ble_unit_type_13), get().getBaseActivity().getString(R.string.ble_num_type_o4));
        CarBleBean avgSpeed = new CarBleBean(get().getBaseActivity().getString(R.string.ble_unit_type_11, isKm ? trailDataBean.getAvgSpeed() : DataUtils.getMph(trailDataBean.getAvgSpeed())), get().getBaseActivity().getString(!isKm ? R.string.ble_unit_type_13 : R.string.ble_unit_type_o4), get().getBaseActivity().getString(R.string.ble_num_type_o5));
        // In miles mode the mileage is cast to float before getMph, while km mode passes the raw
        // value to the format string.
        CarBleBean mileage = new CarBleBean(get().getBaseActivity().getString(R.string.ble_unit_type_11, isKm ? trailDataBean.getMileage() : DataUtils.getMph((float) trailDataBean.getMileage())), get().getBaseActivity().getString(isKm ? R.string.ble_unit_type_o2 : R.string.ble_unit_type_12), get().getBaseActivity().getString(R.string.ble_num_type_o9));
        // Carbon emission, riding time, calorie and tree values are shown exactly as the server
        // sent them, with no unit conversion; riding time has an empty unit label.
        CarBleBean carbonEmission = new CarBleBean(trailDataBean.carbonEmission, get().getBaseActivity().getString(R.string.ble_unit_type_o5), get().getBaseActivity().getString(R.string.ble_num_type_11));
        CarBleBean ridingTime = new CarBleBean(trailDataBean.ridingTime, "", get().getBaseActivity().getString(R.string.ble_num_type_10));
        CarBleBean calorie = new CarBleBean(trailDataBean.calorie, get().getBaseActivity().getString(R.string.ble_unit_type_o3), get().getBaseActivity().getString(R.string.ble_num_type_12));
        // Altitude value and unit both come from the same threshold rule in getNum and getUnit, so
        // the number and its label switch together.
        CarBleBean altitudeHeight = new CarBleBean(get().getBaseActivity().getString(R.string.ble_unit_type_11, getNum(isKm, trailDataBean.getAltitudeHeight())), getUnit(isKm, trailDataBean.getAltitudeHeight()), get().getBaseActivity().getString(R.string.ble_num_type_13));
        CarBleBean altitudeUp = new CarBleBean(get().getBaseActivity().getString(R.string.ble_unit_type_11, getNum(isKm, trailDataBean.getAltitudeUp())), getUnit(isKm, trailDataBean.getAltitudeUp()), get().getBaseActivity().getString(R.string.ble_num_type_14));
        CarBleBean economyTree = new CarBleBean(trailDataBean.economyTree, get().getBaseActivity().getString(R.string.ble_unit_type_o7), get().getBaseActivity().getString(R.string.ble_num_type_15));
        // The list is returned in this order, which differs from the order the cells were built
        // in.
        list.add(mileage);
        list.add(avgSpeed);
        list.add(calorie);
        list.add(maxSpeed);
        list.add(carbonEmission);
        list.add(altitudeHeight);
        list.add(altitudeUp);
        list.add(ridingTime);
        list.add(economyTree);
        return list;
    }

    /**
     * In km mode, values below 1000 pass through unchanged and larger ones are divided by 1000
     * (850 gives 850, 1500 gives 1.5). Otherwise DataUtils.getElevation converts the value.
     */
    private double getNum(boolean iskm, double value) {
        if (iskm) {
            if (value < 1000) {
                return value;
            }
            return value / 1000;
        } else {
            return DataUtils.getElevation(value);

        }
    }

    /**
     * Must use the same 1000 threshold as getNum. In km mode 850 gets ble_unit_type_10 and 1500
     * gets ble_unit_type_o2; in the other mode ble_unit_type_17 is used for any value.
     */
    private String getUnit(boolean iskm, double value) {
        if (iskm) {
            if (value < 1000) {
                return get().getBaseActivity().getString(R.string.ble_unit_type_10);
            }
            return get().getBaseActivity().getString(R.string.ble_unit_type_o2);
        }
        return get().getBaseActivity().getString(R.string.ble_unit_type_17);
    }
}
