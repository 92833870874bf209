/*
 * Shows the user's medals in a three-column grid, with pull-to-refresh and loading, empty and
 * error states. processLogic shows the loading layout and asks MyMedalListPresenter for the list;
 * the presenter answers through setSuccess or setFail, which stop the refresh spinner and choose
 * the layout. Reload from the error state and pull-to-refresh both rerun the same request.
 */
package com.jalrofen.bikewise.pro.modules.my.medal;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jalrofen.bikewise.pro.R;
import com.jalrofen.bikewise.pro.base.common.BaseActivity;
import com.jalrofen.bikewise.pro.base.common.BasePresenter;
import com.jalrofen.bikewise.pro.base.common.callback.EmptyCallback;
import com.jalrofen.bikewise.pro.base.common.callback.ErrorCallback;
import com.jalrofen.bikewise.pro.base.common.callback.LoadingCallback;
import com.jalrofen.bikewise.pro.base.common.enums.StatusBarMode;
import com.jalrofen.bikewise.pro.base.common.utils.SizeUtils;
import com.jalrofen.bikewise.pro.base.common.widget.MarginDecoration;
import com.jalrofen.bikewise.pro.modules.my.MedalAdapter;
import com.jalrofen.bikewise.pro.network.parameter.bean.MedalBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

import javax.inject.Inject;

/**
 * 我的徽章
 */
public class MyMedalListActivity extends BaseActivity<MyMedalListView>
        implements MyMedalListView, OnRefreshListener {

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout mRefresh;
    @BindView(R.id.medal_recycler_view)
    RecyclerView mMedalRecyclerView;


    /**
     * Injected by MyMedalListActivity_MembersInjector and handed to the base class through
     * createPresenter.
     */
    @Inject
    MyMedalListPresenter mPresenter;

    private MedalAdapter medalAdapter;

    @Override
    protected BasePresenter<MyMedalListView> createPresenter() {
        return mPresenter;
    }

    @Override
    protected boolean isShowSuccess() {
        return false;
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_my_medal_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(getString(R.string.my_medal));
        mTitleBar.setDividerViewVisibility(View.VISIBLE);
    }

    @Override
    protected void setListener() {
        mRefresh.setOnRefreshListener(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        medalAdapter = new MedalAdapter();
        mMedalRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mMedalRecyclerView.setAdapter(medalAdapter);
        // Cell spacing given as 27 dp and 10 dp, converted to pixels for MarginDecoration.
        mMedalRecyclerView.addItemDecoration(new MarginDecoration(SizeUtils.dp2px(27), SizeUtils.dp2px(10)));
        // The loading layout must show before the request, since only setSuccess or setFail
        // replace it.
        showLayout(LoadingCallback.class);
        request();
    }

    private void request() {
        mPresenter.medal_list();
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
    protected void onNetReload( View v) {
        showLayout(LoadingCallback.class);
        request();
    }

    @Override
    public void onRefresh( RefreshLayout refreshLayout) {
        request();
    }

    @Override
    public BaseActivity<MyMedalListView> getBaseActivity() {
        return this;
    }

    @Override
    public void setSuccess( List<MedalBean> medalBeans) {
        mRefresh.finishRefresh();
        // An empty list shows the empty layout and leaves the adapter's earlier items untouched.
        if (medalBeans.size() == 0) {//空
            showLayout(EmptyCallback.class);
        } else {
            medalAdapter.setList(medalBeans);
            showSuccess();
        }
    }

    @Override
    public void setFail() {
        mRefresh.finishRefresh();
        showLayout(ErrorCallback.class);
    }
}
