// Stand-in for Xposed helpers.
package de.robv.android.xposed;

import java.util.Arrays;

public final class XposedHelpers {
	public static Class<?> findClass(String className, ClassLoader classLoader) throws Exception {
		return Class.forName(className, false, classLoader);
	}

	public static void findAndHookMethod(String className, ClassLoader classLoader, String methodName,
			Object... typesAndCallback) throws Exception {
		int last = typesAndCallback.length - 1;
		XposedBridge.hooks.put(findClass(className, classLoader).getDeclaredMethod(methodName,
				Arrays.copyOf(typesAndCallback, last, Class[].class)), (XC_MethodHook) typesAndCallback[last]);
	}
}
