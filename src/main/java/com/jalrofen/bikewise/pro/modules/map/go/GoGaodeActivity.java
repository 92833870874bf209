/*
 * Runs the AMap variant of the ride screen: it adds a map view that marks the rider's position,
 * while the ride logic stays in GoAllActivity and the injected presenter. initView lets the parent
 * set up first, then creates the map view and configures it. Each lifecycle callback runs the
 * parent first and then passes the same event to the map view. The map view needs onCreate,
 * onResume, onPause, onSaveInstanceState and onDestroy to keep its own state.
 */
package com.jalrofen.bikewise.pro.modules.map.go;

import android.Manifest;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.MyLocationStyle;
import com.jalrofen.bikewise.pro.R;
import com.jalrofen.bikewise.pro.base.common.utils.JMPermissions;
import com.jalrofen.bikewise.pro.modules.map.MapActivity;
import com.jalrofen.bikewise.pro.modules.map.MapGaodeActivity;

import javax.inject.Inject;

/**
 * AMap ride screen. The map only shows the rider's position; the fixes come from the presenter's
 * location client.
 */
public class GoGaodeActivity extends GoAllActivity {

    @BindView(R.id.map)
    TextureMapView mapView;
    /**
     * Set by GoGaodeActivity_MembersInjector. createPresenter hands this instance to the parent,
     * so injection has to happen before the parent asks for its presenter.
     */
    @Inject
    GoGaodePresenter mPresenter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The map view must receive onCreate before setUpMap calls getMap on it.
        mapView.onCreate(savedInstanceState);
        setUpMap(mapView.getMap());
    }

    /**
     * Shows the rider's position (without the accuracy circle) when both location permissions are granted.
     */
    private void setUpMap(AMap aMap) {
        aMap.getUiSettings().setZoomControlsEnabled(false);
        // If either permission is missing, only the zoom buttons are turned off and the position
        // layer stays off. setUpMap runs only from initView, so granting the permissions later
        // does not turn the layer on for this instance.
        if (!JMPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION)) {
            return;
        }
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(5);
        myLocationStyle.strokeColor(ContextCompat.getColor(this, android.R.color.transparent));
        myLocationStyle.radiusFillColor(ContextCompat.getColor(this, android.R.color.transparent));
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.pic_navigation));
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);
    }

    @Override
    protected GoAllPresenter<GoAllView> createPresenter() {
        return mPresenter;
    }

    /**
     * Names MapGaodeActivity as the map screen class the parent asks for.
     */
    @Override
    protected Class<? extends MapActivity> getMapActivityClass() {
        return MapGaodeActivity.class;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_go_gaode;
    }
}
