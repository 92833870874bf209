package com.jalrofen.bikewise.pro.modules.map.go;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jalrofen.bikewise.pro.R;
import com.jalrofen.bikewise.pro.base.common.BaseActivity;
import com.jalrofen.bikewise.pro.base.common.enums.StatusBarMode;
import com.jalrofen.bikewise.pro.base.common.enums.TopBarType;
import com.jalrofen.bikewise.pro.base.common.utils.ActivityUtils;
import com.jalrofen.bikewise.pro.modules.car.CarBleBean;
import com.jalrofen.bikewise.pro.modules.map.MapActivity;
import com.jalrofen.bikewise.pro.modules.map.MapGoogleActivity;
import com.jalrofen.bikewise.pro.modules.map.listener.OnGoToMapListenerManager;
import com.jalrofen.bikewise.pro.modules.record.details.HaveTrailAdapter;
import com.jalrofen.bikewise.pro.send.GoBikeTrackEvent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 骑行页：开始、暂停/继续、结束骑行，打开同一地图类型的地图页。
 * 结束后打开地图页上传轨迹，本页等上传结束（GoBikeTrackEvent）再关闭：地图页要靠本页的 presenter 拿到轨迹。
 */
public abstract class GoAllActivity extends BaseActivity<GoAllView> implements GoAllView {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.start)
    TextView mStart;
    @BindView(R.id.finish)
    TextView mFinish;

    @Inject
    OnGoToMapListenerManager mapListenerManager;

    private String bleMac;
    private String bikeId;
    /**
     * true：正在记录
     */
    private boolean isStop;
    private boolean isStart;
    private long cyclingStartTime;
    private HaveTrailAdapter adapter;
    private ArrayList<CarBleBean> carBleBeans = new ArrayList<>();

    @Override
    protected abstract GoAllPresenter<GoAllView> createPresenter();

    /**
     * 地图页要和本页同一种地图，数据只发给同类型的地图 presenter
     */
    protected Class<? extends MapActivity> getMapActivityClass() {
        return MapGoogleActivity.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        bleMac = getIntent().getStringExtra("bleMac");
        bikeId = getIntent().getStringExtra("bikeId");
        adapter = new HaveTrailAdapter();
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerView.setAdapter(adapter);
        mFinish.setEnabled(false);
    }

    @Override
    protected void setListener() {
        setOnClick(R.id.back, o -> onBackPressed());
        setOnClick(mStart, o -> startOrPause());
        setOnClick(mFinish, o -> finishRide());
        setOnClick(R.id.open_map, o -> startMapActivity(false));
        // 地图页上传结束（成功或失败）
        toObservableAndBindToLifecycle(GoBikeTrackEvent.class, o -> finish());
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // 先显示一组 0
        createPresenter().setData();
    }

    private void startOrPause() {
        if (isStop) {
            isStop = false;
            mStart.setText(R.string.go_resume);
            return;
        }
        if (!isStart) {
            isStart = true;
            cyclingStartTime = System.currentTimeMillis();
            mFinish.setEnabled(true);
        }
        isStop = true;
        mStart.setText(R.string.go_pause);
        createPresenter().start();
    }

    private void finishRide() {
        isStop = false;
        mStart.setEnabled(false);
        mFinish.setEnabled(false);
        createPresenter().finish();
        startMapActivity(true);
    }

    private void startMapActivity(boolean isFinish) {
        Bundle bundle = new Bundle();
        bundle.putString("bikeId", bikeId);
        bundle.putBoolean("isFinish", isFinish);
        bundle.putParcelableArrayList("carBleBeans", carBleBeans);
        bundle.putLong("cyclingStartTime", cyclingStartTime);
        ActivityUtils.startActivity(bundle, getMapActivityClass());
    }

    @Override
    public void onAdapterData(List<CarBleBean> list) {
        carBleBeans = new ArrayList<>(list);
        adapter.setList(list);
    }

    @Override
    public boolean isStop() {
        return isStop;
    }

    @Override
    public String getBleMac() {
        return bleMac;
    }

    @Override
    protected boolean isOpenDagger() {
        return true;
    }

    @Override
    protected StatusBarMode showBarStatus() {
        return StatusBarMode.Screen;
    }

    @Override
    protected TopBarType getTopBarType() {
        return TopBarType.None;
    }
}
