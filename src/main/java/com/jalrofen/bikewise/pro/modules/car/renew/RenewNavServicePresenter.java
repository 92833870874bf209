/*
 * Presenter for the renewal screen and exception messages. Each network call starts from
 * mApi.getReq(), delivers results on the main thread and calls back into the view through get().
 * svs_product_list stores the non-empty product list in productBeanList. payProduce then checks a
 * chosen index against that list and opens PayWayPopupWindow. Confirming the popup builds an
 * OrderBean for svs_order_order. When that order succeeds, the presenter opens H5Activity with the
 * pay URL and finishes the screen.
 */
package com.jalrofen.bikewise.pro.modules.car.renew;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.jalrofen.bikewise.pro.R;
import com.jalrofen.bikewise.pro.base.common.BasePresenter;
import com.jalrofen.bikewise.pro.base.common.utils.ActivityUtils;
import com.jalrofen.bikewise.pro.base.common.utils.ToastUtils;
import com.jalrofen.bikewise.pro.modules.dialog.LoadingDialog;
import com.jalrofen.bikewise.pro.modules.dialog.PayWayPopupWindow;
import com.jalrofen.bikewise.pro.modules.h5.H5Activity;
import com.jalrofen.bikewise.pro.network.AppRemoteSubscriber;
import com.jalrofen.bikewise.pro.network.parameter.bean.BikerExceptionBean;
import com.jalrofen.bikewise.pro.network.parameter.bean.OrderBean;
import com.jalrofen.bikewise.pro.network.parameter.bean.OrderResultBean;
import com.jalrofen.bikewise.pro.network.parameter.bean.ProductBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class RenewNavServicePresenter extends BasePresenter<RenewNavServiceView> {

    /**
     * Sent as "type" in the bundle for H5Activity.
     */
    private final int PAY_TYPE = 7;
    /**
     * Written to OrderBean.source on every order.
     */
    private final String ANDROID_SOURCE = "10";
    /**
     * Set in payProduce and read later when the popup confirms, so the order uses the index chosen
     * when the popup opened.
     */
    private int currentSelectProduceId = 0;

    private PayWayPopupWindow payWayPopupWindow;
    /**
     * Stays null until the first non-empty product response. payProduce refuses to open the popup
     * while it is null.
     */
    List<ProductBean> productBeanList;

    @Inject public RenewNavServicePresenter() {
    }

    public void msg_hot_clear(BikerExceptionBean.BikerException bikerException, View read) {
        // Sends the exception id with "1". On success, the item is marked read locally and the
        // passed view is hidden, without reloading the list.
        mApi.getReq().msg_hot_clear(bikerException.id, "1").observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<String>() {
                    @Override public void onNext(String s) {
                        bikerException.read = "1";
                        read.setVisibility(View.INVISIBLE);
                    }

                    @Override protected void onAppErrorCode(int code, String message) {

                    }
                });
    }

    /**
     * Page and limit are sent as strings. The result goes to setSuccess, and a server error code
     * goes to setFail.
     */
    public void bike_list(int page, int limit) {
        mApi.getReq()
                .bike_list(String.valueOf(page), String.valueOf(limit))
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<BikerExceptionBean>() {
                    @Override
                    public void onNext(BikerExceptionBean exceptionBean) {
                        get().setSuccess(exceptionBean);
                    }

                    @Override
                    protected void onAppErrorCode(int errCode, String msg) {
                        get().setFail();
                    }
                });
    }

    public void payProduce(int currentSelectProduceId) {
        // The index must be below the list size. For example, with size 3, index 2 passes and
        // index 3 is rejected silently.
        if (productBeanList != null && productBeanList.size() > currentSelectProduceId) {
            this.currentSelectProduceId = currentSelectProduceId;
            popwindow();
        }
    }

    /**
     * 选择支付方式的弹框
     */
    public void popwindow() {
        // A new popup is built on every call, replacing the previous reference.
        payWayPopupWindow = new PayWayPopupWindow(get().getBaseActivity());

        payWayPopupWindow.setConfirmInterface(new PayWayPopupWindow.ConfirmInterface() {
            // The popup's position becomes payChannel. The product number comes from the product
            // at the stored index.
            @Override public void confirm(int position) {
                OrderBean orderBean = new OrderBean();
                orderBean.payChannel = "" + position;
                orderBean.productNo = "" + productBeanList.get(currentSelectProduceId).no;
                orderBean.source = ANDROID_SOURCE;
                svs_order_order(orderBean);
            }
        });

        // Anchored to the view with id main at the bottom centre of the screen.
        payWayPopupWindow.showAtLocation((View) get().getBaseActivity().findViewById(R.id.main),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        payWayPopupWindow.setProgressValue(0);
    }

    /**
     * Shows a LoadingDialog while the request runs. On success the view's allReadSuccess is
     * called. Error codes are ignored.
     */
    public void bike_exception_clear() {
        mApi.getReq()
                .bike_exception_clear()
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<String>(new LoadingDialog(get().getBaseActivity())) {
                    @Override
                    public void onNext(String s) {
                        get().allReadSuccess();
                    }

                    @Override
                    protected void onAppErrorCode(int errCode, String msg) {

                    }
                });
    }

    /**
     * Deletes one exception by id. On success it shows a toast and then reuses allReadSuccess to
     * notify the view.
     */
    public void del(String id) {
        mApi.getReq()
                .del_bike_exception(id)
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<String>(new LoadingDialog(get().getBaseActivity())) {
                    @Override
                    public void onNext(String p) {
                        ToastUtils.showLong(R.string.delete_success);
                        get().allReadSuccess();
                    }

                    @Override
                    protected void onAppErrorCode(int errCode, String msg) {

                    }
                });
    }

    public void svs_order_order(OrderBean param) {
        mApi.getReq()
                .svs_order_order(param)
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<OrderResultBean>(new LoadingDialog(get().getBaseActivity())) {
                    @Override
                    public void onNext(OrderResultBean orderResultBean) {
                        // A null result leaves the screen open. Otherwise the H5 page is started
                        // and this activity is finished.
                        if (orderResultBean != null){
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", PAY_TYPE);
                            bundle.putString("payUrl",orderResultBean.payUrl);
                            ActivityUtils.startActivity(bundle,H5Activity.class);
                            get().getBaseActivity().finish();
                        }
                    }

                    @Override
                    protected void onAppErrorCode(int errCode, String msg) {

                    }
                });
    }

    /**
     * Fetches products of the given type behind a LoadingDialog.
     */
    public void svs_product_list(String type) {
        mApi.getReq()
                .svs_product_list(type)
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<List<ProductBean>>(new LoadingDialog(get().getBaseActivity())) {
                    @Override
                    public void onNext(List<ProductBean> productBeanList) {
                        // A null or empty response leaves both the stored list and the view
                        // unchanged.
                        if (productBeanList != null && productBeanList.size() != 0) {
                            // Qualified with the class name because the callback parameter shadows
                            // the field.
                            RenewNavServicePresenter.this.productBeanList = productBeanList;
                            get().getProduceSuccess(productBeanList);
                        }
                    }

                    @Override
                    protected void onAppErrorCode(int errCode, String msg) {

                    }
                });
    }
}
