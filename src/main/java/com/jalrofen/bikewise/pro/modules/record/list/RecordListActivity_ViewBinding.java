/*
 * Binds the activity's view fields by looking up each id under a root view and casting it to the
 * field's type.
 */
package com.jalrofen.bikewise.pro.modules.record.list;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrofen.bikewise.pro.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class RecordListActivity_ViewBinding implements Unbinder {
  private RecordListActivity target;

  public RecordListActivity_ViewBinding(RecordListActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public RecordListActivity_ViewBinding(RecordListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name when a view is missing or has the
    // wrong type, so layout changes to these ids break binding at startup.
    target.mLoadLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout, "field 'mLoadLayout'", RelativeLayout.class);
    target.mAllKm = Utils.findRequiredViewAsType(source, R.id.all_km, "field 'mAllKm'", TextView.class);
    target.mMonthChooseTv = Utils.findRequiredViewAsType(source, R.id.month_choose_tv, "field 'mMonthChooseTv'", TextView.class);
    target.mMonthGroup = Utils.findRequiredViewAsType(source, R.id.month_group, "field 'mMonthGroup'", RadioGroup.class);
    target.mYearTv = Utils.findRequiredViewAsType(source, R.id.year_tv, "field 'mYearTv'", TextView.class);
    target.mHorizontalScroll = Utils.findRequiredViewAsType(source, R.id.horizontal_scroll_view, "field 'mHorizontalScroll'", HorizontalScrollView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  /**
   * Clears the target reference and every bound field. A second call finds target already null and
   * throws IllegalStateException.
   */
  @Override
  public void unbind() {
    RecordListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadLayout = null;
    target.mAllKm = null;
    target.mMonthChooseTv = null;
    target.mMonthGroup = null;
    target.mYearTv = null;
    target.mHorizontalScroll = null;
    target.mRecyclerView = null;
    target.mRefresh = null;
  }
}
