/*
 * Robolectric tests that call GameActivity's static entry points the way the game's native code
 * would, let the main looper run the work those calls post, and then read the results back through
 * Robolectric's shadows: toasts, dialogs, started intents, sent SMS, download requests and the IDs
 * served by the telephony and Wi-Fi managers. ShadowGameActivity swaps the two native SMS result
 * callbacks for recorders that write into one shared static list. The entry points take no
 * activity argument, so every test relies on the fresh activity that launch() builds first, which
 * launchShowsGameLayout checks is GameActivity.sGameActivity.
 */
package com.RenvoFen.LeiTing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Binder;
import android.os.Environment;
import android.os.Looper;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.webkit.WebView;
import android.widget.Toast;

import com.android.internal.telephony.ISms;
import com.syvonia.LeiTing.xztx.R;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = GameActivityTest.ShadowGameActivity.class)
public class GameActivityTest {

	/** Records what reaches the game's native code. */
	@Implements(GameActivity.class)
	public static class ShadowGameActivity extends ShadowActivity {
		/**
		 * Static because the shadowed methods are static, so it outlives each test and launch()
		 * must clear it, or an earlier test's entries would break the exact list compared in
		 * sendTextSendsAndReportsResult.
		 */
		static final List<String> reports = new ArrayList<String>();

		/**
		 * Stands in for the native method, so GameActivity can report an SMS result with no native
		 * library loaded; a sent "hi there" to "10086" is recorded as "success hi there 10086".
		 */
		@Implementation
		protected static void nativeOnSendTextSuccess(String Content, String To) {
			reports.add("success " + Content + " " + To);
		}

		@Implementation
		protected static void nativeOnSendTextFail(String Content, String To) {
			reports.add("fail " + Content + " " + To);
		}
	}

	private GameActivity activity;
	private TelephonyManager phone;

	@Before
	public void launch() {
		ShadowGameActivity.reports.clear();
		// setup() drives the activity through create, start and resume; the telephony manager is
		// taken from this activity so that the IMSI and device IDs the tests set on it are the
		// ones GameActivity's getters read.
		activity = Robolectric.buildActivity(GameActivity.class).setup().get();
		phone = (TelephonyManager) activity.getSystemService(TelephonyManager.class);
	}

	private static void idle() {
		// The entry points post their UI work instead of doing it on the calling thread, so each
		// test runs every queued main-looper task before it asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void launchShowsGameLayout() {
		ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).setup();
		GameActivity activity = controller.get();
		// A pause and resume after setup, to check that the view binding and the static activity
		// survive that cycle.
		controller.pause().resume();

		assertSame(activity.findViewById(R.id.helloworld_gl_surfaceview), activity.mGLView);
		assertSame(activity, activity.mGLView.m_Activity);
		assertSame(activity, GameActivity.sGameActivity);
		// No SIM data has been set on the telephony manager at launch, so the SIM type stays NONE.
		assertEquals(GameActivity.SIMTYPE_NONE, GameActivity.SIMTYPE);
	}

	@Test
	public void toastShowsMessage() {
		GameActivity.OnNativeToast("hello");
		idle();
		assertEquals("hello", ShadowToast.getTextOfLatestToast());
		assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
	}

	@Test
	public void alertShowsTitleMessageAndOk() {
		GameActivity.OnNativeAlert("Title", "Message");
		idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Title", shadowOf(dialog).getTitle());
		assertEquals("Message", shadowOf(dialog).getMessage());
		assertEquals("OK", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
	}

	@Test
	public void openUrlStartsViewActivity() {
		GameActivity.OnNativeOpenUrl("http://localhost/news");
		idle();
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals(Uri.parse("http://localhost/news"), started.getData());
	}

	@Test
	public void webViewFormLoadsUrl() {
		GameActivity.OnWebViewOpenUrl("http://localhost/form");
		idle();
		WebView webView = ShadowDialog.getLatestDialog().findViewById(R.id.webView_nav);
		assertEquals("http://localhost/form", shadowOf(webView).getLastLoadedUrl());
	}

	/** Robolectric has no SMS service: this one answers SmsManager's queries, sending is shadowed. */
	@Test
	public void sendTextSendsAndReportsResult() {
		// Every ISms call is answered by method name or return type: asBinder gets a new Binder,
		// int-returning methods get 0 and the rest get false, which is enough for
		// SmsManager.getDefault() to be built and used.
		ShadowServiceManager.addBinderService("isms", ISms.class, (ISms) Proxy.newProxyInstance(
				ISms.class.getClassLoader(), new Class<?>[] {ISms.class},
				(proxy, method, args) -> method.getName().equals("asBinder") ? new Binder()
						: method.getReturnType() == int.class ? (Object) 0 : false));
		GameActivity.SendText("hi there", "10086");
		idle();
		assertEquals("hi there", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getText());
		assertEquals("10086", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getDestinationAddress());
		// A dialog is shown while the SMS is pending and stays up until the send result arrives.
		assertTrue(ShadowDialog.getLatestDialog().isShowing());

		// An ordered broadcast with RESULT_OK as its initial code plays the part of the system's
		// send confirmation: the activity's receiver reports success and closes the dialog.
		activity.sendOrderedBroadcast(new Intent("SENT_SMS_ACTION"), null, null, null, Activity.RESULT_OK, null, null);
		idle();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		GameActivity.SendText("again", "10086");
		idle();
		// Any code other than RESULT_OK, here RESULT_ERROR_NO_SERVICE, is reported through the
		// fail callback.
		activity.sendOrderedBroadcast(new Intent("SENT_SMS_ACTION"), null, null, null, SmsManager.RESULT_ERROR_NO_SERVICE, null, null);
		idle();
		// Reports arrive in send order, each carrying the text and number of its own message.
		assertEquals(Arrays.asList("success hi there 10086", "fail again 10086"), ShadowGameActivity.reports);
	}

	@Test
	public void simTypeFromImsiElseOperator() {
		// The IMSI prefix wins over the operator: 46000… with operator 46001 gives "yd", and a
		// foreign IMSI (310…) gives "0". Only once the IMSI is null does the operator decide, with
		// 46001 giving "lt" and 46005 giving "dx".
		shadowOf(phone).setSubscriberId("460001234567890");
		shadowOf(phone).setSimOperator("46001");
		assertEquals("yd", GameActivity.GetSIMTYPE());
		shadowOf(phone).setSubscriberId("310001234567890");
		assertEquals("0", GameActivity.GetSIMTYPE());
		shadowOf(phone).setSubscriberId(null);
		assertEquals("lt", GameActivity.GetSIMTYPE());
		shadowOf(phone).setSimOperator("46005");
		assertEquals("dx", GameActivity.GetSIMTYPE());
	}

	@Test
	public void simAndDeviceIds() {
		shadowOf(phone).setSubscriberId("460001234567890");
		shadowOf(phone).setDeviceId("861234567890123");
		assertEquals("460001234567890", GameActivity.GetIMSI());
		assertEquals("861234567890123", GameActivity.GetIMEI());
		// The GUID prefers the IMEI and falls back to the IMSI once the device ID is null.
		assertEquals("861234567890123", GameActivity.GetGUID());
		shadowOf(phone).setDeviceId(null);
		// GetIMEI still answers the earlier value after the device ID is cleared, while GetGUID
		// already falls back.
		assertEquals("861234567890123", GameActivity.GetIMEI());
		assertEquals("460001234567890", GameActivity.GetGUID());
		// With no "phone2" service, both slot getters answer the main IMSI; registering "phone2"
		// as the same manager makes GetIMSI2 read it from there.
		assertEquals("460001234567890", GameActivity.GetIMSI1());
		assertEquals("460001234567890", GameActivity.GetIMSI2());

		((ShadowContextImpl) Shadow.extract(activity.getBaseContext())).setSystemService("phone2",
				activity.getSystemService(TelephonyManager.class));
		assertEquals("460001234567890", GameActivity.GetIMSI2());
		shadowOf(phone).setSubscriberId(null);
		// A null subscriber ID comes back as an empty string, not null.
		assertEquals("", GameActivity.GetIMSI());

		shadowOf(((WifiManager) activity.getSystemService("wifi")).getConnectionInfo()).setMacAddress("00:11:22:33:44:55");
		// Colons are stripped from the MAC: "00:11:22:33:44:55" becomes "001122334455".
		assertEquals("001122334455", GameActivity.GetMacAddress());
	}

	@Test
	public void appInfoFromManifest() {
		// Values come from the test build's manifest. With "Activity" the answer is "game"
		// whatever key is given; with "Application" the key is looked up in the application's
		// meta-data, and GetUMengChannel returns the same UMENG_CHANNEL value.
		assertEquals(1, GameActivity.GetVersionCode());
		assertEquals("game", GameActivity.GetApplicationMetaData("Activity", "ignored"));
		assertEquals("default", GameActivity.GetApplicationMetaData("Application", "UMENG_CHANNEL"));
		assertEquals("default", GameActivity.GetUMengChannel());
	}

	@Test
	public void wifiConnectedOrNot() {
		ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(ConnectivityManager.class);
		// Arguments are the detailed state, the network type, subtype 0, available true and the
		// coarse state; only the state differs between the connected and disconnected cases.
		shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		assertTrue(activity.isWifiConnect());
		shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
		assertFalse(activity.isWifiConnect());
	}

	@Test
	public void fileCheckFindsOnlyExistingFiles() throws Exception {
		// A name is checked under the external storage directory; the name comes back when the
		// file exists and an empty string when it does not.
		new File(Environment.getExternalStorageDirectory(), "here.apk").createNewFile();
		assertEquals("here.apk", GameActivity.OnNativeCheckFileExists("here.apk"));
		assertEquals("", GameActivity.OnNativeCheckFileExists("gone.apk"));
	}

	@Test
	public void downloadEnqueuesRequestUnlessEmpty() {
		DownloadManager downloads = (DownloadManager) activity.getSystemService(DownloadManager.class);
		// An empty file name enqueues nothing, which is why exactly one request is counted after
		// two calls.
		GameActivity.OnNativeDownload("", "http://localhost/game.apk");
		GameActivity.OnNativeDownload("game.apk", "http://localhost/game.apk");
		idle();
		assertEquals(1, shadowOf(downloads).getRequestCount());
		DownloadManager.Request request = shadowOf(downloads).getRequest(0);
		assertEquals(Uri.parse("http://localhost/game.apk"), shadowOf(request).getUri());
		// The download is saved under the external storage directory with the given file name.
		assertEquals(Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "game.apk")),
				shadowOf(request).getDestination());
	}

	@Test
	public void installStartsInstallerOnlyForExistingFile() throws Exception {
		// Without the file, no installer intent is started at all.
		GameActivity.OnNativeInstall("game.apk");
		idle();
		assertNull(shadowOf(activity).getNextStartedActivity());

		File apk = new File(Environment.getExternalStorageDirectory(), "game.apk");
		apk.createNewFile();
		GameActivity.OnNativeInstall("game.apk");
		idle();
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals(Uri.fromFile(apk), started.getData());
		// The intent carries the APK MIME type, so the system package installer handles it.
		assertEquals("application/vnd.android.package-archive", started.getType());
	}
}
