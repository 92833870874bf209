/*
 * Shows one feedback thread as a list and lets the user post text replies to it. The activity
 * reads the feedback id from its intent and asks FeedBackDetailsPresenter to load the thread.
 * Results come back through the FeedBackDetailsView callbacks: a full list replaces the adapter
 * content, and a single posted message is appended. Pull-to-refresh and the network reload action
 * both end up in request(). The adapter is created in processLogic before the first request, so
 * the callbacks have a place to put data.
 */
package com.jalrofen.bikewise.pro.modules.my.feedback.details;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jalrofen.bikewise.pro.R;
import com.jalrofen.bikewise.pro.base.common.BaseActivity;
import com.jalrofen.bikewise.pro.base.common.BasePresenter;
import com.jalrofen.bikewise.pro.base.common.callback.LoadingCallback;
import com.jalrofen.bikewise.pro.base.common.enums.StatusBarMode;
import com.jalrofen.bikewise.pro.base.common.utils.KeyboardUtils;
import com.jalrofen.bikewise.pro.base.common.utils.ToastUtils;
import com.jalrofen.bikewise.pro.network.parameter.bean.FeedBackDetails;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

import javax.inject.Inject;

public class FeedBackDetailsActivity extends BaseActivity<FeedBackDetailsView> implements FeedBackDetailsView, OnRefreshListener {
    @Inject
    FeedBackDetailsPresenter mPresenter;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout mRefresh;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.desc)
    EditText mDesc;
    @BindView(R.id.send)
    TextView mSend;

    private FeedBackDetailsAdapter feedBackDetailsAdapter;
    /**
     * Feedback id from the "id" intent extra; it is passed unchanged to both the load call and the
     * send call.
     */
    private String id;

    @Override
    protected BasePresenter<FeedBackDetailsView> createPresenter() {
        // Returns the injected field, so it is null unless injection has filled mPresenter before
        // this is called.
        return mPresenter;
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_feed_back_details;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(getString(R.string.feed_back_details));
        mTitleBar.setDividerViewVisibility(View.VISIBLE);
        id = getIntent().getStringExtra("id");
        // Send starts disabled and is only enabled by the text watcher once non-blank text is
        // typed.
        mSend.setEnabled(false);
    }

    @Override
    protected void setListener() {
        mRefresh.setOnRefreshListener(this);

        mDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The trimmed text decides, so input made only of spaces keeps Send disabled.
                if (TextUtils.isEmpty(mDesc.getText().toString().trim())) {
                    mSend.setEnabled(false);
                } else {
                    mSend.setEnabled(true);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        setOnClick(R.id.send, v -> {
            KeyboardUtils.hideSoftInput(this);
            String desc = mDesc.getText().toString().trim();
            // Blank input shows the error_07 toast and sends nothing; otherwise the trimmed text
            // is posted with the thread id.
            if (TextUtils.isEmpty(desc)) {
                ToastUtils.showLong(R.string.error_07);
                return;
            }
            mPresenter.feedback_msg(id, desc);
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Hides the soft keyboard on every touch anywhere in the window, before normal dispatch.
        KeyboardUtils.hideSoftInput(this);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected boolean isOpenDagger() {
        return true;
    }

    @Override
    protected boolean isKeyboardEnable() {
        return true;
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        feedBackDetailsAdapter = new FeedBackDetailsAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(feedBackDetailsAdapter);

        // Shows the loading layout until setSuccess(List) calls showSuccess.
        showLayout(LoadingCallback.class);
        request();
    }

    private void request() {
        mPresenter.feedback(id);
    }

    @Override
    protected StatusBarMode showBarStatus() {
        return StatusBarMode.Gradual;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        request();
    }

    @Override
    protected void onNetReload(View v) {
        // autoRefresh starts the refresh animation and fires onRefresh, so a reload goes through
        // the same request() path as a pull.
        mRefresh.autoRefresh();
    }

    @Override
    public void setSuccess(List<FeedBackDetails> list) {
        showSuccess();
        mRefresh.finishRefresh();
        // setList replaces all rows, so a refresh rebuilds the whole thread rather than appending
        // to it.
        feedBackDetailsAdapter.setList(list);
    }

    @Override
    public void setSuccess(FeedBackDetails data) {
        // Clears the input only after the server accepted the message; on failure the typed text
        // stays.
        mDesc.setText("");
        feedBackDetailsAdapter.addData(data);
    }

    @Override
    public void setFail() {
        // Only stops the refresh indicator; the layout and the list are left as they were.
        mRefresh.finishRefresh();
    }

    @Override
    public BaseActivity<FeedBackDetailsView> getBaseActivity() {
        return this;
    }
}
