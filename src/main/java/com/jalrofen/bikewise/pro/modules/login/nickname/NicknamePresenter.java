/*
 * Runs the nickname screen's requests and keeps its button state. The activity stores a request
 * body through one of the two setters; a click then calls bike_bind, which writes the typed name
 * into that body and posts it, or bike_info, which renames a bound bike. Each request shows a
 * loading dialog, is bound to the activity's lifecycle, and on success signals other screens
 * through RxBus. textChanges feeds the button's enabled state back through the view.
 */
package com.jalrofen.bikewise.pro.modules.login.nickname;

import android.text.TextUtils;
import android.widget.EditText;

import com.jalrofen.bikewise.pro.R;
import com.jalrofen.bikewise.pro.base.common.BasePresenter;
import com.jalrofen.bikewise.pro.base.common.utils.ActivityUtils;
import com.jalrofen.bikewise.pro.base.common.utils.RxBus;
import com.jalrofen.bikewise.pro.base.common.utils.ToastUtils;
import com.jalrofen.bikewise.pro.modules.dialog.LoadingDialog;
import com.jalrofen.bikewise.pro.modules.main.MainActivity;
import com.jalrofen.bikewise.pro.network.AppApiManager;
import com.jalrofen.bikewise.pro.network.AppRemoteSubscriber;
import com.jalrofen.bikewise.pro.network.parameter.req.BikeBindBody;
import com.jalrofen.bikewise.pro.network.parameter.req.BikeBroadBindBody;
import com.jalrofen.bikewise.pro.network.parameter.req.BikeInfoBody;
import com.jalrofen.bikewise.pro.send.BikeInfoEvent;
import com.jalrofen.bikewise.pro.send.LoginEvent;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.orhanobut.hawk.Hawk;

import io.reactivex.Flowable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * 昵称输入页
 *
 */
public class NicknamePresenter extends BasePresenter<NicknameView> {

    @Inject
    AppApiManager mApi;

    /**
     * This is the plain bind body. bike_bind fills its carName for any type other than 2, so it
     * must be set before such a call.
     */
    private BikeBindBody bikeBindBean;
    /**
     * This is the broadcast bind body, read only when bike_bind gets type 2.
     */
    private BikeBroadBindBody bikeBroadBindBody;

    @Inject
    public NicknamePresenter() {
    }

    public void setBikeBindBean(BikeBindBody bikeBindBean) {
        this.bikeBindBean = bikeBindBean;
    }

    public void setBikeBroadBindBody(BikeBroadBindBody bikeBroadBindBody) {
        this.bikeBroadBindBody = bikeBroadBindBody;
    }

    public void bike_bind(int type, String carName) {
        Flowable<String> stringFlowable;
        if (type == 2) {
            // The stored body is changed in place, so its carName keeps the name from the latest
            // attempt.
            bikeBroadBindBody.carName = carName;
            stringFlowable = mApi.getReq().bike_broad_bind(bikeBroadBindBody);

        } else {
            bikeBindBean.carName = carName;
            stringFlowable = mApi.getReq().bike_bind(bikeBindBean);

        }
        // The request is dropped once the activity's lifecycle ends. Results arrive on the main
        // thread, where the callbacks touch views and finish activities.
        stringFlowable.observeOn(Schedulers.io()).compose(get().getBaseActivity().<String>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<String>(new LoadingDialog(get().getBaseActivity())) {
                    @Override
                    public void onNext(String bean) {
                        // On success, two values are saved with Hawk (1 and true) and a LoginEvent
                        // is sent. Then activities are finished back to MainActivity.
                        Hawk.put("ACTION_KEY_BIKE_LIST", 1);
                        Hawk.put("ACTION_KEY_STOP_BIKE", true);
                        RxBus.send(new LoginEvent());
                        ActivityUtils.finishToActivity(MainActivity.class, false);
                    }

                    @Override
                    protected void onAppErrorCode(int code, String message) {
                    }
                });
    }


    public void textChanges(EditText et) {
        // Each change maps to whether the field is non-empty, checked on the raw text rather than
        // the trimmed one. For example, "" gives false and a single space gives true.
        RxTextView.textChanges(et).map(v -> !TextUtils.isEmpty(et.getText())).subscribe(new Observer<Boolean>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean bol) {

                get().setBinding(bol);

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 车辆设置
     *
     * @param carname
     * @param bikeId
     */
    public void bike_info(String carname, String bikeId) {
        // The body pairs the new name with the bike it belongs to.
        final BikeInfoBody body = new BikeInfoBody(carname, bikeId);
        mApi.getReq().bike_info(body).observeOn(Schedulers.io()).compose(get().getBaseActivity().<String>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<String>(new LoadingDialog(get().getBaseActivity())) {
                    @Override
                    public void onNext(String bean) {
                        // On success, a BikeInfoEvent carrying the new name goes out over RxBus
                        // and a long toast confirms the change. The screen then closes through the
                        // base activity's left-button handler.
                        BikeInfoEvent event = new BikeInfoEvent();
                        event.carName = carname;
                        RxBus.send(event);
                        ToastUtils.showLong(R.string.revise_success);
                        get().getBaseActivity().onClickLeftCtv();
                    }

                    @Override
                    protected void onAppErrorCode(int code, String message) {
                    }
                });

    }


}
