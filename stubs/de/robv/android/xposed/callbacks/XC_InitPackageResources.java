// Stand-in for Xposed.
package de.robv.android.xposed.callbacks;

import de.robv.android.xposed.XResources;

public class XC_InitPackageResources {
	public static class InitPackageResourcesParam {
		public String packageName;
		public XResources res;
	}
}
