/*
 * Shows a list of watches fetched from the server and lets the user pick one to pair. initView
 * sets the title and starts the request. processLogic attaches a WatchChooseAdapter built on the
 * list field. Each response is appended to that list, and then the adapter is told to redraw. The
 * injected presenter is handed to the base class through createPresenter and holds no logic of its
 * own here.
 */
package com.jalrofen.bikewise.pro.modules.login.bind;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jalrofen.bikewise.pro.R;
import com.jalrofen.bikewise.pro.base.common.BaseActivity;
import com.jalrofen.bikewise.pro.base.common.BasePresenter;
import com.jalrofen.bikewise.pro.base.common.enums.StatusBarMode;
import com.jalrofen.bikewise.pro.base.common.utils.SizeUtils;
import com.jalrofen.bikewise.pro.base.common.widget.MarginDecoration;
import com.jalrofen.bikewise.pro.network.AppApiManager;
import com.jalrofen.bikewise.pro.network.AppRemoteSubscriber;
import com.jalrofen.bikewise.pro.network.parameter.bean.WatchBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class WatchChooseActivity extends BaseActivity<WatchChooseView> {

    @Inject
    WatchChoosePresenter mPresenter;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Holds every watch received so far and is the list given to the adapter in processLogic, so
     * rows appear only through additions made here.
     */
    private List<WatchBean> list = new ArrayList<>();

    private WatchChooseAdapter watchChooseAdapter;


    @Override
    protected BasePresenter<WatchChooseView> createPresenter() {
        return mPresenter;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(getString(R.string.watch_choose));
        reqWatchList();
    }

    @Override
    protected void initToolBar(Toolbar mToolbar) {
        super.initToolBar(mToolbar);
        mToolbar.setBackgroundColor(getResources().getColor(R.color.theme_color_background));
    }

    /**
     * Called once from initView; compose(bindToLifecycle()) ties the subscription to this
     * activity's lifecycle, so no response is delivered once that lifecycle has ended.
     */
    private void reqWatchList() {
        AppApiManager.getInstance().getReq()
                .watchList()
                .observeOn(Schedulers.io())
                .compose(getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<List<WatchBean>>() {
                    @Override
                    public void onNext(List<WatchBean> list) {
                        // Responses are appended rather than replacing earlier rows, and this line
                        // relies on processLogic having created watchChooseAdapter before the
                        // response is delivered.
                        WatchChooseActivity.this.list.addAll(list);
                        watchChooseAdapter.notifyDataSetChanged();
                    }

                    // This override does nothing, so an error code leaves the list as it is.
                    @Override
                    protected void onAppErrorCode(int code, String message) {
                    }
                });
    }


    @Override
    protected void processLogic(Bundle savedInstanceState) {
        watchChooseAdapter = new WatchChooseAdapter(list);
        mRecyclerView.setAdapter(watchChooseAdapter);
        // Spaces the rows using 7 dp, converted to pixels by SizeUtils.dp2px.
        mRecyclerView.addItemDecoration(new MarginDecoration(SizeUtils.dp2px(7), 0));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected StatusBarMode showBarStatus() {
        return StatusBarMode.Gradual;
    }

    @Override
    public BaseActivity<WatchChooseView> getBaseActivity() {
        return this;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_watch_choose;
    }

}
