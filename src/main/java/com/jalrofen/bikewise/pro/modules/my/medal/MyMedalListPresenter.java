/*
 * Loads the medal list for MyMedalListView and hands the result back to it.
 */
package com.jalrofen.bikewise.pro.modules.my.medal;

import com.jalrofen.bikewise.pro.base.common.BasePresenter;
import com.jalrofen.bikewise.pro.network.AppRemoteSubscriber;
import com.jalrofen.bikewise.pro.network.parameter.bean.MedalBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

/**
 * 我的徽章pres
 */
public class MyMedalListPresenter extends BasePresenter<MyMedalListView> {

    @Inject
    public MyMedalListPresenter() {
    }


    public void medal_list() {
        // The reply is delivered on the main thread and dropped once the activity's lifecycle
        // ends, so get() must return the attached view when the request starts.
        mApi.getReq().medal_list()
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<List<MedalBean>>() {
                    @Override
                    public void onNext( List<MedalBean> medalBeans) {
                        MyMedalListPresenter.this.get().setSuccess(medalBeans);
                    }

                    @Override
                    protected void onAppErrorCode(int errorCode, String msg) {
                        // Server error codes become setFail, so the view shows its error layout.
                        MyMedalListPresenter.this.get().setFail();
                    }
                });
    }

}
