/*
 * Sends a scanned code to the server for verification and reports the result to the QrCodeView.
 * The presenter reads the activity through get().getBaseActivity() for lifecycle binding and for
 * the loading dialog.
 */
package com.jalrofen.bikewise.pro.modules.login.qr;

import com.jalrofen.bikewise.pro.base.common.BasePresenter;
import com.jalrofen.bikewise.pro.modules.dialog.LoadingDialog;
import com.jalrofen.bikewise.pro.network.AppRemoteSubscriber;
import com.jalrofen.bikewise.pro.network.parameter.req.BikeQrCodeBody;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * 二维码扫描前的Presenter
 */
public class QrCodePresenter extends BasePresenter<QrCodeView>
{
    @Inject
    public QrCodePresenter() {
    }

    /**
     * 校验二维码
     */
    public void bike_verify_qrcode(final String qrcode) {
        // The request body holds only the raw scanned text.
        BikeQrCodeBody bikeQrCodeBody = new BikeQrCodeBody(qrcode);
        // bindToLifecycle ties the request to the activity's lifecycle. The last observeOn
        // delivers the callbacks on the main thread, so they can touch views. The LoadingDialog is
        // built for the current activity.
        mApi.getReq()
                .bike_verify_qrcode(bikeQrCodeBody)
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().<String>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<String>(new LoadingDialog(get().getBaseActivity())) {
                    // The server's response string is ignored; the view gets back the scanned code
                    // it captured from the method argument.
                    @Override
                    public void onNext(String res) {
                        get().bike_verify_qrcode_success(qrcode);
                    }

                    // When the server returns an app error code, the view restarts scanning. Code
                    // and msg are not used here.
                    @Override
                    protected void onAppErrorCode(int code, String msg)
                    {
                        get().bike_verify_qrcode_fail();
                    }
                });
    }
}
