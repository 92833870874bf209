/*
 * Draws a recorded track on a Google Maps fragment for the track detail screen. The map arrives
 * asynchronously through onMapReady, and the points arrive through drawTrail from the parent. Each
 * path stores its half and calls draw, which returns early until both halves are present. Once
 * both are there, draw builds the coordinate list and bounds, adds a line if there are at least
 * two points, and fits the camera with padding.
 */
package com.jalrofen.bikewise.pro.modules.record.details;

import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.PolylineOptions;
import com.jalrofen.bikewise.pro.R;
import com.jalrofen.bikewise.pro.base.common.utils.SizeUtils;
import com.jalrofen.bikewise.pro.network.parameter.bean.BikeTrackDetails;

import java.util.ArrayList;
import java.util.List;

/**
 * Track detail on Google Maps. Whichever arrives last, the map or the track, draws it.
 */
public class GoogleHaveTrailActivity extends HaveTrailActivity implements OnMapReadyCallback {

    /**
     * Null until onMapReady runs.
     */
    private GoogleMap mMap;
    /**
     * Null until drawTrail runs. The parent passes an empty list, not null, when the track has no
     * points.
     */
    private List<BikeTrackDetails.PointList> pointList;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        SupportMapFragment mapFragment =
                (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        draw();
    }

    @Override
    protected void drawTrail(List<BikeTrackDetails.PointList> pointList) {
        this.pointList = pointList;
        draw();
    }

    private void draw() {
        // With no points, the map keeps its default camera. LatLngBounds.Builder.build would throw
        // if it had no included points.
        if (mMap == null || pointList == null || pointList.isEmpty()) {
            return;
        }
        List<LatLng> latLngs = new ArrayList<>();
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (BikeTrackDetails.PointList point : pointList) {
            LatLng latLng = new LatLng(point.getLatitude(), point.getLongitude());
            latLngs.add(latLng);
            builder.include(latLng);
        }
        if (latLngs.size() > 1) {
            mMap.addPolyline(new PolylineOptions()
                    .addAll(latLngs)
                    .width(SizeUtils.dp2px(6))
                    .color(ContextCompat.getColor(this, R.color.theme_color_0077FF)));
        }
        // newLatLngBounds with padding needs the map view to be laid out already. drawTrail
        // arrives through a post from the parent, after the next layout.
        mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), SizeUtils.dp2px(30)));
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_have_trail_google;
    }
}
