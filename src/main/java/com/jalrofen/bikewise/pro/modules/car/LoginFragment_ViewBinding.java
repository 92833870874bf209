/*
 * ButterKnife binding that finds LoginFragment's three views inside the given root view and
 * assigns them to its fields, then clears those fields in unbind().
 */
package com.jalrofen.bikewise.pro.modules.car;

import android.view.View;
import android.widget.Button;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrofen.bikewise.pro.R;

public class LoginFragment_ViewBinding implements Unbinder {
	private LoginFragment target;

	public LoginFragment_ViewBinding(LoginFragment target, View source) {
		this.target = target;

		// findRequiredViewAsType throws an exception naming the field if the id is missing or the
		// view has a different type.
		target.mLoginBinding = Utils.findRequiredViewAsType(source, R.id.login_binding, "field 'mLoginBinding'", Button.class);
		target.mRegister = Utils.findRequiredViewAsType(source, R.id.register, "field 'mRegister'", Button.class);
		target.myVideoView = Utils.findRequiredViewAsType(source, R.id.myVideoView, "field 'myVideoView'", VideoView.class);
	}

	@Override
	public void unbind() {
		LoginFragment target = this.target;
		// A second unbind() throws, because the first call sets target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mLoginBinding = null;
		target.mRegister = null;
		target.myVideoView = null;
	}
}
