/*
 * Lets the user edit one text value, the nickname or the city depending on the int extra "type",
 * and hands the trimmed result back to the caller. The starting value arrives under NICK_NAME and
 * is put into the EditText. The save button is enabled only while the trimmed text is non-empty.
 * Save returns RESULT_OK with the text under the same key. The back arrow asks for confirmation
 * first if the text differs from the starting value.
 */
package com.jalrofen.bikewise.pro.modules.my.revise;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.jalrofen.bikewise.pro.R;
import com.jalrofen.bikewise.pro.base.common.BaseActivity;
import com.jalrofen.bikewise.pro.base.common.BasePresenter;
import com.jalrofen.bikewise.pro.base.common.BaseView;
import com.jalrofen.bikewise.pro.base.common.enums.StatusBarMode;
import com.jalrofen.bikewise.pro.modules.dialog.PromptDialog;

/**
 * 描述:修改昵称
 */
public class InfoNickNameActivity extends BaseActivity<BaseView> {


    @BindView(R.id.name)
    EditText mName;
    @BindView(R.id.save)
    Button mSave;

    private PromptDialog promptDialog;

    /**
     * Starting value from the caller; onClickLeftCtv compares the current text against it to
     * detect unsaved edits.
     */
    private String nickName;
    private int type = 0;
    
    /**
     * Key for both the incoming starting value and the outgoing result, for the city as well as
     * the nickname; ReviseInfoActivity reads and writes it.
     */
    public static final String NICK_NAME = "nickName";

    @Override
    protected void initView(Bundle savedInstanceState) {
        // 0, or a missing extra, gives the nickname title; any other value gives the city title.
        type = getIntent().getIntExtra("type",0);
        setTitle(getString(type == 0 ? R.string.revise_nickname : R.string.revise_city));
        mTitleBar.setDividerViewVisibility(View.VISIBLE);

    }

    @Override
    protected void setListener() {
        setOnClick(mSave, o -> saveClick());
        mName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
               // Checks the whole current text rather than the changed range, so whitespace-only
               // input such as "   " trims to empty and disables saving.
               mSave.setEnabled(!TextUtils.isEmpty(mName.getText().toString().trim()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClickLeftCtv() {
        // Compares trimmed text, so an original "Tom" and an edited "Tom " count as unchanged and
        // the screen closes without the prompt.
        if(nickName.equals(mName.getText().toString().trim())){
            super.onClickLeftCtv();
        }else{
            promptDialog.show();
        }
    }

    private void saveClick() {
        Intent intent = new Intent();
        // Trimmed, so leading or trailing spaces never reach the caller.
        intent.putExtra(NICK_NAME, mName.getText().toString().trim());
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    protected StatusBarMode showBarStatus() {
        return StatusBarMode.Gradual;
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        nickName = getIntent().getStringExtra(NICK_NAME);
        mName.setText(nickName);
        promptDialog = new PromptDialog(this).setMsg(getString(R.string.prompth_02)).setOnPromptClickListener(new PromptDialog.OnPromptClickListener() {
            @Override
            public void onPromptConfirm() {
                // No result is set on this path, so the caller gets RESULT_CANCELED and keeps its
                // old value.
                InfoNickNameActivity.this.onBackPressed();
            }

            @Override
            public void onPromptCancel() {
            }
        });
    }

    @Override
    protected BasePresenter<BaseView> createPresenter() {
        // No presenter: the screen makes no requests and reports only through its result intent.
        return null;
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_info_nick_name;
    }

    @Override
    protected boolean isOpenDagger() {
        return false;
    }
}
