/*
 * Abstract ride-summary screen that shows per-item ride values from a `CarBleBean` list passed in
 * the intent, in one of two layouts chosen by the `isFinish` extra. When `isFinish` is true, the
 * first three entries fill the upper grid and the rest fill the lower grid, with the bottom sheet
 * expanded and the user profile shown. Otherwise entries 1, 7 and 2 fill the upper grid and the
 * sheet is collapsed. `initView` registers the presenter from `createPresenter` with
 * `mapListenerManager` and `onDestroy` unregisters it, so a concrete subclass must return a real
 * presenter. `finishCar` copies fixed list positions into a `BikeTrackBody` and hands it to the
 * presenter's `finish`.
 */
package com.jalrofen.bikewise.pro.modules.map;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jalrofen.bikewise.pro.R;
import com.jalrofen.bikewise.pro.base.common.BaseActivity;
import com.jalrofen.bikewise.pro.base.common.enums.StatusBarMode;
import com.jalrofen.bikewise.pro.base.common.enums.TopBarType;
import com.jalrofen.bikewise.pro.base.common.utils.CalendarUtil;
import com.jalrofen.bikewise.pro.modules.car.CarBleBean;
import com.jalrofen.bikewise.pro.modules.main.Global;
import com.jalrofen.bikewise.pro.modules.map.listener.OnGoToMapListenerManager;
import com.jalrofen.bikewise.pro.modules.record.details.HaveTrailAdapter;
import com.jalrofen.bikewise.pro.network.parameter.bean.UserData;
import com.jalrofen.bikewise.pro.network.parameter.req.BikeTrackBody;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public abstract class MapActivity extends BaseActivity<MapAllView> implements MapAllView {

    @BindView(R.id.ble_recycler_view_01)
    RecyclerView mBleRecyclerView01;
    @BindView(R.id.ble_recycler_view02)
    RecyclerView mBleRecyclerView02;
    @BindView(R.id.nickName)
    TextView mNickName;
    @BindView(R.id.createTime)
    TextView mCreateTime;
    @BindView(R.id.icon)
    RoundedImageView mIcon;
    @BindView(R.id.iconLayout)
    LinearLayout mIconLayout;
    @BindView(R.id.view)
    View mDivider;
    @BindView(R.id.recycler_view02_layout)
    LinearLayout mRecyclerViewLayout;


    /**
     * Set from the intent in `initView`; subclasses read it to decide whether to follow the user's
     * position or treat the ride as finished.
     */
    protected boolean isFinish;
    private String bikeId;

    private HaveTrailAdapter haveTrailAdapter01;
    private HaveTrailAdapter haveTrailAdapter02;

    private Long cyclingStartTime;

    private BottomSheetBehavior<LinearLayout> bottomSheetBehavior;

    /**
     * The base returns null, yet `initView`, `onDestroy` and `finishCar` call methods on the
     * result, so each concrete subclass has to override this with its presenter.
     */
    @Override
    protected MapAllPresenter<MapAllView> createPresenter() {
        return null;
    }

    @Inject
    OnGoToMapListenerManager mapListenerManager;

    @Override
    public boolean isFinish() {
        return isFinish;
    }

    /**
     * Reached through the presenter when live data arrives; it replaces the upper grid's contents
     * with entries 1, 7 and 2 in that order, so the list needs at least eight entries.
     */
    @Override
    public void onAdapterData(List<CarBleBean> list) {
        haveTrailAdapter01.getData().clear();

        haveTrailAdapter01.getData().add(list.get(1));
        haveTrailAdapter01.getData().add(list.get(7));
        haveTrailAdapter01.getData().add(list.get(2));

        haveTrailAdapter01.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        // Unregisters the presenter that `initView` registered, before the base teardown runs.
        mapListenerManager.removeOnGoToMapListener(createPresenter());
        super.onDestroy();
    }


    /**
     * Read from the "carBleBeans" extra; each position has a fixed meaning that `initView` and
     * `finishCar` rely on.
     */
    private List<CarBleBean> carBleBeans;


    /**
     * Position to field mapping: 0 mileage, 1 avgSpeed, 2 calorie, 3 maxSpeed, 4 carbonEmission, 5
     * altitudeHeight, 6 altitudeUp, 7 ridingTime, 8 economyTree. The list therefore needs at least
     * nine entries.
     */
    protected void finishCar() {
        BikeTrackBody body = new BikeTrackBody();

        body.altitudeHeight = getUploadNum(5);
        body.altitudeUp = getUploadNum(6);
        body.avgSpeed = getUploadNum(1);
        body.calorie = getUploadNum(2);
        body.carbonEmission = getUploadNum(4);

        body.economyTree = getUploadNum(8);
        body.maxSpeed = getUploadNum(3);
        body.mileage = getUploadNum(0);
        body.ridingTime = getUploadNum(7);

        createPresenter().finish(body);
    }

    /**
     * Throws if the extra was absent (null list) or if the index is beyond its size.
     */
    public String getUploadNum(int index) {
        return carBleBeans.get(index).uploadNum;
    }

    @Override
    protected void initView(Bundle bundle) {
        // Registration happens first, so the injected presenter must already be in place when
        // `initView` runs.
        mapListenerManager.addOnGoToMapListener(createPresenter());
        haveTrailAdapter01 = new HaveTrailAdapter();
        haveTrailAdapter02 = new HaveTrailAdapter();
        // `BottomSheetBehavior.from` throws unless this view's layout params carry a
        // `BottomSheetBehavior` inside a `CoordinatorLayout`.
        bottomSheetBehavior = BottomSheetBehavior.from(findViewById(R.id.sheet_bottom_layout));
        bikeId = getIntent().getStringExtra("bikeId");

        isFinish = getIntent().getBooleanExtra("isFinish", false);
        carBleBeans = getIntent().getParcelableArrayListExtra("carBleBeans");
        // Defaults to 0 when the extra is missing; the presenter later sends this value as the
        // track start time.
        cyclingStartTime = getIntent().getLongExtra("cyclingStartTime", 0L);
        createPresenter().setCyclingStartTime(cyclingStartTime);

        mBleRecyclerView01.setLayoutManager(new GridLayoutManager(this, 3));
        mBleRecyclerView01.setAdapter(haveTrailAdapter01);

        mBleRecyclerView02.setLayoutManager(new GridLayoutManager(this, 3));
        mBleRecyclerView02.setAdapter(haveTrailAdapter02);

        if (isFinish) {
            // With nine entries, the upper grid gets 0–2 and the lower grid gets 3–8.
            haveTrailAdapter01.setList(carBleBeans.subList(0, 3));
            haveTrailAdapter02.setList(carBleBeans.subList(3, carBleBeans.size()));

            setSheetBehavior(View.VISIBLE);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

            // The nickname, avatar and start time are filled only when user data exists; otherwise
            // they keep their layout defaults.
            UserData userData = Global.getUserData();
            if (userData != null) {
                mNickName.setText(userData.nickName);
                Glide.with(this).load(userData.headImg)
                        .placeholder(R.mipmap.pic_thedefault_120)
                        .into(mIcon);
                mCreateTime.setText(CalendarUtil.formatYearMonthDayHourDay(cyclingStartTime));
            }

        } else {
            // Same three-entry selection as `onAdapterData`, so live updates keep the same order;
            // the lower grid stays empty in this mode.
            List<CarBleBean> list = new ArrayList<>();
            list.add(carBleBeans.get(1));
            list.add(carBleBeans.get(7));
            list.add(carBleBeans.get(2));

            haveTrailAdapter01.setList(list);

            setSheetBehavior(View.GONE);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        }

    }

    /**
     * Shows or hides together the three sections that appear only in the finished layout.
     */
    private void setSheetBehavior(int visibility) {
        mIconLayout.setVisibility(visibility);
        mDivider.setVisibility(visibility);
        mRecyclerViewLayout.setVisibility(visibility);
    }


    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected boolean isOpenDagger() {
        return true;
    }

    @Override
    protected void setListener() {
        setOnClick(R.id.back, v -> onBackPressed());
    }


    @Override
    protected StatusBarMode showBarStatus() {
        return StatusBarMode.Screen;
    }

    @Override
    protected TopBarType getTopBarType() {
        return TopBarType.None;
    }


    @Override
    public String getBikeId() {
        return bikeId;
    }

    @Override
    public BaseActivity<MapAllView> getBaseActivity() {
        return this;
    }


    @Override
    public void addFinish() {
        // Routes through `finishCar`, so subclass overrides of `finishCar` also run on this path.
        finishCar();
    }
}
