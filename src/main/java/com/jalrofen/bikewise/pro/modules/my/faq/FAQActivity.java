/*
 * Shows the FAQ list as a paged RecyclerView and opens an H5Activity for the tapped entry.
 * processLogic sets up the adapter and click handler, shows the loading layout, then calls
 * request(). request() asks the injected FAQPresenter for page pageNum of size pageSize. The
 * presenter answers through setSuccess, which replaces the adapter data for page 1 and appends it
 * for any later page. pageNum, pageSize, mTitleBar and the layout switching come from
 * BaseListActivity.
 */
package com.jalrofen.bikewise.pro.modules.my.faq;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jalrofen.bikewise.pro.R;
import com.jalrofen.bikewise.pro.base.common.BaseListActivity;
import com.jalrofen.bikewise.pro.base.common.BasePresenter;
import com.jalrofen.bikewise.pro.base.common.callback.LoadingCallback;
import com.jalrofen.bikewise.pro.base.common.enums.StatusBarMode;
import com.jalrofen.bikewise.pro.base.common.utils.ActivityUtils;
import com.jalrofen.bikewise.pro.modules.h5.H5Activity;
import com.jalrofen.bikewise.pro.network.parameter.bean.AllResBean;
import com.jalrofen.bikewise.pro.network.parameter.bean.FQAListBean;

import javax.inject.Inject;

/**
 * 我的-常见问题
 */
public class FAQActivity extends BaseListActivity<FAQView> implements FAQView {

    /**
     * Filled by FAQActivity_MembersInjector and handed to the base class through createPresenter.
     */
    @Inject
    FAQPresenter mPresenter;
    @BindView(R.id.faq_recycler_view)
    RecyclerView mFAQRecyclerView;

    /**
     * Created in processLogic, and both the click listener and setSuccess read it, so processLogic
     * must run before any result arrives.
     */
    private FAQAdapter faqAdapter;

    @Override
    protected BasePresenter<FAQView> createPresenter() {
        return mPresenter;
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_f_a_q;
    }

    @Override
    protected boolean isOpenDagger() {
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(getString(R.string.faq));
        mTitleBar.setDividerViewVisibility(View.VISIBLE);
    }

    @Override
    protected void setListener() {
        super.setListener();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        mFAQRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        faqAdapter = new FAQAdapter();
        mFAQRecyclerView.setAdapter(faqAdapter);
        faqAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // position indexes the adapter's current data list, so this is the entry shown in
                // the tapped row.
                FQAListBean.FQAList item = faqAdapter.getData().get(position);
                Bundle bundle = new Bundle();
                // H5Activity receives type 3 together with the id of the tapped entry.
                bundle.putInt("type", 3);
                bundle.putString("id", item.id);

                ActivityUtils.startActivity(bundle, H5Activity.class);
            }
        });
        // The loading layout goes up before the first request, and the response is handled later
        // in setSuccess.
        showLayout(LoadingCallback.class);
        request();
    }

    @Override
    protected StatusBarMode showBarStatus() {
        return StatusBarMode.Gradual;
    }

    @Override
    protected boolean isShowSuccess() {
        return false;
    }

    @Override
    public void setSuccess(AllResBean t) {
        super.setSuccess(t);
        // fqa_list delivers an FQAListBean, so this cast holds for results of the request made in
        // request().
        FQAListBean fqaListBean = (FQAListBean) t;
        // Page 1 replaces the whole list, while later pages append to it; with 10 items per page,
        // pages 1 and 2 give 20 rows.
        if (pageNum == 1) {
            faqAdapter.setList(fqaListBean.list);
        } else {
            faqAdapter.addData(fqaListBean.list);
        }
    }

    @Override
    protected void request() {
        mPresenter.fqa_list(pageNum, pageSize);
    }
}
