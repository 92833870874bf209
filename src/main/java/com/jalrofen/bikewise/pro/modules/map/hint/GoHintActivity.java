/*
 * Shows a hint screen before ride navigation, where the use button asks for fine and coarse
 * location permission and the base class reports the outcome through the two permission callbacks.
 * If every permission is granted, it stores a flag, opens the Gaode map screen for a Chinese
 * locale or the Google one otherwise, passing along its own intent extras, then runs the back
 * action. If any permission is denied, it shows an error toast and runs the back action.
 */
package com.jalrofen.bikewise.pro.modules.map.hint;

import android.Manifest;
import android.os.Bundle;

import com.jalrofen.bikewise.pro.R;
import com.jalrofen.bikewise.pro.base.common.BaseActivity;
import com.jalrofen.bikewise.pro.base.common.BasePresenter;
import com.jalrofen.bikewise.pro.base.common.BaseView;
import com.jalrofen.bikewise.pro.base.common.enums.StatusBarMode;
import com.jalrofen.bikewise.pro.base.common.utils.ActivityUtils;
import com.jalrofen.bikewise.pro.base.common.utils.LanguageUtils;
import com.jalrofen.bikewise.pro.base.common.utils.ToastUtils;
import com.jalrofen.bikewise.pro.modules.map.go.GoGaodeActivity;
import com.jalrofen.bikewise.pro.modules.map.go.GoGoogleActivity;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;

public class GoHintActivity extends BaseActivity<BaseView> {

    @Override
    protected BasePresenter<BaseView> createPresenter() {
        return null;
    }

    @Override
    protected boolean isOpenDagger() {
        return true;
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_go_hint;
    }

    @Override
    protected StatusBarMode showBarStatus() {
        return StatusBarMode.Screen;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {
        // The back button and both permission outcomes share onClickLeftCtv.
        setOnClick(R.id.back, o -> {
            onClickLeftCtv();
        });
        setOnClick(R.id.use, o -> {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION});
        });
    }

    @Override
    public void onAllPermissionsGranted(Object _this) {
        // This is written before the map screen starts, so the flag is already stored when the
        // next screen runs.
        Hawk.put("ACTION_GO_HINT", true);
        if (LanguageUtils.isZh()) {
            // The extras are forwarded as they are, so the map screen gets the same inputs this
            // hint screen received.
            ActivityUtils.startActivity(getIntent().getExtras(), GoGaodeActivity.class, R.anim.open_activity_top_anim, 0);

        } else {
            ActivityUtils.startActivity(getIntent().getExtras(), GoGoogleActivity.class, R.anim.open_activity_top_anim, 0);
        }
        onClickLeftCtv();
    }

    @Override
    public void onPermissionsDenied(ArrayList<String> failPermissionList, ArrayList<String> noCheckList) {
        // Denial in either list (failed or not re-checked) takes this same path.
        ToastUtils.showLong(getString(R.string.error_26));
        onClickLeftCtv();
    }
}
