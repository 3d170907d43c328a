// Stand-in for Xposed.
package de.robv.android.xposed;

import java.lang.reflect.Member;
import java.util.HashMap;
import java.util.Map;

public final class XposedBridge {
	static final Map<Member, XC_MethodHook> hooks = new HashMap<>();

	public static void log(String text) {
		System.out.println(text);
	}

	public static void hookAllConstructors(Class<?> hookClass, XC_MethodHook callback) {
		for (Member c : hookClass.getDeclaredConstructors())
			hooks.put(c, callback);
	}

	/**
	 * Stub-only; the hooked member itself never runs.
	 */
	public static void call(Member member, Object... args) throws Throwable {
		XC_MethodHook.MethodHookParam param = new XC_MethodHook.MethodHookParam();
		param.args = args;
		hooks.get(member).beforeHookedMethod(param);
		hooks.get(member).afterHookedMethod(param);
	}
}
