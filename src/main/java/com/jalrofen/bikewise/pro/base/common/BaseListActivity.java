/*
 * Paging list screens. onRefresh and onLoadMore set pageNum and call request(), and the answer
 * comes back through setSuccess or setFail. Those close the matching SmartRefreshLayout animation
 * and choose between content, empty and error views. Each request has to end in exactly one
 * setSuccess or setFail, because both read pageNum as the page just requested.
 */
package com.jalrofen.bikewise.pro.base.common;

import android.view.View;

import androidx.annotation.NonNull;

import com.jalrofen.bikewise.pro.base.common.callback.EmptyCallback;
import com.jalrofen.bikewise.pro.base.common.callback.ErrorCallback;
import com.jalrofen.bikewise.pro.base.common.callback.LoadingCallback;
import com.jalrofen.bikewise.pro.network.parameter.bean.AllResBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 分页列表页面：下拉刷新第 1 页，上拉加载下一页
 * setSuccess / setFail 运行时 pageNum 还是刚请求的那一页，子类在 super.setSuccess 之后用 pageNum == 1 判断 setList / addData
 */
public abstract class BaseListActivity<V extends BaseListView> extends BaseActivity<V> implements BaseListView, OnRefreshLoadMoreListener {

    /**
     * 由 BaseListActivity_ViewBinding 绑定（布局里 id refreshLayout）
     */
    protected SmartRefreshLayout mRefresh;

    protected int pageNum = 1;
    protected int pageSize = 10;

    /**
     * 用 pageNum、pageSize 请求当前页
     */
    protected abstract void request();

    @Override
    protected void setListener() {
        // mRefresh is bound in onCreate before setListener runs.
        mRefresh.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNum = 1;
        request();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        pageNum++;
        request();
    }

    @Override
    public void setSuccess(AllResBean bean) {
        // With 3 pages, pages 1 and 2 keep load-more on and page 3 marks no more data. Page 1 with
        // 0 pages also counts as no more data.
        boolean noMoreData = pageNum >= bean.getPages();
        if (pageNum == 1) {
            mRefresh.finishRefresh(0, true, noMoreData);
        } else {
            mRefresh.finishLoadMore(0, true, noMoreData);
        }
        // The empty view appears only for an empty first page, so a later page never hides rows
        // already shown.
        if (pageNum == 1 && bean.getTotal() == 0) {
            showLayout(EmptyCallback.class);
        } else {
            showSuccess();
        }
    }

    @Override
    public void setFail() {
        if (pageNum == 1) {
            // A failed first page shows the error view, whose retry button leads to onNetReload.
            mRefresh.finishRefresh(false);
            showLayout(ErrorCallback.class);
        } else {
            mRefresh.finishLoadMore(false);
            // 这一页没加载到，下次上拉还请求它
            pageNum--;
        }
    }

    /**
     * 错误布局点重试：重新加载第 1 页
     */
    @Override
    protected void onNetReload(View v) {
        showLayout(LoadingCallback.class);
        pageNum = 1;
        request();
    }
}
