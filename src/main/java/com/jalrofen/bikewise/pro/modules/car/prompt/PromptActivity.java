/*
 * Shows a paged list of messages. processLogic wires the RecyclerView and PromptAdapter, shows the
 * loading layout and calls request, which asks PromptPresenter for page pageNum of size pageSize.
 * Results return through setSuccess, which replaces the rows on page 1 and appends them on later
 * pages. Tapping a row marks it read and opens H5Activity for it. A long press asks for
 * confirmation before deleting the row. The title bar's right text marks all messages read. Both
 * that action and a delete end in allReadSuccess, which scrolls to the top and triggers a refresh.
 */
package com.jalrofen.bikewise.pro.modules.car.prompt;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.jalrofen.bikewise.pro.R;
import com.jalrofen.bikewise.pro.base.common.BaseListActivity;
import com.jalrofen.bikewise.pro.base.common.BasePresenter;
import com.jalrofen.bikewise.pro.base.common.callback.LoadingCallback;
import com.jalrofen.bikewise.pro.base.common.enums.StatusBarMode;
import com.jalrofen.bikewise.pro.base.common.utils.ActivityUtils;
import com.jalrofen.bikewise.pro.modules.dialog.DelShareDialog;
import com.jalrofen.bikewise.pro.modules.h5.H5Activity;
import com.jalrofen.bikewise.pro.network.parameter.bean.AllResBean;
import com.jalrofen.bikewise.pro.network.parameter.bean.BikerExceptionBean;

import javax.inject.Inject;

/**
 * 提示消息
 */
public class PromptActivity extends BaseListActivity<PromptView> implements PromptView {


    /**
     * Bound from R.id.recycler_view by PromptActivity_ViewBinding. It is null before binding and
     * after unbind.
     */
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;


    @Inject
    PromptPresenter mPresenter;


    /**
     * Created in processLogic before the first request. setSuccess and both row listeners depend
     * on it existing by then.
     */
    private PromptAdapter promptAdapter;

    @Override
    protected StatusBarMode showBarStatus() {
        return StatusBarMode.Gradual;
    }


    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_prompt;
    }

    @Override
    protected boolean isOpenDagger() {
        return true;
    }

    @Override
    protected BasePresenter<PromptView> createPresenter() {
        return mPresenter;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(getString(R.string.prompt));
        mTitleBar.setDividerViewVisibility(View.VISIBLE);
        mTitleBar.setRightText(getString(R.string.all_read));
        mTitleBar.getRightCtv().setTextColor(ContextCompat.getColor(this, R.color.main_color_222222));
    }

    @Override
    public void onClickRightCtv() {
        // Marks every message read. On success the presenter calls allReadSuccess.
        mPresenter.bike_exception_clear();
    }

    @Override
    protected void setListener() {
        // Only calls the base class. The adapter's click listeners are set in processLogic
        // instead.
        super.setListener();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

        promptAdapter = new PromptAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(promptAdapter);
        promptAdapter.setOnItemClickListener((adapter, view, position) -> {
            // position indexes the adapter's current data, so this is the item shown in the tapped
            // row.
            BikerExceptionBean.BikerException item = promptAdapter.getData().get(position);
            // The marker is found inside the tapped row view, so msg_hot_clear can hide it as soon
            // as the server accepts the request.
            View read = view.findViewById(R.id.read);
            mPresenter.msg_hot_clear(item, read);

            // The page opens right away with type 1 and the item id, without waiting for the read
            // request to finish.
            Bundle bundle = new Bundle();
            bundle.putInt("type", 1);
            bundle.putString("id", item.id);
            ActivityUtils.startActivity(bundle, H5Activity.class);

        });
        promptAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                BikerExceptionBean.BikerException item = promptAdapter.getData().get(position);
                // This only opens a confirmation dialog; nothing is sent to the server until the
                // user confirms.
                del(item.id);
                // Consumed, so lifting the finger does not also open the row.
                return true;
            }
        });
        // The loading layout is shown before the first request goes out.
        showLayout(LoadingCallback.class);
        request();
    }

    /**
     * The dialog's consumer first dismisses the dialog and then deletes the id captured here, so
     * each dialog deletes only the row that was long-pressed.
     */
    private void del(String id) {
        DelShareDialog delShareDialog = new DelShareDialog(this);
        delShareDialog.setConsumer(o -> {
            delShareDialog.dismiss();
            mPresenter.del(id);
        });
        delShareDialog.show();
    }


    @Override
    public void setSuccess(AllResBean bean) {
        // The base class handles the result first, and then the rows are placed in the adapter.
        super.setSuccess(bean);
        BikerExceptionBean listBean = ((BikerExceptionBean) bean);
        // Page 1 replaces every row, for example after a refresh. Any later page, such as pageNum
        // 3, is appended after the rows already shown.
        if (pageNum == 1) {
            promptAdapter.setList(listBean.list);
        } else {
            promptAdapter.addData(listBean.list);
        }
    }

    @Override
    protected void request() {
        // pageNum and pageSize are inherited from BaseListActivity.
        mPresenter.bike_list(pageNum, pageSize);
    }

    @Override
    public void allReadSuccess() {
        // Returns to the first row before starting the refresh control's refresh.
        mRecyclerView.scrollToPosition(0);
        mRefresh.autoRefresh();

    }


    /**
     * Presenters call this to get the activity for bindToLifecycle and as the context for dialogs
     * and popups.
     */
    @Override
    public BaseListActivity<PromptView> getBaseActivity() {
        return this;
    }
}
