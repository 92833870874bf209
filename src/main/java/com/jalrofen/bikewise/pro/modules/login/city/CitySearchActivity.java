/*
 * Loads the country's cities once in initView. On every change of the search box it rebuilds the
 * shown list from the cities whose lower-cased name contains the trimmed, lower-cased text. A tap
 * returns the row's city through CityActivity.choose, so the caller receives the same CITY extra
 * as from the full list. setListener uses cityAdapter and cities, which initView sets.
 */
package com.jalrofen.bikewise.pro.modules.login.city;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding3.widget.RxTextView;
import com.jalrofen.bikewise.pro.R;
import com.jalrofen.bikewise.pro.base.common.BaseActivity;
import com.jalrofen.bikewise.pro.base.common.BasePresenter;
import com.jalrofen.bikewise.pro.base.common.BaseView;
import com.jalrofen.bikewise.pro.base.common.enums.StatusBarMode;
import com.jalrofen.bikewise.pro.base.common.utils.LocalFileUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * 搜索城市：输入框里的文字过滤 "country" 的城市，点一行带着 "city" 返回
 */
public class CitySearchActivity extends BaseActivity<BaseView> {

    @Inject
    LocalFileUtils localFileUtils;

    private CityAdapter cityAdapter;
    private List<String> cities;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(getString(R.string.city_search));
        mTitleBar.setDividerViewVisibility(View.VISIBLE);
        // A missing country is passed on as null, the same way CityActivity passes it.
        cities = localFileUtils.getCityList(getIntent().getStringExtra(CityActivity.COUNTRY));
        RecyclerView recyclerView = findViewById(R.id.city_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        cityAdapter = new CityAdapter();
        recyclerView.setAdapter(cityAdapter);
    }

    @Override
    protected void setListener() {
        cityAdapter.setOnItemClickListener((adapter, view, position) -> CityActivity.choose(this, cityAdapter.getData().get(position)));
        // Emits the current text at once, so the whole list shows before any typing.
        RxTextView.textChanges(findViewById(R.id.search))
                .compose(bindToLifecycle())
                .subscribe(text -> {
                    // Locale.ROOT keeps case folding the same on every device locale; "  PAR "
                    // becomes "par" and matches "Paris". An empty key matches every city, since
                    // contains("") is true.
                    String key = text.toString().trim().toLowerCase(Locale.ROOT);
                    List<String> result = new ArrayList<>();
                    for (String city : cities) {
                        if (city.toLowerCase(Locale.ROOT).contains(key)) {
                            result.add(city);
                        }
                    }
                    // setList replaces the data, so a tap's position indexes the filtered list,
                    // not cities.
                    cityAdapter.setList(result);
                });
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }

    @Override
    protected StatusBarMode showBarStatus() {
        return StatusBarMode.Gradual;
    }

    @Override
    protected BasePresenter<BaseView> createPresenter() {
        return null;
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_city_search;
    }

    @Override
    protected boolean isOpenDagger() {
        return true;
    }
}
