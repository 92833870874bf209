/*
 * Abstract presenter shared by the map screens. It receives map callbacks through
 * `OnGoToMapListener`, keeps the latest track points and forwards adapter data to the attached
 * view. The upload chain runs `oss_upload`, which sends an image file and then builds a
 * `BikeTrackBody` from the stored points, bike id, returned image URL and start time. It then
 * calls `bike_track`, which posts the body and announces the outcome over `RxBus`. The loading
 * dialog passed in is dismissed on each outcome shown here.
 */
package com.jalrofen.bikewise.pro.modules.map;

import com.jalrofen.bikewise.pro.base.common.BasePresenter;
import com.jalrofen.bikewise.pro.base.common.utils.RxBus;
import com.jalrofen.bikewise.pro.ble.BleAnalyseBean;
import com.jalrofen.bikewise.pro.modules.car.CarBleBean;
import com.jalrofen.bikewise.pro.modules.dialog.LoadingFragmentDialog;
import com.jalrofen.bikewise.pro.modules.map.go.MyLatLng;
import com.jalrofen.bikewise.pro.modules.map.listener.OnGoToMapListener;
import com.jalrofen.bikewise.pro.modules.map.listener.OnGoToMapListenerManager;
import com.jalrofen.bikewise.pro.network.AppApiManager;
import com.jalrofen.bikewise.pro.network.AppRemoteSubscriber;
import com.jalrofen.bikewise.pro.network.parameter.req.BikeTrackBody;
import com.jalrofen.bikewise.pro.send.BikeTrackEvent;
import com.jalrofen.bikewise.pro.send.GoBikeTrackEvent;
import com.google.android.gms.maps.model.LatLng;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public abstract class MapAllPresenter<VIEW extends MapAllView> extends BasePresenter<VIEW> implements OnGoToMapListener {

    @Inject
    OnGoToMapListenerManager mapListenerManager;

    /**
     * Replaced by reference on each map callback, not merged; the upload's map step later reads
     * whichever list is current at that moment.
     */
    protected List<MyLatLng> myLatLngs = new ArrayList<>();
    protected float mileage;
    protected boolean isKm;
    /**
     * Volatile because it is written through `setRequest` from the screen and may be read on other
     * threads.
     */
    protected volatile boolean isRequest;
    protected boolean isFirst = true;
    /**
     * Stays 0 when the screen received no start time; it is sent as a string in the track body.
     */
    protected long cyclingStartTime;

    protected BleAnalyseBean bleAnalyseBean;

    @Inject
    AppApiManager mApi;


    public void setCyclingStartTime(long cyclingStartTime) {
        this.cyclingStartTime = cyclingStartTime;
    }

    public void setRequest(boolean request) {
        isRequest = request;
    }

    /**
     * On success it sends `BikeTrackEvent`, dismisses the dialog, then sends `GoBikeTrackEvent`.
     * On an app error code it only dismisses and sends `GoBikeTrackEvent`. So `GoBikeTrackEvent`
     * follows either outcome, while `BikeTrackEvent` marks success alone.
     */
    protected void bike_track(LoadingFragmentDialog dialog , BikeTrackBody body) {
        mApi.getReq().bike_track(body)
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<String>() {
                    @Override
                    public void onNext(String content) {
                        RxBus.send(new BikeTrackEvent());
                        dialog.dismiss();
                        RxBus.send(new GoBikeTrackEvent());
                    }

                    @Override
                    protected void onAppErrorCode(int code, String errorMessage) {
                        dialog.dismiss();
                        RxBus.send(new GoBikeTrackEvent());
                    }
                });
    }

    protected void oss_upload(LoadingFragmentDialog dialog, File file, BikeTrackBody body) {

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("file", file.getName(),
                RequestBody.create(MediaType.parse("image/*"), file));
        MultipartBody multipartBody = builder
                .build();

        // Read while the screen is here: the reply may come after it has gone.
        String bikeId = this.get().getBikeId();
        mApi.getReq().oss_upload(multipartBody)
                .observeOn(Schedulers.io())
                .map(bean -> {
                    body.pointList = new ArrayList<>();
                    for (int i = 0; i < myLatLngs.size(); i++) {

                        BikeTrackBody.PointList pointList = new BikeTrackBody.PointList();
                        pointList.latitude = String.valueOf(myLatLngs.get(i).latitude);
                        pointList.longitude = String.valueOf(myLatLngs.get(i).longitude);
                        pointList.timestamp = String.valueOf(myLatLngs.get(i).timestamp);

                        body.pointList.add(pointList);
                    }

                    body.bikeId = bikeId;
                    // The image URL comes from the upload reply, so the track post can only happen
                    // after a successful upload.
                    body.pointImg = bean.url;
                    body.startTime = String.valueOf(cyclingStartTime);

                    return body;
                })
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new AppRemoteSubscriber<BikeTrackBody>() {
            @Override
            public void onNext(BikeTrackBody body) {
                // From here `bike_track` takes over dismissing the dialog.
                bike_track(dialog , body);
            }

            @Override
            protected void onAppErrorCode(int code, String errorMessage) {
                // An upload failure dismisses the dialog without sending any `RxBus` event.
                dialog.dismiss();
            }
        });
    }

    public abstract void finish(BikeTrackBody body);

    @Override
    public void onAdapterData(List<CarBleBean> list) {
        // The view may already be detached when map data arrives, so the update is dropped in that
        // case.
        if (this.get() != null) {
            this.get().onAdapterData(list);
        }
    }

    @Override
    public void onGoogleMapData(boolean isRecording, List<LatLng> googleLatLngs, List<MyLatLng> myLatLngs) {
        // Both map flavours keep only the shared point list; the recording flag and the
        // map-specific coordinate lists are ignored.
        this.myLatLngs = myLatLngs;
    }

    @Override
    public void onGaodeMapData(boolean isRecording, List<com.amap.api.maps.model.LatLng> gaodeLatLngs, List<MyLatLng> myLatLngs) {
        this.myLatLngs = myLatLngs;
    }
}
