/*
 * Fragment counterpart of BaseActivity, without status bar or state-layer handling. onCreateView
 * builds and binds the view, and onViewCreated attaches the presenter before the three subclass
 * hooks run. Visibility merges two sources: resume and pause count only while the fragment is not
 * hidden, and hide and show report directly. Title padding and permission requests are delegated
 * to the host activity.
 */
package com.jalrofen.bikewise.pro.base.common;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jakewharton.rxbinding3.view.RxView;
import com.jalrofen.bikewise.pro.base.common.enums.TopBarType;
import com.jalrofen.bikewise.pro.base.common.utils.JMPermissions;
import com.jalrofen.bikewise.pro.base.common.utils.RxBus;
import com.jalrofen.bikewise.pro.base.common.widget.TitleBar;
import com.trello.rxlifecycle3.components.support.RxFragment;

import java.util.concurrent.TimeUnit;

import butterknife.ButterKnife;
import dagger.android.support.AndroidSupportInjection;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

/**
 * Fragment 基类
 * onCreateView 加载布局（可带 TitleBar）并绑定 view；onViewCreated 里 attach presenter，再 initView → setListener → processLogic
 * 可见性：onResume / onPause（没被 hide 时）和 onHiddenChanged 调 onVisibleToUser / onInvisibleToUser
 */
public abstract class BaseFragment<V extends BaseView> extends RxFragment implements BaseView {

    protected TitleBar mTitleBar;

    private BasePresenter<V> mBasePresenter;

    @Override
    public void onAttach(@NonNull Context context) {
        // As with activities, injection runs before the super call.
        if (isOpenDagger()) {
            AndroidSupportInjection.inject(this);
        }
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view;
        if (getTopBarType() == TopBarType.TitleBar) {
            LinearLayout root = new LinearLayout(getContext());
            root.setOrientation(LinearLayout.VERTICAL);
            mTitleBar = new TitleBar(getContext());
            // 页签里的页面没有返回
            mTitleBar.showLeftCtv(false);
            // Only the right action gets a click handler here; the left one is hidden.
            mTitleBar.getRightCtv().setOnClickListener(v -> onClickRightCtv());
            root.addView(mTitleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Inflated against root without attaching; height 0 with weight 1 makes it fill the
            // space under the TitleBar.
            root.addView(inflater.inflate(getRootLayoutResID(), root, false),
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
            view = root;
        } else {
            // Without a TitleBar the layout is inflated against the container, so its own root
            // layout params apply.
            view = inflater.inflate(getRootLayoutResID(), container, false);
        }
        // Binding happens before onViewCreated, so all three hooks can use the bound fields.
        ButterKnife.bind(this, view);
        return view;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBasePresenter = createPresenter();
        if (mBasePresenter != null) {
            mBasePresenter.attachView((V) this);
            // The presenter observes the fragment's lifecycle, so it detaches its view when the
            // fragment is destroyed.
            getLifecycle().addObserver(mBasePresenter);
        }
        initView(savedInstanceState);
        setListener();
        processLogic(savedInstanceState);
    }

    protected abstract int getRootLayoutResID();

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void setListener();

    protected abstract void processLogic(Bundle savedInstanceState);

    /**
     * 可以返回 null
     */
    protected abstract BasePresenter<V> createPresenter();

    protected boolean isOpenDagger() {
        return false;
    }

    protected TopBarType getTopBarType() {
        return TopBarType.TitleBar;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment resumes with its activity but is not on screen, so it reports nothing.
        // With three tabs of which two are hidden, only the shown tab reports visible.
        if (!isHidden()) {
            onVisibleToUser();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!isHidden()) {
            onInvisibleToUser();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // hide and show do not pause or resume a fragment, so tab switches arrive here. Hiding A
        // and showing B gives A onInvisibleToUser and B onVisibleToUser.
        if (hidden) {
            onInvisibleToUser();
        } else {
            onVisibleToUser();
        }
    }

    /**
     * 对用户可见（页面回到前台，或 show 出来）
     */
    protected void onVisibleToUser() {
    }

    /**
     * 对用户不可见（被别的页面盖住，或 hide）
     */
    protected void onInvisibleToUser() {
    }

    /**
     * TitleBar 右边
     */
    public void onClickRightCtv() {
    }

    protected View findViewById(View parent, @IdRes int id) {
        return parent.findViewById(id);
    }

    /**
     * 顶部 view 让出状态栏（宿主 Activity 是 StatusBarMode.Screen 时）
     */
    protected void setTitleView(View view) {
        // With a host that is not a BaseActivity nothing happens; with one, the host's status bar
        // mode decides.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity<?>) getActivity()).setTitleView(view);
        }
    }

    protected void setOnClick(@IdRes int id, Consumer<Object> consumer) {
        // Needs the fragment view to exist, that is from onViewCreated on.
        setOnClick(getView().findViewById(id), consumer);
    }

    /**
     * 500ms 内只响应第一次点击，页面销毁时解除
     */
    protected void setOnClick(View view, Consumer<Object> consumer) {
        // Same 500ms throttling as in BaseActivity, but the binding follows fragment events: a
        // subscription made in onViewCreated ends in onDestroyView.
        RxView.clicks(view)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(bindToLifecycle())
                .subscribe(consumer);
    }

    /**
     * 在主线程接收 RxBus 事件，页面销毁时解除
     */
    protected <T> void toObservableAndBindToLifecycle(Class<T> eventType, Consumer<T> consumer) {
        RxBus.toObservable(eventType)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }

    /**
     * 申请权限，结果由宿主 Activity 的 onRequestPermissionsResult 交给 listener
     */
    protected void requestPermissions(String[] permissions, JMPermissions.OnRequestPermissionsListener listener) {
        // Results come back through the host's onRequestPermissionsResult, so the host must
        // forward them to JMPermissions, as BaseActivity does.
        JMPermissions.request(getActivity(), permissions, listener);
    }
}
