/*
 * Collects a feedback report made of a type picked from a string array, a free-text description
 * and photos, and posts it to the server. initView builds the type dialog and the character
 * counter, setListener wires the tap and text handlers, and processLogic sets up the photo grid
 * and the PhotoDialog that feeds picked files into its adapter. On submit, oss_batch_upload either
 * posts at once with no images or first compresses and uploads the photos, joins the returned URLs
 * and then calls feedback. descStr and typeNum are shared between the two, so the final request
 * carries the text and type as they stood at submit time.
 */
package com.jalrofen.bikewise.pro.modules.my.feedback.have;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jalrofen.bikewise.pro.R;
import com.jalrofen.bikewise.pro.base.common.BaseActivity;
import com.jalrofen.bikewise.pro.base.common.BasePresenter;
import com.jalrofen.bikewise.pro.base.common.BaseView;
import com.jalrofen.bikewise.pro.base.common.enums.StatusBarMode;
import com.jalrofen.bikewise.pro.base.common.utils.ActivityUtils;
import com.jalrofen.bikewise.pro.base.common.utils.FileUtils;
import com.jalrofen.bikewise.pro.base.common.utils.RxBus;
import com.jalrofen.bikewise.pro.base.common.utils.ToastUtils;
import com.jalrofen.bikewise.pro.base.common.widget.MarginDecoration;
import com.jalrofen.bikewise.pro.modules.dialog.ChooseDialog;
import com.jalrofen.bikewise.pro.modules.dialog.LoadingDialog;
import com.jalrofen.bikewise.pro.modules.dialog.PhotoDialog;
import com.jalrofen.bikewise.pro.modules.record.share.RecordShareAdapter;
import com.jalrofen.bikewise.pro.modules.record.share.RecordShareBean;
import com.jalrofen.bikewise.pro.network.AppApiManager;
import com.jalrofen.bikewise.pro.network.AppRemoteSubscriber;
import com.jalrofen.bikewise.pro.network.parameter.bean.UploadBean;
import com.jalrofen.bikewise.pro.network.parameter.req.FeedBackBody;
import com.jalrofen.bikewise.pro.send.FeedBackEvent;
import com.trello.rxlifecycle3.android.ActivityEvent;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;

/**
 * 有反馈
 */
public class HaveFeedBackActivity extends BaseActivity<BaseView> implements View.OnClickListener, ChooseDialog.OnChooseDialogListener {

    /**
     * Used directly for both the image upload and the feedback post; filled by
     * HaveFeedBackActivity_MembersInjector.
     */
    @Inject
    public AppApiManager mApi;
    @BindView(R.id.type)
    TextView mType;
    @BindView(R.id.desc)
    EditText mDesc;
    @BindView(R.id.feed_back_num)
    TextView mFeedBackNum;
    @BindView(R.id.photo_recycler_view)
    RecyclerView mPhotoRecyclerView;

    private RecordShareAdapter recordShareAdapter;
    private ChooseDialog chooseDialog;
    private PhotoDialog photoDialog;
    /**
     * Zero-based index into R.array.feek_back_array of the selected type; it starts at 0, so the
     * first entry is shown and sent until the user picks another.
     */
    private int typeNum = 0;
    /**
     * Trimmed description captured at submit; feedback reads it, so oss_batch_upload must set it
     * before feedback runs, including after the asynchronous upload.
     */
    private String descStr;

    @Override
    protected BasePresenter<BaseView> createPresenter() {
        // No presenter: this screen makes its requests itself through mApi.
        return null;
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_have_feed_back;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(getString(R.string.have_feedback));
        mTitleBar.setDividerViewVisibility(View.VISIBLE);
        // The same array fills both the dialog list and the initial label, so typeNum indexes both
        // alike.
        String[] feekBackArray = getResources().getStringArray(R.array.feek_back_array);
        chooseDialog = new ChooseDialog(this, Arrays.asList(feekBackArray));
        chooseDialog.setTitleStr(getString(R.string.feed_back_type));
        mType.setText(feekBackArray[typeNum]);
        // The counter starts at zero characters; onTextChanged keeps it current.
        mFeedBackNum.setText(getString(R.string.feed_back_limit,  0));
    }

    @Override
    protected void setListener() {
        // chooseDialog is created in initView, so this relies on initView having run before
        // setListener.
        setOnClick(R.id.type_layout, v -> {
            // Preselects the current type each time the dialog opens, so it reflects the last
            // choice passed back through onChoose.
            chooseDialog.setCurrentItem(typeNum);
            chooseDialog.show();
        });
        chooseDialog.setOnChooseDateListener(this);
        setOnClick(R.id.submit_to, v -> oss_batch_upload());
        mDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the trimmed text, so leading and trailing spaces are left out: "  ab "
                // shows 2.
                mFeedBackNum.setText(getString(R.string.feed_back_limit, mDesc.getText().toString().trim().length()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

        recordShareAdapter = new RecordShareAdapter();
        // The activity itself takes the adapter's clicks in onClick, which opens the photo picker.
        recordShareAdapter.setOnClickListener(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        // The adapter is given the same layout manager the list uses.
        recordShareAdapter.setGridLayoutManager(gridLayoutManager);
        mPhotoRecyclerView.setLayoutManager(gridLayoutManager);
        mPhotoRecyclerView.setAdapter(recordShareAdapter);
        mPhotoRecyclerView.addItemDecoration(new MarginDecoration());

        photoDialog = new PhotoDialog(this);
        // Cropping is off and multiple selection on; picked files go to recordShareAdapter through
        // the take-file listener.
        photoDialog.setOpenCrop(false);
        photoDialog.setMoreChoose(true);
        photoDialog.setTackFileListener(recordShareAdapter);
    }

    @Override
    protected void onActivityResult( int requestCode,  int resultCode,  Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the photo dialog so picked or captured images reach the
        // adapter; photoDialog is created in processLogic and must exist by then.
        photoDialog.setResult(requestCode, resultCode, data);
    }

    @Override
    protected boolean isOpenDagger() {
        return true;
    }

    @Override
    protected StatusBarMode showBarStatus() {
        return StatusBarMode.Gradual;
    }

    @Override
    public void onClick( View v) {
        // Limits the next pick to the free slots out of nine, counting every grid item except one:
        // with 3 items it allows 9 - (3 - 1) = 7.
        photoDialog.setMaxSelectable(9 - (recordShareAdapter.getData().size() - 1));
        photoDialog.show();
    }

    /**
     * Called by chooseDialog with the picked label and its zero-based index, which becomes the
     * type sent by feedback.
     */
    @Override
    public void onChoose(String text, int num) {
        mType.setText(text);
        this.typeNum = num;
    }

    private void oss_batch_upload() {
        descStr = mDesc.getText().toString().trim();
        // A single item in the grid counts as no photos: the description is then required, and an
        // empty one only shows an error toast.
        if (recordShareAdapter.getData().size() == 1) {
            if (TextUtils.isEmpty(descStr)) {
                ToastUtils.showLong(R.string.error_07);
            } else {
                feedback("");
            }
        } else {
            // Items count as photos only when their id is not zero and their file still exists; if
            // none qualify, the feedback is posted without images.
            boolean shouldUpload = false;
            for (RecordShareBean data : recordShareAdapter.getData()) {
                if (data.id != 0) {
                    if (FileUtils.isFileExists(data.file)) {
                        shouldUpload = true;
                    }
                }
            }
            if (!shouldUpload) {
                feedback("");
                return;
            }
            // From here the work moves to the io thread, so path collection, compression and form
            // building all stay off the main thread.
            Flowable.just(recordShareAdapter.getData())
                    .observeOn(Schedulers.io())
                    .map(new Function<List<RecordShareBean>, List<String>>() {
                        @Override
                        public List<String> apply( List<RecordShareBean> shareBeans) throws Exception {
                            // Repeats the id and file checks from above, so only existing photo
                            // files are compressed.
                            List<String> files = new ArrayList<>();
                            for (int i = 0; i < shareBeans.size(); i++) {
                                if (shareBeans.get(i).id != 0) {
                                    if (FileUtils.isFileExists(shareBeans.get(i).file)) {
                                        files.add(shareBeans.get(i).file.getAbsolutePath());
                                    }
                                }
                            }
                            return files;
                        }
                    })
                    .map(new Function<List<String>, List< File>>() {
                        @Override
                        public List<File> apply( List<String> files) throws Exception {
                            // Luban compresses the images synchronously here and returns the
                            // compressed files.
                            return Luban.with(HaveFeedBackActivity.this)
                                    .load(files).get();
                        }
                    })
                    .map(new Function<List<File>, MultipartBody.Builder>() {
                        @Override
                        public MultipartBody.Builder apply( List<File> pics) throws Exception {
                             MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                            for (File file : pics) {
                                if (FileUtils.isFileExists(file)) {
                                     RequestBody body = RequestBody
                                            .create(MediaType.parse("image/*"), file);
                                    builder.addFormDataPart("file", file.getName(), body);
                                }
                            }
                            return builder;
                        }
                    })
                    .flatMap(new Function<MultipartBody.Builder, Flowable<List<UploadBean>>>() {
                        @Override
                        public Flowable<List<UploadBean>> apply( MultipartBody.Builder builder) throws Exception {
                            return mApi.getReq().oss_batch_upload(builder.build());
                        }
                    })
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AppRemoteSubscriber<List<UploadBean>>(new LoadingDialog(this)) {
                        @Override
                        public void onNext( List<UploadBean> uploadBeans) {
                             // Joins the returned URLs with commas and strips the last one: URLs a
                             // and b give "a,b," and then "a,b".
                             StringBuilder imgUrls = new StringBuilder();
                            for (int i = 0; i < uploadBeans.size(); i++) {
                                imgUrls.append(uploadBeans.get(i).url);
                                imgUrls.append(",");
                            }
                            HaveFeedBackActivity.this.feedback(imgUrls.substring(0, imgUrls.length() - 1));
                        }

                        @Override
                        protected void onAppErrorCode(int errorCode, String msg) {

                        }
                    });
        }
    }

    private void feedback( String imgUrls) {
         // The type is sent one-based as text: index 0 becomes "1", index 2 becomes "3".
         FeedBackBody body = new FeedBackBody(descStr, imgUrls, String.valueOf(typeNum + 1));
        mApi.getReq().feedback(body)
                .observeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<String>(new LoadingDialog(this)) {
                    @Override
                    public void onNext( String s) {
                        // The FeedBackEvent on RxBus lets other screens react before this one
                        // closes.
                        ToastUtils.showLong(R.string.feed_back_success);
                        RxBus.send(new FeedBackEvent());
                        ActivityUtils.finishActivity(HaveFeedBackActivity.this);
                    }

                    @Override
                    protected void onAppErrorCode(int errorCode, String msg) {

                    }
                });
    }

}
