package com.jalrofen.bikewise.pro.modules.record.ranking;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.jalrofen.bikewise.pro.R;
import com.jalrofen.bikewise.pro.base.common.BaseListActivity_ViewBinding;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Looks up RankingActivity's views by id and assigns them to its fields after the base class has
 * bound its own fields. Lookups use findRequiredViewAsType, which throws if a view is missing or
 * of the wrong type, so the layout must contain every listed id. unbind clears these fields and
 * then the base ones, and a second unbind throws.
 */
public class RankingActivity_ViewBinding extends BaseListActivity_ViewBinding {
  private RankingActivity target;

  public RankingActivity_ViewBinding(RankingActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public RankingActivity_ViewBinding(RankingActivity target, View source) {
    // Base fields are bound first, so any base-class failure happens before these lookups.
    super(target, source);

    this.target = target;

    target.mRankingGroup = Utils.findRequiredViewAsType(source, R.id.ranking_group, "field 'mRankingGroup'", RadioGroup.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mLayout'", RelativeLayout.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", RoundedImageView.class);
    target.mNickName = Utils.findRequiredViewAsType(source, R.id.nickName, "field 'mNickName'", TextView.class);
    target.mRank = Utils.findRequiredViewAsType(source, R.id.rank, "field 'mRank'", TextView.class);
    target.mMileage = Utils.findRequiredViewAsType(source, R.id.mileage, "field 'mMileage'", TextView.class);
    target.mUnit = Utils.findRequiredViewAsType(source, R.id.unit, "field 'mUnit'", TextView.class);
    target.mMeLayout = Utils.findRequiredViewAsType(source, R.id.me_layout, "field 'mMeLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RankingActivity target = this.target;
    // Guards against a second unbind; target is set to null right after, so only the first call
    // passes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRankingGroup = null;
    target.mRecyclerView = null;
    target.mLayout = null;
    target.mIcon = null;
    target.mNickName = null;
    target.mRank = null;
    target.mMileage = null;
    target.mUnit = null;
    target.mMeLayout = null;

    // Base fields are cleared last, mirroring the constructor order.
    super.unbind();
  }
}
