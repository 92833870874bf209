/*
 * Finds the scanner view, torch checkbox and hint text by id and assigns them to the activity
 * fields; unbind sets those fields back to null. The one-argument constructor searches the
 * window's decor view. findRequiredViewAsType throws when an id is absent or has a different type.
 */
package com.jalrofen.bikewise.pro.modules.login.qr;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.jalrofen.bikewise.pro.R;

public class QrCodeActivity_ViewBinding implements Unbinder {
  private QrCodeActivity target;

  public QrCodeActivity_ViewBinding(QrCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QrCodeActivity_ViewBinding(QrCodeActivity target, View source) {
    this.target = target;

    target.mLight = Utils.findRequiredViewAsType(source, R.id.light, "field 'mLight'", CheckBox.class);
    target.mZXingView = Utils.findRequiredViewAsType(source, R.id.zxingview, "field 'mZXingView'", ZXingView.class);
    target.mQrHint = Utils.findRequiredViewAsType(source, R.id.qr_hint, "field 'mQrHint'", TextView.class);
  }

  @Override
  public void unbind() {
    QrCodeActivity target = this.target;
    // unbind works once only: the first call clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLight = null;
    target.mZXingView = null;
    target.mQrHint = null;
  }
}
