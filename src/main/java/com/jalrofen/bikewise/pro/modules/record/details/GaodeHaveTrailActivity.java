/*
 * Draws a recorded track on an AMap view for the track detail screen. The parent loads the ride
 * and calls drawTrail with its points. This class turns the points into map coordinates, draws a
 * line through them and moves the camera so every point fits. The map view is created in initView,
 * after the parent's setup, and gets each lifecycle event after the parent has handled it.
 */
package com.jalrofen.bikewise.pro.modules.record.details;

import android.os.Bundle;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.PolylineOptions;
import com.jalrofen.bikewise.pro.R;
import com.jalrofen.bikewise.pro.base.common.utils.SizeUtils;
import com.jalrofen.bikewise.pro.network.parameter.bean.BikeTrackDetails;

import java.util.ArrayList;
import java.util.List;

/**
 * Track detail on AMap.
 */
public class GaodeHaveTrailActivity extends HaveTrailActivity {

    @BindView(R.id.map)
    TextureMapView mapView;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // onCreate has to reach the map view before getMap is used, here and in drawTrail.
        mapView.onCreate(savedInstanceState);
        mapView.getMap().getUiSettings().setZoomControlsEnabled(false);
    }

    @Override
    protected void drawTrail(List<BikeTrackDetails.PointList> pointList) {
        // With no points, nothing is drawn and no bounds are built.
        if (pointList.isEmpty()) {
            return;
        }
        AMap aMap = mapView.getMap();
        List<LatLng> latLngs = new ArrayList<>();
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (BikeTrackDetails.PointList point : pointList) {
            LatLng latLng = new LatLng(point.getLatitude(), point.getLongitude());
            latLngs.add(latLng);
            builder.include(latLng);
        }
        // A line needs at least two points. With a single point, no line is drawn, but the camera
        // still moves to the bounds of that one point.
        if (latLngs.size() > 1) {
            // The width of 6 is passed as is, without dp conversion. A zIndex of 1 draws the line
            // above map overlays that have a lower z index.
            aMap.addPolyline(new PolylineOptions()
                    .width(6)
                    .color(ContextCompat.getColor(this, R.color.theme_color_0077FF))
                    .addAll(latLngs)
                    .zIndex(1));
        }
        // The 30 dp padding keeps the outermost points away from the map edges. moveCamera jumps
        // to the new view without animating.
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), SizeUtils.dp2px(30)));
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_have_trail_gaode;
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
}
