/*
 * Shows one month of a user's ride records, either as a not-track list or a track list depending
 * on the "type" intent extra. A month radio row and a year dialog set the month and year fields.
 * The presenter reads them through getYear and getMonth to build its query, then reports back
 * through the bike_track_* callbacks, which fill the adapter, pick the loading, empty or error
 * layout and show the total distance. Reloads go through request(), which pull-to-refresh, month
 * or year changes, deletions, bus events and the presenter's BLE callbacks all call.
 */
package com.jalrofen.bikewise.pro.modules.record.list;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jalrofen.bikewise.pro.R;
import com.jalrofen.bikewise.pro.base.common.BaseActivity;
import com.jalrofen.bikewise.pro.base.common.BasePresenter;
import com.jalrofen.bikewise.pro.base.common.callback.EmptyCallback;
import com.jalrofen.bikewise.pro.base.common.callback.ErrorCallback;
import com.jalrofen.bikewise.pro.base.common.callback.LoadingCallback;
import com.jalrofen.bikewise.pro.base.common.enums.StatusBarMode;
import com.jalrofen.bikewise.pro.base.common.utils.ActivityUtils;
import com.jalrofen.bikewise.pro.base.common.utils.LanguageUtils;
import com.jalrofen.bikewise.pro.base.common.utils.SizeUtils;
import com.jalrofen.bikewise.pro.ble.BleApiClient;
import com.jalrofen.bikewise.pro.modules.dialog.ChooseDialog;
import com.jalrofen.bikewise.pro.modules.dialog.DelShareDialog;
import com.jalrofen.bikewise.pro.modules.login.LoginActivity;
import com.jalrofen.bikewise.pro.modules.main.Global;
import com.jalrofen.bikewise.pro.modules.record.chart.ChartActivity;
import com.jalrofen.bikewise.pro.modules.record.details.GaodeHaveTrailActivity;
import com.jalrofen.bikewise.pro.modules.record.details.GoogleHaveTrailActivity;
import com.jalrofen.bikewise.pro.modules.record.ranking.RankingActivity;
import com.jalrofen.bikewise.pro.network.parameter.bean.BikeTrackBean;
import com.jalrofen.bikewise.pro.network.parameter.bean.BikeTrackNotBean;
import com.jalrofen.bikewise.pro.send.BikeTrackEvent;
import com.jalrofen.bikewise.pro.send.MsgHotEvent;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

public class RecordListActivity extends BaseActivity<RecordListView> implements RecordListView, ChooseDialog.OnChooseDialogListener, RadioGroup.OnCheckedChangeListener, OnRefreshListener {
    @Inject
    RecordListPresenter mPresenter;
    /**
     * Picks the list kind: 1, also the default when the extra is absent, uses the not-track
     * request and NoRecordAdapter; any other value uses the track request and HaveRecordAdapter.
     */
    private int type;
    /**
     * Zero-based month as Calendar returns it, and also the id of the checked month button;
     * getMonth adds 1 before the presenter uses it.
     */
    private int month;
    /**
     * Full year, starting at the current year and replaced when a year is picked in the dialog.
     */
    private int year;
    @BindView(R.id.loadLayout)
    RelativeLayout mLoadLayout;
    @BindView(R.id.all_km)
    TextView mAllKm;
    @BindView(R.id.month_choose_tv)
    TextView mMonthChooseTv;
    @BindView(R.id.month_group)
    RadioGroup mMonthGroup;
    @BindView(R.id.year_tv)
    TextView mYearTv;
    @BindView(R.id.horizontal_scroll_view)
    HorizontalScrollView mHorizontalScroll;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout mRefresh;
    private ChooseDialog chooseDialog;
    /**
     * Summed width of the month buttons well before the current month, used as the initial
     * horizontal scroll offset.
     */
    private int scrollNum = 0;
    /**
     * Only one of the two adapters is created, chosen by type, and the other stays null, so each
     * callback pair below must only arrive for its own type; request() keeps that pairing.
     */
    private NoRecordAdapter recordNoAdapter;
    private HaveRecordAdapter recordHaveAdapter;

    @Override
    protected BasePresenter<RecordListView> createPresenter() {
        // Hands the base class the presenter that RecordListActivity_MembersInjector stored in
        // mPresenter.
        return mPresenter;
    }

    @Override
    protected boolean isOpenDagger() {
        return true;
    }

    @Override
    protected boolean isAllViewLoadService() {
        return false;
    }

    @Override
    protected boolean isShowSuccess() {
        return false;
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_record_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        type = getIntent().getIntExtra("type", 1);
        // With type 1 the title is no_trail; any other value gives have_trail.
        setTitle(getString(type == 1 ? R.string.no_trail : R.string.have_trail));
        mTitleBar.setRightDrawable(R.mipmap.btn_ranking_bai_n);
        onContentViewLoad(mLoadLayout);
        Calendar calendar = Calendar.getInstance();
        month = calendar.get(Calendar.MONTH);
        year = calendar.get(Calendar.YEAR);
        List<String> list = new ArrayList<>();
        // Builds the years from 2018 up to the current year in ascending order, so the last entry
        // is always the current year.
        for (int i = 2018; i <= year; i++) {
            list.add(String.valueOf(i));
        }
        mYearTv.setText(String.valueOf(year));
        chooseDialog = new ChooseDialog(this, list);
        // Preselects the last entry so the dialog opens on the current year, which matches
        // mYearTv.
        chooseDialog.setCurrentItem(list.size() - 1);
        chooseDialog.setOnChooseDateListener(this);
        notifyRadioGroup(mMonthGroup);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        if (type == 1) {
            recordNoAdapter = new NoRecordAdapter();
            mRecyclerView.setAdapter(recordNoAdapter);
            // A tap on a not-track row opens ChartActivity keyed by that row's date string.
            recordNoAdapter.setOnItemClickListener((adapter, view, position) -> {
                BikeTrackNotBean bean = recordNoAdapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("date", bean.date);
                ActivityUtils.startActivity(bundle, ChartActivity.class);
            });
            recordNoAdapter.setOnItemLongClickListener((adapter, view, position) -> {
                // Deletion of a not-track row is keyed by its date, while a track row below is
                // keyed by its id.
                del(true, recordNoAdapter.getData().get(position).date);
                return false;
            });
        } else {
            recordHaveAdapter = new HaveRecordAdapter();
            mRecyclerView.setAdapter(recordHaveAdapter);
            recordHaveAdapter.setOnItemClickListener((adapter, view, position) -> {
                BikeTrackBean bean = recordHaveAdapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("id", bean.id);
                // The track detail screen is GaodeHaveTrailActivity when LanguageUtils.isZh() is
                // true and GoogleHaveTrailActivity otherwise, keyed by the record id.
                ActivityUtils.startActivity(bundle, LanguageUtils.isZh() ? GaodeHaveTrailActivity.class : GoogleHaveTrailActivity.class);
            });
            recordHaveAdapter.setOnItemLongClickListener((adapter, view, position) -> {
                del(false, recordHaveAdapter.getItem(position).id);
                return false;
            });
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Shows the loading layout until the first result callback replaces it with the list,
        // empty or error layout.
        showLayout(LoadingCallback.class);
        request();
    }

    @Override
    protected void setListener() {
        setOnClick(mYearTv, v -> chooseDialog.show());
        // Any BikeTrackEvent reloads the list; a MsgHotEvent reloads only when its
        // getNotTrackDone() count is above zero.
        toObservableAndBindToLifecycle(BikeTrackEvent.class, s -> request());
        toObservableAndBindToLifecycle(MsgHotEvent.class, s -> {
            if (s.msgHotBean.getNotTrackDone() > 0) {
                request();
            }
        });
        mRefresh.setOnRefreshListener(this);
        mMonthGroup.setOnCheckedChangeListener(this);
        // Registers the presenter with the shared BleApiClient; the presenter removes both
        // listeners itself in its onDestroy.
        BleApiClient.getInstance().addBleWriteNotifyListener(mPresenter);
        BleApiClient.getInstance().addBleStateChangeListener(mPresenter);
    }

    @Override
    public void onClickRightCtv() {
        // The ranking button in the title bar opens the login screen instead while no user is
        // logged in.
        if (!Global.isLogin()) {
            ActivityUtils.startActivity(LoginActivity.class);
            return;
        }
        ActivityUtils.startActivity(RankingActivity.class);
    }


    @Override
    public int getYear() {
        return year;
    }

    @Override
    public int getMonth() {
        // Converts the zero-based field to 1..12 for the query, so the field value 0 is sent as
        // month 1.
        return month + 1;
    }

    @Override
    public void del_success() {
        // autoRefreshAnimationOnly plays the refresh header animation without calling onRefresh,
        // so request() is called explicitly; finishRefresh in the result callbacks stops it.
        mRefresh.autoRefreshAnimationOnly();
        request();
    }

    @Override
    public void bike_track_not_success(List<BikeTrackNotBean> data, double allKm) {
        mRefresh.finishRefresh();
        recordNoAdapter.setList(data, Global.isKm());
        // An empty result shows the empty layout, while a non-empty one shows the list.
        if (data.size() == 0) {
            showLayout(EmptyCallback.class);
        } else {
            showSuccess();
        }
        setAllKmText(allKm);
    }

    private void setAllKmText(double allKm) {
        if (Global.isKm()) {
            // Formats the total with ble_unit_type_11 and adds two spaces and a unit label, both
            // chosen by the same Global.isKm flag the presenter used when summing.
            mAllKm.setText(getString(R.string.ble_unit_type_11, allKm) + "  " + getString(R.string.ble_unit_type_o2));
        } else {
            mAllKm.setText(getString(R.string.ble_unit_type_11, allKm) + "  " + getString(R.string.ble_unit_type_12));
        }
    }

    @Override
    public void bike_track_not_fail() {
        mRefresh.finishRefresh();
        // On failure the list is reset, but the error layout is shown only if the adapter ends up
        // with no rows; the total always drops to 0.0.
        recordNoAdapter.setList(null, Global.isKm());
        if (recordNoAdapter.getData().size() == 0) {
            showLayout(ErrorCallback.class);
        }
        setAllKmText(0.0);
    }

    @Override
    public void bike_track_success(List<BikeTrackBean> data, double allKm) {
        mRefresh.finishRefresh();
        recordHaveAdapter.setList(data, Global.isKm());
        if (data.size() == 0) {
            showLayout(EmptyCallback.class);
        } else {
            showSuccess();
        }
        setAllKmText(allKm);
    }

    @Override
    public void bike_track_fail() {
        mRefresh.finishRefresh();
        recordHaveAdapter.setList(null, Global.isKm());
        if (recordHaveAdapter.getData().size() == 0) {
            showLayout(ErrorCallback.class);
        }
        setAllKmText(0.0);
    }

    @Override
    public void request() {
        // Routes to the request whose success and fail callbacks match the adapter created for
        // this type.
        if (type == 1) {
            mPresenter.bike_track_not();
        } else {
            mPresenter.bike_track();
        }
    }

    @Override
    protected void onNetReload(View v) {
        request();
    }

    /**
     * A delete runs only after the user confirms in DelShareDialog; the not flag tells the
     * presenter which delete call to use.
     */
    private void del(boolean not, String id) {
        DelShareDialog delShareDialog = new DelShareDialog(this);
        delShareDialog.setConsumer(s -> {
            delShareDialog.dismiss();
            mPresenter.del(not, id);
        });
        delShareDialog.show();
    }

    private void notifyRadioGroup(RadioGroup radioGroup) {
        // Adds one button per entry of R.array.record_date, treating the array index as the
        // zero-based month.
        String[] dateList = getResources().getStringArray(R.array.record_date);
        for (int i = 0; i < dateList.length; i++) {
            RadioButton item = new RadioButton(this);
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
            item.setText(getString(R.string.radio_button_month, dateList[i]));
            item.setTextColor(ContextCompat.getColorStateList(this, R.color.record_rb_click_color));
            item.setGravity(Gravity.CENTER);
            item.setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent));
            item.setButtonDrawable(null);
            // Setting the id to the index means onCheckedChanged can store checkedId directly as
            // the month.
            item.setId(i);
            item.setPadding(SizeUtils.dp2px(26), SizeUtils.dp2px(15), SizeUtils.dp2px(12), SizeUtils.dp2px(14));
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            // Pre-checks the button for the current month and copies its label to mMonthChooseTv.
            if (month == i) {
                item.setChecked(true);
                mMonthChooseTv.setText(item.getText());
            }
            // Widths are summed for buttons before month - 2; for example with month 5 only
            // buttons 0, 1 and 2 count, so the scroll starts with two earlier months still visible
            // to the left of the current one.
            if (month - 2 > i) {
                scrollNum += SizeUtils.getMeasuredWidth(item);
            }
            radioGroup.addView(item, params);
        }
        // Posting delays the scroll until the scroll view has been laid out; scrolling earlier
        // would have no width to scroll within.
        mHorizontalScroll.post(() -> mHorizontalScroll.smoothScrollTo(scrollNum, 0));
    }

    @Override
    protected StatusBarMode showBarStatus() {
        return StatusBarMode.Gradual;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (group.getId() == R.id.month_group) {
            // Looks up the checked button by id to copy its label to mMonthChooseTv; the id itself
            // becomes the zero-based month.
            RadioButton item = group.findViewById(checkedId);
            mMonthChooseTv.setText(item.getText());
            this.month = checkedId;
        }
        // Every check change reloads with the refresh animation.
        mRefresh.autoRefreshAnimationOnly();
        request();
    }

    @Override
    public void onChoose(String date, int position) {
        // The dialog entries come from the integer years built in initView, so the text parses
        // back to a year.
        year = Integer.parseInt(date);
        mYearTv.setText(date);
        mRefresh.autoRefreshAnimationOnly();
        request();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads with the current year and month; the result callback ends the
        // refresh.
        request();
    }
}
