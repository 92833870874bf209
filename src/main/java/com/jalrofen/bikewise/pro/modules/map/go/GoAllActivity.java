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
 * Ride screen: start, pause/resume and finish a ride, and open the map screen of the same map kind.
 * Finishing opens the map screen, which uploads the ride. This screen stays until the upload has
 * ended (GoBikeTrackEvent), because the map screen gets the track from this screen's presenter.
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
     * True while the ride is being recorded.
     */
    private boolean isRecording;
    private boolean isStart;
    private long cyclingStartTime;
    private HaveTrailAdapter adapter;
    private ArrayList<CarBleBean> carBleBeans = new ArrayList<>();

    @Override
    protected abstract GoAllPresenter<GoAllView> createPresenter();

    /**
     * The map screen must use the same map kind: the track only reaches presenters of that kind.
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
        // The map screen's upload has ended, with success or an app error.
        toObservableAndBindToLifecycle(GoBikeTrackEvent.class, o -> finish());
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Shows the cells with zeros before the ride starts.
        createPresenter().setData();
    }

    private void startOrPause() {
        if (isRecording) {
            isRecording = false;
            mStart.setText(R.string.go_resume);
            return;
        }
        if (!isStart) {
            isStart = true;
            cyclingStartTime = System.currentTimeMillis();
            mFinish.setEnabled(true);
        }
        isRecording = true;
        mStart.setText(R.string.go_pause);
        createPresenter().start();
    }

    private void finishRide() {
        isRecording = false;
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
    public boolean isRecording() {
        return isRecording;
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
