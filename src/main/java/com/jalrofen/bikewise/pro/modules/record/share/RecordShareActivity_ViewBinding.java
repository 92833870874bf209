/*
 * Binds the grid and the description field of RecordShareActivity by view id. It looks them up in
 * the window's decor view unless a source view is given. The lookups are required, so a missing or
 * wrongly typed view fails at bind time. unbind nulls both fields and clears the target, so a
 * second unbind throws IllegalStateException.
 */
package com.jalrofen.bikewise.pro.modules.record.share;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrofen.bikewise.pro.R;

public class RecordShareActivity_ViewBinding implements Unbinder {
  private RecordShareActivity target;

  public RecordShareActivity_ViewBinding(RecordShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RecordShareActivity_ViewBinding(RecordShareActivity target, View source) {
    this.target = target;

    target.mPhotoRecyclerView = Utils.findRequiredViewAsType(source, R.id.photo_recycler_view, "field 'mPhotoRecyclerView'", RecyclerView.class);
    target.mDesc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'mDesc'", EditText.class);
  }

  @Override
  public void unbind() {
    RecordShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhotoRecyclerView = null;
    target.mDesc = null;
  }
}
