/*
 * Tests the settings screen and the Xposed module together with Robolectric and the stub Xposed
 * classes. The first test clicks the first list item twice and expects only the second click to
 * send the broadcast. The second test drives the module as Xposed would: resource init, then
 * package load, then the hooked status bar constructor and attach. It then inflates the expanded
 * layout and sends the broadcast with an image URI. The picture must end up as that view's
 * background.
 */
package com.cyvetix.notificationbg;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;

import com.android.systemui.statusbar.phone.PhoneStatusBarView;

import de.robv.android.xposed.XResources;
import de.robv.android.xposed.XposedBridge;
import de.robv.android.xposed.callbacks.XC_InitPackageResources.InitPackageResourcesParam;
import de.robv.android.xposed.callbacks.XC_LayoutInflated.LayoutInflatedParam;
import de.robv.android.xposed.callbacks.XC_LoadPackage.LoadPackageParam;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationBgTest {

	@Test
	public void turningTheSettingOffSendsTheBroadcast() {
		// setupActivity runs the activity through create, start and resume, so the list is filled
		// before it is clicked.
		var activity = Robolectric.setupActivity(NotifiBgSettingActivity.class);
		var application = shadowOf(RuntimeEnvironment.getApplication());
		// The first click must send nothing; the second must send exactly one broadcast.
		activity.getListView().performItemClick(null, 0, 0);
		assertEquals(0, application.getBroadcastIntents().size());
		activity.getListView().performItemClick(null, 0, 0);
		assertEquals(1, application.getBroadcastIntents().size());
		assertEquals("ANDROID.NOTIFICATIONBG_CHANGER", application.getBroadcastIntents().get(0).getAction());
	}

	@Test
	public void broadcastSetsThePictureBehindTheNotifications() throws Throwable {
		var context = RuntimeEnvironment.getApplication();
		var module = new XPNotificationBg();
		var resparam = new InitPackageResourcesParam();
		resparam.packageName = "com.android.systemui";
		resparam.res = new XResources();
		// Resources must be hooked first so the layout hook exists in res.layoutHooks. The package
		// load then registers the method hooks that XposedBridge.call looks up.
		module.handleInitPackageResources(resparam);
		var lpparam = new LoadPackageParam();
		lpparam.packageName = "com.android.systemui";
		lpparam.classLoader = getClass().getClassLoader();
		module.handleLoadPackage(lpparam);
		// The stub call only runs the registered callbacks and builds no view, so context reaches
		// the hook through param.args. An unhooked member would make call fail with a
		// NullPointerException.
		XposedBridge.call(PhoneStatusBarView.class.getDeclaredConstructor(Context.class), context);
		XposedBridge.call(PhoneStatusBarView.class.getDeclaredMethod("onAttachedToWindow"));
		// get(0) assumes the attach hook registered the only receiver.
		assertEquals("com.cyvetix.notisearch.permission.CHANGE_BG",
				shadowOf(context).getRegisteredReceivers().get(0).broadcastPermission);
		var liparam = new LayoutInflatedParam();
		liparam.res = resparam.res;
		liparam.view = new View(context);
		// The stub getIdentifier hashes the name, so this id matches the one the module looks up
		// for expanded_fixed.
		liparam.view.setId(resparam.res.getIdentifier("expanded_fixed", "id", "com.android.systemui"));
		// The key follows the pkg:type/name form that the stub hookLayout stores.
		resparam.res.layoutHooks.get("com.android.systemui:layout/status_bar_expanded").handleLayoutInflated(liparam);

		context.sendBroadcast(new Intent("ANDROID.NOTIFICATIONBG_CHANGER")
				.putExtra("uri", getClass().getResource("/bg.png").toString()));
		// Runs pending main-looper work, so the receiver handles the broadcast before the
		// background is read.
		shadowOf(Looper.getMainLooper()).idle();
		Bitmap picture = ((BitmapDrawable) liparam.view.getBackground()).getBitmap();
		// Comparing one string shows both dimensions on failure.
		assertEquals("3x2", picture.getWidth() + "x" + picture.getHeight());
	}
}
