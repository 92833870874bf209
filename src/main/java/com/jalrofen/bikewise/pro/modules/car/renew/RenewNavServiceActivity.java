/*
 * Shows up to three purchasable service packages and lets the user pick one and start paying.
 * initView asks the presenter for the product list with type "1" and highlights the first box. The
 * response comes back through getProduceSuccess, which fills each box with a name and price.
 * Tapping a box stores its position, 0 to 2, in currentSelectProduceId. The renew button passes
 * that position to the presenter, which checks it against its own copy of the list before opening
 * the payment popup.
 */
package com.jalrofen.bikewise.pro.modules.car.renew;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jalrofen.bikewise.pro.R;
import com.jalrofen.bikewise.pro.base.common.BaseActivity;
import com.jalrofen.bikewise.pro.base.common.BasePresenter;
import com.jalrofen.bikewise.pro.base.common.enums.StatusBarMode;
import com.jalrofen.bikewise.pro.base.common.utils.LanguageUtils;
import com.jalrofen.bikewise.pro.network.parameter.bean.AllResBean;
import com.jalrofen.bikewise.pro.network.parameter.bean.BikerExceptionBean;
import com.jalrofen.bikewise.pro.network.parameter.bean.ProductBean;

import java.util.List;

import javax.inject.Inject;

public class RenewNavServiceActivity extends BaseActivity<RenewNavServiceView> implements RenewNavServiceView{

    @BindView(R.id.five_layout)
    RelativeLayout five_layout;
    @BindView(R.id.fifteen_layout)
    RelativeLayout fifteen_layout;
    @BindView(R.id.fifty_layout)
    RelativeLayout fifty_layout;
    @BindView(R.id.produce1Name)
    TextView produce1Name;
    @BindView(R.id.produce2Name)
    TextView produce2Name;
    @BindView(R.id.produce3Name)
    TextView produce3Name;
    @BindView(R.id.produce1Price)
    TextView produce1Price;
    @BindView(R.id.produce2Price)
    TextView produce2Price;
    @BindView(R.id.produce3Price)
    TextView produce3Price;



    /**
     * Position of the highlighted box, matching the index in the product list: five_layout is 0,
     * fifteen_layout is 1 and fifty_layout is 2. It starts at 0 to agree with the default
     * selection made in initView.
     */
    private int currentSelectProduceId = 0;
    /**
     * Product-list type sent to svs_product_list. It is not the payment type that the presenter
     * passes to the H5 page.
     */
    private final String PAY_TYPE = "1";
    /**
     * Filled by RenewNavServiceActivity_MembersInjector. createPresenter returns this field, so it
     * is null unless injection has already run.
     */
    @Inject RenewNavServicePresenter mPresenter;

    @Override protected void initView(Bundle savedInstanceState) {
        setTitle(getString(R.string.navigation_service_title));
        mTitleBar.setDividerViewVisibility(View.VISIBLE);
        mTitleBar.setNavServiceTitleBarStyle();
        // The request is asynchronous. Box names and prices stay at their layout defaults until
        // getProduceSuccess runs.
        mPresenter.svs_product_list(PAY_TYPE);
        // Makes the first box the default choice, so the renew button has a valid index before any
        // tap.
        selectBayLayout(five_layout.getId());
    }

    @Override
    public void onClickRightCtv() {
        // The title bar's right button asks the presenter to clear all exceptions. Success arrives
        // through allReadSuccess.
        mPresenter.bike_exception_clear();
    }

    @Override
    protected void setListener() {
        setOnClick(R.id.renew_now, o -> {
            // The presenter does nothing if the list has not loaded yet or is too short. For
            // example, with two products and the third box selected, index 2 is not below size 2,
            // so no popup opens.
            mPresenter.payProduce(currentSelectProduceId);
        });
        setOnClick(five_layout, o -> {
            selectBayLayout(five_layout.getId());
        });
        setOnClick(fifteen_layout, o -> {
            selectBayLayout(fifteen_layout.getId());
        });
        setOnClick(fifty_layout, o -> {
            selectBayLayout(fifty_layout.getId());
        });

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }

    @Override
    protected boolean isOpenDagger() {
        // Enables field injection, which sets mPresenter.
        return true;
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_renew_nav_serviceing;
    }

    @Override protected BasePresenter<RenewNavServiceView> createPresenter() {
        return mPresenter;
    }


    @Override public void setSuccess(AllResBean allResBean) {
        BikerExceptionBean bikerExceptionBean = (BikerExceptionBean) allResBean;
    }

    @Override public void setFail() {

    }

    @Override
    public void allReadSuccess() {

    }

    /**
     * 套餐选择框
     * @param id
     */
    private void selectBayLayout(int id) {

        Drawable drawableSelect = this.getResources().getDrawable(R.drawable.pay_num_ly_select);
        Drawable drawable = this.getResources().getDrawable(R.drawable.pay_num_ly);

        // An id other than the three boxes leaves both the index and the backgrounds unchanged.
        switch (id) {

            case R.id.five_layout:
                // Each case sets one index and gives the selected drawable to exactly one box, so
                // only one box ever looks selected.
                currentSelectProduceId = 0;
                five_layout.setBackgroundDrawable(drawableSelect);
                fifteen_layout.setBackgroundDrawable(drawable);
                fifty_layout.setBackgroundDrawable(drawable);
                break;

            case R.id.fifteen_layout:
                currentSelectProduceId = 1;
                five_layout.setBackgroundDrawable(drawable);
                fifteen_layout.setBackgroundDrawable(drawableSelect);
                fifty_layout.setBackgroundDrawable(drawable);
                break;

            case R.id.fifty_layout:
                currentSelectProduceId = 2;
                five_layout.setBackgroundDrawable(drawable);
                fifteen_layout.setBackgroundDrawable(drawable);
                fifty_layout.setBackgroundDrawable(drawableSelect);
                break;
        }
    }

    /**
     * 设置状态栏样式
     *
     * @return
     */
    @Override protected StatusBarMode showBarStatus() {
        return StatusBarMode.Gradual;
    }

    @Override public void getProduceSuccess(List<ProductBean> productBeanList) {

        // The loop index decides which row is filled. Entries past the third are ignored. With
        // fewer than three entries, the remaining rows keep their layout text.
        for (int i = 0; i < productBeanList.size(); i++) {
            ProductBean bean = productBeanList.get(i);
            switch (i) {
                case 0:
                    // Picks the localized name or the English name according to
                    // LanguageUtils.isZhText.
                    if(LanguageUtils.isZhText()){
                        produce1Name.setText(bean.name);
                    }else{
                        produce1Name.setText(bean.nameEn);
                    }
                    // Concatenating with an empty string turns the price into its string form for
                    // setText.
                    produce1Price.setText(bean.price + "");
                    break;
                case 1:
                    if(LanguageUtils.isZhText()){
                        produce2Name.setText(bean.name);
                    }else{
                        produce2Name.setText(bean.nameEn);
                    }
                    produce2Price.setText(bean.price + "");
                    break;
                case 2:
                    if(LanguageUtils.isZhText()){
                        produce3Name.setText(bean.name);
                    }else{
                        produce3Name.setText(bean.nameEn);
                    }
                    produce3Price.setText(bean.price + "");
                    break;
            }
        }
    }
}
