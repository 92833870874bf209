/*
 * Shows the system messages as a paged list and sends user actions to the injected
 * SystemNewsPresenter. processLogic sets up the adapter, shows the loading layout and calls
 * request, which asks the presenter for page pageNum of size pageSize. The presenter answers
 * through setSuccess. A tap marks a message read and opens H5Activity. A long press asks for
 * confirmation and then deletes the message. The title bar's right text marks every message read.
 * After a delete or a mark-all succeeds, the presenter calls msg_clear, which scrolls to the top
 * and starts a refresh.
 */
package com.jalrofen.bikewise.pro.modules.my.news;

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
import com.jalrofen.bikewise.pro.modules.dialog.DelShareDialog;
import com.jalrofen.bikewise.pro.modules.h5.H5Activity;
import com.jalrofen.bikewise.pro.network.parameter.bean.AllResBean;
import com.jalrofen.bikewise.pro.network.parameter.bean.SystemNewsBean;

import javax.inject.Inject;

/**
 * 系统资讯
 */
public class SystemNewsActivity extends BaseListActivity<SystemNewsView> implements SystemNewsView {

    /**
     * Set through SystemNewsActivity_MembersInjector, because isOpenDagger returns true.
     * createPresenter returns this same field, so it is null there unless injection has already
     * run.
     */
    @Inject
    SystemNewsPresenter mPresenter;

    @BindView(R.id.news_recycler_view)
    RecyclerView mNewsRecyclerView;

    /**
     * Created in processLogic. The click listeners and setSuccess use it, so they depend on
     * processLogic having run first.
     */
    private SystemNewsAdapter systemNewsAdapter;


    @Override
    protected BasePresenter<SystemNewsView> createPresenter() {
        return mPresenter;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(getString(R.string.system_news));
        mTitleBar.setDividerViewVisibility(View.VISIBLE);
        mTitleBar.setRightText(getString(R.string.all_read));
        mTitleBar.getRightCtv().setTextColor(ContextCompat.getColor(this, R.color.main_color_222222));
    }

    @Override
    protected void setListener() {
        super.setListener();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        mNewsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        systemNewsAdapter = new SystemNewsAdapter();
        mNewsRecyclerView.setAdapter(systemNewsAdapter);

        // The position indexes the adapter's current data directly. The row's readStatus view goes
        // to the presenter so it can hide the dot in place when the request succeeds.
        systemNewsAdapter.setOnItemClickListener((adapter, view, position) -> {
            SystemNewsBean.Message message = systemNewsAdapter.getData().get(position);
            mPresenter.msg_hot_clear(message, view.findViewById(R.id.readStatus));
            Bundle bundle = new Bundle();
            bundle.putInt("type", 4);
            bundle.putString("id", message.id);
            ActivityUtils.startActivity(bundle, H5Activity.class);
        });

        // Returning true consumes the long press, so it does not also count as a tap that would
        // open the page.
        systemNewsAdapter.setOnItemLongClickListener(((adapter, itemView, position) -> {
            SystemNewsBean.Message message = systemNewsAdapter.getData().get(position);
            del(message.id);
            return true;
        }));

        // The loading layout is visible before the first page request goes out.
        showLayout(LoadingCallback.class);
        request();

    }

    //删除
    private void del(String id) {
        DelShareDialog delShareDialog = new DelShareDialog(this);
        // The id is captured when the dialog is built. The dialog is dismissed before the delete
        // request starts.
        delShareDialog.setConsumer(o -> {
            delShareDialog.dismiss();
            mPresenter.del(id);
        });
        delShareDialog.show();

    }

    //全部已读
    @Override
    public void onClickRightCtv() {
        // On success the presenter calls back msg_clear, which reloads the list.
        mPresenter.msg_clear();
    }

    @Override
    protected boolean isOpenDagger() {
        return true;
    }


    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_system_news;
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * The cast assumes the result is a SystemNewsBean, as msg_list delivers. Page 1 replaces the
     * whole list, for example after a refresh. Any later page, such as pageNum 2, appends its
     * items to the end.
     */
    @Override
    public void setSuccess(AllResBean result) {
        super.setSuccess(result);
        SystemNewsBean systemNewsBean = (SystemNewsBean) result;
        if (pageNum == 1) {
            systemNewsAdapter.setList(systemNewsBean.list);
        } else {
            systemNewsAdapter.addData(systemNewsBean.list);
        }

    }

    @Override
    protected void request() {
        mPresenter.msg_list(pageNum, pageSize);
    }


    @Override
    protected StatusBarMode showBarStatus() {
        return StatusBarMode.Gradual;
    }

    @Override
    public void msg_clear() {
        mNewsRecyclerView.scrollToPosition(0);
        // Scrolling to position 0 first means the refreshed list starts at its top.
        mRefresh.autoRefresh();
    }

    /**
     * The presenter uses this activity to bind its requests to the lifecycle and to host its
     * LoadingDialog.
     */
    @Override
    public BaseListActivity<SystemNewsView> getBaseActivity() {
        return this;
    }
}
