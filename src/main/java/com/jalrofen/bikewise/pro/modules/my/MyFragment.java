/*
 * Shows the rider's profile page: name, avatar, current medal, a dot for unread messages, and menu
 * entries that open other screens. Each time the page becomes visible, initUserData reads the
 * global user and, when one exists, asks the presenter for medals and message counts. The message
 * count does not come back through MyView; the presenter posts a MsgHotEvent on the bus, and the
 * subscription made in setListener shows or hides the dot. Most menu entries first pass through
 * isLogin, which sends a signed-out user to the login screen instead.
 */
package com.jalrofen.bikewise.pro.modules.my;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jalrofen.bikewise.pro.R;
import com.jalrofen.bikewise.pro.base.common.BaseActivity;
import com.jalrofen.bikewise.pro.base.common.BaseFragment;
import com.jalrofen.bikewise.pro.base.common.BasePresenter;
import com.jalrofen.bikewise.pro.base.common.enums.TopBarType;
import com.jalrofen.bikewise.pro.base.common.utils.ActivityUtils;
import com.jalrofen.bikewise.pro.base.common.utils.CleanUtils;
import com.jalrofen.bikewise.pro.base.common.utils.FileUtils;
import com.jalrofen.bikewise.pro.base.common.utils.JMPermissions;
import com.jalrofen.bikewise.pro.base.common.utils.ToastUtils;
import com.jalrofen.bikewise.pro.modules.dialog.PromptDialog;
import com.jalrofen.bikewise.pro.modules.h5.GoCourseH5Activity;
import com.jalrofen.bikewise.pro.modules.login.LoginActivity;
import com.jalrofen.bikewise.pro.modules.login.bind.WatchChooseActivity;
import com.jalrofen.bikewise.pro.modules.main.Global;
import com.jalrofen.bikewise.pro.modules.my.about.AboutActivity;
import com.jalrofen.bikewise.pro.modules.my.faq.FAQActivity;
import com.jalrofen.bikewise.pro.modules.my.feedback.FeedBackActivity;
import com.jalrofen.bikewise.pro.modules.my.medal.MyMedalListActivity;
import com.jalrofen.bikewise.pro.modules.my.news.SystemNewsActivity;
import com.jalrofen.bikewise.pro.modules.my.pwd.RevisePwdActivity;
import com.jalrofen.bikewise.pro.modules.my.revise.ReviseInfoActivity;
import com.jalrofen.bikewise.pro.network.parameter.bean.MedalBean;
import com.jalrofen.bikewise.pro.network.parameter.bean.UserData;
import com.jalrofen.bikewise.pro.send.MsgHotEvent;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 我的
 */
public class MyFragment extends BaseFragment<MyView> implements MyView, PromptDialog.OnPromptClickListener
{
    /**
     * createPresenter hands back this field, so it stays null until MyFragment_MembersInjector has
     * run.
     */
    @Inject
    MyPresenter presenter;

    @BindView(R.id.title_bar)
    RelativeLayout mTitleBar;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.icon)
    RoundedImageView mIcon;
    @BindView(R.id.newDot)
    View mNewDot;
    @BindView(R.id.see_more)
    TextView mSeeMore;
    @BindView(R.id.medalImg)
    ImageView mMedalImg;
    /**
     * The shown code only ever hides this view, on the signed-out path.
     */
    @BindView(R.id.iconFastBlur)
    ImageView mIconFastBlurImg;

    /**
     * Built once in initView. It is shown when location permission is refused on the avatar tap.
     */
    PromptDialog promptDialog;
    @Override
    protected TopBarType getTopBarType()
    {
        return TopBarType.None;
    }

    @Override
    protected int getRootLayoutResID()
    {
        return R.layout.fragment_my;
    }

    @Override
    protected BasePresenter<MyView> createPresenter()
    {
        return presenter;
    }

    @Override
    protected void processLogic(Bundle savedInstanceState)
    {
    }

    @Override
    protected boolean isOpenDagger()
    {
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState)
    {
        setTitleView(mTitleBar);
        // Passing this routes the dialog's buttons to onPromptConfirm and onPromptCancel below.
        promptDialog = new PromptDialog(getActivity()).setMsg(getString(R.string.error_11)).setOnPromptClickListener(this);
    }

    /**
     * Runs on every return to the page, so changes to the global user made on other screens show
     * up without a restart.
     */
    @Override
    protected void onVisibleToUser() {
        //刷新用户信息
        initUserData();
    }

    private void initUserData()
    {
        UserData userData = Global.getUserData();
        // The last rider's medal icon goes, whoever is shown now.
        Glide.with(this).clear(mMedalImg);
        if (userData != null)
        {
            mName.setText(userData.nickName);
            Glide.with(this).load(userData.headImg).placeholder(R.mipmap.pic_thedefault_120).into(mIcon);
            // Cleared first so that a user with no medal doesn't keep the previous medal's name.
            mSeeMore.setText("");
            UserData.Medal medal = userData.medal;
            if (medal != null){
                mSeeMore.setText(medal.name);
                Glide.with(this).load(medal.icon).into(mMedalImg);
            }
            // Both requests go out only with a signed-in user. The medal result reaches
            // medal_list_success, which ignores it here. The msg_hot result comes back as a
            // MsgHotEvent.
            presenter.medal_list();
            presenter.msg_hot();
        }else{
            mName.setText(getString(R.string.not_login));
            mIcon.setImageResource(R.mipmap.pic_thedefault_120);
            mSeeMore.setText(getString(R.string.medal_login_see));
            // The medal image was already cleared above, so a signed-out page shows no medal, dot
            // or blurred icon.
            mNewDot.setVisibility(View.GONE);
            mIconFastBlurImg.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setListener()
    {
        // Bound to the fragment lifecycle. An event with isPush set triggers a fresh msg_hot
        // fetch. The event that fetch posts never assigns isPush and carries the msgHotBean that
        // decides the dot.
        toObservableAndBindToLifecycle(MsgHotEvent.class, msgHotEvent -> {
            if (msgHotEvent.isPush){
                presenter.msg_hot();
            }else{
                // A user count above zero shows the dot; zero or below hides it. The presenter
                // posts only non-null beans.
                if(msgHotEvent.msgHotBean.getUserNum() > 0){
                    mNewDot.setVisibility(View.VISIBLE);
                }else{
                    mNewDot.setVisibility(View.GONE);
                }
            }
        });

        setOnClick(R.id.medalLayout, obj -> {
            if (isLogin()){
                ActivityUtils.startActivity(MyMedalListActivity.class);
            }

        });

        setOnClick(R.id.home_news, obj -> {
            if (isLogin()){
                ActivityUtils.startActivity(SystemNewsActivity.class);
            }

        });
        setOnClick(R.id.revise_pwd, obj -> {
            if (isLogin()){
                ActivityUtils.startActivity(RevisePwdActivity.class);
            }

        });
        // About and clear cache are the only entries here that work without signing in.
        setOnClick(R.id.about, obj -> {
            ActivityUtils.startActivity(AboutActivity.class);

        });
        setOnClick(R.id.faq, obj -> {
            if (isLogin()){
                ActivityUtils.startActivity(FAQActivity.class);
            }

        });
        setOnClick(R.id.guiji, obj -> {
            if (isLogin()){
                ActivityUtils.startActivity(GoCourseH5Activity.class);
            }

        });
        // The avatar asks for both location permissions before opening profile editing. A refusal
        // shows promptDialog, whose confirm opens the same screen anyway. Tapping the name opens
        // it with no permission request.
        setOnClick(R.id.icon, obj -> {
            if (isLogin()){
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, new JMPermissions.OnRequestPermissionsListener()
                {
                    @Override
                    public <T> void onAllPermissionsGranted(T customDatas)
                    {
                        ActivityUtils.startActivity(ReviseInfoActivity.class);
                    }

                    @Override
                    public void onPermissionsDenied(ArrayList<String> deniedPermissions, ArrayList<String> neverAskPermissions)
                    {
                        promptDialog.show();
                    }
                });
            }

        });
        setOnClick(R.id.name, obj -> {
            if (isLogin()){
                ActivityUtils.startActivity(ReviseInfoActivity.class);
            }

        });
        setOnClick(R.id.feed_back, obj -> {
            if (isLogin()){
                ActivityUtils.startActivity(FeedBackActivity.class);
            }

        });

        setOnClick(R.id.ble_search_bind, obj -> {
            if (isLogin())
            {
                ActivityUtils.startActivity(WatchChooseActivity.class);
            }

        });

        // The five clean calls run in this order on the click, and the success toast follows them
        // unconditionally.
        setOnClick(R.id.clear_cache, obj -> {
            // 清除缓存
            CleanUtils.cleanInternalCache();
            CleanUtils.cleanInternalDbs();
            CleanUtils.cleanExternalCache();
            CleanUtils.cleanCustomDir(FileUtils.getTempPhotoParentPath());
            CleanUtils.clearImageAllCache();
            ToastUtils.showLong(getString(R.string.clear_cache_success));
        });

    }

    /**
     * Has side effects when no user is stored: it shows a toast and opens LoginActivity, and
     * callers then skip their own action.
     */
    private boolean isLogin()
    {
        if (Global.getUserData() == null){
            ToastUtils.showLong(getString(R.string.please_login));
            ActivityUtils.startActivity(LoginActivity.class);
            return false;
        }
        return true;
    }

    /**
     * Reached from the permission-refused dialog, so profile editing opens without location
     * access.
     */
    @Override
    public void onPromptConfirm()
    {
        ActivityUtils.startActivity(ReviseInfoActivity.class);
    }

    /**
     * Cancel does nothing beyond what the dialog itself does.
     */
    @Override
    public void onPromptCancel()
    {

    }

    @Override
    public BaseFragment<MyView> getBaseFragment()
    {
        return this;
    }

    /**
     * Returns null; the presenter binds its requests to getBaseFragment instead.
     */
    @Override
    public BaseActivity getBaseActivity()
    {
        return null;
    }

    /**
     * Medal results, at most four items, are not used by this page.
     */
    @Override
    public void medal_list_fail(){

    }
    @Override
    public void medal_list_success(List<MedalBean> medalBeanList){
    }
}
