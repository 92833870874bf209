/*
 * Shows a paged list of help documents and opens a tapped one in H5Activity. processLogic attaches
 * a HelpAdapter and shows the loading layout, then calls request. request asks the injected
 * HelpPresenter for page pageNum of pageSize items for the customer id read from the launching
 * intent. The presenter answers through setSuccess, which replaces the list on page 1 and appends
 * on later pages.
 */
package com.jalrofen.bikewise.pro.modules.car.help;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jalrofen.bikewise.pro.R;
import com.jalrofen.bikewise.pro.base.common.BaseListActivity;
import com.jalrofen.bikewise.pro.base.common.BasePresenter;
import com.jalrofen.bikewise.pro.base.common.callback.LoadingCallback;
import com.jalrofen.bikewise.pro.base.common.enums.StatusBarMode;
import com.jalrofen.bikewise.pro.base.common.utils.ActivityUtils;
import com.jalrofen.bikewise.pro.modules.h5.H5Activity;
import com.jalrofen.bikewise.pro.network.parameter.bean.AllResBean;
import com.jalrofen.bikewise.pro.network.parameter.bean.DocHelpBean;

import javax.inject.Inject;

public class HelpActivity extends BaseListActivity<HelpView> implements HelpView {
    @Inject
    HelpPresenter mPresenter;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private String customerId;

    private HelpAdapter helpAdapter;


    @Override
    protected BasePresenter<HelpView> createPresenter() {
        return mPresenter;
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_help;
    }

    @Override
    protected boolean isOpenDagger() {
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(getString(R.string.help));
        mTitleBar.setDividerViewVisibility(View.VISIBLE);
        // This is null when the intent has no such extra; it is forwarded to the request
        // unchanged.
        customerId = getIntent().getStringExtra("customerId");
    }

    @Override
    protected void setListener() {
        super.setListener();

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        helpAdapter = new HelpAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(helpAdapter);

        // The loading layout goes up before the first request, so the screen is covered until the
        // presenter answers.
        showLayout(LoadingCallback.class);
        request();
    }

    @Override
    public void setSuccess(AllResBean resBean) {
        super.setSuccess(resBean);
        // The cast holds because HelpPresenter only delivers a DocHelpBean here.
        DocHelpBean messageBean = (DocHelpBean) resBean;
        // pageNum and pageSize come from BaseListActivity. Page 1 replaces the adapter's rows,
        // while page 2 or later appends to them.
        if (pageNum == 1) {
            helpAdapter.setList(messageBean.list);
        } else {
            helpAdapter.addData(messageBean.list);
        }
        // The listener is set again after every successful page. It reads the adapter's data when
        // the tap happens, so rows appended later resolve to the right item. The tapped item's id
        // goes to H5Activity together with type 2.
        helpAdapter.setOnItemClickListener((adapter, view, position) -> {
            final DocHelpBean.DocHelp item = helpAdapter.getData().get(position);
            Bundle bundle = new Bundle();
            bundle.putInt("type", 2);
            bundle.putString("id", item.id);
            ActivityUtils.startActivity(bundle, H5Activity.class);
        });
    }

    @Override
    protected void request() {
        mPresenter.doc_help_list(pageNum, pageSize, customerId);
    }

    @Override
    protected StatusBarMode showBarStatus() {
        return StatusBarMode.Gradual;
    }

    @Override
    public BaseListActivity<HelpView> getBaseActivity() {
        return this;
    }
}
