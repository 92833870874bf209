/*
 * Shows a paged mileage ranking with the current user's own entry above it. initView picks the
 * display unit and the daily period, and processLogic sets up the list and the loading state and
 * asks for the first page. request() sends the base class's page number and size with the period
 * code to RankingPresenter, which calls bike_rank_success for the own entry and then setSuccess
 * for the page. Choosing a period in the radio group restyles the buttons, changes sort and starts
 * a refresh. Failures hide the own-entry row.
 */
package com.jalrofen.bikewise.pro.modules.record.ranking;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jalrofen.bikewise.pro.R;
import com.jalrofen.bikewise.pro.base.common.BaseListActivity;
import com.jalrofen.bikewise.pro.base.common.BasePresenter;
import com.jalrofen.bikewise.pro.base.common.callback.LoadingCallback;
import com.jalrofen.bikewise.pro.base.common.enums.StatusBarMode;
import com.jalrofen.bikewise.pro.base.common.utils.DataUtils;
import com.jalrofen.bikewise.pro.modules.dialog.LoadingDialog;
import com.jalrofen.bikewise.pro.modules.main.Global;
import com.jalrofen.bikewise.pro.network.parameter.bean.AllResBean;
import com.jalrofen.bikewise.pro.network.parameter.bean.BikeRankBean;
import com.jalrofen.bikewise.pro.network.parameter.bean.UserData;
import com.makeramen.roundedimageview.RoundedImageView;

import javax.inject.Inject;

public class RankingActivity extends BaseListActivity<RankingView> implements
        RankingView, RadioGroup.OnCheckedChangeListener {

    /**
     * createPresenter hands this field to the base class, so it stays null unless injection has
     * filled it; isOpenDagger returning true is part of that.
     */
    @Inject
    RankingPresenter mPresenter;

    @BindView(R.id.ranking_group)
    RadioGroup mRankingGroup;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.layout)
    RelativeLayout mLayout;

    @BindView(R.id.icon)
    RoundedImageView mIcon;
    @BindView(R.id.nickName)
    TextView mNickName;
    @BindView(R.id.rank)
    TextView mRank;
    @BindView(R.id.mileage)
    TextView mMileage;
    @BindView(R.id.unit)
    TextView mUnit;
    @BindView(R.id.me_layout)
    LinearLayout mMeLayout;

    private RankingAdapter rankingAdapter;
    private LoadingDialog loadingDialog;
    /**
     * Read once in initView and used for the own-entry mileage and unit label; the adapter reads
     * the same setting separately.
     */
    private boolean isKm;

    @Override
    protected BasePresenter<RankingView> createPresenter() {
        return mPresenter;
    }

    /**
     * Period code sent with each request: set to 1 in initView, changed only by onCheckedChanged,
     * read by request().
     */
    private int sort;
    /**
     * Previously checked button, kept so its bold style can be cleared; null until the first
     * check.
     */
    private RadioButton lastRb;

    @Override
    protected void initView(Bundle saveInstanceState) {
        setTitle( getString(R.string.ranking) );
        mTitleBar.setDividerViewVisibility(View.VISIBLE);
        isKm = Global.isKm();

        // Defaults to the daily period so the first request in processLogic has a valid code
        // before any button is checked.
        sort = 1;
    }

    @Override
    protected void setListener() {
        super.setListener();
        mRankingGroup.setOnCheckedChangeListener(this);
    }

    @Override
    protected void processLogic(Bundle saveInstanceState) {
        rankingAdapter = new RankingAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(rankingAdapter);
        loadingDialog = new LoadingDialog(this);

        // The loading state is shown over mLayout before the first request, and stays until a
        // result or failure arrives.
        onContentViewLoad(mLayout);
        showLayout(LoadingCallback.class);

        request();
    }

    @Override
    public void setSuccess(AllResBean baseBean) {
        super.setSuccess(baseBean);
        // The presenter passes bean.rankPage here; any other AllResBean subtype would throw
        // ClassCastException at this cast.
        BikeRankBean.RankPage page = (BikeRankBean.RankPage) baseBean;

        // Page 1 replaces the rows, so a refresh or period switch drops old entries; later pages
        // append, e.g. pageNum 2 adds its list below page 1.
        if ( pageNum == 1 ){
            rankingAdapter.setList(page.list);
        }
        else{
            rankingAdapter.addData(page.list);
        }
    }

    @Override
    protected void request() {
        // pageNum and pageSize come from BaseListActivity; the presenter turns all three ints into
        // strings for the call.
        mPresenter.bike_rank( pageNum, pageSize, sort );
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_ranking;
    }

    @Override
    protected boolean isOpenDagger() {
        return true;
    }

    @Override
    protected StatusBarMode showBarStatus() {
        return StatusBarMode.Gradual;
    }

    private void setTypeface(RadioButton button, int style) {
        button.setTypeface(Typeface.defaultFromStyle(style));
    }

    @Override
    protected boolean isAllViewLoadService() {
        return false;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        RadioButton radio_button = group.findViewById(checkedId);
        //改变当前（选中的）字体为加粗样式
        setTypeface(radio_button, Typeface.BOLD);
        //前一个RadioButton不为空即点击了其他RadioButton并且与当前（选中的）RadioButton不同
        if (lastRb != null) {
            //改变上一个（未选中的）字体为正常样式
            setTypeface(lastRb, Typeface.NORMAL);
        }
        //保存上一个选中的RadioButton
        lastRb = radio_button;

        // An id not matched below leaves sort unchanged, so the refresh repeats the previous
        // period.
        if (checkedId == R.id.day_ranking) {// 日榜
            sort = 1;   //排序 1:日榜 2:周榜 3:月榜 4:总榜
        }
        else if (checkedId == R.id.week_ranking){   // 周榜
            sort = 2;
        }
        else if (checkedId == R.id.month_ranking){  // 月榜
            sort = 3;
        }
        else if (checkedId == R.id.all_ranking){    // 总榜
            sort = 4;
        }
        // The call only plays the refresh animation, so onRefresh is called explicitly to reload
        // with the new sort.
        mRefresh.autoRefreshAnimationOnly();
        onRefresh(mRefresh);
    }

    /**
     * Called before setSuccess for the same response. Avatar and nickname always come from the
     * stored user data, not from me; a null me means not ranked, shown as mileage "0" and the
     * not-ranked text.
     */
    @Override
    public void bike_rank_success(BikeRankBean.Me me) {
        mMeLayout.setVisibility( View.VISIBLE );
        UserData userData = Global.getUserData();
        Glide.with(this)
                .load( userData.headImg )
                .placeholder( R.mipmap.pic_thedefault_120 )
                .into( mIcon );

        mNickName.setText( userData.nickName );
        if ( me == null ){ // 未进入排名
            mMileage.setText( "0" );
            mRank.setText( getString(R.string.not_rank) );
        }
        else{
            // Mileage is converted to the chosen unit by DataUtils.getMileage and formatted with
            // the ble_unit_type_11 string.
            mMileage.setText( getString(R.string.ble_unit_type_11
                    , DataUtils.getMileage( (float) me.getMileage() , isKm ) ) );
            mRank.setText( me.rank );
        }
        // The unit label depends only on isKm, so it is set even when the user has no rank.
        mUnit.setText(getString(isKm ? R.string.ble_unit_type_o2 : R.string.ble_unit_type_12 ) );
    }

    @Override
    public void setFail() {
        super.setFail();
        // Hides the own-entry row; the next bike_rank_success makes it visible again.
        mMeLayout.setVisibility( View.GONE );
    }

    @Override
    public BaseListActivity<RankingView> getBaseActivity() {
        return this;
    }
}
