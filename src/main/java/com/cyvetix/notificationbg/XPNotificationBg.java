/*
 * Xposed module that lets a broadcast set or clear the background of SystemUI's expanded
 * notification panel. Three hooks fill shared fields: the layout hook stores the expanded_fixed
 * view, the PhoneStatusBarView constructor hook stores its Context, and the onAttachedToWindow
 * hook uses that Context to register one BackgroundReceiver. The receiver reads an image from a
 * "uri" extra through that Context's content resolver and applies it to the stored view, or clears
 * the background when no URI is given. Registration depends on the constructor hook having run
 * first, which holds because a view is constructed before it attaches.
 */
package com.cyvetix.notificationbg;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;

import de.robv.android.xposed.IXposedHookInitPackageResources;
import de.robv.android.xposed.IXposedHookLoadPackage;
import de.robv.android.xposed.XC_MethodHook;
import de.robv.android.xposed.XposedBridge;
import de.robv.android.xposed.XposedHelpers;
import de.robv.android.xposed.callbacks.XC_InitPackageResources;
import de.robv.android.xposed.callbacks.XC_LayoutInflated;
import de.robv.android.xposed.callbacks.XC_LoadPackage;

import java.io.IOException;
import java.io.InputStream;

public class XPNotificationBg implements IXposedHookLoadPackage,
		IXposedHookInitPackageResources {

	/**
	 * Set by the constructor hook and used both to register the receiver and to open image URIs.
	 */
	Context context;
	/**
	 * Panel view found at layout inflation; if the lookup fails it stays null and the receiver
	 * changes nothing.
	 */
	View view;
	BackgroundReceiver receiver;

	@Override
	public void handleInitPackageResources(
			XC_InitPackageResources.InitPackageResourcesParam resparam)
			throws Throwable {
		if (!resparam.packageName.equals("com.android.systemui")) {
			return;
		}
		// Resource hooks are installed per package, so only SystemUI's status_bar_expanded layout
		// gets this callback.
		resparam.res.hookLayout("com.android.systemui", "layout",
				"status_bar_expanded", new XC_LayoutInflated() {
					@Override
					public void handleLayoutInflated(
							LayoutInflatedParam liparam) throws Throwable {
						try {
							XposedBridge.log("找到资源");
							view = liparam.view
									.findViewById(liparam.res
											.getIdentifier(
													"expanded_fixed", "id",
													"com.android.systemui"));
						} catch (Exception e) {
							XposedBridge.log("找不到资源");
						}
					}
				});
	}

	@Override
	public void handleLoadPackage(XC_LoadPackage.LoadPackageParam lpparam)
			throws Throwable {
		XposedBridge.log("MIUI xposed keypress by someauthor " + lpparam.packageName);
		if (!lpparam.packageName.equals("com.android.systemui"))
			return;
		XposedHelpers.findAndHookMethod(
				"com.android.systemui.statusbar.phone.PhoneStatusBarView",
				lpparam.classLoader, "onAttachedToWindow", new XC_MethodHook() {

					@Override
					protected void beforeHookedMethod(MethodHookParam param)
							throws Throwable {
						XposedBridge.log("1");
						// onAttachedToWindow can run more than once, and the null check keeps the
						// receiver registered only once per process.
						if (receiver == null) {
							IntentFilter filter = new IntentFilter(
									"ANDROID.NOTIFICATIONBG_CHANGER");
							// Only senders holding this permission can deliver the action to the
							// receiver.
							context.registerReceiver(receiver = new BackgroundReceiver(),
									filter, "com.cyvetix.notisearch.permission.CHANGE_BG", null);
						}
					}

					@Override
					protected void afterHookedMethod(MethodHookParam param)
							throws Throwable {

					}
				});
		try {
			hook(XposedHelpers.findClass(
					"com.android.systemui.statusbar.phone.PhoneStatusBarView",
					lpparam.classLoader));
		} catch (Throwable t) {
		}
	}

	private void hook(Class<?> statusBarViewClass) {
		// Capture the status bar view's Context from its constructor
		XposedBridge.hookAllConstructors(statusBarViewClass, new XC_MethodHook() {

			@SuppressLint("NewApi")
			protected void afterHookedMethod(MethodHookParam param)
					throws Throwable {
				if ((param.args[0] instanceof Context)) {
					context = (Context) param.args[0];
				}

			}
		});
	}

	@SuppressLint("NewApi")
	class BackgroundReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			try {
				String uristr = intent.getStringExtra("uri");
				if (uristr != null) {
					Uri uri = Uri.parse(uristr);

					Bitmap bitmap;
					// Uses the outer captured Context rather than the onReceive parameter, which
					// shadows it; try-with-resources closes the stream.
					try (InputStream in = XPNotificationBg.this.context
							.getContentResolver().openInputStream(uri)) {
						bitmap = BitmapFactory.decodeStream(in);
					}

					// decodeStream returns null for data it cannot decode, and then the current
					// background is left untouched.
					if (bitmap != null && view != null) {
						view.setBackground(new BitmapDrawable(bitmap));
					}
				} else if (view != null) {
					view.setBackground(null);
				}
			} catch (IOException e) {
				e.printStackTrace();
			}

		}

	}

}
