/*
 * Loads one page of help documents and hands the result to the view. A page arrives at setSuccess,
 * and an application error code leads to setFail.
 */
package com.jalrofen.bikewise.pro.modules.car.help;

import com.jalrofen.bikewise.pro.base.common.BasePresenter;
import com.jalrofen.bikewise.pro.modules.main.Global;
import com.jalrofen.bikewise.pro.network.AppRemoteSubscriber;
import com.jalrofen.bikewise.pro.network.parameter.bean.DocHelpBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class HelpPresenter extends BasePresenter<HelpView> {

    @Inject
    public HelpPresenter() {

    }

    public void doc_help_list(int pageNum, int pageSize, String customerId) {
        Global.getUserData();
        // Page number and size are sent as strings. The view's activity lifecycle binding stops
        // the request along with the activity. Results are delivered on the main thread so the
        // view can update its widgets.
        mApi.getReq().doc_help_list(String.valueOf(pageNum), String.valueOf(pageSize), customerId)
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<DocHelpBean>() {
                    @Override
                    public void onNext(DocHelpBean docHelpBean) {
                        get().setSuccess(docHelpBean);
                    }

                    @Override
                    protected void onAppErrorCode(int code, String msg) {
                        get().setFail();
                    }
                });

    }
}
