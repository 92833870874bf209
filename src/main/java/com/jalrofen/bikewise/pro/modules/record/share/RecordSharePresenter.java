/*
 * Publishes a share. posted sends the description together with a comma-separated string of image
 * URLs. oss_batch_upload is used when photos exist: it uploads them first and then calls posted
 * with the URLs it gets back. Both methods reach the activity through get().getBaseActivity() for
 * loading dialogs, lifecycle binding and strings, and both handle results on the main thread. A
 * successful post clears the Hawk draft, sends RecordShareEvent on RxBus and finishes the
 * activity.
 */
package com.jalrofen.bikewise.pro.modules.record.share;

import com.jalrofen.bikewise.pro.R;
import com.jalrofen.bikewise.pro.base.common.BasePresenter;
import com.jalrofen.bikewise.pro.base.common.utils.FileUtils;
import com.jalrofen.bikewise.pro.base.common.utils.RxBus;
import com.jalrofen.bikewise.pro.base.common.utils.ToastUtils;
import com.jalrofen.bikewise.pro.modules.dialog.LoadingDialog;
import com.jalrofen.bikewise.pro.network.AppRemoteSubscriber;
import com.jalrofen.bikewise.pro.network.parameter.bean.UploadBean;
import com.jalrofen.bikewise.pro.network.parameter.req.PostedBody;
import com.jalrofen.bikewise.pro.send.RecordShareEvent;
import com.orhanobut.hawk.Hawk;
import com.trello.rxlifecycle3.android.ActivityEvent;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;

public class RecordSharePresenter extends BasePresenter<RecordShareView> {

    @Inject
    public RecordSharePresenter() {

    }

    public void oss_batch_upload(String desc, List<RecordShareBean> recordShareBeans) {
        boolean isUpload = false;
        // Only entries with a non-zero id whose file still exists count. If none do, the text is
        // posted alone, for example when every photo in a restored draft has been deleted from
        // storage.
        for (RecordShareBean shareBean : recordShareBeans) {
            if (shareBean.id != 0) {
                if (FileUtils.isFileExists(shareBean.file)) {
                    isUpload = true;
                }
            }
        }
        if (!isUpload) {
            posted(desc, "");
            return;
        }
        // The file work and the upload request run on the io scheduler, off the main thread.
        Flowable.just(recordShareBeans)
                .observeOn(Schedulers.io())
                .map(new Function<List<RecordShareBean>, List<String>>() {
                    @Override
                    public List<String> apply(List<RecordShareBean> recordShareBeans) throws Exception {
                        // Uses the same filter as the check above, so the tile and missing files
                        // are skipped.
                        List<String> fileList = new ArrayList<>();
                        for (int i = 0; i < recordShareBeans.size(); i++) {
                            if (recordShareBeans.get(i).id != 0) {
                                if (FileUtils.isFileExists(recordShareBeans.get(i).file)) {
                                    fileList.add(recordShareBeans.get(i).file.getAbsolutePath());
                                }
                            }
                        }
                        return fileList;
                    }
                })
                .map(new Function<List<String>, List<File>>() {
                    @Override
                    public List<File> apply(List<String> filePathList) throws Exception {
                        // Luban turns the paths into output files synchronously on the io thread,
                        // using the activity as its Context.
                        return Luban.with(get().getBaseActivity()).load(filePathList).get();
                    }
                })
                .map(new Function<List<File>, MultipartBody.Builder>() {
                    @Override
                    public MultipartBody.Builder apply(List<File> fileList) throws Exception {
                        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                        for (File file : fileList) {
                            if (FileUtils.isFileExists(file)) {
                                builder.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
                            }
                        }
                        return builder;
                    }
                })
                .flatMap(builder -> mApi.getReq().oss_batch_upload(builder.build()))
                .compose(get().getBaseActivity().bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<List<UploadBean>>(new LoadingDialog(get().getBaseActivity())) {
                    @Override
                    public void onNext(List<UploadBean> uploadBeans) {
                        // URLs a and b build "a,b,", and the last character is then cut, giving
                        // "a,b".
                        StringBuilder imgs = new StringBuilder();
                        for (int i = 0; i < uploadBeans.size(); i++) {
                            imgs.append(uploadBeans.get(i).url).append(",");
                        }
                        RecordSharePresenter.this.posted(desc, imgs.substring(0, imgs.length() - 1));
                    }

                    @Override
                    protected void onAppErrorCode(int code, String msg) {
                    }
                });
    }

    public void posted(String desc, String imgs) {
        // imgs is an empty string for text-only posts.
        mApi.getReq().posted(new PostedBody(desc, imgs))
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<String>(new LoadingDialog(get().getBaseActivity())) {
                    @Override
                    public void onNext(String s) {
                        // The draft keys are deleted only in onNext, once the post has succeeded.
                        Hawk.delete("ACTION_KEY_RECORD_SHARE_BEAN");
                        Hawk.delete("ACTION_KEY_RECORD_SHARE_CONTENT");
                        ToastUtils.showLong(RecordSharePresenter.this.get().getBaseActivity().getString(R.string.share_record_success));
                        // Tells listeners for RecordShareEvent that a new share was posted.
                        RxBus.send(new RecordShareEvent());
                        RecordSharePresenter.this.get().getBaseActivity().finish();
                    }

                    @Override
                    protected void onAppErrorCode(int code, String msg) {
                    }
                });
    }
}
