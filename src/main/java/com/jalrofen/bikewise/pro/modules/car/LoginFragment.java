/*
 * Loops a bundled video behind two buttons and switches the buttons between a login mode and a
 * binding mode. setHaveBikeList stores a flag, and each time the fragment becomes visible,
 * changeLoginBinding applies it. Without a bike list the buttons read register and login.
 * Otherwise the register button is hidden and the other button opens the device-choice screen, and
 * if Global holds no user data, user() fetches the user, passes its id to
 * mPresenter.setAliasAndTags and saves it with Hawk. Click handlers pick their target by comparing
 * button text with string resources.
 */
package com.jalrofen.bikewise.pro.modules.car;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.VideoView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.jalrofen.bikewise.pro.R;
import com.jalrofen.bikewise.pro.base.common.BaseActivity;
import com.jalrofen.bikewise.pro.base.common.BaseFragment;
import com.jalrofen.bikewise.pro.base.common.BasePresenter;
import com.jalrofen.bikewise.pro.base.common.utils.ActivityUtils;
import com.jalrofen.bikewise.pro.base.common.utils.Utils;
import com.jalrofen.bikewise.pro.modules.dialog.LoadingDialog;
import com.jalrofen.bikewise.pro.modules.login.LoginActivity;
import com.jalrofen.bikewise.pro.modules.login.bind.WatchChooseActivity;
import com.jalrofen.bikewise.pro.modules.main.Global;
import com.jalrofen.bikewise.pro.modules.register.RegisterActivity;
import com.jalrofen.bikewise.pro.network.AppApiManager;
import com.jalrofen.bikewise.pro.network.AppRemoteSubscriber;
import com.jalrofen.bikewise.pro.network.parameter.bean.UserData;
import com.orhanobut.hawk.Hawk;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class LoginFragment extends BaseFragment<CarView> {
    /**
     * False by default, which leaves the buttons in login and register mode.
     */
    private boolean isBikeList;
    @BindView(R.id.login_binding)
    Button mLoginBinding;
    @BindView(R.id.register)
    Button mRegister;
    @Inject
    CarPresenter mPresenter;
    @Inject
    AppApiManager mApi;
    @BindView(R.id.myVideoView)
    VideoView myVideoView;

    private void initVideoView() {
        String packageName = Utils.getApp().getPackageName();
        // The android.resource URI is built from the package name and raw resource id, so the
        // video plays straight from the app's resources.
        String path = "android.resource://"+packageName+"/"+R.raw.login_video;
        myVideoView.setVideoURI(Uri.parse(path));
        myVideoView.start();
        // Restarting on completion makes the video loop for as long as the view plays.
        myVideoView.setOnCompletionListener(mediaPlayer -> myVideoView.start());
    }

    @Override
    protected void onInvisibleToUser() {
        super.onInvisibleToUser();
    }


    @Override
    protected int getRootLayoutResID() {
        return R.layout.fragment_login;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initVideoView();
    }

    public void setHaveBikeList(boolean isBikeList) {
        this.isBikeList = isBikeList;
    }

    @Override
    protected void onVisibleToUser() {
        // Runs on each visibility change, so a flag changed by setHaveBikeList while the fragment
        // is hidden takes effect the next time it is shown.
        changeLoginBinding(!isBikeList);
    }

    @Override
    protected void setListener() {
        setOnClick(mLoginBinding, view -> {
            loginBindingClick();
        });
        setOnClick(R.id.register, view -> {
            // Acts only while the button shows the register text, and in binding mode the button
            // is hidden anyway.
            if (mRegister.getText().equals(getString(R.string.register))) {
                ActivityUtils.startActivity(RegisterActivity.class);
            }
        });
    }


    private void loginBindingClick() {
        // The mode is read back from the text set in changeLoginBinding. The login text opens
        // LoginActivity, and any other text opens WatchChooseActivity.
        if (mLoginBinding.getText().equals(getString(R.string.login))) {
            ActivityUtils.startActivity(LoginActivity.class);
        }else {
            ActivityUtils.startActivity(WatchChooseActivity.class);
        }
    }

    public void changeLoginBinding(boolean isLogin) {
        if (isLogin) {
            mRegister.setVisibility(View.VISIBLE);
            mRegister.setTextColor(ContextCompat.getColorStateList(getActivity(), R.color.btn_login_color));
            mRegister.setBackgroundResource(R.drawable.btn_register_selector);
            mRegister.setText(getString(R.string.register));
            mLoginBinding.setText(getString(R.string.login));
        } else {
            // Fetches only when no user data is held, so showing the fragment again does not
            // repeat the request once data exists.
            if (Global.getUserData() == null){
                user();
            }
            mRegister.setVisibility(View.GONE);
            mLoginBinding.setText(getString(R.string.ble_search_bind));
        }
    }

    public void user() {
        // Moves to an io thread, binds the stream to the fragment's lifecycle, then returns to the
        // main thread for the callbacks, which touch mPresenter and Hawk.
        mApi.getReq().user()
                .observeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<UserData>(new LoadingDialog(getActivity())){

                    @Override
                    protected void onAppErrorCode(int code, String msg) {

                    }

                    @Override
                    public void onNext(UserData userData) {
                        mPresenter.setAliasAndTags(userData.id);
                        // Persists the fetched user with Hawk under the ACTION_KEY_USER_DATA key.
                        Hawk.put("ACTION_KEY_USER_DATA", userData);
                    }
                });
    }

    @Override
    protected boolean isOpenDagger() {
        return true;
    }

    @Override
    protected BasePresenter<CarView> createPresenter() {
        // No presenter is created here, and the injected mPresenter is used directly.
        return null;
    }

    @Override
    public BaseActivity getBaseActivity() {
        return null;
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }


}
