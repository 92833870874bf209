/*
 * Runs the track detail screen. processLogic asks the presenter for the track named by the
 * intent's "id" extra. bike_track_detail_success then fills the two grids, the nickname, the
 * avatar and the creation time, and hands the points to the subclass's drawTrail. The presenter is
 * injected and returned by createPresenter. The two adapters are created empty in initView, and
 * the success callback writes into them, so initView must run first.
 */
package com.jalrofen.bikewise.pro.modules.record.details;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jalrofen.bikewise.pro.R;
import com.jalrofen.bikewise.pro.base.common.BaseActivity;
import com.jalrofen.bikewise.pro.base.common.BasePresenter;
import com.jalrofen.bikewise.pro.modules.car.CarBleBean;
import com.jalrofen.bikewise.pro.network.parameter.bean.BikeTrackDetails;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Track detail: the ride's figures (rows 0-2 in the first grid, 3-8 in the second), avatar, nickname
 * and time. Subclasses draw the track on their own map.
 */
public abstract class HaveTrailActivity extends BaseActivity<HaveTrailView> implements HaveTrailView {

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

    /**
     * Set by HaveTrailActivity_MembersInjector. isOpenDagger returns true for this screen.
     */
    @Inject
    HaveTrailPresenter mPresenter;

    private HaveTrailAdapter haveTrailAdapter01;
    private HaveTrailAdapter haveTrailAdapter02;

    @Override
    protected BasePresenter<HaveTrailView> createPresenter() {
        return mPresenter;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(getString(R.string.have_trail));
        haveTrailAdapter01 = new HaveTrailAdapter();
        haveTrailAdapter02 = new HaveTrailAdapter();
        // Both grids have three columns. Items 0 to 2 fill one row of the first grid, and items 3
        // to 8 fill two rows of the second.
        mBleRecyclerView01.setLayoutManager(new GridLayoutManager(this, 3));
        mBleRecyclerView01.setAdapter(haveTrailAdapter01);
        mBleRecyclerView02.setLayoutManager(new GridLayoutManager(this, 3));
        mBleRecyclerView02.setAdapter(haveTrailAdapter02);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // If the extra is missing, getStringExtra returns null and that null goes to the
        // presenter.
        mPresenter.bike_track_detail(getIntent().getStringExtra("id"));
    }

    @Override
    public void bike_track_detail_success(BikeTrackDetails bikeTrackDetails) {
        // The list needs at least three items, or subList(0, 3) throws IndexOutOfBoundsException.
        // With exactly three, the second grid gets an empty list.
        List<CarBleBean> list = mPresenter.getBikeTrackDetails(bikeTrackDetails);
        haveTrailAdapter01.setList(list.subList(0, 3));
        haveTrailAdapter02.setList(list.subList(3, list.size()));

        mNickName.setText(bikeTrackDetails.nickName);
        Glide.with(this).load(bikeTrackDetails.headName)
                .placeholder(R.mipmap.pic_thedefault_120)
                .into(mIcon);
        mCreateTime.setText(bikeTrackDetails.getCreateTime());

        // The figures take their height in the next layout, which shrinks the map: the track is
        // fitted after it.
        List<BikeTrackDetails.PointList> points = bikeTrackDetails.pointList == null ? new ArrayList<>() : bikeTrackDetails.pointList;
        mBleRecyclerView02.post(() -> drawTrail(points));
    }

    /**
     * Draws the track and fits the camera to all of it.
     */
    protected abstract void drawTrail(List<BikeTrackDetails.PointList> pointList);

    @Override
    protected boolean isOpenDagger() {
        return true;
    }
}
