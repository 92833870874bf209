/*
 * A screen where the user types a bike name, either to bind a bike or to rename one already bound.
 * The intent's "type" extra picks the mode: 1 renames through the presenter's bike_info, 2 binds
 * with a broadcast bind body, and any other value binds with a plain bind body. The presenter
 * watches the text field and calls back setBinding, so the button is enabled only while the field
 * holds text.
 */
package com.jalrofen.bikewise.pro.modules.login.nickname;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.jalrofen.bikewise.pro.R;
import com.jalrofen.bikewise.pro.base.common.BaseActivity;
import com.jalrofen.bikewise.pro.base.common.BasePresenter;
import com.jalrofen.bikewise.pro.base.common.enums.StatusBarMode;
import com.jalrofen.bikewise.pro.modules.EventMessageUtils;

import javax.inject.Inject;

public class NicknameActivity extends BaseActivity<NicknameView> implements NicknameView {


    private String bikeId;
    private String carNickName;

    @BindView(R.id.nickname)
    EditText mNickName;
    @BindView(R.id.binding)
    Button mBinding;

    @BindView(R.id.carNameHint)
    TextView mCarNameHint;

    @Inject
    NicknamePresenter mPresenter;


    /**
     * This is the mode read from the launching intent. It is 0 when the extra is absent, which
     * takes the plain bind path.
     */
    private int type;

    @Override
    protected BasePresenter<NicknameView> createPresenter() {
        return mPresenter;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {

        type = getIntent().getIntExtra("type", 0);

        // In rename mode the field is prefilled with the current nickname and the button reads
        // save.
        if (type == 1) {
            carNickName = getIntent().getStringExtra("carNickName");
            bikeId = getIntent().getStringExtra("bikeId");
            mCarNameHint.setText(getString(R.string.car_nickName));
            mNickName.setText(carNickName);
            mBinding.setText(getString(R.string.save));
        }else if (type==2){
            // This stores the body that the presenter's bike_bind sends when type is 2.
            mPresenter.setBikeBroadBindBody(getIntent().getParcelableExtra("body"));
        }

    }

    @Override
    protected void setListener() {
        mPresenter.textChanges(mNickName);
        setOnClick(mBinding, v ->
        {
            // Both requests get the same trimmed text. A rename also needs the bikeId read from
            // the intent.
            if (type == 1) {
                mPresenter.bike_info(mNickName.getText().toString().trim(), bikeId);
            } else {
                mPresenter.bike_bind(type,mNickName.getText().toString().trim());
                // Posted on every bind click, right after the request starts, whatever its result;
                // a rename keeps the car tab's selection.
                EventMessageUtils.getInstance().sendEventPostSticky("msg_update_car", false, null);
            }
        }
        );
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The plain bind body is stored for types 0 and 2 as well, though bike_bind reads it only
        // when type is not 2.
        if (type != 1) {
            mPresenter.setBikeBindBean(getIntent().getParcelableExtra("bikeBindBean"));
        }

    }

    @Override
    protected StatusBarMode showBarStatus() {
        return StatusBarMode.Gradual;
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_nickname;
    }


    @Override
    protected boolean isOpenDagger() {
        return true;
    }

    @Override
    public void setBinding(boolean binding) {
        mBinding.setEnabled(binding);
    }

    @Override
    public BaseActivity getBaseActivity() {
        return this;
    }
}
