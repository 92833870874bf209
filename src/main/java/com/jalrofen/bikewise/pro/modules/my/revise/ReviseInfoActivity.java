/*
 * Shows the signed-in user's profile (avatar, nickname, birthday, gender, country, city) and sends
 * each edit to the server as a UserBody holding only the changed field. Values come from
 * Global.getUserData() into the shared userData object. Each picker or result handler first
 * changes userData and the view, then calls user(). Nickname and city are edited in
 * InfoNickNameActivity, and the type field remembers which one is open until onActivityResult. A
 * picked photo is uploaded first and its returned url is then sent as headImg; the logout prompt
 * clears stored login data and broadcasts a LoginEvent.
 */
package com.jalrofen.bikewise.pro.modules.my.revise;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jalrofen.bikewise.pro.R;
import com.jalrofen.bikewise.pro.base.common.BaseActivity;
import com.jalrofen.bikewise.pro.base.common.BasePresenter;
import com.jalrofen.bikewise.pro.base.common.BaseView;
import com.jalrofen.bikewise.pro.base.common.enums.StatusBarMode;
import com.jalrofen.bikewise.pro.base.common.greendao.DaoUtilsStore;
import com.jalrofen.bikewise.pro.base.common.utils.ActivityUtils;
import com.jalrofen.bikewise.pro.base.common.utils.LocalFileUtils;
import com.jalrofen.bikewise.pro.base.common.utils.RxBus;
import com.jalrofen.bikewise.pro.base.common.utils.ToastUtils;
import com.jalrofen.bikewise.pro.modules.dialog.ChooseDateDialog;
import com.jalrofen.bikewise.pro.modules.dialog.ChooseDialog;
import com.jalrofen.bikewise.pro.modules.dialog.CityDialog;
import com.jalrofen.bikewise.pro.modules.dialog.LoadingDialog;
import com.jalrofen.bikewise.pro.modules.dialog.PhotoDialog;
import com.jalrofen.bikewise.pro.modules.dialog.PromptDialog;
import com.jalrofen.bikewise.pro.modules.main.Global;
import com.jalrofen.bikewise.pro.network.AppApiManager;
import com.jalrofen.bikewise.pro.network.AppRemoteSubscriber;
import com.jalrofen.bikewise.pro.network.parameter.bean.UserData;
import com.jalrofen.bikewise.pro.network.parameter.req.UserBody;
import com.jalrofen.bikewise.pro.send.LoginEvent;
import com.makeramen.roundedimageview.RoundedImageView;
import com.orhanobut.hawk.Hawk;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.Arrays;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 描述:修改资料
 */
public class ReviseInfoActivity extends BaseActivity<BaseView> implements PhotoDialog.TackFileListener, ChooseDateDialog.OnChooseDateListener {
    /**
     * Request code shared by the nickname and city edits; type, not the code, tells the two apart
     * in onActivityResult.
     */
    private static final int NICK_NAME_CODE = 0x0011;

    @BindView(R.id.icon)
    RoundedImageView mIcon;
    @BindView(R.id.nickName)
    TextView mNickName;
    @BindView(R.id.date)
    TextView mDate;
    @BindView(R.id.gender)
    TextView mGender;
    @BindView(R.id.country)
    TextView mCountry;
    @BindView(R.id.city)
    TextView mCity;

    /**
     * Shared, mutable profile; handlers change it before the server replies.
     */
    private UserData userData;
    @Inject
    public AppApiManager mApi;
    private ChooseDateDialog chooseDateDialog;

    /**
     * Date the birthday picker opens on until the user picks one; it is not read from
     * userData.birthday. month holds monthOfYear minus one, see onChooseDate.
     */
    private int year = 1991;
    private int month = 0;
    private int day = 0;
    private CityDialog cityDialog;
    private ChooseDialog chooseDialog;
    private PhotoDialog photoDialog;
    private PromptDialog quitLoginDialog;

    @Inject
    LocalFileUtils localFileUtils;
    /**
     * Which field the open edit screen is changing: 0 for nickname, 1 for city. Set in
     * openInfoEdit and read when the result comes back.
     */
    private int type;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(getString(R.string.revise_info));
        mTitleBar.setDividerViewVisibility(View.VISIBLE);
        // userData is assigned here, and processLogic dereferences it for cityDialog, so initView
        // has to run first. The error handlers call this method with a null bundle, which is never
        // read.
        userData = Global.getUserData();
        mNickName.setText(userData.nickName);
        Glide.with(this).load(userData.headImg).placeholder(R.mipmap.pic_thedefault_120).into(mIcon);
        mDate.setText(userData.birthday);
        // 1 shows sex_man, 2 shows sex_girl, and any other value, such as 0, shows sex_keep; the
        // gender picker stores position + 1 to match.
        if (userData.gender == 1) {
            mGender.setText(getString(R.string.sex_man));
        } else if (userData.gender == 2) {
            mGender.setText(getString(R.string.sex_girl));
        } else {
            mGender.setText(getString(R.string.sex_keep));
        }
        mCountry.setText(userData.country);
        mCity.setText(userData.city);
    }

    @Override
    protected void setListener() {
        // The dialogs are built in processLogic; these lambdas only dereference them when clicked.
        setOnClick(R.id.icon_layout, o -> photoDialog.show());
        setOnClick(R.id.nick_name_layout, o -> {
            openInfoEdit(0);
        });
        setOnClick(R.id.city_layout, o -> {
          openInfoEdit(1);
        });
        setOnClick(R.id.date_layout, o ->{
            // Reopens on the last picked date, or on 1991/0/0 before any pick.
            chooseDateDialog.setDate(year,month,day);
            chooseDateDialog.show();
        });
        setOnClick(R.id.gender_layout, o ->  chooseDialog.show());
        setOnClick(R.id.country_layout,o -> cityDialog.show());
        setOnClick(R.id.quit_login,o -> quitLoginDialog.show());
    }

    /**
     * Passes the current text of the chosen field as the starting value, so the edit screen can
     * detect unchanged input.
     */
    private void openInfoEdit(int type) {
        this.type = type;
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        if(type == 0){
            bundle.putString(InfoNickNameActivity.NICK_NAME,mNickName.getText().toString());
        }else{
            bundle.putString(InfoNickNameActivity.NICK_NAME,mCity.getText().toString());
        }
        ActivityUtils.startActivityForResult(bundle, ReviseInfoActivity.this, InfoNickNameActivity.class, NICK_NAME_CODE);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        photoDialog = new PhotoDialog(this);
        photoDialog.setOpenCrop(true);
        photoDialog.setTackFileListener(this);
        chooseDateDialog = new ChooseDateDialog(this);
        chooseDateDialog.setOnChooseDateListener(this);

        cityDialog = new CityDialog(this,localFileUtils);
        cityDialog.setCurrentItem(userData.country);
        // The country is changed and sent at once, with no confirmation step.
        cityDialog.setOnCityDialogListener(country -> {
            userData.country = country;
            mCountry.setText(country);
            UserBody userBody = new UserBody();
            userBody.country = country;
            user(userBody);
        });

        String[] gender = getResources().getStringArray(R.array.gender_array);
        chooseDialog = new ChooseDialog(this);
        chooseDialog.setList(Arrays.asList(gender));
        chooseDialog.setTitleStr(getString(R.string.sex));
        // Example: position 0 stores gender 1, which initView shows as sex_man; position 1 stores
        // 2. The server gets it as the string "1" or "2".
        chooseDialog.setOnChooseDateListener((text, position) -> {
            userData.gender = position + 1;
            mGender.setText(text);
            UserBody userBody = new UserBody();
            userBody.gender = String.valueOf(userData.gender);
            user(userBody);
        });

        quitLoginDialog = new PromptDialog(this).setMsg(getString(R.string.quit_login_hint)).setOnPromptClickListener(new PromptDialog.OnPromptClickListener() {
            @Override
            public void onPromptConfirm() {
                //清空数据
                DaoUtilsStore.getInstance().getCarDeviceBeanUtils().deleteAll();
                // Cleared before the LoginEvent is sent, so anything reacting to the event already
                // finds these Hawk keys gone.
                Hawk.delete("ACTION_KEY_LOGIN_USER");
                Hawk.delete("ACTION_KEY_USER_DATA");
                Hawk.delete("ACTION_KEY_BIKE_LIST");
                LoginEvent event = new LoginEvent();
                event.is_request_bike_user_list = 2;
                event.isChangeFragment = true;
                RxBus.send(event);
                ReviseInfoActivity.this.onBackPressed();
            }

            @Override
            public void onPromptCancel() {
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to photoDialog first, whatever its request code; the branch below
        // handles only an edit screen closed with RESULT_OK and data.
        photoDialog.setResult(requestCode, resultCode, data);
        if (requestCode == NICK_NAME_CODE && resultCode == RESULT_OK && data != null) {
            UserBody userBody = new UserBody();
            // Example: after openInfoEdit(1), the returned text goes to mCity and userData.city,
            // and only city is sent.
            if(type == 0) {
                mNickName.setText(data.getStringExtra(InfoNickNameActivity.NICK_NAME));
                userData.nickName = mNickName.getText().toString();
                userBody.nickName = userData.nickName;
            }else{
                mCity.setText(data.getStringExtra(InfoNickNameActivity.NICK_NAME));
                userData.city = mCity.getText().toString();
                userBody.city = userData.city;
            }
            user(userBody);
        }
    }

    @Override
    protected StatusBarMode showBarStatus() {
        return StatusBarMode.Gradual;
    }


    @Override
    protected BasePresenter<BaseView> createPresenter() {
        return null;
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_revise_info;
    }

    @Override
    protected boolean isOpenDagger() {
        // Unlike InfoNickNameActivity, this screen has @Inject fields (mApi, localFileUtils) that
        // must be filled before use.
        return true;
    }


    @Override
    public void tackFile(File file) {
        // The photo is uploaded first; the profile update follows inside oss_upload.
        oss_upload(file);
    }

    @Override
    public void onChooseDate(int year, int monthOfYear, int dayOfMonth) {
            // Example: onChooseDate(2000, 5, 9) stores month 4 for the next setDate call but shows
            // and sends "9-5-2000", in day-month-year order with no zero padding.
            ReviseInfoActivity.this.year = year;
            ReviseInfoActivity.this.month = monthOfYear -1;
            ReviseInfoActivity.this.day = dayOfMonth;
            String dateStr = dayOfMonth +"-"+ monthOfYear +"-"+ year;
            mDate.setText(dateStr);
            userData.birthday = dateStr;
            UserBody userBody = new UserBody();
            userBody.birthday = userData.birthday;
            user(userBody);
    }

    /**
     * userData has already been changed when this runs. Only a successful response writes the
     * whole object to Hawk. An error code puts the stored user data back.
     */
    private void user(UserBody userBody){
        // The last observeOn before subscribe puts the callbacks on the main thread, where they
        // show toasts and touch views.
        mApi.getReq().user(userBody)
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<String>() {
                    @Override
                    public void onNext(String str) {
                        ToastUtils.showLong(R.string.revise_success);
                        Hawk.put("ACTION_KEY_USER_DATA", userData);
                    }

                    @Override
                    protected void onAppErrorCode(int code, String msg) {
                        // Rejected: the screen and userData go back to the stored user data.
                        initView(null);
                    }
                });
    }

    private void oss_upload(File file) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
        mApi.getReq().oss_upload(builder.build())
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(uploadBean -> {
                    UserBody userBody = new UserBody();
                    userBody.headImg = uploadBean.url;
                    userData.headImg = uploadBean.url;
                    Glide.with(ReviseInfoActivity.this).load(file).into(mIcon);
                    return mApi.getReq().user(userBody);
                })
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<String>(new LoadingDialog(this)) {
                    @Override
                    public void onNext(String str) {
                        ToastUtils.showLong(R.string.revise_success);
                        Hawk.put("ACTION_KEY_USER_DATA", userData);
                    }

                    @Override
                    protected void onAppErrorCode(int code, String msg) {
                        // Rejected: the screen and userData go back to the stored user data.
                        initView(null);
                    }
                });

    }
}
