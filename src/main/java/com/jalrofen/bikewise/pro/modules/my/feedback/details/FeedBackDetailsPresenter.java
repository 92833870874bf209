/*
 * Loads a feedback thread and posts new messages for the view. feedback flattens the server
 * response into a list, with the feedback first and each message after it, and hands it to
 * setSuccess(List). feedback_msg sends one text and hands back a single row for
 * setSuccess(FeedBackDetails). Both streams are bound to the activity lifecycle and deliver
 * results on the main thread.
 */
package com.jalrofen.bikewise.pro.modules.my.feedback.details;

import com.jalrofen.bikewise.pro.R;
import com.jalrofen.bikewise.pro.base.common.BasePresenter;
import com.jalrofen.bikewise.pro.base.common.utils.ToastUtils;
import com.jalrofen.bikewise.pro.modules.dialog.LoadingDialog;
import com.jalrofen.bikewise.pro.network.AppRemoteSubscriber;
import com.jalrofen.bikewise.pro.network.parameter.bean.FeedBackDetails;
import com.jalrofen.bikewise.pro.network.parameter.bean.FeedBackMsgBean;
import com.jalrofen.bikewise.pro.network.parameter.req.FeedBackMsgBody;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FeedBackDetailsPresenter extends BasePresenter<FeedBackDetailsView> {

    @Inject
    public FeedBackDetailsPresenter() {
    }

    public void feedback(String id) {
        // observeOn(io) comes before map, so the list is built off the main thread; the second
        // observeOn moves delivery back to the main thread.
        mApi.getReq().feedback(id)
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .map(data -> {
                    List<FeedBackDetails.MsgList> msgList = data.msgList;
                    // The feedback itself always becomes the first row, with senderType "1".
                    data.senderType = "1";
                    // A thread with messages {type 1, "hi"} and {type 2, "a.jpg,b.jpg"} becomes
                    // three rows: the feedback, a text row and a two-image row.
                    List<FeedBackDetails> detailsList = new ArrayList<>();
                    detailsList.add(data);
                    if (msgList != null) {
                        for (int i = 0; i < msgList.size(); i++) {
                            FeedBackDetails msgDetails = new FeedBackDetails();
                            msgDetails.createTime = msgList.get(i).createTime;
                            msgDetails.msgType = msgList.get(i).msgType;
                            // Type 1 puts msg into desc, and type 2 puts it into imgs as a comma
                            // list; other types keep only the time and the sender. A non-numeric
                            // msgType makes parseInt throw inside map, which ends the stream with
                            // an error.
                            if (Integer.parseInt(msgList.get(i).msgType) == 1) {
                                msgDetails.desc = msgList.get(i).msg;
                            } else if (Integer.parseInt(msgList.get(i).msgType) == 2) {
                                msgDetails.imgs = msgList.get(i).msg;
                            }
                            msgDetails.senderType = msgList.get(i).senderType;
                            detailsList.add(msgDetails);
                        }
                    }
                    return detailsList;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<List<FeedBackDetails>>() {
                    @Override
                    public void onNext(List<FeedBackDetails> data) {
                        get().setSuccess(data);
                    }

                    // Server error codes only end the refresh; nothing is shown to the user here.
                    @Override
                    protected void onAppErrorCode(int serverCode, String msg) {
                        get().setFail();
                    }
                });
    }

    public void feedback_msg(String id, String desc) {
        FeedBackMsgBody feedBackMsgBody = new FeedBackMsgBody(id, desc);
        mApi.getReq().feedback_msg(feedBackMsgBody)
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<FeedBackMsgBean>(new LoadingDialog(get().getBaseActivity())) {
                    @Override
                    public void onNext(FeedBackMsgBean data) {
                        // Builds the new row locally from the response, marked as a text message
                        // with senderType "1", so it can be appended without reloading the thread.
                        FeedBackDetails  feedBackDetails = new FeedBackDetails();
                        feedBackDetails.id =  data.feedbackId;
                        feedBackDetails.createTime =  data.createTime;
                        feedBackDetails.desc =  data.msg;
                        feedBackDetails.senderType =  "1";
                        feedBackDetails.msgType =  "1";
                        get().setSuccess(feedBackDetails);

                    }

                    @Override
                    protected void onAppErrorCode(int serverCode, String msg) {
                       // On a server error only a toast is shown; the input is not cleared because
                       // setSuccess is not called.
                       ToastUtils.showLong(get().getBaseActivity().getString(R.string.feed_back_fail));
                    }
                });
    }
}
