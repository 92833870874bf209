package com.jalrofen.bikewise.pro.modules;

import android.os.Bundle;

import com.jalrofen.bikewise.pro.R;
import com.jalrofen.bikewise.pro.base.common.BaseActivity;
import com.jalrofen.bikewise.pro.base.common.BasePresenter;
import com.jalrofen.bikewise.pro.base.common.BaseView;
import com.jalrofen.bikewise.pro.base.common.enums.StatusBarMode;
import com.jalrofen.bikewise.pro.base.common.enums.TopBarType;
import com.jalrofen.bikewise.pro.base.common.utils.ActivityUtils;
import com.jalrofen.bikewise.pro.base.common.utils.RestartUtils;
import com.jalrofen.bikewise.pro.base.common.utils.ThreadUtils;
import com.jalrofen.bikewise.pro.base.common.utils.ToastUtils;
import com.jalrofen.bikewise.pro.modules.main.MainActivity;

import java.util.ArrayList;

public class SplashActivity extends BaseActivity<BaseView> {


    @Override
    protected void initView(Bundle savedInstanceState) {
        // Not being task root means another activity already sits below this one in the task.
        // Finishing leaves that task as it was.
        if (!isTaskRoot()) {
            finish();
            return;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the status is in place while the base class runs its setup.
        RestartUtils.getInstance().setAppStatus(RestartUtils.STATUS_NORMAL);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // After 2000 ms, type is set to 1 right before the call. With isPermission false, this makes
        // the call below open MainActivity.
        ThreadUtils.runOnUiThreadDelayed(() -> {
            type  =1;
            startMainActivity(false);
        }, 2000);

    }


    private int type;
    /**
     * Both the timer and the permission callbacks meet here. type 1 and 2 record which side
     * arrived first, and the later side opens MainActivity; a callback after the timer has opened
     * it opens nothing more. Synchronized so the check and update of type happen as one step.
     */
    private synchronized void startMainActivity(boolean isPermission) {
        if (isPermission) {
            if (type == 2 && !isFinishing()) {
                ActivityUtils.startActivity(MainActivity.class);
                finish();
            }
            type = 1;
            return;
        }

        if (type == 1) {
            ActivityUtils.startActivity(MainActivity.class);
            finish();
        }
        type = 2;
    }

    @Override
    public void onAllPermissionsGranted(Object o) {
        startMainActivity(true);
    }

    @Override
    public void onPermissionsDenied(ArrayList<String> deniedPermission, ArrayList<String> refusePermission) {
        // Denied permissions still go on to MainActivity. The toast is the only feedback.
        startMainActivity(true);
        ToastUtils.showLong(getString(R.string.error_26));
    }

    @Override
    protected StatusBarMode showBarStatus() {
        return StatusBarMode.Screen;
    }

    @Override
    protected TopBarType getTopBarType() {
        return TopBarType.None;
    }

    @Override
    protected boolean isOpenDagger() {
        return true;
    }

    @Override
    protected boolean isShowSuccess() {
        return false;
    }

    @Override
    protected int getRootLayoutResID() {
        return 0;
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected BasePresenter<BaseView> createPresenter() {
        return null;
    }
}
