/*
 * Shows three selectable service packages and starts payment for the chosen one. initView asks the
 * presenter for the package list and marks the first layout as selected. The presenter answers
 * through getProduceSuccess, which fills the three name and price labels. Taps on the three
 * layouts go through selectBayLayout, which keeps currentSelectProduceId at 0, 1 or 2 and swaps
 * the backgrounds. The activate button hands that index to the presenter's payProduce, and the
 * right title-bar action calls bike_exception_clear, whose success comes back through
 * allReadSuccess.
 */
package com.jalrofen.bikewise.pro.modules.car.nav;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jalrofen.bikewise.pro.R;
import com.jalrofen.bikewise.pro.base.common.BaseActivity;
import com.jalrofen.bikewise.pro.base.common.BasePresenter;
import com.jalrofen.bikewise.pro.base.common.enums.StatusBarMode;
import com.jalrofen.bikewise.pro.base.common.enums.TopBarType;
import com.jalrofen.bikewise.pro.base.common.utils.LanguageUtils;
import com.jalrofen.bikewise.pro.network.parameter.bean.AllResBean;
import com.jalrofen.bikewise.pro.network.parameter.bean.BikerExceptionBean;
import com.jalrofen.bikewise.pro.network.parameter.bean.ProductBean;

import java.util.List;

import javax.inject.Inject;

public class OpenNavServiceingActivity extends BaseActivity<OpenNavServiceingView> implements OpenNavServiceingView {

    /**
     * Set by OpenNavServiceingActivity_MembersInjector. createPresenter and initView read this
     * field directly, so injection has to happen before either of them runs.
     */
    @Inject
    OpenNavServiceingPresenter mPresenter;
    @BindView(R.id.activate_now)
    Button activate_now;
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
     * Sent as the product type to svs_product_list. It is a separate value from the presenter's
     * int PAY_TYPE, which goes to the payment page.
     */
    private final String PAY_TYPE="1";

    /**
     * This is a position in the presenter's product list, not a server id. Only selectBayLayout
     * changes it, always to 0, 1 or 2.
     */
    private int currentSelectProduceId = 0;//当前选择 的 套餐 ID，默认 是 第一个 套餐

    @Override
    protected BasePresenter<OpenNavServiceingView> createPresenter() {
        return mPresenter;
    }

    @Override
    protected boolean isOpenDagger() {
        return true;
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_open_nav_serviceing;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.pay_nav_service_backgroud;
    }

    @Override
    protected StatusBarMode showBarStatus() {
        return StatusBarMode.Gradual;
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }

    @Override
    protected void initView(Bundle bundle) {
        setTitle(getString(R.string.navigation_service_title));
        mTitleBar.setDividerViewVisibility(View.VISIBLE);
        mTitleBar.setNavServiceTitleBarStyle();

        // The answer arrives asynchronously through getProduceSuccess. Until then the name and
        // price labels show whatever the layout defines.
        mPresenter.svs_product_list(PAY_TYPE);

        // Selecting the first layout here makes its background match the initial index of 0 before
        // the user taps anything.
        selectBayLayout(five_layout.getId());
    }

    @Override
    public void onClickRightCtv() {
        // On success the presenter calls allReadSuccess, which does nothing on this screen.
        mPresenter.bike_exception_clear();
    }

    @Override
    protected void setListener() {
        // The presenter ignores this tap when the list has not loaded yet or the index is past its
        // end. For example, if two packages came back and the third layout is selected, 2 is not
        // less than size 2, so nothing opens.
        setOnClick(activate_now, aVoid -> {
            mPresenter.payProduce(currentSelectProduceId);

        });
        setOnClick(five_layout, aVoid -> {
            //选择 第一个 套餐
            selectBayLayout(five_layout.getId());
        });
        setOnClick(fifteen_layout, aVoid -> {
            //选择 第二个 套餐
            selectBayLayout(fifteen_layout.getId());
        });
        setOnClick(fifty_layout, aVoid -> {
            //选择 第三个 套餐
            selectBayLayout(fifty_layout.getId());
        });
    }

    @Override
    protected TopBarType getTopBarType() {
        return TopBarType.TitleBar;
    }

    @Override
    public void setSuccess(AllResBean allResBean) {
        BikerExceptionBean bikerExceptionBean = (BikerExceptionBean) allResBean;

    }

    @Override
    public void setFail() {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 选择 选择 充值 布局
     *
     * @param btnId 被选中布局的 id
     */
    private void selectBayLayout(int btnId) {
        // Both drawables are fetched on every call. Exactly one layout gets the selected
        // background and the other two get the plain one.
        Drawable selectDrawable = getResources().getDrawable(R.drawable.pay_num_ly_select);
        Drawable noDrawable = getResources().getDrawable(R.drawable.pay_num_ly);
        // An id other than the three layouts matches no case, so both the index and the
        // backgrounds stay as they were.
        switch (btnId) {
            case R.id.five_layout:
                currentSelectProduceId = 0;
                five_layout.setBackgroundDrawable(selectDrawable);
                fifteen_layout.setBackgroundDrawable(noDrawable);
                fifty_layout.setBackgroundDrawable(noDrawable);
                break;
            case R.id.fifteen_layout:
                currentSelectProduceId = 1;
                five_layout.setBackgroundDrawable(noDrawable);
                fifteen_layout.setBackgroundDrawable(selectDrawable);
                fifty_layout.setBackgroundDrawable(noDrawable);
                break;
            case R.id.fifty_layout:
                currentSelectProduceId = 2;
                five_layout.setBackgroundDrawable(noDrawable);
                fifteen_layout.setBackgroundDrawable(noDrawable);
                fifty_layout.setBackgroundDrawable(selectDrawable);
                break;
        }
    }


    /**
     * 获取到 套餐 产品 信息
     *
     * @param productBeanList 套餐 列表
     */
    @Override
    public void getProduceSuccess(List<ProductBean> productBeanList) {
        // List position i fills label row i+1, and entries past position 2 are skipped. With five
        // packages, rows 1 to 3 show items 0 to 2. With two packages, row 3 keeps its layout text.
        // The presenter only calls this with a non-empty list.
        for (int i = 0; i < productBeanList.size(); i++) {
            ProductBean productBean = productBeanList.get(i);
            switch (i) {
                case 0:
                    // The UI language decides whether the localized name or nameEn is shown. The
                    // price is shown the same way in both cases.
                    if (LanguageUtils.isZhText()) {
                        produce1Name.setText(productBean.name);
                    } else {
                        produce1Name.setText(productBean.nameEn);
                    }
                    // Concatenating with an empty string makes setText receive text. An int passed
                    // directly would be treated as a string resource id.
                    produce1Price.setText("" + productBean.price);
                    break;
                case 1:
                    if (LanguageUtils.isZhText()) {
                        produce2Name.setText(productBean.name);
                    } else {
                        produce2Name.setText(productBean.nameEn);
                    }
                    produce2Price.setText("" + productBean.price);
                    break;
                case 2:
                    if (LanguageUtils.isZhText()) {
                        produce3Name.setText(productBean.name);
                    } else {
                        produce3Name.setText(productBean.nameEn);
                    }
                    produce3Price.setText("" + productBean.price);
                    break;
            }
        }
    }

    /**
     * 标记全部已读成功
     */
    @Override
    public void allReadSuccess() {

    }

}
