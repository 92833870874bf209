/*
 * Finds the RadioGroup with id main_group and stores it in MainActivity's mMainGroup field,
 * clearing it again on unbind; the one-argument constructor searches the window's decor view.
 */
package com.jalrofen.bikewise.pro.modules.main;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrofen.bikewise.pro.R;

public class MainActivity_ViewBinding implements Unbinder {

    private MainActivity target;

    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        target.mMainGroup = Utils.findRequiredViewAsType(source, R.id.main_group, "field 'mMainGroup'", RadioGroup.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind throws, since target is nulled after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMainGroup = null;
    }
}
