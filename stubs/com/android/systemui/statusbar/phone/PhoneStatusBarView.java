// Stand-in for System UI.
package com.android.systemui.statusbar.phone;

import android.content.Context;

/**
 * Unlike System UI's class, this is not a View.
 */
public class PhoneStatusBarView {
	public PhoneStatusBarView(Context context) {
	}

	protected void onAttachedToWindow() {
	}
}
