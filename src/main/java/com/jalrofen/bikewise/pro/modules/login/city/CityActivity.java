/*
 * Shows the cities that LocalFileUtils lists for the country given in the intent, and returns the
 * tapped one as RESULT_OK with the city extra. The search button opens CitySearchActivity for a
 * result with the same country. A city picked there comes back through onActivityResult and is
 * returned the same way, so the caller gets one kind of answer from either path. processLogic
 * reads country, which initView sets from the intent.
 */
package com.jalrofen.bikewise.pro.modules.login.city;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrofen.bikewise.pro.R;
import com.jalrofen.bikewise.pro.base.common.BaseActivity;
import com.jalrofen.bikewise.pro.base.common.BasePresenter;
import com.jalrofen.bikewise.pro.base.common.BaseView;
import com.jalrofen.bikewise.pro.base.common.enums.StatusBarMode;
import com.jalrofen.bikewise.pro.base.common.utils.ActivityUtils;
import com.jalrofen.bikewise.pro.base.common.utils.LocalFileUtils;

import javax.inject.Inject;

/**
 * 选择城市：列出 "country" 的城市，点一行带着 "city" 返回；搜索交给 CitySearchActivity
 */
public class CityActivity extends BaseActivity<BaseView> {

    public static final String COUNTRY = "country";
    public static final String CITY = "city";
    /**
     * Request code for the search screen, checked in onActivityResult so that other results are
     * ignored.
     */
    public static final int SEARCH_CODE = 0x0013;

    @Inject
    LocalFileUtils localFileUtils;

    private String country;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(getString(R.string.city_choose));
        mTitleBar.setDividerViewVisibility(View.VISIBLE);
        // Null when the caller gave no country; it is passed on unchanged to getCityList and to
        // the search screen.
        country = getIntent().getStringExtra(COUNTRY);
    }

    @Override
    protected void setListener() {
        setOnClick(R.id.search, o -> {
            Bundle bundle = new Bundle();
            bundle.putString(COUNTRY, country);
            ActivityUtils.startActivityForResult(bundle, this, CitySearchActivity.class, SEARCH_CODE);
        });
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        RecyclerView recyclerView = findViewById(R.id.city_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        CityAdapter cityAdapter = new CityAdapter();
        recyclerView.setAdapter(cityAdapter);
        cityAdapter.setList(localFileUtils.getCityList(country));
        // position indexes the adapter's current data, which is the whole list loaded just above.
        cityAdapter.setOnItemClickListener((adapter, view, position) -> choose(this, cityAdapter.getData().get(position)));
    }

    /**
     * Ends the screen with the picked city as its result.
     */
    static void choose(BaseActivity<?> activity, String city) {
        // Static and package-visible so that CitySearchActivity returns its pick with the same
        // CITY extra and result code.
        Intent intent = new Intent();
        intent.putExtra(CITY, city);
        activity.setResult(RESULT_OK, intent);
        activity.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A city picked in the search is handed on to the caller.
        if (requestCode == SEARCH_CODE && resultCode == RESULT_OK && data != null) {
            choose(this, data.getStringExtra(CITY));
        }
    }

    @Override
    protected StatusBarMode showBarStatus() {
        return StatusBarMode.Gradual;
    }

    @Override
    protected BasePresenter<BaseView> createPresenter() {
        // No presenter: this screen only reads the injected localFileUtils.
        return null;
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_city;
    }

    @Override
    protected boolean isOpenDagger() {
        return true;
    }
}
