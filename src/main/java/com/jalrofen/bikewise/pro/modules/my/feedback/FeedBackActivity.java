/*
 * Lists the user's feedback entries page by page, opens FeedBackDetailsActivity for a tapped entry
 * and opens HaveFeedBackActivity from the title bar's right text. request() asks FeedBackPresenter
 * for page pageNum, and setSuccess replaces or appends adapter data depending on whether that page
 * is 1. Receiving a FeedBackEvent triggers an automatic refresh of the list. getBaseActivity
 * returns this activity, and the presenter uses it to bind each request to this lifecycle.
 */
package com.jalrofen.bikewise.pro.modules.my.feedback;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jalrofen.bikewise.pro.R;
import com.jalrofen.bikewise.pro.base.common.BaseListActivity;
import com.jalrofen.bikewise.pro.base.common.BasePresenter;
import com.jalrofen.bikewise.pro.base.common.callback.LoadingCallback;
import com.jalrofen.bikewise.pro.base.common.enums.StatusBarMode;
import com.jalrofen.bikewise.pro.base.common.utils.ActivityUtils;
import com.jalrofen.bikewise.pro.modules.my.feedback.details.FeedBackDetailsActivity;
import com.jalrofen.bikewise.pro.modules.my.feedback.have.HaveFeedBackActivity;
import com.jalrofen.bikewise.pro.network.parameter.bean.AllResBean;
import com.jalrofen.bikewise.pro.network.parameter.bean.FeedBackBean;
import com.jalrofen.bikewise.pro.send.FeedBackEvent;

import javax.inject.Inject;

/**
 * 我的-反馈
 */
public class FeedBackActivity extends BaseListActivity<FeedBackView> implements FeedBackView {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @Inject
    FeedBackPresenter mPresenter;

    private FeedBackAdapter feedBackAdapter;

    @Override
    protected BasePresenter<FeedBackView> createPresenter() {
        return mPresenter;
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected boolean isOpenDagger() {
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(getString(R.string.feedback));
        // The right-hand title text is shown, colored and labelled here, and onClickRightCtv
        // handles taps on it.
        mTitleBar.showRightCtv(true);
        mTitleBar.getRightCtv().setTextColor(ContextCompat.getColor(this, R.color.main_color_FFFFFF));
        mTitleBar.setRightText(getString(R.string.have_feedback));
        mTitleBar.setDividerViewVisibility(View.VISIBLE);
    }

    @Override
    public BaseListActivity<FeedBackView> getBaseActivity() {
        return this;
    }

    @Override
    public void onClickRightCtv() {
        // The bundle is empty, so HaveFeedBackActivity receives no arguments.
        ActivityUtils.startActivity(new Bundle(), HaveFeedBackActivity.class);
    }

    @Override
    protected void setListener() {
        // Calling super first keeps the base list listeners before the event subscription is
        // added.
        super.setListener();

        // Any FeedBackEvent starts mRefresh.autoRefresh(), whatever the event holds.
        toObservableAndBindToLifecycle(FeedBackEvent.class, event -> {
            mRefresh.autoRefresh();
        });
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        feedBackAdapter = new FeedBackAdapter();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(feedBackAdapter);
        // Only the entry id is passed to FeedBackDetailsActivity.
        feedBackAdapter.setOnItemClickListener((adapter, view, position) -> {
            FeedBackBean.FeedBack item = feedBackAdapter.getData().get(position);
            Bundle bundle = new Bundle();
            bundle.putString("id", item.id);

            ActivityUtils.startActivity(bundle, FeedBackDetailsActivity.class);
        });

        // The loading layout goes up before the first request, and the result comes back later in
        // setSuccess.
        showLayout(LoadingCallback.class);
        request();
    }


    @Override
    protected StatusBarMode showBarStatus() {
        return StatusBarMode.Gradual;
    }

    @Override
    public void setSuccess(AllResBean t) {
        super.setSuccess(t);
        FeedBackBean feedBackBean=(FeedBackBean) t;
        // Page 1 replaces the list, while page 2 or later appends; two pages of 10 entries give 20
        // rows.
        if (pageNum == 1) {
            feedBackAdapter.setList(feedBackBean.list);
        } else {
            feedBackAdapter.addData(feedBackBean.list);
        }
    }

    @Override
    protected void request() {
        mPresenter.feedback_list(pageNum, pageSize);
    }
}
