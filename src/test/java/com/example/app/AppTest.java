/*
 * Robolectric tests that start the app from its launcher intent with chosen runtime permissions,
 * follow the splash ad to SPActivity and MainActivity, then drive MainActivity's static entry
 * points and handler message codes. The helpers all read Robolectric shadows: started intents
 * queue on each activity's shadow, dialogs are read back through ShadowAlertDialog, and handler
 * work runs only when the main looper is idled. Ad loads go through the vivo SDK classes and fail
 * once noNetwork clears the active network, and assertExits turns System.exit into a checked
 * exception.
 */
package com.example.app;

import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	private final Application app = RuntimeEnvironment.getApplication();

	/** Opens the app as the launcher does, with the given permissions granted. */
	private ActivityController<? extends Activity> launch(String... granted) throws Exception {
		// Grants must come before the activity is built, because the splash checks permissions
		// while it is created: with none granted it asks for both, with one granted only for the
		// other.
		shadowOf(app).grantPermissions(granted);
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The class comes from the manifest's launcher entry, so the test follows whatever
		// activity is declared there.
		Class<? extends Activity> type = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
		// setup() runs create, start and resume and makes the window visible, so doInit and the
		// splash ad's load have already run on return.
		return Robolectric.buildActivity(type, launcher).setup();
	}

	private static View find(Activity activity, String text) {
		ArrayList<View> views = new ArrayList<>();
		// Matching is a case-insensitive substring test, so the splash title matches although its
		// TextView also holds the description line; the first hit is returned, or null.
		activity.getWindow().getDecorView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
		return views.isEmpty() ? null : views.get(0);
	}

	private static void idle() {
		// Posted messages and dialog button callbacks run only when the main looper is idled, so
		// tests call this after sendEmptyMessage and button clicks.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void assertStarted(Activity from, Class<?> expected) {
		// getNextStartedActivity removes the intent it returns, so two calls in a row check two
		// separate starts; where the intent is still needed, tests peek first.
		assertEquals(expected.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
	}

	private static void noNetwork(Context context) {
		// A null active network makes VivoAdManager.loadError report "no active network", so
		// splash and interstitial loads fail through their listeners.
		shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
	}

	private static void assertExits(Runnable action) {
		SecurityManager old = System.getSecurityManager();
		// checkExit throws, turning System.exit(status) into a SecurityException that carries the
		// status; checkPermission is empty so all other checks, including restoring the old
		// manager, pass. From Java 18 this needs java.security.manager=allow.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission permission) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			action.run();
			// fail throws AssertionError, which the catch does not take, so an action that never
			// exits fails the test.
			fail("System.exit was not called");
		} catch (SecurityException e) {
			// Only status 0 passes; exit(1) would fail on "exit 1".
			assertEquals("exit 0", e.getMessage());
		} finally {
			System.setSecurityManager(old);
		}
	}

	@Test
	public void startChainRunsFromLauncherThroughSplashAdToGame() throws Exception {
		assertTrue(app instanceof MyApplication);
		Activity splash = launch(READ_PHONE_STATE, WRITE_EXTERNAL_STORAGE).get();
		assertTrue(splash instanceof BaseSplashActivity);
		assertNotNull(find(splash, "越野摩托车竞赛"));
		// Nothing starts yet: the ad stays until skipped or until its 5000 ms timer fires, and
		// setup does not advance the clock.
		assertNull(shadowOf(splash).peekNextStartedActivity());

		find(splash, "跳过").performClick();
		// Peeked so the intent can still build SPActivity after assertStarted removes it.
		Intent next = shadowOf(splash).peekNextStartedActivity();
		assertStarted(splash, SPActivity.class);
		assertTrue(splash.isFinishing());

		Activity sp = Robolectric.buildActivity(SPActivity.class, next).setup().get();
		assertStarted(sp, MainActivity.class);
		assertTrue(sp.isFinishing());
	}

	@Test
	public void permissionAnswerLoadsAdOrSendsToSettings() throws Exception {
		// With nothing granted the splash requests both permissions and holds back the ad, so no
		// skip button exists yet.
		BaseSplashActivity splash = (BaseSplashActivity) launch().get();
		String[] both = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
		assertEquals(2, both.length);
		assertNull(find(splash, "跳过"));
		// Robolectric does not answer permission requests, so the result is delivered by hand with
		// code 1024; two grants let the ad load.
		splash.onRequestPermissionsResult(1024, both, new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
		assertNotNull(find(splash, "跳过"));
		assertFalse(splash.isFinishing());

		splash = (BaseSplashActivity) launch(READ_PHONE_STATE).get();
		ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
		assertEquals(1024, request.requestCode);
		assertArrayEquals(new String[] {WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
		// Denying the missing permission shows a toast, opens this app's details page in Settings
		// and finishes the splash.
		splash.onRequestPermissionsResult(1024, request.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
		assertNotNull(ShadowToast.getTextOfLatestToast());
		Intent settings = shadowOf(splash).getNextStartedActivity();
		assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
		assertEquals("package:com.example.app", settings.getDataString());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void noAdOpensNextActivityAtOnce() throws Exception {
		// Without a network the ad fails during setup, so the splash moves on at once instead of
		// waiting out the 5000 ms display.
		noNetwork(app);
		Activity splash = launch(READ_PHONE_STATE, WRITE_EXTERNAL_STORAGE).get();
		assertStarted(splash, SPActivity.class);
		assertTrue(splash.isFinishing());
	}

	@Test
	public void dismissalWhilePausedWaitsForResume() throws Exception {
		ActivityController<? extends Activity> controller = launch(READ_PHONE_STATE, WRITE_EXTERNAL_STORAGE);
		controller.pause();
		// Six seconds passes the ad's 5000 ms display while paused, so dismissal arrives in the
		// background and the start must wait for resume.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
		assertNull(shadowOf(controller.get()).peekNextStartedActivity());
		controller.resume();
		assertStarted(controller.get(), SPActivity.class);
	}

	@Test
	public void splashConsumesBackAndHome() throws Exception {
		Activity splash = launch(READ_PHONE_STATE, WRITE_EXTERNAL_STORAGE).get();
		assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_HOME, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HOME)));
	}

	@Test
	public void interstitialShowsOnMainActivityAndFailureIsOnlyLogged() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertNotEquals(0, main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
		// chaping is static, yet the dialog's base context is this activity, so MainActivity must
		// reach the live instance.
		MainActivity.chaping();
		idle();
		AlertDialog ad = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(ad.isShowing());
		// AlertDialog wraps its context in a theme wrapper, so the activity is one level down.
		assertSame(main, ((ContextWrapper) ad.getContext()).getBaseContext());
		ad.dismiss();
		main.handler.sendEmptyMessage(1);
		idle();
		assertNotSame(ad, ShadowAlertDialog.getLatestAlertDialog());
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());

		// Clearing the remembered dialog lets the null check below see only what the failed load
		// did.
		ShadowAlertDialog.reset();
		noNetwork(main);
		MainActivity.chaping();
		idle();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		// A failed load only logs under tag interstial, "onAdFailed" followed by the error text,
		// here "no active network".
		assertEquals("onAdFailedno active network", ShadowLog.getLogsForTag("interstial").get(0).msg);
	}

	@Test
	public void exitDialogCancelKeepsGameAndConfirmEndsProcess() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		MainActivity.quitGame();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The cancel callback runs only after idle, and the game must stay open.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(main.isFinishing());

		// Back on MainActivity opens a fresh exit dialog, seen by the latest dialog changing;
		// message 4 opens another.
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertNotSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
		main.handler.sendEmptyMessage(4);
		idle();
		AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(exit.isShowing());
		assertExits(() -> {
			exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			idle();
		});
		// isFinishing after the intercepted exit shows finish ran before System.exit, since the
		// throwing exit skips whatever follows it.
		assertTrue(main.isFinishing());
	}

	@Test
	public void tuichuAndCodeZeroEndAtOnceOtherCodesDoNothing() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Codes 2 and 5 must have no visible effect: no finish, no start, no dialog.
		main.handler.sendEmptyMessage(2);
		main.handler.sendEmptyMessage(5);
		idle();
		assertFalse(main.isFinishing());
		assertNull(shadowOf(main).getNextStartedActivity());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		// tuichu exits without idling, and finish must precede the exit for the next check to
		// hold.
		assertExits(MainActivity::tuichu);
		assertTrue(main.isFinishing());
		assertExits(() -> {
			main.handler.sendEmptyMessage(0);
			idle();
		});
	}

	@Test
	public void privacyScreenOpensFromEachEntryAndShowsAgreement() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Both static entries start NativeActivity at once; message 3 does it through the handler.
		MainActivity.yinsi();
		assertStarted(main, NativeActivity.class);
		MainActivity.YinSi();
		assertStarted(main, NativeActivity.class);
		main.handler.sendEmptyMessage(3);
		idle();
		Intent privacy = shadowOf(main).peekNextStartedActivity();
		assertStarted(main, NativeActivity.class);

		// The intent from message 3 builds the privacy screen, which must show the
		// privacy_agreement string.
		Activity screen = Robolectric.buildActivity(NativeActivity.class, privacy).setup().get();
		assertNotNull(find(screen, screen.getString(R.string.privacy_agreement)));
	}
}
