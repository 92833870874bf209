/*
 * Runs the package screen's network calls and its payment flow. svs_product_list loads the
 * packages and keeps them in productBeanList. payProduce checks the chosen index against that
 * list, stores it, and opens a pay-method popup. The popup's confirm callback builds an OrderBean
 * for svs_order_order, which on success opens H5Activity with the returned pay URL and finishes
 * the screen. The other calls mark or delete exception messages or list bikes, and report back
 * through the view. Every request is observed on the main thread, and every one except
 * msg_hot_clear is bound to the activity's lifecycle.
 */
package com.jalrofen.bikewise.pro.modules.car.nav;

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

public class OpenNavServiceingPresenter extends BasePresenter<OpenNavServiceingView> {
  /**
   * Stays null until a non-empty list arrives. payProduce and the confirm callback both read it,
   * so payment cannot start before the list has loaded.
   */
  List<ProductBean> productBeanList;
  private PayWayPopupWindow payWayPopupWindow;
  /**
   * Passed to H5Activity as the "type" extra. ANDROID_SOURCE is written into each order's source
   * field.
   */
  private final int PAY_TYPE=7;
  private final String ANDROID_SOURCE="10";
  /**
   * Set only by payProduce, and read later by the confirm callback. The order therefore uses the
   * index that was current when the popup opened.
   */
  private int currentSelectProduceId = 0;//当前选择 的 套餐 ID，默认 是 第一个 套餐
  @Inject
  public OpenNavServiceingPresenter() {
  }


  public void msg_hot_clear(BikerExceptionBean.BikerException bikerException, View read) {
    // This call is not bound to the lifecycle, and its onNext touches the row view passed in. On
    // success it marks the in-memory bean with "1" and hides that marker.
    mApi.getReq().msg_hot_clear(bikerException.id, "1")
        .observeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new AppRemoteSubscriber<String>() {
          @Override
          public void onNext(String message) {
            bikerException.read = "1";
            read.setVisibility(View.INVISIBLE);
          }

          @Override
          protected void onAppErrorCode(int code, String message) {

          }
        });
  }

  public void bike_list(int pageNum, int pageSize) {
    // The page number and page size are sent as strings.
    mApi.getReq().bike_list(String.valueOf(pageNum), String.valueOf(pageSize))
        .observeOn(Schedulers.io())
        .compose(get().getBaseActivity().bindToLifecycle())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new AppRemoteSubscriber<BikerExceptionBean>() {
          @Override
          public void onNext(BikerExceptionBean bikerExceptionBean) {
            get().setSuccess(bikerExceptionBean);
          }

          @Override
          protected void onAppErrorCode(int code, String message) {
            get().setFail();
          }
        });
  }

  public void bike_exception_clear() {
    mApi.getReq().bike_exception_clear()
        .observeOn(Schedulers.io())
        .compose(get().getBaseActivity().bindToLifecycle())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new AppRemoteSubscriber<String>(new LoadingDialog(get().getBaseActivity())) {
          @Override
          public void onNext(String message) {
            get().allReadSuccess();
          }

          @Override
          protected void onAppErrorCode(int code, String message) {

          }
        });
  }


  /**
   * 删除栏项
   */
  public void del(String id) {
    mApi.getReq().del_bike_exception(id)
        .observeOn(Schedulers.io())
        .compose(get().getBaseActivity().bindToLifecycle())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new AppRemoteSubscriber<String>(new LoadingDialog(get().getBaseActivity())) {
          @Override
          public void onNext(String message) {
            // A successful delete shows a toast and then reuses allReadSuccess as the view's
            // notice.
            ToastUtils.showLong(R.string.delete_success);
            get().allReadSuccess();
          }

          @Override
          protected void onAppErrorCode(int code, String message) {

          }
        });
  }


  /**
   * 获取套餐信息
   */
  public void svs_product_list(String productType) {
    mApi.getReq().svs_product_list(productType)
            .observeOn(Schedulers.io())
            .compose(get().getBaseActivity().bindToLifecycle())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new AppRemoteSubscriber<List<ProductBean>>(new LoadingDialog(get().getBaseActivity())) {
              @Override
              public void onNext(List<ProductBean> productBeanList) {
                // A null or empty answer returns early. The stored list then keeps its previous
                // value and the view is not called.
                if (productBeanList == null) {
                  return;
                }
                if(productBeanList.size()==0){
                  return;
                }
                // The qualified this is needed because the parameter shadows the field.
                OpenNavServiceingPresenter.this.productBeanList = productBeanList;
                get().getProduceSuccess(productBeanList);
              }

              @Override
              protected void onAppErrorCode(int code, String message) {

              }
            });
  }

  public void payProduce(int currentSelectProduceId) {
    // Example: with 3 packages, index 2 passes because 3 > 2, and index 3 does nothing. A null
    // list also does nothing, with no message to the user.
    if (productBeanList != null && productBeanList.size() > currentSelectProduceId) {
      this.currentSelectProduceId = currentSelectProduceId;
      popwindow();
    }
  }
  /**
   * 初始化弹出选择支付方式的窗口
   */
  public void popwindow() {
    // A new popup is created on every call, replacing the previous reference.
    payWayPopupWindow = new PayWayPopupWindow(get().getBaseActivity());

    payWayPopupWindow.setConfirmInterface(new PayWayPopupWindow.ConfirmInterface() {

      @Override
      public void confirm(int pay_type) {
        OrderBean orderBean = new OrderBean();
        // The int from the popup is stored as a string. productNo comes from the package at the
        // index stored by payProduce.
        orderBean.payChannel = pay_type + "";
        orderBean.productNo = productBeanList.get(currentSelectProduceId).no + "";
        orderBean.source = ANDROID_SOURCE;
        svs_order_order(orderBean);
      }
    });
    // The activity's layout has to contain a view with id main, because the popup is anchored at
    // the bottom centre of it.
    payWayPopupWindow.showAtLocation((View) get().getBaseActivity().findViewById(R.id.main),
            Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    payWayPopupWindow.setProgressValue(0);
  }

  /**
   * 创建 服务订单
   */
  public void svs_order_order(OrderBean orderBean) {
    mApi.getReq().svs_order_order(orderBean)
        .observeOn(Schedulers.io())
        .compose(get().getBaseActivity().bindToLifecycle())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new AppRemoteSubscriber<OrderResultBean>(new LoadingDialog(get().getBaseActivity())) {
          @Override
          public void onNext(OrderResultBean orderResultBean) {
            // A null result does nothing, so the screen stays open.
            if (orderResultBean != null) {
              //跳转支付页面
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", PAY_TYPE);
                    bundle.putString("payUrl", orderResultBean.payUrl);
                    // The payment page is started first and this activity is finished after it, so
                    // going back does not return here.
                    ActivityUtils.startActivity(bundle, H5Activity.class);
                    get().getBaseActivity().finish();
            }

          }

          @Override
          protected void onAppErrorCode(int code, String message) {

          }
        });
  }
}
