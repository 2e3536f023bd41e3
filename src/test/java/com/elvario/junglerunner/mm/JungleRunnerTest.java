/*
 * Drives JungleRunner under Robolectric the way the engine's native code would. Each test launches
 * the activity from the manifest, then calls a static entry point such as DoBilling or ExitGame
 * and compares what the stubs wrote to android.util.Log under their tags. The Purchase stub is a
 * process-wide singleton that decides billing outcomes, and a test changes it through PaidBilling.
 * unpaid() resets it after every test, so a paid answer never carries into the next test.
 */
package com.elvario.junglerunner.mm;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.security.Permission;

import java.util.ArrayList;
import java.util.List;

import mm.purchasesdk.PaidBilling;
import mm.purchasesdk.Purchase;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** The tests act as the game's native side, calling JungleRunner's static entry points. */
@RunWith(RobolectricTestRunner.class)
public class JungleRunnerTest {
	/** Launches the game as Android does: the manifest's launch intent, through create, start, resume. */
	static ActivityController<? extends Activity> launch() throws Exception
	{
		Context app = RuntimeEnvironment.getApplication();
		// The class comes from the manifest rather than being named, so the first test proves that
		// the launcher entry is JungleRunner. A manifest with no launcher activity gives a null
		// intent and fails here.
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> activity =
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		// setup() also makes the activity visible, so dialogs and focus changes have a window.
		return Robolectric.buildActivity(activity, intent).setup();
	}

	@After
	public void unpaid()
	{
		// Puts the singleton's answer back to NOT_PAID, which paidBillingReportsZero changes.
		PaidBilling.answer(Purchase.NOT_PAID);
		// Removes the exit-blocking manager from the exit test. Its empty checkPermission is what
		// allows this reset.
		System.setSecurityManager(null);
	}

	static List<String> messages(String tag)
	{
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	@Test
	public void launchStartsTheGameWithBillingAndAnalytics() throws Exception
	{
		Activity game = launch().get();
		assertEquals("com.caltavik.mm.kxpk", game.getPackageName());
		assertEquals(JungleRunner.class, game.getClass());
		assertSame(game, JungleRunner.actInstance);
		assertSame(game, JungleRunner.runner);
		assertSame(game, Cocos2dxActivity.getContext());
		// The stub's init always answers INIT_DONE (0), so this line is fixed.
		assertEquals(List.of("Init result : 0"), messages("MM SDK Init"));
		// Only the first analytics line is compared, because the resume during setup logs onResume
		// after it.
		assertEquals(List.of("updateOnlineConfig " + JungleRunner.class.getName()),
				messages("MobclickAgent").subList(0, 1));
	}

	@Test
	public void doBillingOrdersThePayCodeAndReportsUnpaid() throws Exception
	{
		launch();
		// Drops the launch output so that only the order's lines are compared.
		ShadowLog.clear();
		JungleRunner.DoBilling(1);
		assertEquals(List.of("order 30000883498808"), messages("Purchase"));
		assertEquals(List.of("callBack 1"), messages("cocos2dcpp"));
	}

	@Test
	public void paidBillingReportsZero() throws Exception
	{
		// No clear is needed: the exact match below shows that launching logs nothing under
		// cocos2dcpp.
		launch();
		// The stub hands this code straight to onBillingFinish. With 102 the game answers 0.
		PaidBilling.answer(102);
		JungleRunner.DoBilling(3);
		assertEquals(List.of("callBack 0"), messages("cocos2dcpp"));
	}

	@Test
	public void indexOutsideTheTableOrdersTheCodeOfTen() throws Exception
	{
		launch();
		ShadowLog.clear();
		// Index 0 still places an order rather than being rejected. Its pay code is one more than
		// index 1's.
		JungleRunner.DoBilling(0);
		assertEquals(List.of("order 30000883498809"), messages("Purchase"));
	}

	@Test
	public void exitDialogCancelGoesOnAndConfirmEndsTheProcess() throws Exception
	{
		Activity game = launch().get();
		JungleRunner.ExitGame(0);
		// Idling runs any work ExitGame queued on the main thread, so the dialog is showing before
		// it is looked up.
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Title and button texts are compared literally, so changing the game's strings breaks
		// these asserts.
		assertEquals("是否退出游戏", shadowOf(dialog).getTitle());
		assertEquals("取消", dialog.getButton(BUTTON_NEGATIVE).getText());
		dialog.getButton(BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		// Cancel only dismisses the dialog. The activity is not finishing.
		assertFalse(game.isFinishing());

		JungleRunner.ExitGame(0);
		shadowOf(Looper.getMainLooper()).idle();
		// The first dialog was dismissed, so this is the new one.
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确定", dialog.getButton(BUTTON_POSITIVE).getText());
		// Turns System.exit into a SecurityException that carries the status. The test JVM
		// survives, and the status can be checked.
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
			// The exit may happen during the click or while queued work runs on idle, so both
			// steps sit inside the try.
			dialog.getButton(BUTTON_POSITIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			fail("confirming did not end the process");
		} catch (SecurityException e) {
			assertEquals("exit 0", e.getMessage());
		}
	}

	@Test
	public void pauseAndResumeReachTheMusicAndAnalytics() throws Exception
	{
		ActivityController<? extends Activity> game = launch();
		ShadowLog.clear();
		// Each stub tag must show the pause line before the resume line, one of each.
		game.pause().resume();
		assertEquals(List.of("background music paused", "background music resumed"), messages("Cocos2dxHelper"));
		String name = JungleRunner.class.getName();
		assertEquals(List.of("onPause " + name, "onResume " + name), messages("MobclickAgent"));
	}

	@Test
	public void windowFocusReachesTheNativeSide() throws Exception
	{
		ActivityController<? extends Activity> game = launch();
		ShadowLog.clear();
		// The flag reaches onWindowFocusChanged, and the game passes each value on in order.
		game.windowFocusChanged(false).windowFocusChanged(true);
		assertEquals(List.of("handleOnWindowFocusChanged false", "handleOnWindowFocusChanged true"),
				messages("cocos2dcpp"));
	}
}
