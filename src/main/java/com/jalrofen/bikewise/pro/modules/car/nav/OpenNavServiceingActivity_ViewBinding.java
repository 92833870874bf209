/*
 * Looks up the ten views of the activity's layout by id, assigns them to the activity's
 * package-visible fields, and clears them again on unbind. The single-argument constructor
 * searches the window's decor view, so it must run after the activity has set its content view.
 * unbind works once; a second call throws IllegalStateException.
 */
package com.jalrofen.bikewise.pro.modules.car.nav;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrofen.bikewise.pro.R;

public class OpenNavServiceingActivity_ViewBinding implements Unbinder {
  private OpenNavServiceingActivity target;

  public OpenNavServiceingActivity_ViewBinding(OpenNavServiceingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OpenNavServiceingActivity_ViewBinding(OpenNavServiceingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has a different class. The
    // quoted field name is used in that error message.
    target.activate_now = Utils.findRequiredViewAsType(source, R.id.activate_now, "field 'activate_now'", Button.class);
    target.five_layout = Utils.findRequiredViewAsType(source, R.id.five_layout, "field 'five_layout'", RelativeLayout.class);
    target.fifteen_layout = Utils.findRequiredViewAsType(source, R.id.fifteen_layout, "field 'fifteen_layout'", RelativeLayout.class);
    target.fifty_layout = Utils.findRequiredViewAsType(source, R.id.fifty_layout, "field 'fifty_layout'", RelativeLayout.class);
    target.produce1Name = Utils.findRequiredViewAsType(source, R.id.produce1Name, "field 'produce1Name'", TextView.class);
    target.produce2Name = Utils.findRequiredViewAsType(source, R.id.produce2Name, "field 'produce2Name'", TextView.class);
    target.produce3Name = Utils.findRequiredViewAsType(source, R.id.produce3Name, "field 'produce3Name'", TextView.class);
    target.produce1Price = Utils.findRequiredViewAsType(source, R.id.produce1Price, "field 'produce1Price'", TextView.class);
    target.produce2Price = Utils.findRequiredViewAsType(source, R.id.produce2Price, "field 'produce2Price'", TextView.class);
    target.produce3Price = Utils.findRequiredViewAsType(source, R.id.produce3Price, "field 'produce3Price'", TextView.class);
  }

  @Override
  public void unbind() {
    OpenNavServiceingActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activate_now = null;
    target.five_layout = null;
    target.fifteen_layout = null;
    target.fifty_layout = null;
    target.produce1Name = null;
    target.produce2Name = null;
    target.produce3Name = null;
    target.produce1Price = null;
    target.produce2Price = null;
    target.produce3Price = null;
  }
}
