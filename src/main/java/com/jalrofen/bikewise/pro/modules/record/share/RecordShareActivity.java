/*
 * Screen for writing a record share: a text description plus up to nine photos, shown in a
 * three-column grid backed by RecordShareAdapter. processLogic builds the grid and the two
 * dialogs, and restores any draft stored in Hawk under the two ACTION_KEY_RECORD_SHARE keys.
 * Photos picked in PhotoDialog go straight into the adapter. The publish button hands the text and
 * photo list to RecordSharePresenter. Leaving with content opens OptionDialog, which saves the
 * draft or drops it.
 */
package com.jalrofen.bikewise.pro.modules.record.share;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jalrofen.bikewise.pro.R;
import com.jalrofen.bikewise.pro.base.common.BaseActivity;
import com.jalrofen.bikewise.pro.base.common.BasePresenter;
import com.jalrofen.bikewise.pro.base.common.enums.StatusBarMode;
import com.jalrofen.bikewise.pro.base.common.utils.ToastUtils;
import com.jalrofen.bikewise.pro.base.common.widget.MarginDecoration;
import com.jalrofen.bikewise.pro.modules.dialog.OptionDialog;
import com.jalrofen.bikewise.pro.modules.dialog.PhotoDialog;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class RecordShareActivity extends BaseActivity<RecordShareView> implements RecordShareView, View.OnClickListener, OptionDialog.OnOptionDialogListener {

    @Inject
    RecordSharePresenter mPresenter;
    @BindView(R.id.photo_recycler_view)
    RecyclerView mPhotoRecyclerView;
    @BindView(R.id.desc)
    EditText mDesc;

    private RecordShareAdapter recordShareAdapter;
    private int type;
    private PhotoDialog photoDialog;
    private OptionDialog optionDialog;

    @Override
    protected BasePresenter<RecordShareView> createPresenter() {
        // Returns the field that RecordShareActivity_MembersInjector fills.
        return mPresenter;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        type = getIntent().getIntExtra("type", 0);
        setTitle(getString(R.string.share_time));
        mTitleBar.setRightText(getString(R.string.publish));
        mTitleBar.getRightCtv().setTextColor(ContextCompat.getColor(this, R.color.theme_color_0077FF));
        mTitleBar.setDividerViewVisibility(View.VISIBLE);
    }

    @Override
    public void onClickRightCtv() {
        String desc = mDesc.getText().toString().trim();
        // The adapter keeps its add tile (id 0) in the list while fewer than nine photos are
        // present, so a size of 1 means no photos. In that case the description is required and is
        // posted with an empty image string.
        if (recordShareAdapter.getData().size() == 1) {
            if (TextUtils.isEmpty(desc)) {
                ToastUtils.showLong(getString(R.string.error_50029));
                return;
            }
            mPresenter.posted(desc, "");
        } else {
            // The add tile is passed along too; the presenter filters it out by id.
            mPresenter.oss_batch_upload(desc, recordShareAdapter.getData());
        }
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        recordShareAdapter = new RecordShareAdapter();
        recordShareAdapter.setOnClickListener(this);
        // The same manager is given to the adapter, which uses it to compute thumbnail bounds when
        // a photo is opened full size.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recordShareAdapter.setGridLayoutManager(gridLayoutManager);
        mPhotoRecyclerView.setLayoutManager(gridLayoutManager);
        mPhotoRecyclerView.setAdapter(recordShareAdapter);
        mPhotoRecyclerView.addItemDecoration(new MarginDecoration());

        // onSave stores only photo entries, never the tile, and setList adds the tile back.
        List<RecordShareBean> recordShareBeans = Hawk.get("ACTION_KEY_RECORD_SHARE_BEAN");
        if (recordShareBeans != null) {
            recordShareAdapter.setList(recordShareBeans);
        }

        // Defaults to an empty field when no draft text was saved.
        mDesc.setText(Hawk.get("ACTION_KEY_RECORD_SHARE_CONTENT", ""));

        photoDialog = new PhotoDialog(this);
        // Multiple selection without cropping; each chosen file is handed to the adapter's
        // tackFile.
        photoDialog.setOpenCrop(false);
        photoDialog.setMoreChoose(true);
        photoDialog.setTackFileListener(recordShareAdapter);

        // Offers two ways out when leaving with content: save a draft (onSave) or discard it
        // (onQuit).
        optionDialog = new OptionDialog(this).setOnOptionDialogListener(this)
                .setSaveStr(getString(R.string.rough_draft))
                .setQuitStr(getString(R.string.no_save));
    }

    @Override
    public void onClickLeftCtv() {
        // Blank text and at most the add tile leave nothing worth keeping, so any old draft is
        // cleared and the screen closes without asking.
        if (TextUtils.isEmpty(mDesc.getText().toString().trim()) && recordShareAdapter.getData().size() <= 1) {
            Hawk.delete("ACTION_KEY_RECORD_SHARE_BEAN");
            Hawk.delete("ACTION_KEY_RECORD_SHARE_CONTENT");
            super.onClickLeftCtv();
        } else {
            optionDialog.show();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hardware back goes through the same draft check and is consumed here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onClickLeftCtv();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to the photo dialog so the images it requested can reach
        // the adapter.
        photoDialog.setResult(requestCode, resultCode, data);
    }

    @Override
    protected StatusBarMode showBarStatus() {
        return StatusBarMode.Gradual;
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_record_share;
    }

    @Override
    protected boolean isOpenDagger() {
        return true;
    }

    @Override
    public void onClick(View view) {

        // Only the add tile calls this listener, so the tile is in the list and size - 1 is the
        // photo count. For example, 3 photos plus the tile gives size 4, and 9 - 3 = 6 more may be
        // chosen.
        photoDialog.setMaxSelectable(9 - (recordShareAdapter.getData().size() - 1));
        photoDialog.show();
    }

    @Override
    public void onSave() {
        List<RecordShareBean> recordShareBeans = recordShareAdapter.getData();
        // Photos are written only when there are any, and only entries with a non-zero id are
        // kept, so the tile is not stored. Text is written only when it is non-blank.
        if (recordShareBeans.size() > 1) {
            List<RecordShareBean> shareBeans = new ArrayList<>();
            for (int i = 0; i < recordShareBeans.size(); i++) {
                if (recordShareBeans.get(i).id != 0) {
                    shareBeans.add(recordShareBeans.get(i));
                }
            }
            Hawk.put("ACTION_KEY_RECORD_SHARE_BEAN", shareBeans);
        }
        String content = mDesc.getText().toString().trim();
        if (!TextUtils.isEmpty(content)) {
            Hawk.put("ACTION_KEY_RECORD_SHARE_CONTENT", content);
        }

        // Leaves through onBackPressed, not onClickLeftCtv, so the draft check is not run again.
        onBackPressed();
    }

    @Override
    public void onQuit() {
        // Discards both draft keys before leaving.
        Hawk.delete("ACTION_KEY_RECORD_SHARE_BEAN");
        Hawk.delete("ACTION_KEY_RECORD_SHARE_CONTENT");
        onBackPressed();
    }

    @Override
    public BaseActivity<RecordShareView> getBaseActivity() {
        // Lets the presenter reach this activity for loading dialogs, lifecycle binding, strings
        // and finish().
        return this;
    }
}
