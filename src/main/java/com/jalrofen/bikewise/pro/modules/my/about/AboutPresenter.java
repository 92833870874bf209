/*
 * Requests the release list from the remote API and passes the view the first entry whose
 * getType() is true. The request is bound to the view activity's lifecycle, and results are
 * handled on the main thread. When no entry matches, or the server returns an app error code, the
 * view gets no callback.
 */
package com.jalrofen.bikewise.pro.modules.my.about;

import com.jalrofen.bikewise.pro.base.common.BasePresenter;
import com.jalrofen.bikewise.pro.network.AppRemoteSubscriber;
import com.jalrofen.bikewise.pro.network.parameter.bean.SysVersion;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class AboutPresenter extends BasePresenter<AboutView> {

    @Inject
    public AboutPresenter() {
    }

    public void sys_version() {
        mApi.getReq().sys_version("")
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<List<SysVersion>>() {
                    @Override
                    protected void onAppErrorCode(int code, String error) {

                    }

                    @Override
                    public void onNext(List<SysVersion> list) {
                        // The scan stops at the first match, so later matching entries are
                        // ignored. An empty list leaves sysVersion null, and no callback follows.
                        SysVersion sysVersion = null;
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getType()) {
                                sysVersion = list.get(i);
                                break;
                            }
                        }
                        if (sysVersion != null)
                            get().sys_version(sysVersion);
                    }
                });
    }

}
