// Stand-in for Xposed.
package de.robv.android.xposed;

import de.robv.android.xposed.callbacks.XC_LayoutInflated;
import java.util.HashMap;
import java.util.Map;

public class XResources {
	public final Map<String, XC_LayoutInflated> layoutHooks = new HashMap<>();

	/**
	 * A name hash, not Android's real resource id.
	 */
	public int getIdentifier(String name, String type, String pkg) {
		return (pkg + ":" + type + "/" + name).hashCode();
	}

	public void hookLayout(String pkg, String type, String name, XC_LayoutInflated callback) {
		layoutHooks.put(pkg + ":" + type + "/" + name, callback);
	}
}
