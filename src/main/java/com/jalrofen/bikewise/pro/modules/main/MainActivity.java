/*
 * Hosts the main screen, a bottom RadioGroup whose tab changes go to the injected MainPresenter,
 * which swaps fragments in the main frame. On start it clears leftover fragments and shows the car
 * tab. It also asks the presenter to upload stored ride records and, until the user accepts, shows
 * the terms dialog with tappable links. RxBus login events re-run the car tab selection so the
 * login or bike screen matches the new state, and NoTrackEvent triggers another upload pass. It
 * also handles double-back exit and forced-restart intents.
 */
package com.jalrofen.bikewise.pro.modules.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.jalrofen.bikewise.pro.R;
import com.jalrofen.bikewise.pro.base.common.BaseActivity;
import com.jalrofen.bikewise.pro.base.common.BasePresenter;
import com.jalrofen.bikewise.pro.base.common.enums.StatusBarMode;
import com.jalrofen.bikewise.pro.base.common.enums.TopBarType;
import com.jalrofen.bikewise.pro.base.common.greendao.DaoManager;
import com.jalrofen.bikewise.pro.base.common.utils.ActivityUtils;
import com.jalrofen.bikewise.pro.base.common.utils.FragmentUtils;
import com.jalrofen.bikewise.pro.base.common.utils.LanguageUtils;
import com.jalrofen.bikewise.pro.base.common.utils.NotificationUtils;
import com.jalrofen.bikewise.pro.base.common.utils.RestartUtils;
import com.jalrofen.bikewise.pro.base.common.utils.ToastUtils;
import com.jalrofen.bikewise.pro.modules.SplashActivity;
import com.jalrofen.bikewise.pro.modules.dialog.PromptDialog;
import com.jalrofen.bikewise.pro.modules.dialog.StatementDialog;
import com.jalrofen.bikewise.pro.modules.h5.H5Activity;
import com.jalrofen.bikewise.pro.send.LoginEvent;
import com.jalrofen.bikewise.pro.send.NoTrackEvent;
import com.orhanobut.hawk.Hawk;

import javax.inject.Inject;

public class MainActivity extends BaseActivity<MainView> implements MainView {

    @BindView(R.id.main_group)
    RadioGroup mMainGroup;

    /**
     * The same injected instance serves as base presenter and as the RadioGroup change listener.
     */
    @Inject
    MainPresenter presenter;

    @Override
    protected BasePresenter<MainView> createPresenter() {
        return presenter;
    }

    /**
     * Removing all fragments first matters because the presenter's map and added list start empty,
     * so fragments restored from saved state would never be hidden by its show/hide calls.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        // 清除所有片段
        FragmentUtils.removeAll(getSupportFragmentManager());

    }

    @Override
    protected void setListener() {
        mMainGroup.setOnCheckedChangeListener(presenter);
        // Calling the listener directly shows the car tab at start without relying on the group
        // firing a change event.
        presenter.onCheckedChanged(mMainGroup, R.id.fragment_car);

        // Only events whose is_request_bike_user_list is 0 or 2 are handled; any other value is
        // ignored.
        toObservableAndBindToLifecycle(LoginEvent.class, loginEvent -> {
            if (loginEvent.is_request_bike_user_list == 0 || loginEvent.is_request_bike_user_list == 2) {
                // Events within 300 ms of the last handled one are dropped as duplicates.
                if (Math.abs(lastLoginEventTime - System.currentTimeMillis()) < 300) {
                    return;//短时间内重复的登录事件不处理
                }
                // If the car tab is already checked, setChecked would not fire the listener, so
                // the presenter is called directly to swap login and bike screens; otherwise the
                // tab is switched only when the event asks for it, and the group listener does the
                // swap.
                lastLoginEventTime = System.currentTimeMillis();
                //登录信息
                if (mMainGroup.getCheckedRadioButtonId() == R.id.fragment_car) {
                    //在车辆中,直接更新
                    presenter.onCheckedChanged(mMainGroup, R.id.fragment_car);
                } else if (loginEvent.isChangeFragment) {
                    //去车辆
                    ((RadioButton) mMainGroup.findViewById(R.id.fragment_car)).setChecked(true);
                }
            }
        });


        // Runs the upload with isFirst false, so on success records are kept and reflagged rather
        // than deleted.
        toObservableAndBindToLifecycle(NoTrackEvent.class, event -> presenter.bike_track_not(false));

    }

    /**
     * Time of the last handled login event, used by the 300 ms check above.
     */
    private long lastLoginEventTime = 0;

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Stored ride records are uploaded on each start with isFirst true, so they are deleted
        // locally once the server accepts them.
        presenter.bike_track_not(true);
        boolean isXieyi = Hawk.get(Global.ACTION_GO_XIEYI, false);
        // The dialog returns on every start until the user confirms; the flag is written only in
        // onPromptConfirm.
        if (!isXieyi) {

            String title = getString(R.string.xieyiTitle_01);

            SpannableStringBuilder spannableString = new SpannableStringBuilder(title);
            int startIndex, endIndex, startIndex2, endIndex2;
            // The Chinese text uses fixed character offsets into the title string, so these
            // numbers must be updated whenever that string resource changes.
            if (LanguageUtils.isZhText()) {
                //服务条款
                startIndex = 14;
                endIndex = 18;
                //隐私协议
                startIndex2 = 21;
                endIndex2 = 25;
            } else {
                // Both phrases must appear in the title exactly, with this case; otherwise indexOf
                // gives -1 and setSpan rejects the range.
                startIndex = title.indexOf("the terms of service");
                endIndex = "the terms of service".length() + startIndex;
                startIndex2 = title.indexOf("Privacy Policy");
                endIndex2 = "Privacy Policy".length() + startIndex2;
            }
            int colorA = ContextCompat.getColor(this, R.color.theme_color_0077FF);
            spannableString.setSpan(new ForegroundColorSpan(colorA), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Each link gets a colour span and a click span over the same range; the number passed
            // becomes the type extra sent to H5Activity.
            spannableString.setSpan(new MyClickableSpan(5), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(colorA), startIndex2, endIndex2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new MyClickableSpan(6), startIndex2, endIndex2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            new PromptDialog(this)
                    .setTitleStr(getString(R.string.xieyiTitle))
                    .setCancelStr(getString(R.string.xieyiTitle_04))
                    .setConfirmStr(getString(R.string.xieyiTitle_05))
                    .setMsgSpannable(spannableString)
                    .setOnPromptClickListener(new PromptDialog.OnPromptClickListener() {
                        @Override
                        public void onPromptConfirm() {
                            Hawk.put(Global.ACTION_GO_XIEYI, true);
                        }

                        @Override
                        public void onPromptCancel() {
                            // Declining clears notifications and finishes every activity, so the
                            // app cannot be used without agreeing.
                            NotificationUtils.cancelAll();
                            ActivityUtils.finishAllActivities();
                        }
                    }).show();
            // Created in the same branch, so the statement dialog appears only on starts where the
            // terms are not yet accepted.
            new StatementDialog(this).show();
        }

    }


    @Override
    protected void onDestroy() {
        // The shared database connection is closed when the main screen is destroyed, before base
        // class teardown.
        DaoManager.getInstance().closeConnection();
        super.onDestroy();
    }

    @Override
    protected TopBarType getTopBarType() {
        return TopBarType.None;
    }

    @Override
    protected StatusBarMode showBarStatus() {
        return StatusBarMode.Screen;
    }

    private long mLastPressBackKeyTime;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A second back press within 1.5 s of the previous one exits by clearing notifications
            // and finishing all activities; otherwise the time is stored and a hint toast is
            // shown.
            if (System.currentTimeMillis() - mLastPressBackKeyTime <= 1500L) {
                try {
                    NotificationUtils.cancelAll();
                    ActivityUtils.finishAllActivities();
                } catch (Exception e) {
                }

            } else {
                mLastPressBackKeyTime = System.currentTimeMillis();
                ToastUtils.showLong(R.string.quit_app);
            }
        }

        return false;
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_main;
    }


    @Override
    protected void restartApp() {
        // Restart goes through the splash screen, then finishes every open activity, including
        // this one.
        ActivityUtils.startActivity(SplashActivity.class);
        ActivityUtils.finishAllActivities();
    }

    @Override
    protected boolean isOpenDagger() {
        return true;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only an intent carrying STATUS_FORCE_KILLED in start_launch_action restarts; without the
        // extra the default STATUS_NORMAL leaves the screen as is.
        if (intent.getIntExtra("start_launch_action", RestartUtils.STATUS_NORMAL) == RestartUtils.STATUS_FORCE_KILLED) {
            restartApp();
        }
    }

    @Override
    public BaseActivity getBaseActivity() {
        return this;
    }

    /**
     * Click span for the terms dialog links: opens H5Activity with its type in a bundle.
     */
    public static class MyClickableSpan extends ClickableSpan {


        private int type;

        public MyClickableSpan(int type) {
            this.type = type;
        }

        @Override
        public void onClick(View widget) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", type);
            ActivityUtils.startActivity(bundle, H5Activity.class);
        }

        /**
         * super is not called, so ClickableSpan's default link colour and underline are skipped;
         * the colour comes from the separate ForegroundColorSpan.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);    //去除超链接的下划线
        }
    }


}
