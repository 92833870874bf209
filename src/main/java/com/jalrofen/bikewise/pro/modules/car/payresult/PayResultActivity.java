/*
 * Runs a screen that only shows a title bar with a divider line. The screen gets its presenter
 * through Dagger and returns it to the base class from createPresenter. Tapping the title bar's
 * right text asks the presenter to run bike_exception_clear. The list-result, failure and all-read
 * callbacks are accepted here but leave the screen unchanged.
 */
package com.jalrofen.bikewise.pro.modules.car.payresult;

import android.os.Bundle;
import android.view.View;

import com.jalrofen.bikewise.pro.R;
import com.jalrofen.bikewise.pro.base.common.BaseActivity;
import com.jalrofen.bikewise.pro.base.common.BasePresenter;
import com.jalrofen.bikewise.pro.base.common.enums.StatusBarMode;
import com.jalrofen.bikewise.pro.network.parameter.bean.AllResBean;
import com.jalrofen.bikewise.pro.network.parameter.bean.BikerExceptionBean;

import javax.inject.Inject;

/**
 * 支付结果
 */
public class PayResultActivity extends BaseActivity<PayResultView> implements PayResultView {

    /**
     * Set by PayResultActivity_MembersInjector. createPresenter returns this field as it is, so it
     * stays null unless injection has already run.
     */
    @Inject
    PayResultPresenter mPresenter;

    @Override
    protected StatusBarMode showBarStatus() {
        return StatusBarMode.Gradual;
    }


    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_pay_result;
    }

    @Override
    protected boolean isOpenDagger() {
        return true;
    }

    @Override
    protected BasePresenter<PayResultView> createPresenter() {
        return mPresenter;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(getString(R.string.navigation_service_title));
        mTitleBar.setDividerViewVisibility(View.VISIBLE);

    }

    @Override
    public void onClickRightCtv() {
        // The result comes back through allReadSuccess, which does nothing on this screen.
        mPresenter.bike_exception_clear();
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    public void setSuccess(AllResBean bean) {
        BikerExceptionBean listBean = ((BikerExceptionBean) bean);
    }

    @Override
    public void setFail() {

    }

    @Override
    public void allReadSuccess() {

    }
}
