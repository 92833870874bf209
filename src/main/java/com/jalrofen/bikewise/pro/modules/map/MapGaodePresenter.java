/*
 * Draws a bike ride's track on an AMap and turns a finished ride into an uploaded map image. While
 * recording, each batch of points creates one polyline or refreshes its points. For a finished
 * ride with a pending request, it keeps a copy of the points, stops listening for map data and
 * calls addFinish(). finish() then draws the whole track, fits the camera to it, waits 800 ms,
 * screenshots the map to a temporary JPEG and passes that file to oss_upload. setMap must come
 * before any data or finish() call, because the drawing helpers use aMap directly.
 */
package com.jalrofen.bikewise.pro.modules.map;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.jalrofen.bikewise.pro.R;
import com.jalrofen.bikewise.pro.base.common.utils.FileUtils;
import com.jalrofen.bikewise.pro.base.common.utils.ImageUtils;
import com.jalrofen.bikewise.pro.base.common.utils.LogUtils;
import com.jalrofen.bikewise.pro.base.common.utils.SizeUtils;
import com.jalrofen.bikewise.pro.base.common.utils.ThreadUtils;
import com.jalrofen.bikewise.pro.base.common.utils.ToastUtils;
import com.jalrofen.bikewise.pro.modules.dialog.LoadingFragmentDialog;
import com.jalrofen.bikewise.pro.modules.map.go.MyLatLng;
import com.jalrofen.bikewise.pro.network.AppRemoteSubscriber;
import com.jalrofen.bikewise.pro.network.parameter.req.BikeTrackBody;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MapGaodePresenter extends MapAllPresenter<MapAllView> {

    /**
     * Set by setMap. Used for drawing the line, moving the camera and taking the screenshot.
     */
    private AMap aMap;
    /**
     * The single track line. It stays null until a call with at least two points adds it, and
     * later recording calls update this same object.
     */
    private Polyline polyline;
    /**
     * Created only on the finished-ride branch. finish() fills it with every stored point. While
     * it is null, moveCamera does nothing and finish() adds no points to it.
     */
    private LatLngBounds.Builder builder;
    /**
     * Copy of the finished ride's points. finish() returns at once while this is null. Declared
     * volatile so that a value written on one thread is seen by a read on another.
     */
    private volatile ArrayList<LatLng> result;

    @Inject
    public MapGaodePresenter() {
        super();
    }


    public void setMap(AMap aMap) {
        this.aMap = aMap;
    }

    @Override
    public void onGaodeMapData(boolean isRecording, List<LatLng> mLatLngs, List<MyLatLng> myLatLngs) {
        // The parent's handling runs before the branches below read isRequest and isFirst.
        super.onGaodeMapData(isRecording, mLatLngs, myLatLngs);

        // Example: a recording batch of 3 points adds a 3-point line, and a later batch of 5
        // points resets that same line to 5 points.
        if (isRecording) {
            if (null == polyline) {
                addPolyline(mLatLngs);
            } else {
                polyline.setPoints(mLatLngs);
            }
        } else {
            // Clearing isRequest makes this branch run once. Later non-recording batches fall
            // through to the isFirst check.
            if (null != get() && get().isFinish() && isRequest) {
                isRequest = false;
                builder = LatLngBounds.builder();
                // A copy, so later changes to the caller's list do not alter the stored track.
                result = new ArrayList<>(mLatLngs);
                // Unregisters this presenter so that no further map data reaches it for the
                // finished ride.
                mapListenerManager.removeOnGoToMapListener(this);
                get().addFinish();
                return;
            }

            // Draws the points once. After isFirst is cleared, later non-recording batches draw
            // nothing new.
            if (isFirst) {
                isFirst = false;
                addPolyline(mLatLngs);
            }
        }
    }


    private void addPolyline(List<LatLng> mLatLngs) {
        // Zero or one point cannot form a line. polyline stays null, so the next recording batch
        // tries again.
        if (mLatLngs.size() <= 1) {
            return;
        }
        PolylineOptions polylineOptions = new PolylineOptions();
        // zIndex 1 places the line above overlays with a lower z-index.
        polylineOptions
                .width(6)
                .color(ContextCompat.getColor(get().getBaseActivity(), R.color.theme_color_0077FF))
                .addAll(mLatLngs)
                .zIndex(1);
        polyline = aMap.addPolyline(polylineOptions);
    }


    private void moveCamera() {
        if (null != builder) {
            // The 30 dp padding is converted to pixels and keeps the track away from the map's
            // edges.
            aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), SizeUtils.dp2px(30)));
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void finish(BikeTrackBody bikeTrackBody) {
        // With no captured track there is nothing to draw or upload, and no dialog is created.
        if (null == result) return;

        LoadingFragmentDialog loadingFragmentDialog = new LoadingFragmentDialog(get().getBaseActivity());

        // No subscribeOn is set, so the create body runs on the subscribing thread. observeOn(io)
        // delivers onNext on an io thread, and bindToLifecycle ties the stream to the activity.
        Flowable
                .create((FlowableOnSubscribe<String>) emitter -> {
                    // From here the dialog is closed in onNext when the path is empty, in
                    // onAppErrorCode, or else handed to oss_upload.
                    loadingFragmentDialog.show();
                    // Including every point makes the bounds cover the whole track before the
                    // camera moves.
                    for (int i = 0; i < result.size(); i++) {
                        if (null != builder) {
                            builder.include(result.get(i));
                        }
                    }

                    addPolyline(result);
                    moveCamera();
                    // The 800 ms delay lets the camera move and the new line appear before the
                    // screenshot is taken.
                    ThreadUtils.runOnUiThreadDelayed(() -> aMap.getMapScreenShot(new AMap.OnMapScreenShotListener() {
                        // Left empty. Only the two-argument callback below emits a value.
                        @Override
                        public void onMapScreenShot(Bitmap bitmap) {

                        }

                        @Override
                        public void onMapScreenShot(Bitmap bitmap, int i) {
                            // A null bitmap emits an empty string. A bitmap is saved as a JPEG
                            // only when the temp path is non-empty, and that path is emitted
                            // either way.
                            if (null != bitmap) {
                                String file = FileUtils.getTempPhotoPath();
                                if (!TextUtils.isEmpty(file)) {
                                    ImageUtils.save(bitmap, file, Bitmap.CompressFormat.JPEG);
                                }
                                emitter.onNext(file);
                            } else {
                                emitter.onNext("");
                            }
                        }
                    }), 800);

                }, BackpressureStrategy.MISSING)
                .compose(this.get().getBaseActivity().bindToLifecycle())
                .observeOn(Schedulers.io())
                .subscribe(new AppRemoteSubscriber<String>() {
                    @Override
                    public void onNext(String file) {
                        // An empty path shows an error toast and closes the dialog, and no upload
                        // starts.
                        if (TextUtils.isEmpty(file)) {
                            ToastUtils.showLong(get().getBaseActivity().getString(R.string.error_25));
                            loadingFragmentDialog.dismiss();
                        } else {
                            oss_upload(loadingFragmentDialog, new File(file), bikeTrackBody);
                        }
                    }

                    @Override
                    protected void onAppErrorCode(int code, String message) {
                        // On the error path the dialog is closed and the failure is logged.
                        loadingFragmentDialog.dismiss();
                        LogUtils.e("create onAppErrorCode");
                    }
                });


    }


}
