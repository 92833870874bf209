/*
 * Base class for dialog fragments where a subclass supplies the layout, theme and window styling
 * and fills in the content. The lifecycle calls these hooks in order: onCreate applies the theme
 * with no title, onCreateView inflates the layout and passes the root to initView, and onStart
 * styles the window once the dialog exists. The activity stored at construction supplies the
 * fragment manager used by show(). setOnClick looks views up in the inflated root, so it works
 * only after onCreateView. The framework's cancel and dismiss callbacks are forwarded to the
 * subclass hooks.
 */
package com.jalrofen.bikewise.pro.base.common.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.fragment.app.FragmentActivity;

import com.jakewharton.rxbinding3.view.RxView;
import com.trello.rxlifecycle3.components.support.RxDialogFragment;

import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Consumer;

/**
 * DialogFragment 基类：子类给出布局、主题、窗口样式，在 initView 里设置内容
 */
public abstract class BaseDialogFragment extends RxDialogFragment {

    private FragmentActivity mActivity;
    private View mRootView;

    public BaseDialogFragment(FragmentActivity activity) {
        mActivity = activity;
    }

    @LayoutRes
    public abstract int bindLayout();

    @StyleRes
    public abstract int bindTheme();

    public abstract void setWindowStyle(Window window);

    public abstract void initView(BaseDialogFragment dialog, View rootView);

    public abstract void onCancel(BaseDialogFragment dialog);

    public abstract void onDismiss(BaseDialogFragment dialog);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE removes the dialog's title area. setStyle has to run before the dialog is
        // created, which is why it is called in onCreate.
        setStyle(STYLE_NO_TITLE, bindTheme());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        mRootView = inflater.inflate(bindLayout(), container, false);
        initView(this, mRootView);
        return mRootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() is null when the fragment is embedded as a plain view, so the window is
        // styled only when a real dialog exists.
        if (getDialog() != null) {
            setWindowStyle(getDialog().getWindow());
        }
    }

    public void show() {
        // The simple class name is used as the tag, so two shown instances of the same subclass
        // share one tag.
        show(mActivity.getSupportFragmentManager(), getClass().getSimpleName());
    }

    /**
     * 点击 rootView 里的 view，500ms 内只响应第一次
     */
    protected void setOnClick(@IdRes int id, Consumer<Object> consumer) {
        // bindToLifecycle ends the subscription at the lifecycle event that matches the one in
        // which it started, so the consumer does not outlive the view.
        RxView.clicks(mRootView.findViewById(id))
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(bindToLifecycle())
                .subscribe(consumer);
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        // This resolves to the abstract overload because this is a BaseDialogFragment, so the
        // subclass gets the event after the framework has handled it.
        onCancel(this);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        onDismiss(this);
    }
}
