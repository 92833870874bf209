/*
 * Base for screens. It wraps the inflated content in a state layer: a FrameLayout that holds the
 * content plus at most one lazily inflated view per Callback class, switched by showLayout and
 * showSuccess. The presenter created by the subclass is attached to this screen and follows its
 * lifecycle. The click and RxBus helpers dispose their subscriptions with the activity. Permission
 * results arrive in onRequestPermissionsResult and are handed to JMPermissions, which calls back
 * this screen or a fragment's listener.
 */
package com.jalrofen.bikewise.pro.base.common;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import com.jakewharton.rxbinding3.view.RxView;
import com.jalrofen.bikewise.pro.R;
import com.jalrofen.bikewise.pro.base.common.callback.Callback;
import com.jalrofen.bikewise.pro.base.common.callback.LoadingCallback;
import com.jalrofen.bikewise.pro.base.common.enums.StatusBarMode;
import com.jalrofen.bikewise.pro.base.common.enums.TopBarType;
import com.jalrofen.bikewise.pro.base.common.utils.JMPermissions;
import com.jalrofen.bikewise.pro.base.common.utils.RestartUtils;
import com.jalrofen.bikewise.pro.base.common.utils.RxBus;
import com.jalrofen.bikewise.pro.base.common.widget.TitleBar;
import com.jalrofen.bikewise.pro.modules.main.MainActivity;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import butterknife.ButterKnife;
import dagger.android.AndroidInjection;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

/**
 * Activity 基类
 * onCreate 顺序：注入 → 重启检查 → 状态栏 → 布局（可带 TitleBar）→ ButterKnife → 状态布局 → presenter → initView → setListener → processLogic
 */
public abstract class BaseActivity<V extends BaseView> extends RxAppCompatActivity implements BaseView, JMPermissions.OnRequestPermissionsListener {

    /**
     * Null when getTopBarType() is not TitleBar or getRootLayoutResID() is 0. setTitle checks for
     * that; setTitleBarDividerViewVisibility requires it to be set.
     */
    protected TitleBar mTitleBar;

    /**
     * Null when createPresenter returns null. Otherwise it observes this lifecycle and detaches
     * its view in onDestroy, so its get() returns null from then on.
     */
    private BasePresenter<V> mBasePresenter;

    /**
     * 状态布局：盖在内容 view 上的容器，内容本身，已创建的状态 view
     */
    private FrameLayout mLoadLayout;
    /**
     * The wrapped view. It is INVISIBLE while a state view shows and VISIBLE after showSuccess.
     */
    private View mLoadContent;
    /**
     * Keyed by Callback class, so each state layout is inflated once per state layer and then only
     * toggled.
     */
    private final Map<Class<? extends Callback>, View> mCallbackViews = new HashMap<>();

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate, as Dagger's Android support expects, so injected
        // fields are set before anything restored during super.onCreate uses them.
        if (isOpenDagger()) {
            AndroidInjection.inject(this);
        }
        super.onCreate(savedInstanceState);
        // 进程被回收后直接恢复到这个页面（没经过 Splash），重新启动 app
        if (RestartUtils.getInstance().getAppStatus() != RestartUtils.STATUS_NORMAL) {
            restartApp();
        }
        initStatusBar();

        // Stays null when getRootLayoutResID() is 0, which also skips the state layer below.
        View content = null;
        if (getRootLayoutResID() != 0) {
            if (getTopBarType() == TopBarType.TitleBar) {
                // Vertical root: the TitleBar at its own height on top, and the screen layout
                // below it with height 0 and weight 1, filling the rest.
                LinearLayout root = new LinearLayout(this);
                root.setOrientation(LinearLayout.VERTICAL);
                mTitleBar = new TitleBar(this);
                root.addView(mTitleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // Inflated with root as parent but not attached, so the XML layout params are
                // read; they are then replaced by the weighted ones.
                content = getLayoutInflater().inflate(getRootLayoutResID(), root, false);
                root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
                setContentView(root);
                mTitleBar.getLeftCtv().setOnClickListener(v -> onClickLeftCtv());
                mTitleBar.getRightCtv().setOnClickListener(v -> onClickRightCtv());
                // In Screen mode the content draws under the status bar, so the title bar is
                // padded down by the status bar's height.
                if (showBarStatus() == StatusBarMode.Screen) {
                    setTitleView(mTitleBar);
                }
            } else {
                setContentView(getRootLayoutResID());
                // The first child of android.R.id.content is the inflated layout root, and that
                // view is what the state layer wraps.
                content = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
            }
        }
        // 不在 onDestroy 里 unbind：有的页面在 super.onDestroy() 之后还用绑定的 view
        ButterKnife.bind(this);

        // onContentViewLoad leaves the loading view showing. Screens whose isShowSuccess is true
        // reveal the content at once; the others stay on loading until they call showSuccess or
        // showLayout.
        if (content != null && isAllViewLoadService()) {
            onContentViewLoad(content);
            if (isShowSuccess()) {
                showSuccess();
            }
        }

        // Created after binding and before initView, so all three hooks can use both the bound
        // views and the presenter.
        mBasePresenter = createPresenter();
        if (mBasePresenter != null) {
            // The unchecked cast holds only if the subclass itself implements V.
            mBasePresenter.attachView((V) this);
            getLifecycle().addObserver(mBasePresenter);
        }

        initView(savedInstanceState);
        setListener();
        processLogic(savedInstanceState);
    }

    private void initStatusBar() {
        Window window = getWindow();
        // Clearing the translucent flag and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets
        // setStatusBarColor take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (showBarStatus() == StatusBarMode.Screen) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            int color = ContextCompat.getColor(this, getStatusBarColor());
            window.setStatusBarColor(color);
            // 浅色状态栏用深色图标
            if (ColorUtils.calculateLuminance(color) > 0.5) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
        if (isKeyboardEnable()) {
            // ADJUST_RESIZE shrinks the window while the keyboard is open, so views at the bottom
            // move up above it.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    /**
     * Return 0 to skip setContentView, the TitleBar and the state layer altogether.
     */
    protected abstract int getRootLayoutResID();

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void setListener();

    protected abstract void processLogic(Bundle savedInstanceState);

    /**
     * 可以返回 null（页面没有 presenter）
     */
    protected abstract BasePresenter<V> createPresenter();

    /**
     * Gradual keeps the content below a solid bar colored by getStatusBarColor; Screen lays the
     * content under a transparent bar.
     */
    protected StatusBarMode showBarStatus() {
        return StatusBarMode.Gradual;
    }

    @ColorRes
    protected int getStatusBarColor() {
        return R.color.base_status_bar;
    }

    /**
     * A screen that returns true needs an injector in the Dagger graph, because
     * AndroidInjection.inject looks one up for its class.
     */
    protected boolean isOpenDagger() {
        return false;
    }

    protected TopBarType getTopBarType() {
        return TopBarType.TitleBar;
    }

    /**
     * false：一开始显示加载中，等 showSuccess()
     */
    protected boolean isShowSuccess() {
        return true;
    }

    /**
     * false：不给整个内容加状态布局，页面自己调 onContentViewLoad(view)
     */
    protected boolean isAllViewLoadService() {
        return true;
    }

    /**
     * 有输入框在底部的页面返回 true，键盘弹出时调整布局
     */
    protected boolean isKeyboardEnable() {
        return false;
    }

    /**
     * 有 Toolbar 的页面在这里设置它
     */
    protected void initToolBar(Toolbar toolbar) {
    }

    /**
     * 把状态布局（加载中 / 空 / 错误）放在 view 上，view 在父布局里的位置和大小不变，默认显示加载中
     */
    protected void onContentViewLoad(View view) {
        // The view must already have a parent. The FrameLayout takes over its index and its layout
        // params, so the parent lays it out exactly where the view was.
        ViewGroup parent = (ViewGroup) view.getParent();
        FrameLayout loadLayout = new FrameLayout(this);
        int index = parent.indexOfChild(view);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        parent.removeViewAt(index);
        parent.addView(loadLayout, index, params);
        // The view fills the FrameLayout. State views are added after it, and FrameLayout draws
        // later children on top.
        loadLayout.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mLoadLayout = loadLayout;
        mLoadContent = view;
        // Views cached for an earlier layer belong to the old FrameLayout, so the cache starts
        // empty.
        mCallbackViews.clear();
        showLayout(LoadingCallback.class);
    }

    /**
     * 显示一个状态布局（LoadingCallback / EmptyCallback / ErrorCallback）
     */
    protected void showLayout(Class<? extends Callback> callback) {
        // Does nothing until onContentViewLoad has built a layer, for example when
        // getRootLayoutResID() is 0.
        if (mLoadLayout == null) {
            return;
        }
        View callbackView = mCallbackViews.get(callback);
        if (callbackView == null) {
            int layoutId;
            try {
                // Each Callback class needs an accessible no-argument constructor. Only the
                // returned layout id is used; the instance is then dropped.
                layoutId = callback.getDeclaredConstructor().newInstance().onCreateView();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(callback.getName(), e);
            }
            callbackView = getLayoutInflater().inflate(layoutId, mLoadLayout, false);
            // Any state layout may contain a view with id base_callback_retry, and clicking it
            // calls onNetReload.
            View retry = callbackView.findViewById(R.id.base_callback_retry);
            if (retry != null) {
                retry.setOnClickListener(this::onNetReload);
            }
            mLoadLayout.addView(callbackView);
            mCallbackViews.put(callback, callbackView);
        }
        // Afterwards exactly one state view is visible. Going from loading to error leaves loading
        // GONE and error VISIBLE.
        for (View view : mCallbackViews.values()) {
            view.setVisibility(view == callbackView ? View.VISIBLE : View.GONE);
        }
        // INVISIBLE keeps the content's place in the layout while the state view is drawn over it.
        mLoadContent.setVisibility(View.INVISIBLE);
    }

    /**
     * 隐藏状态布局，显示内容
     */
    protected void showSuccess() {
        if (mLoadLayout == null) {
            return;
        }
        for (View view : mCallbackViews.values()) {
            view.setVisibility(View.GONE);
        }
        mLoadContent.setVisibility(View.VISIBLE);
    }

    /**
     * 错误布局点了重试
     */
    protected void onNetReload(View v) {
    }

    @Override
    public void setTitle(CharSequence title) {
        // The super call keeps the Activity title in step with the TitleBar text.
        super.setTitle(title);
        if (mTitleBar != null) {
            mTitleBar.setTitleText(title);
        }
    }

    protected void setTitleBarDividerViewVisibility(int visibility) {
        mTitleBar.setDividerViewVisibility(visibility);
    }

    /**
     * StatusBarMode.Screen 时内容在状态栏下面，顶部 view 加上状态栏的高度
     */
    protected void setTitleView(View view) {
        // Outside Screen mode the status bar does not overlap the content, so the view is left as
        // it is.
        if (view == null || showBarStatus() != StatusBarMode.Screen) {
            return;
        }
        int statusBarHeight = getStatusBarHeight();
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Only a fixed height grows. A 48px bar with a 24px status bar becomes 72px with 24px more
        // top padding, keeping a 48px area for its content. MATCH_PARENT and WRAP_CONTENT are
        // negative, so those views get only the padding.
        if (params != null && params.height > 0) {
            params.height += statusBarHeight;
            view.setLayoutParams(params);
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBarHeight, view.getPaddingRight(), view.getPaddingBottom());
    }

    private int getStatusBarHeight() {
        // Looks up the platform's status_bar_height dimension and gives 0 when the resource is not
        // found.
        int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? getResources().getDimensionPixelSize(resId) : 0;
    }

    /**
     * TitleBar 左边，默认关闭页面
     */
    public void onClickLeftCtv() {
        finish();
    }

    /**
     * TitleBar 右边
     */
    public void onClickRightCtv() {
    }

    protected void setOnClick(@IdRes int id, Consumer<Object> consumer) {
        setOnClick(findViewById(id), consumer);
    }

    /**
     * 500ms 内只响应第一次点击，页面销毁时解除
     */
    protected void setOnClick(View view, Consumer<Object> consumer) {
        // throttleFirst lets a tap at 0ms through, drops taps at 200ms and 450ms, and lets one at
        // 600ms through. bindToLifecycle disposes at the matching event, so a subscription made in
        // onCreate ends in onDestroy.
        RxView.clicks(view)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(bindToLifecycle())
                .subscribe(consumer);
    }

    /**
     * 在主线程接收 RxBus 事件，页面销毁时解除
     */
    protected <T> void toObservableAndBindToLifecycle(Class<T> eventType, Consumer<T> consumer) {
        // Consumers always run on the main thread, whatever thread the event arrived on.
        RxBus.toObservable(eventType)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }

    /**
     * 申请权限，结果回到 onAllPermissionsGranted / onPermissionsDenied
     */
    protected void requestPermissions(String[] permissions) {
        JMPermissions.request(this, permissions, this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // This forwarding is also what delivers results to listeners passed in through
        // BaseFragment.requestPermissions on this host.
        JMPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onAllPermissionsGranted(Object customDatas) {
    }

    @Override
    public void onPermissionsDenied(ArrayList<String> deniedPermissions, ArrayList<String> neverAskPermissions) {
    }

    /**
     * 重新走一遍启动流程：交给 MainActivity（singleTask，onNewIntent 里看 start_launch_action）
     */
    protected void restartApp() {
        Intent intent = new Intent(this, MainActivity.class);
        // MainActivity reads this extra to run startup again; finishing removes this screen from
        // the back stack.
        intent.putExtra("start_launch_action", RestartUtils.STATUS_FORCE_KILLED);
        startActivity(intent);
        finish();
    }

    @Override
    public BaseActivity<?> getBaseActivity() {
        return this;
    }
}
