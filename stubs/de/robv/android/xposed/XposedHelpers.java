// Stand-in for Xposed.
package de.robv.android.xposed;

public final class XposedHelpers {
	public static Class<?> findClass(String className, ClassLoader classLoader) throws Exception {
		return Class.forName(className, false, classLoader);
	}

	public static void findAndHookMethod(String className, ClassLoader classLoader, String methodName,
			Object... typesAndCallback) throws Exception {
		// Parameter types are ignored; only a no-argument method is found.
		XposedBridge.hooks.put(findClass(className, classLoader).getDeclaredMethod(methodName),
				(XC_MethodHook) typesAndCallback[typesAndCallback.length - 1]);
	}
}
