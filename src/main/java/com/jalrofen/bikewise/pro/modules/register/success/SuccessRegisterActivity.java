/*
 * Screen shown after an email registration. It receives the RegisterBody sent under "registerBean"
 * and passes it to SuccessRegisterPresenter, then lets the user resend the email, change the
 * address through UpdateEmailDailog, or go back to login. The injected presenter is also the
 * dialog's listener, so a changed address goes into the same stored body before the resend. When
 * LanguageUtils.isZhText() is false, the hint text gets a tappable "resend" link that also starts
 * a resend.
 */
package com.jalrofen.bikewise.pro.modules.register.success;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.jalrofen.bikewise.pro.R;
import com.jalrofen.bikewise.pro.base.common.BaseActivity;
import com.jalrofen.bikewise.pro.base.common.BasePresenter;
import com.jalrofen.bikewise.pro.base.common.enums.StatusBarMode;
import com.jalrofen.bikewise.pro.base.common.utils.ActivityUtils;
import com.jalrofen.bikewise.pro.base.common.utils.LanguageUtils;
import com.jalrofen.bikewise.pro.modules.dialog.UpdateEmailDailog;
import com.jalrofen.bikewise.pro.modules.login.LoginActivity;
import com.jalrofen.bikewise.pro.modules.main.MainActivity;
import com.jalrofen.bikewise.pro.network.parameter.req.RegisterBody;

import javax.inject.Inject;

public class SuccessRegisterActivity extends BaseActivity<SuccessRegisterView>
        implements SuccessRegisterView {

    @Inject
    SuccessRegisterPresenter mPresenter;
    /**
     * Created in initView and shown from the update_email click; its callback goes to mPresenter.
     */
    private UpdateEmailDailog updateEmailDailog;

    @BindView(R.id.again_send_hint) TextView mAgainSendHint;

    @Override
    protected StatusBarMode showBarStatus() {
        return StatusBarMode.Gradual;
    }

    @Override
    protected BasePresenter<SuccessRegisterView> createPresenter() {
        return mPresenter;
    }


    @Override
    public BaseActivity getBaseActivity() {
        return this;
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_success_register;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleBarDividerViewVisibility(View.VISIBLE);

        updateEmailDailog = new UpdateEmailDailog(this);
        // Needs mPresenter to be injected already; the presenter's onUpdateEmail then sets the new
        // address and resends.
        updateEmailDailog.setOnUpdateEmailDialog(mPresenter);

        if (!LanguageUtils.isZhText()) {
            String agree = getString(R.string.again_send_hint);
            SpannableString spanText = new SpannableString(agree);
            // The span covers the first "resend" and its 6 letters: in "Not received? resend",
            // indexOf gives 14 and toIndex 20. So the string resource must contain that exact
            // lowercase word.
            int toIndex = agree.indexOf("resend") + 6;
            spanText.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    mPresenter.resend_register_email();
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(ContextCompat.getColor(SuccessRegisterActivity.this,R.color.theme_color_0077FF));
                    ds.setUnderlineText(false);    //去除超链接的下划线
                }
            }, agree.indexOf("resend"), toIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mAgainSendHint.setText(spanText);
            // Colour 0 is transparent, so tapping the link leaves no highlight behind the text.
            mAgainSendHint.setHighlightColor(0);
            // LinkMovementMethod lets the ClickableSpan receive taps.
            mAgainSendHint.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }


    @Override
    protected boolean isOpenDagger() {
        return true;
    }

    @Override
    protected void setListener() {
        // The again_send button and the hint's span both call the same resend method.
        setOnClick(R.id.again_send, view -> mPresenter.resend_register_email());
        setOnClick(R.id.update_email, view -> updateEmailDailog.show());
        setOnClick(R.id.login, view -> {
            // Same navigation as a successful phone registration: back to MainActivity, then
            // LoginActivity.
            ActivityUtils.finishToActivity(MainActivity.class, false);
            ActivityUtils.startActivity(LoginActivity.class);
        });
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The cast relies on RegisterPresenter having stored a RegisterBody under this key; if the
        // extra is missing, the presenter keeps null.
        mPresenter.setRegisterBean((RegisterBody) getIntent().getParcelableExtra("registerBean"));
    }
}
