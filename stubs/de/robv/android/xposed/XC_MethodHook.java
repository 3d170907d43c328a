// Stand-in for Xposed.
package de.robv.android.xposed;

public abstract class XC_MethodHook {
	protected void beforeHookedMethod(MethodHookParam param) throws Throwable {
	}

	protected void afterHookedMethod(MethodHookParam param) throws Throwable {
	}

	/**
	 * Xposed's param also has thisObject, method and result; this stub's has none.
	 */
	public static class MethodHookParam {
		public Object[] args;
	}
}
