/*
 * Draws a ride's track on a GoogleMap and turns a finished ride into an uploaded map image. During
 * recording it creates one line or refreshes its points. For a finished ride with a pending
 * request, it keeps a copy of the points, stops listening and calls addFinish(). finish() draws
 * the whole track, fits the camera to it, waits 500 ms, takes a snapshot, saves it as a JPEG and
 * passes the file to oss_upload. setGoogleMap must come first, because drawing is skipped while
 * the map is null.
 */
package com.jalrofen.bikewise.pro.modules.map;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.jalrofen.bikewise.pro.R;
import com.jalrofen.bikewise.pro.base.common.utils.FileUtils;
import com.jalrofen.bikewise.pro.base.common.utils.ImageUtils;
import com.jalrofen.bikewise.pro.base.common.utils.SizeUtils;
import com.jalrofen.bikewise.pro.base.common.utils.ThreadUtils;
import com.jalrofen.bikewise.pro.modules.dialog.LoadingFragmentDialog;
import com.jalrofen.bikewise.pro.modules.map.go.MyLatLng;
import com.jalrofen.bikewise.pro.network.AppRemoteSubscriber;
import com.jalrofen.bikewise.pro.network.parameter.req.BikeTrackBody;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MapGooglePresenter extends MapAllPresenter<MapAllView> {

    /**
     * Set by setGoogleMap. addPolyline draws nothing while this is null.
     */
    private GoogleMap map;
    private Polyline polyline;
    /**
     * Created only on the finished-ride branch and filled with every point in finish(). While it
     * is null, moveCamera does nothing.
     */
    private LatLngBounds.Builder builder;
    /**
     * Copy of the finished ride's points. finish() returns at once while this is null.
     */
    private List<LatLng> result;

    @Inject
    public MapGooglePresenter() {
        super();
    }


    @Override
    public void onGoogleMapData(boolean isRecording, List<LatLng> mLatLngs, List<MyLatLng> myLatLngs) {
        // The parent's handling runs before the branches read isRequest and isFirst.
        super.onGoogleMapData(isRecording, mLatLngs, myLatLngs);
        if (isRecording) {
            if (null == polyline) {
                addPolyline(mLatLngs);
            } else {
                polyline.setPoints(mLatLngs);
            }
        } else {
            // Clearing isRequest makes this branch run once. After it, the presenter is
            // unregistered and addFinish() is called.
            if (null != get() && get().isFinish() && isRequest) {
                isRequest = false;
                builder = LatLngBounds.builder();
                result = new ArrayList<>(mLatLngs);
                mapListenerManager.removeOnGoToMapListener(this);
                get().addFinish();
                return;
            }

            // Outside recording, the points are drawn once and isFirst blocks any redraw.
            if (isFirst) {
                isFirst = false;
                addPolyline(mLatLngs);
            }
        }
    }


    private void addPolyline(List<LatLng> mLatLngs) {
        // Zero or one point cannot form a line, so polyline stays null and a later recording batch
        // retries.
        if (mLatLngs.size() <= 1) {
            return;
        }
        if (null != map) {
            // The 6 dp width is converted to pixels before it is passed to the map.
            polyline = map.addPolyline(new PolylineOptions()
                    .addAll(mLatLngs)
                    .width(SizeUtils.dp2px(6))
                    .color(ContextCompat.getColor(get().getBaseActivity(), R.color.theme_color_0077FF))
            );
        }
    }


    private void moveCamera() {
        if (null != builder) {
            // A padding of 30 dp, in pixels, keeps the fitted track away from the map's edges.
            map.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), SizeUtils.dp2px(30)));
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void finish(BikeTrackBody bikeTrackBody) {
        // With no captured track there is nothing to draw or upload.
        if (null == result) return;

        LoadingFragmentDialog loadingFragmentDialog = new LoadingFragmentDialog(get().getBaseActivity());

        // The create body runs on the subscribing thread, and onNext runs on an io thread. The
        // stream is bound to the activity's lifecycle.
        Flowable
                .create((FlowableOnSubscribe<String>) emitter -> {
                    loadingFragmentDialog.show();
                    // Every stored point goes into the bounds so the camera fit covers the whole
                    // ride.
                    for (int i = 0; i < result.size(); i++) {
                        if (null != builder) {
                            builder.include(result.get(i));
                        }
                    }

                    addPolyline(result);
                    moveCamera();
                    // The 500 ms delay lets the camera move and the line appear before the
                    // snapshot.
                    ThreadUtils.runOnUiThreadDelayed(() -> map.snapshot(bitmap -> {
                        String file = FileUtils.getTempPhotoPath();
                        if (!TextUtils.isEmpty(file)) {
                            ImageUtils.save(bitmap, file, Bitmap.CompressFormat.JPEG);
                        }
                        // The path is emitted whether or not it was empty.
                        emitter.onNext(file);
                    }), 500);
                }, BackpressureStrategy.MISSING)
                .compose(this.get().getBaseActivity().bindToLifecycle())
                .observeOn(Schedulers.io())
                .subscribe(new AppRemoteSubscriber<String>() {
                    @Override
                    public void onNext(String file) {
                        // Hands the path, the loading dialog and the track body to oss_upload.
                        oss_upload(loadingFragmentDialog, new File(file), bikeTrackBody);
                    }
                });
    }

    /**
     * Must be called before track data arrives, or no line is drawn.
     */
    public void setGoogleMap(GoogleMap googleMap) {
        map = googleMap;
    }


}
