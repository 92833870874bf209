/*
 * Shows the installed version, checks the server for a newer release, and downloads and installs
 * it. Tapping the update row asks the presenter for version data and shows a spinner. The
 * presenter's reply arrives in sys_version, which hides the spinner and either opens the update
 * prompt or shows a toast saying the app is current. Confirming the prompt starts a MyTask
 * download; its listener moves the progress bar and starts installation when the download
 * completes. While the progress layout is visible, back and the title bar's left button ask for
 * confirmation before cancelling the download and leaving.
 */
package com.jalrofen.bikewise.pro.modules.my.about;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.jalrofen.bikewise.pro.R;
import com.jalrofen.bikewise.pro.base.common.BaseActivity;
import com.jalrofen.bikewise.pro.base.common.BasePresenter;
import com.jalrofen.bikewise.pro.base.common.enums.StatusBarMode;
import com.jalrofen.bikewise.pro.base.common.utils.ActivityUtils;
import com.jalrofen.bikewise.pro.base.common.utils.AppUtils;
import com.jalrofen.bikewise.pro.base.common.utils.ToastUtils;
import com.jalrofen.bikewise.pro.base.common.widget.refresh.drawable.ProgressDrawable;
import com.jalrofen.bikewise.pro.modules.dialog.PromptDialog;
import com.jalrofen.bikewise.pro.modules.h5.H5Activity;
import com.jalrofen.bikewise.pro.network.MyDownLoadListener;
import com.jalrofen.bikewise.pro.network.MyTask;
import com.jalrofen.bikewise.pro.network.parameter.bean.SysVersion;
import com.liulishuo.okdownload.DownloadTask;

import javax.inject.Inject;

/**
 * 类说明：关于
 */
public class AboutActivity extends BaseActivity<AboutView> implements AboutView, PromptDialog.OnPromptClickListener {

    /**
     * Set by the members injector and returned from createPresenter as this screen's presenter.
     */
    @Inject
    AboutPresenter mPresenter;


    @BindView(R.id.edition_update)
    TextView mEditionUpdate;
    @BindView(R.id.img)
    ImageView mImg;
    @BindView(R.id.edition)
    TextView mEdition;
    @BindView(R.id.update_layout)
    LinearLayout mUpdateLayout;
    @BindView(R.id.progress_layout)
    LinearLayout mProgressLayout;
    @BindView(R.id.tv_version_progress)
    TextView mTvProgress;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;

    /**
     * Spinner shown in mImg while a version check is pending. It is created in processLogic, so
     * haveUpdate and onDestroy depend on that step having run.
     */
    private ProgressDrawable mProgressDrawable;
    /**
     * Offers the update. This activity is its listener, so its confirm lands in onPromptConfirm
     * below.
     */
    private PromptDialog newVersionDialog;
    /**
     * Shown only when leaving during a download; its confirm cancels the download and then leaves.
     */
    private PromptDialog quitDialog;
    /**
     * Release chosen by the presenter; onPromptConfirm reads its downLink.
     */
    private SysVersion sysVersion;
    /**
     * Stays null until the first confirmed update. It is kept after completion so that a later
     * confirm installs the file instead of downloading it again.
     */
    private MyTask myTask;

    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_about;
    }

    @Override
    protected boolean isOpenDagger() {
        return true;
    }

    @Override
    protected BasePresenter<AboutView> createPresenter() {
        return mPresenter;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(getString(R.string.about));
        mTitleBar.setDividerViewVisibility(View.VISIBLE);
        // Fills the edition string with the running app's version name.
        mEdition.setText(getString(R.string.edition, AppUtils.getAppVersionName()));


        // No message is set yet; sys_version sets it to the new version name before showing the
        // dialog.
        newVersionDialog = new PromptDialog(this).setConfirmStr(getString(R.string.btn_update_version)).setOnPromptClickListener(this);

        quitDialog = new PromptDialog(this).setMsg(getString(R.string.down_apk_hint)).setOnPromptClickListener(new PromptDialog.OnPromptClickListener() {
            @Override
            public void onPromptConfirm() {
                // The user may leave without any download having started, hence the null check.
                if (myTask != null)
                    myTask.cancelDown();
                onBackPressed();
            }

            @Override
            public void onPromptCancel() {

            }
        });
    }

    /**
     * 左边点击事件
     */
    @Override
    public void onClickLeftCtv() {
        // The progress layout is visible only from the start of a download until it completes or
        // fails, so only then does leaving need confirmation.
        if (mProgressLayout.getVisibility() == View.VISIBLE) {
            quitDialog.show();
        } else
            onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hardware back takes the same path as the title bar button. Returning true consumes the
        // key, so a running download is not dropped without the prompt.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onClickLeftCtv();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void setListener() {
        setOnClick(mUpdateLayout, view -> {
            // The request and the spinner start together; sys_version turns the spinner off when a
            // reply arrives.
            mPresenter.sys_version();
            haveUpdate(true);
        });
        //用户协议
        setOnClick(R.id.xieyi, view -> {
            Bundle bundle = new Bundle();
            // Types 5 and 6 tell H5Activity which page to load. The user agreement and the privacy
            // policy use the same launcher.
            bundle.putInt("type", 5);
            ActivityUtils.startActivity(bundle, H5Activity.class);
        });
        //隐私政策
        setOnClick(R.id.conceal, view -> {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 6);
            ActivityUtils.startActivity(bundle, H5Activity.class);
        });
    }

    /**
     * true：正在检测新版本 false：检测完成
     */
    private void haveUpdate(boolean flag) {
        if (flag) {
            mImg.setVisibility(View.VISIBLE);
            // Starts the spinner animation. The false branch only hides the image.
            mProgressDrawable.start();
            mEditionUpdate.setText(getString(R.string.update_version));
        } else {
            mImg.setVisibility(View.GONE);
            mEditionUpdate.setText(getString(R.string.edition_update));
        }
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Builds the white spinner and installs it in mImg before any check can show it.
        mProgressDrawable = new ProgressDrawable(ContextCompat.getColor(this, R.color.main_color_FFFFFF));
        mImg.setImageDrawable(mProgressDrawable);
    }

    @Override
    protected void onDestroy() {
        // Cancels any running download so it does not continue after the screen is gone.
        mProgressDrawable.stop();
        if (myTask != null)
            myTask.cancelDown();
        super.onDestroy();
    }

    @Override
    protected StatusBarMode showBarStatus() {
        return StatusBarMode.Gradual;
    }

    //更新进度
    private void update(int progress) {
        // For progress 42, the bar is set to 42 and the label is the version_progress string
        // formatted with 42, followed by "%".
        mTvProgress.setText(getString(R.string.version_progress, progress) + "%");
        mProgressBar.setProgress(progress);
    }

    @Override
    public void onPromptConfirm() {
        // A finished download is installed directly instead of being fetched again.
        if (myTask != null && myTask.isDownCompleted()) {
            AppUtils.installApp(myTask.getDownFile());
            return;
        }

        // A null or empty link shows the error toast and leaves the layouts unchanged.
        if (TextUtils.isEmpty(sysVersion.downLink)) {
            ToastUtils.showLong(R.string.error_12);
            return;
        }
        // Resets the label and bar to 0 before the layouts swap, so a previous run's value is not
        // shown.
        update(0);
        mUpdateLayout.setVisibility(View.GONE);
        mProgressLayout.setVisibility(View.VISIBLE);

        // The current milliseconds prefix gives each download a distinct file name.
        String fileName = System.currentTimeMillis() + "_bikeWise_apk";
        myTask = new MyTask(sysVersion.downLink, fileName);
        myTask.enqueue(new MyDownLoadListener() {
            @Override
            public void progress(DownloadTask task, float progressF) {
                // The float progress is truncated, so 57.9 shows as 57.
                update((int) progressF);
            }

            @Override
            public void completed(DownloadTask task) {
                // Restores the update row before installing, so confirming again later reinstalls
                // the kept file.
                mUpdateLayout.setVisibility(View.VISIBLE);
                mProgressLayout.setVisibility(View.GONE);
                AppUtils.installApp(task.getFile());
            }

            @Override
            public void error() {
                ToastUtils.showLong(R.string.error_12);
                mUpdateLayout.setVisibility(View.VISIBLE);
                mProgressLayout.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onPromptCancel() {

    }

    @Override
    public BaseActivity<AboutView> getBaseActivity() {
        return this;
    }

    @Override
    public void sys_version(SysVersion sysVersion) {
        this.sysVersion = sysVersion;
        haveUpdate(false);
        // Only a strictly higher version code opens the prompt; an equal or lower code shows the
        // "already latest" toast.
        if (sysVersion.getVersionCode() > AppUtils.getAppVersionCode()) {
            newVersionDialog.setMsg(getString(R.string.new_version_hint, sysVersion.versionName));
            newVersionDialog.show();
        } else
            ToastUtils.showLong(getString(R.string.now_new_version_hint));
    }

}
