/*
 * Wraps common FragmentManager operations. Each method builds one transaction and commits it
 * allowing state loss, so a call after onSaveInstanceState does not throw, but the change may be
 * missing after a restore.
 */
package com.jalrofen.bikewise.pro.base.common.utils;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

/**
 * Fragment 添加、显示隐藏与替换
 */
public final class FragmentUtils {

    private FragmentUtils() {
    }

    /**
     * 移除 fm 中所有 Fragment（如重建后恢复的）
     */
    public static void removeAll(FragmentManager fm) {
        List<Fragment> fragments = fm.getFragments();
        // When the manager holds no fragments there is nothing to commit, so the method returns
        // early.
        if (fragments.isEmpty()) {
            return;
        }
        FragmentTransaction ft = fm.beginTransaction();
        for (Fragment fragment : fragments) {
            ft.remove(fragment);
        }
        // commitNow applies the removal before returning, so fragments can be added immediately
        // afterwards.
        ft.commitNowAllowingStateLoss();
    }

    /**
     * 用 dest 替换 src 所在容器的内容
     */
    public static void replace(Fragment srcFragment, Fragment destFragment) {
        // The source fragment's id is the id of its container view, so dest goes into that
        // container. This commit is asynchronous.
        srcFragment.getParentFragmentManager().beginTransaction()
                .replace(srcFragment.getId(), destFragment)
                .commitAllowingStateLoss();
    }

    /**
     * 显示 showFragment（未添加则先添加到 containerId），隐藏 addedFragments 中的其它
     */
    public static void addShowHide(FragmentManager fm, Fragment showFragment, @IdRes int containerId, List<Fragment> addedFragments) {
        FragmentTransaction ft = fm.beginTransaction();
        if (!showFragment.isAdded()) {
            ft.add(containerId, showFragment);
        }
        for (Fragment fragment : addedFragments) {
            // Only fragments that are already added get hidden; fragments in the list that are not
            // yet added are skipped.
            if (fragment != showFragment && fragment.isAdded()) {
                ft.hide(fragment);
            }
        }
        // show is applied even when the fragment was added in this same transaction, which clears
        // any hidden state it was restored with.
        ft.show(showFragment);
        ft.commitAllowingStateLoss();
    }
}
