/*
 * Runs a camera scanner for QR codes and sends each decoded code to the presenter for
 * verification. A verified code is wrapped in a BikeBindBody and passed to NicknameActivity. The
 * camera starts in onStart and stops in onStop. Recognition is restarted in onResume and after a
 * failed verification, so one preview serves several scan attempts. The checkbox switches the
 * torch and its own label. The presenter field is filled by injection and returned from
 * createPresenter. Results come back through the QrCodeView callbacks.
 */
package com.jalrofen.bikewise.pro.modules.login.qr;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.jalrofen.bikewise.pro.R;
import com.jalrofen.bikewise.pro.base.common.BaseActivity;
import com.jalrofen.bikewise.pro.base.common.BasePresenter;
import com.jalrofen.bikewise.pro.base.common.enums.StatusBarMode;
import com.jalrofen.bikewise.pro.base.common.enums.TopBarType;
import com.jalrofen.bikewise.pro.base.common.utils.ActivityUtils;
import com.jalrofen.bikewise.pro.base.common.utils.LogUtils;
import com.jalrofen.bikewise.pro.modules.login.nickname.NicknameActivity;
import com.jalrofen.bikewise.pro.network.parameter.req.BikeBindBody;

import javax.inject.Inject;

/**
 * 二维码扫描界面
 */
public class QrCodeActivity extends BaseActivity<QrCodeView> implements QrCodeView
        , QRCodeView.Delegate
{
    /**
     * 扫码主体布局
     */
    @BindView(R.id.zxingview) ZXingView mZXingView;
    /**
     * 开关灯
     */
    @BindView(R.id.light) CheckBox mLight;
    /**
     * 底部提示
     */
    @BindView(R.id.qr_hint) TextView mQrHint;

    /**
     * Set by QrCodeActivity_MembersInjector, so it cannot be private. The same instance is handed
     * to the base class through createPresenter.
     */
    @Inject QrCodePresenter mPresenter;

    @Override protected int getRootLayoutResID() { return R.layout.activity_qr_code; }

    @Override protected boolean isOpenDagger() { return true; }

    @Override protected BasePresenter<QrCodeView> createPresenter() { return mPresenter; }

    /**
     * Requests the camera permission during view setup; the camera itself is started later, in
     * onStart.
     */
    @Override protected void initView(Bundle savedInstanceState) {
        setTitleView(findViewById(R.id.title_bar));

        /*申请相机权限*/
        requestPermissions(new String[]{Manifest.permission.CAMERA});
    }
    @Override protected void processLogic(Bundle savedInstanceState) { }

    @Override protected void setListener() {
        // While checked the label shows close_light and the torch is on; while unchecked it shows
        // open_light and the torch is off.
        mLight.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mLight.setText(getString(isChecked ? R.string.close_light : R.string.open_light));
                if (isChecked) {
                    mZXingView.openFlashlight();
                } else {
                    mZXingView.closeFlashlight();
                }
            }
        });
        // The left title-bar button behaves like the system back key.
        setOnClick(R.id.ctv_title_bar_left, view -> onBackPressed());

        // Registers this activity as the delegate, so decode results, brightness changes and
        // camera errors arrive in the callbacks below.
        mZXingView.setDelegate(this);
    }

    @Override protected TopBarType getTopBarType() { return TopBarType.None; }

    @Override protected StatusBarMode showBarStatus() { return StatusBarMode.Screen; }

    @Override public BaseActivity<QrCodeView> getBaseActivity() { return this; }

    @Override
    public void onScanQRCodeSuccess(String result)
    {
        // Vibration confirms the read first, and then the raw decoded text goes to the server.
        // Recognition resumes only through bike_verify_qrcode_fail or onResume.
        vibrate();
        mPresenter.bike_verify_qrcode(result);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts recognition each time the activity comes back to the foreground, for example on
        // return from the nickname screen.
        mZXingView.startSpot();
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) { }

    @Override
    public void bike_verify_qrcode_success(String qrcode)
    {
        // The code travels under the key "bikeBindBean" inside a BikeBindBody. Only its qrcode
        // field is set here; the other fields are left at their defaults.
        Bundle bundle = new Bundle();
        BikeBindBody bikeBindBody = new BikeBindBody();
        bikeBindBody.qrcode = qrcode;
        bundle.putParcelable("bikeBindBean", bikeBindBody);

        ActivityUtils.startActivity(bundle, NicknameActivity.class);
    }

    @Override
    public void bike_verify_qrcode_fail()
    {
        mZXingView.startSpot(); // 从新开始扫描
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        // A camera open failure is only logged; nothing is shown to the user.
        LogUtils.e("QrCodeActivity", "打开相机出错");
    }

    @Override
    protected void onStart() {
        super.onStart();
        mZXingView.startCamera(); // 打开后置摄像头开始预览，但是并未开始识别
        mZXingView.startSpotAndShowRect(); // 显示扫描框，并开始识别
    }

    @Override
    protected void onStop() {
        // The camera is released before the base class stops, which pairs with startCamera in
        // onStart.
        mZXingView.stopCamera(); // 关闭摄像头预览，并且隐藏扫描框
        super.onStop();
    }
    @Override
    protected void onDestroy() {
        mZXingView.onDestroy(); // 销毁二维码扫描控件
        super.onDestroy();
    }

    private void vibrate()
    {
        // Vibrates for 200 milliseconds.
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }
}
