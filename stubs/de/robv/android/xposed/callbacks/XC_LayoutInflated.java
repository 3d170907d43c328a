// Stand-in for Xposed.
package de.robv.android.xposed.callbacks;

import android.view.View;
import de.robv.android.xposed.XResources;

public abstract class XC_LayoutInflated {
	public abstract void handleLayoutInflated(LayoutInflatedParam liparam) throws Throwable;

	/**
	 * Lacks the Xposed param's resNames and variant.
	 */
	public static class LayoutInflatedParam {
		public View view;
		public XResources res;
	}
}
