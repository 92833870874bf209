/*
 * Shows a dialog with one email field and two buttons. Each text change is checked with
 * RegexUtils.isEmail, and the result enables or disables the send button. Pressing send trims the
 * text, stores it in emailStr, hands it to the registered listener if there is one, and then
 * closes the dialog. Cancel only closes it.
 */
package com.jalrofen.bikewise.pro.modules.dialog;

import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.jalrofen.bikewise.pro.R;
import com.jalrofen.bikewise.pro.base.common.dialog.BaseDialogFragment;
import com.jalrofen.bikewise.pro.base.common.utils.RegexUtils;
import com.jakewharton.rxbinding3.widget.RxTextView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * @description:换绑邮箱dialog
 */
public class UpdateEmailDailog extends BaseDialogFragment {

    /**
     * Holds the last address sent from this dialog. initView puts it back into the field, or puts
     * an empty string when it is null or empty.
     */
    private String emailStr;
    private OnUpdateEmailDialog onUpdateEmailDialog;
    private EditText mEmail;

    public UpdateEmailDailog(FragmentActivity context) {
        super(context);
    }

    public void setOnUpdateEmailDialog(OnUpdateEmailDialog onUpdateEmailDialog) {
        this.onUpdateEmailDialog = onUpdateEmailDialog;
    }

    /**
     * Receives the trimmed address when send is pressed. It is not called on cancel.
     */
    public interface OnUpdateEmailDialog {
        void onUpdateEmail(String emailStr);
    }

    @Override
    public int bindLayout() {
        return R.layout.dialog_update_email;
    }

    @Override
    public int bindTheme() {
        return R.style.UpdateEmailDialogStyle;
    }

    @Override
    public void setWindowStyle(Window window) {

    }

    @Override
    public void initView(BaseDialogFragment dialog, View rootView) {
        setOnClick(R.id.cancel, v -> dismiss());
        // The lambda reads mEmail only when clicked, and by then initView has assigned it below,
        // so the handler can be registered before the lookup.
        setOnClick(R.id.update_email_send, v -> {
            emailStr = mEmail.getText().toString().trim();
            if (onUpdateEmailDialog != null)
                onUpdateEmailDialog.onUpdateEmail(emailStr);
            dismiss();
        });
        TextView update_email_send = rootView.findViewById(R.id.update_email_send);
        mEmail = rootView.findViewById(R.id.email);
        mEmail.setText(TextUtils.isEmpty(emailStr)? "" : emailStr);
        // textChanges emits the current text on subscribe as well as on each edit, so the button
        // state is set at once. An empty field leaves send disabled.
        RxTextView.textChanges(mEmail)
                .map(s -> RegexUtils.isEmail(mEmail.getText()))
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        update_email_send.setEnabled(aBoolean);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onCancel(BaseDialogFragment dialog) {

    }

    @Override
    public void onDismiss(BaseDialogFragment dialog) {

    }


}
