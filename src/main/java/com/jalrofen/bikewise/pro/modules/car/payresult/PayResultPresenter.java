/*
 * Sends the network requests for the result screen through mApi.getReq() and reports back to the
 * view returned by get(). Every request moves to the main thread before its subscriber runs, so
 * the callbacks can touch views and adapter items directly. bike_list, bike_exception_clear and
 * del go through the activity's bindToLifecycle transformer. popwindow builds a payment-way popup
 * anchored to the activity's main view.
 */
package com.jalrofen.bikewise.pro.modules.car.payresult;

import android.view.Gravity;
import android.view.View;

import com.jalrofen.bikewise.pro.R;
import com.jalrofen.bikewise.pro.base.common.BasePresenter;
import com.jalrofen.bikewise.pro.base.common.utils.ToastUtils;
import com.jalrofen.bikewise.pro.modules.dialog.LoadingDialog;
import com.jalrofen.bikewise.pro.modules.dialog.PayWayPopupWindow;
import com.jalrofen.bikewise.pro.network.AppRemoteSubscriber;
import com.jalrofen.bikewise.pro.network.parameter.bean.BikerExceptionBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * 支付结果
 */
public class PayResultPresenter extends BasePresenter<PayResultView> {

    /**
     * Holds the popup most recently built by popwindow. It is null until the first call.
     */
    private PayWayPopupWindow payWayPopupWindow;


    @Inject
    public PayResultPresenter() {
    }


    /**
     * Sends the item's id with "1" to mark one message as read. Only on success does it set the
     * item's read field to "1" and hide the marker view it was given, so a failed request leaves
     * the row as it was. Error codes are ignored.
     */
    public void msg_hot_clear(BikerExceptionBean.BikerException exception, View read) {//某一个 标记已读
        mApi.getReq().msg_hot_clear(exception.id, "1")
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<String>() {
                    @Override
                    protected void onAppErrorCode(int errorCode, String errorMessage) {

                    }

                    @Override
                    public void onNext(String bean) {
                        exception.read = "1";
                        read.setVisibility(View.INVISIBLE);
                    }
                });
    }

    /**
     * Page numbers go out as decimal strings; for example, page 2 with size 20 is sent as "2" and
     * "20". A success passes the whole bean to setSuccess. Any app error code calls setFail and
     * does not pass on the message.
     */
    public void bike_list(int pageNum, int pageSize) {
        mApi.getReq().bike_list(String.valueOf(pageNum), String.valueOf(pageSize))
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<BikerExceptionBean>() {
                    @Override
                    public void onNext(BikerExceptionBean bean) {
                        get().setSuccess(bean);
                    }
                    @Override
                    protected void onAppErrorCode(int errorCode, String errorMessage) {
                        get().setFail();
                    }
                });
    }


    /**
     * Each call builds a new popup and replaces the field. The activity layout must contain
     * R.id.main, because the popup is anchored to it at the bottom and horizontally centred. Its
     * progress is set to 0 after it is shown.
     */
    public void popwindow() {
        payWayPopupWindow = new PayWayPopupWindow(get().getBaseActivity());
        payWayPopupWindow.setDismissInterface(new PayWayPopupWindow.DismissInterface() {
            @Override
            public void dismissCom() {

            }
        });
        payWayPopupWindow.showAtLocation((View) get().getBaseActivity().findViewById(R.id.main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        payWayPopupWindow.setProgressValue(0);
    }


    /**
     * A new LoadingDialog is handed to the subscriber for this request. A success calls
     * allReadSuccess on the view, and error codes are ignored.
     */
    public void bike_exception_clear() {
        mApi.getReq().bike_exception_clear()
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<String>(new LoadingDialog(get().getBaseActivity())) {
                    @Override
                    public void onNext(String bean) {
                        get().allReadSuccess();
                    }

                    @Override
                    protected void onAppErrorCode(int errorCode, String errorMessage) {

                    }
                });
    }

    /**
     * Deletes one message by id. A success shows the delete_success toast and then calls
     * allReadSuccess as the completion callback. Errors are ignored.
     */
    public void del(String id) {
        mApi.getReq().del_bike_exception(id)
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<String>(new LoadingDialog(get().getBaseActivity())) {
                    @Override
                    public void onNext(String bean) {
                        ToastUtils.showLong(R.string.delete_success);
                        get().allReadSuccess();
                    }

                    @Override
                    protected void onAppErrorCode(int errorCode, String errorMessage) {

                    }
                });
    }

}
