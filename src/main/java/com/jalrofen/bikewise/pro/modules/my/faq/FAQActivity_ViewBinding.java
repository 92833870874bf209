/*
 * Binds FAQActivity's mFAQRecyclerView to the faq_recycler_view view on top of the base list
 * bindings, and clears that field again on unbind.
 */
package com.jalrofen.bikewise.pro.modules.my.faq;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.jalrofen.bikewise.pro.R;
import com.jalrofen.bikewise.pro.base.common.BaseListActivity_ViewBinding;

public class FAQActivity_ViewBinding extends BaseListActivity_ViewBinding {
  private FAQActivity target;

  @UiThread
  public FAQActivity_ViewBinding(FAQActivity target) {
    // When no source view is given, the lookup starts from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FAQActivity_ViewBinding(FAQActivity target, View source) {
    super(target, source);

    this.target = target;

    // If the id is missing or the view is not a RecyclerView, ButterKnife throws here instead of
    // leaving the field null.
    target.mFAQRecyclerView = Utils.findRequiredViewAsType(source, R.id.faq_recycler_view, "field 'mFAQRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FAQActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFAQRecyclerView = null;

    super.unbind();
  }
}
