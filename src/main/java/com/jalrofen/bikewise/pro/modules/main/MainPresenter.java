/*
 * Drives the main screen's bottom tabs and uploads locally stored NoTrackBean ride records.
 * onCheckedChanged keeps one fragment per tab in a map and shows it in R.id.main_frame. It
 * switches the car tab between a login screen and the bike screen based on the stored login user
 * and bike list status. The go button instead launches a navigation screen and reselects the
 * previous tab. bike_track_not reads stored records, logs them to the ride log file, sends
 * eligible ones in one request and then deletes or reflags them.
 */
package com.jalrofen.bikewise.pro.modules.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.jalrofen.bikewise.pro.R;
import com.jalrofen.bikewise.pro.base.common.BaseFragment;
import com.jalrofen.bikewise.pro.base.common.BasePresenter;
import com.jalrofen.bikewise.pro.base.common.greendao.CommonDaoUtils;
import com.jalrofen.bikewise.pro.base.common.greendao.DaoUtilsStore;
import com.jalrofen.bikewise.pro.base.common.greendao.NoTrackBean;
import com.jalrofen.bikewise.pro.base.common.utils.ActivityUtils;
import com.jalrofen.bikewise.pro.base.common.utils.FileIOUtils;
import com.jalrofen.bikewise.pro.base.common.utils.FileUtils;
import com.jalrofen.bikewise.pro.base.common.utils.FragmentUtils;
import com.jalrofen.bikewise.pro.base.common.utils.LanguageUtils;
import com.jalrofen.bikewise.pro.base.common.utils.RxBus;
import com.jalrofen.bikewise.pro.modules.car.CarFragment;
import com.jalrofen.bikewise.pro.modules.car.LoginFragment;
import com.jalrofen.bikewise.pro.modules.map.go.GoGaodeActivity;
import com.jalrofen.bikewise.pro.modules.map.go.GoGoogleActivity;
import com.jalrofen.bikewise.pro.modules.map.hint.GoHintActivity;
import com.jalrofen.bikewise.pro.modules.my.MyFragment;
import com.jalrofen.bikewise.pro.modules.record.NewRecordFragment;
import com.jalrofen.bikewise.pro.network.AppRemoteSubscriber;
import com.jalrofen.bikewise.pro.network.parameter.bean.CarDeviceBean;
import com.jalrofen.bikewise.pro.network.parameter.bean.UserBean;
import com.jalrofen.bikewise.pro.network.parameter.req.BikeTrackNotBody;
import com.jalrofen.bikewise.pro.send.BikeTrackEvent;
import com.orhanobut.hawk.Hawk;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * 首页点击操作
 */

public class MainPresenter extends BasePresenter<MainView> implements RadioGroup.OnCheckedChangeListener {

    /**
     * Radio id of the tab last shown; the go button checks it again so go never stays selected.
     */
    private int lastRadioButtonId;

    /**
     * Fragments already placed in the fragment manager, passed to addShowHide so the others are
     * hidden; a replaced fragment is removed here and its successor added.
     */
    private ArrayList<Fragment> addFragments = new ArrayList<>();

    @Inject
    public MainPresenter() {
    }

    /**
     * Radio id to fragment, filled lazily on first selection of each tab; the car entry holds
     * either a LoginFragment or a CarFragment.
     */
    private HashMap<Integer, BaseFragment> fragments;

    @Override
    public synchronized void onCheckedChanged(RadioGroup group, int checkedId) {
        if (fragments == null) {
            fragments = new HashMap<>();
        }
        boolean isSkip = false;
        switch (checkedId) {
            case R.id.fragment_car:
                //检查是否登录了?
                UserBean userBean = Hawk.get(Global.ACTION_KEY_LOGIN_USER);
                // Bike list status 0 or 2 is treated like logged out: LoginFragment is shown, 2 with
                // setHaveBikeList(true), 0 with false.
                int bikeListStatus = Hawk.get(Global.ACTION_KEY_BIKE_LIST, 0);
                BaseFragment baseFragment = fragments.get(checkedId);
                // Logged out means no user, an empty token, or status 0 or 2; any other status
                // with a token leads to the bike screen.
                if (userBean == null || TextUtils.isEmpty(userBean.token)
                        || bikeListStatus == 0 || bikeListStatus == 2) {
                    //未登录
                    if (baseFragment == null || baseFragment instanceof CarFragment) {
                        //没有创建或者切换回来了
                        baseFragment = new LoginFragment();
                    }
                    // Changing kind in place: the old CarFragment is swapped for the LoginFragment
                    // at its position and dropped from the added list, and the later addShowHide
                    // is skipped.
                    if (fragments.get(checkedId) instanceof CarFragment) {
                        isSkip = true;
                        addFragments.remove(fragments.get(checkedId));
                        FragmentUtils.replace(fragments.get(checkedId), baseFragment);
                    }

                    // baseFragment is a LoginFragment here, either new or the one already stored
                    // for the tab.
                    if (bikeListStatus == 2) {
                        ((LoginFragment) baseFragment).setHaveBikeList(true);
                    } else if (bikeListStatus == 0) {
                        ((LoginFragment) baseFragment).setHaveBikeList(false);
                    }

                } else {
                    //进入了 车机
                    if (baseFragment == null || baseFragment instanceof LoginFragment) {
                        // An existing CarFragment is reused, so its state survives repeated taps
                        // on the car tab.
                        baseFragment = new CarFragment();
                    }
                    // Same in-place swap in the other direction: after login with status 1, the
                    // stored LoginFragment is replaced by a new CarFragment and isSkip prevents a
                    // second add.
                    if (fragments.get(checkedId) instanceof LoginFragment) {
                        isSkip = true;
                        addFragments.remove(fragments.get(checkedId));
                        FragmentUtils.replace(fragments.get(checkedId), baseFragment);
                    }
                }
                // Stored after any replacement so the block below works on the new fragment.
                fragments.put(checkedId, baseFragment);
                break;

            // The record and my tabs create their fragment once and reuse it afterwards.
            case R.id.fragment_record:
                if (fragments.get(checkedId) == null) {
                    fragments.put(checkedId, new NewRecordFragment());
                }
                break;
            case R.id.fragment_my:
                if (fragments.get(checkedId) == null) {
                    fragments.put(checkedId, new MyFragment());
                }
                break;
            case R.id.go:

                // Navigation needs the selected bike; if the map's car entry is not a CarFragment,
                // the added list is searched for one.
                BaseFragment fragment = fragments.get(R.id.fragment_car);
                Bundle bundle = new Bundle();
                if (!(fragment instanceof CarFragment)) {
                    for (int i = 0; i < addFragments.size(); i++){
                        Fragment addedFragment=addFragments.get(i);
                        if(addedFragment instanceof CarFragment){
                            fragment = (BaseFragment) addedFragment;
                            break;
                        }
                    }
                }
                if (fragment instanceof CarFragment) {
                    CarDeviceBean selCarDeviceBean = ((CarFragment) fragment).getSelCarDeviceBean();
                    // With no selected device the bundle is sent empty.
                    if (selCarDeviceBean != null) {
                        bundle.putString("bleMac", selCarDeviceBean.getBleMac());
                        bundle.putString("bikeId", selCarDeviceBean.id);
                    }
                }
                // Until the hint flag is set the hint screen opens; after that Chinese uses
                // GoGaodeActivity and other languages GoGoogleActivity, both with the top-open
                // animation.
                if (!Hawk.get(Global.ACTION_GO_HINT, false)) {
                    //没有显示过说明先显示说明
                    ActivityUtils.startActivity(bundle, GoHintActivity.class);
                } else {
                    if (LanguageUtils.isZh()) {
                        ActivityUtils.startActivity(bundle, GoGaodeActivity.class, R.anim.open_activity_top_anim, 0);
                    } else {
                        //显示过 直接显示
                        ActivityUtils.startActivity(bundle, GoGoogleActivity.class, R.anim.open_activity_top_anim, 0);
                    }
                }
                // Rechecking the previous tab fires this listener again for that tab, so go is
                // never left checked, and this pass skips the show logic below.
                group.check(lastRadioButtonId);
                break;
        }
        // go is excluded because it has no fragment of its own.
        if (checkedId != R.id.go && fragments.get(checkedId) != null) {
            lastRadioButtonId = checkedId;
            // The contains check keeps a fragment from being listed twice when its tab is tapped
            // again.
            if (!addFragments.contains(fragments.get(checkedId))) {
                addFragments.add(fragments.get(checkedId));
            }
            if (!isSkip) {
                // The fragment manager comes from the attached view's activity via get().
                FragmentUtils.addShowHide(get().getBaseActivity().getSupportFragmentManager(), fragments.get(lastRadioButtonId), R.id.main_frame, addFragments);
            }
        }
    }

    /**
     * Sends stored NoTrackBean records. isFirst true deletes them after success; false sets
     * isUploadSuccess to false and saves it.
     */
    public void bike_track_not(final boolean isFirst) {
        //上传服务器并且删除本地数据
        CommonDaoUtils<NoTrackBean, Long> noTrackBeanUtils = DaoUtilsStore.getInstance().getNoTrackBeanUtils();
        // These queried records are the ones later deleted or updated, even if others are stored
        // while the request runs.
        final List<NoTrackBean> noTrackBeans = noTrackBeanUtils.queryAll();
        if (noTrackBeans == null || noTrackBeans.size() == 0) {
            return;
        }

        // Every queried record, sent or not, is appended as JSON to the ride log before the
        // request is built.
        FileIOUtils.writeFileFromString(FileUtils.getRideLogPath(), JSON.toJSONString(new ArrayList<>(noTrackBeans)) + "\n", true);
        // One inner list per sent record: record A flagged with 3 history entries plus unflagged
        // record B give [[3 bodies]], and B is not sent.
        List<List<BikeTrackNotBody>> infoBodies = new ArrayList<>();
        int outerPos = 0;
        for (; outerPos < noTrackBeans.size(); outerPos++) {
            List<NoTrackBean.HistoryData> historyDataList;
            BikeTrackNotBody trackBody;
            // Only records whose isUploadSuccess is true go into the request.
            if (noTrackBeans.get(outerPos).isUploadSuccess) {
                //已经上传失败的数据
                historyDataList = noTrackBeans.get(outerPos).getHistoryDataList();
                List<BikeTrackNotBody> bodies = new ArrayList<>();
                if (historyDataList == null || historyDataList.size() == 0) {
                    // A record with an empty history is skipped; the others are still sent.
                    continue;
                }

                for (int i = 0; i < historyDataList.size(); i++) {
                    trackBody = new BikeTrackNotBody();
                    trackBody.bikeId = noTrackBeans.get(outerPos).bikeId;
                    // Numeric history values are sent as strings; bikeId, date and userId come
                    // from the parent record.
                    trackBody.calorie = String.valueOf(historyDataList.get(i).calorie);
                    trackBody.maxSpeed = String.valueOf(historyDataList.get(i).maximumSpeed);
                    trackBody.mileage = String.valueOf(historyDataList.get(i).mileage);
                    trackBody.ridingTime = String.valueOf(historyDataList.get(i).duration);
                    trackBody.timePeriod = String.valueOf(historyDataList.get(i).timeQuantum);
                    trackBody.ridingDate = String.valueOf(noTrackBeans.get(outerPos).date);
                    trackBody.userId = noTrackBeans.get(outerPos).userId;
                    bodies.add(trackBody);
                }
                infoBodies.add(bodies);
            }

        }
        // With nothing to send, the first pass deletes unflagged records, keeps flagged ones with
        // empty history, and makes no request.
        if (infoBodies.size() == 0) {
            for (int i = 0; i < noTrackBeans.size(); i++) {
                if (isFirst && !noTrackBeans.get(i).isUploadSuccess) {
                    noTrackBeanUtils.delete(noTrackBeans.get(i));
                }
            }
            FileIOUtils.writeFileFromString(FileUtils.getRideLogPath(), "为空不请求网络\n", true);
            return;
        }
        FileIOUtils.writeFileFromString(FileUtils.getRideLogPath(), "请求接口\n", true);

        // All inner lists go in a single request, so success or failure applies to every record at
        // once.
        mApi.getReq().bike_track_not(infoBodies)
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new AppRemoteSubscriber<String>() {
            @Override
            protected void onAppErrorCode(int code, String msg) {
                // On an error code only a log line is written; records stay stored for the next
                // call.
                FileIOUtils.writeFileFromString(FileUtils.getRideLogPath(), "上传失败\n", true);
            }

            @Override
            public void onNext(String bodyResponse) {
                for (int i = 0; i < noTrackBeans.size(); i++) {
                    // isFirst deletes every queried record, including unflagged ones that were not
                    // sent; otherwise each is kept with isUploadSuccess set to false, so later
                    // passes leave it out.
                    if (isFirst) {
                        noTrackBeanUtils.delete(noTrackBeans.get(i));
                    } else {
                        noTrackBeans.get(i).isUploadSuccess = false;
                        noTrackBeanUtils.update(noTrackBeans.get(i));
                    }
                }
                // Listeners are told to refresh after the local store has changed.
                BikeTrackEvent event = new BikeTrackEvent();
                event.isFreshen = true;
                RxBus.send(event);
                FileIOUtils.writeFileFromString(FileUtils.getRideLogPath(), "上传成功\n", true);
            }
        });
    }
}
