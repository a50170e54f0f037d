/*
 * Robolectric tests drive MainActivity. launch builds the activity and finds the Android WebView
 * wrapped by the X5 view, and waitForSplash lets the real-time splash timer end. Results are read
 * from that WebView's shadow (last loaded URL, JavaScript interface, client) and from messages
 * logged under the "nof" tag. Work that the bridge posts to the main thread happens only after
 * idle, so each call on the page interface is followed by idle before asserting. launch must run
 * before url, root or system are used, and launchAndLogin must run before the bridge calls.
 */
package com.teldetro.mobile.lyzs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebViewClient;

import com.sun.net.httpserver.HttpServer;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private static final String BACKGROUND = "file:///android_asset/background.html";

	private ActivityController<MainActivity> controller;
	private ViewGroup root;
	private android.webkit.WebView system;

	/** Launches MainActivity; X5 without a core wraps a system WebView, whose shadow shows what loads. */
	private MainActivity launch() {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		// The activity's own root layout holds the WebView as its first child; the first test
		// expects 2 children during the splash and 1 after it.
		root = (ViewGroup) ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0);
		system = (android.webkit.WebView) ((WebView) root.getChildAt(0)).getView();
		return controller.get();
	}

	/** The splash timer runs on real time; its end posts to the main looper. */
	private void waitForSplash() throws InterruptedException {
		Thread.sleep(2700);
		idle();
	}

	private MainActivity.WebViewJsInterface launchAndLogin() throws InterruptedException {
		launch();
		waitForSplash();
		// The bridge object the activity registered under "AndroidCallBack"; tests call its
		// methods directly, as the page's script would.
		return (MainActivity.WebViewJsInterface) shadowOf(system).getJavascriptInterface("AndroidCallBack");
	}

	private static void idle() {
		// Runs every task already posted to the main looper; bridge calls post their work, so
		// asserts come after this.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private String url() {
		return shadowOf(system).getLastLoadedUrl();
	}

	/**
	 * Joins, one per line, the messages logged under "nof" since the last ShadowLog.clear; pay,
	 * submitExtendData and setFcm show up here.
	 */
	private static String nofLog() {
		StringBuilder log = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("nof")) {
			log.append(item.msg).append('\n');
		}
		return log.toString();
	}

	/**
	 * A minimal GET request for the request overloads of shouldInterceptRequest and
	 * onReceivedError; its headers are null.
	 */
	private static WebResourceRequest get(final String url) {
		return new WebResourceRequest() {
			public Uri getUrl() { return Uri.parse(url); }
			public boolean isForMainFrame() { return false; }
			public boolean isRedirect() { return false; }
			public boolean hasGesture() { return false; }
			public String getMethod() { return "GET"; }
			public Map<String, String> getRequestHeaders() { return null; }
		};
	}

	@Test
	public void launchInitsX5ShowsSplashOverBackgroundThenLogsIn() throws Exception {
		MainActivity activity = launch();
		assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
		// X5 must have been set up with the speedy class loader and have its environment
		// initialised during launch.
		assertEquals(true, QbSdk.getSettings().get("use_speedy_classloader"));
		assertTrue(QbSdk.getIsInitX5Environment());
		assertNotEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
		assertEquals(BACKGROUND, url());
		assertEquals(2, root.getChildCount());
		assertFalse(system.getSettings().getAllowUniversalAccessFromFileURLs());
		assertFalse(system.getSettings().getAllowFileAccessFromFileURLs());

		waitForSplash();
		assertEquals(1, root.getChildCount());
		// A successful login loads the game URL carrying uid, appid=1001 and sessionid. A fresh
		// login gives a different URL, which later tests use to tell logins apart.
		assertTrue(url(), url().startsWith("https://www.game-portal.example/h5/login_skip.php?uid="));
		assertTrue(url(), url().contains("&appid=1001&sessionid="));
	}

	@Test
	public void offlineInitShowsDialogWhoseButtonInitsAndLogsIn() throws Exception {
		ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
		NetworkInfo online = connectivity.getActiveNetworkInfo();
		// With no active network, init fails and the activity shows an AlertDialog titled as a
		// system prompt.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		launch();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("系统提示", shadowOf(dialog).getTitle());

		waitForSplash();
		assertEquals(BACKGROUND, url());

		// The network is restored before the click so that the retried init and login succeed.
		shadowOf(connectivity).setActiveNetworkInfo(online);
		dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		idle();
		assertFalse(dialog.isShowing());
		assertTrue(url(), url().contains("&appid=1001&"));
	}

	@Test
	public void logoutReloadsBackgroundAndLogsInAgain() throws Exception {
		MainActivity.WebViewJsInterface page = launchAndLogin();
		String game = url();
		page.logout();
		idle();
		assertTrue(url(), url().contains("&appid=1001&"));
		assertNotEquals(game, url());

		// Offline, logout still reloads the background, but the login that follows fails and is
		// logged.
		shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		page.logout();
		idle();
		assertEquals(BACKGROUND, url());
		assertTrue(nofLog().contains("get Token fail"));
	}

	@Test
	public void payFillsDefaultsAndDropsBadNumbers() throws Exception {
		MainActivity.WebViewJsInterface page = launchAndLogin();
		// Empty buyNum, coinNum and roleLevel become 1, 100 and 0, and "6" is parsed as price 6,
		// as the logged parameters show.
		page.pay("", "", "ext", "6", "p1", "gold", "60 gold", "r1", "", "hero", "s1", "server 1", "2");
		idle();
		assertTrue(nofLog(), nofLog().contains("pay NofPayParams{buyNum=1, coinNum=100, extension=ext, price=6,"));
		assertTrue(nofLog(), nofLog().contains("roleLevel=0, roleName=hero"));

		ShadowLog.clear();
		// A price that is not a number drops the whole call: nothing reaches the SDK, so no "pay "
		// line is logged.
		page.pay("1", "100", "ext", "six", "p1", "gold", "60 gold", "r1", "3", "hero", "s1", "server 1", "2");
		idle();
		assertFalse(nofLog(), nofLog().contains("pay "));
	}

	@Test
	public void submitExtendDataFillsDefaultsAndDropsBadNumbers() throws Exception {
		MainActivity.WebViewJsInterface page = launchAndLogin();
		// Empty numeric fields such as power, professionid, vip and guildroleid are logged as 0.
		page.submitExtendData("3", "s1", "server 1", "hero", "10", "r1", "500", "1700000000", "g1", "guild", "2",
				"boss", "", "", "warrior", "m", "", "", "", "", "member");
		idle();
		assertTrue(nofLog(), nofLog().contains("submitExtendData NofUserExtraData{dataType=3, serverID=s1,"));
		assertTrue(nofLog(), nofLog().contains("power=0, professionid=0, profession=warrior, gender=m, professionroleid=0,"));
		assertTrue(nofLog(), nofLog().contains("vip=0, guildroleid=0, guildrolename=member}"));

		ShadowLog.clear();
		// A create time that is not a number drops the whole call.
		page.submitExtendData("3", "s1", "server 1", "hero", "10", "r1", "500", "yesterday", "g1", "guild", "2",
				"boss", "", "", "warrior", "m", "", "", "", "", "member");
		idle();
		assertFalse(nofLog(), nofLog().contains("submitExtendData"));
	}

	@Test
	public void pageLoginAndBackgroundClickLogIn() throws Exception {
		MainActivity.WebViewJsInterface page = launchAndLogin();
		String first = url();
		page.login();
		idle();
		String second = url();
		assertTrue(second, second.contains("&appid=1001&"));
		assertNotEquals(first, second);

		page.onBackgroundClick();
		assertEquals("the bridge hands the login to the main thread", second, url());
		idle();
		assertTrue(url(), url().contains("&appid=1001&"));
		assertNotEquals(second, url());
	}

	@Test
	public void setFcmReachesTheRealNameCheck() throws Exception {
		launchAndLogin().setFcm("张三", "110101199003070011");
		idle();
		assertTrue(nofLog(), nofLog().contains("setFcm name=张三 idcard=110101199003070011"));
	}

	@Test
	public void openSystemWebViewStartsViewIntent() throws Exception {
		launchAndLogin().openSystemWebView("https://www.game-portal.example/help");
		idle();
		Intent intent = shadowOf(controller.get()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("https://www.game-portal.example/help", intent.getDataString());
	}

	@Test
	public void loadErrorShowsErrorDialogWhoseRetryReloadsTheGame() throws Exception {
		launchAndLogin();
		String game = url();
		WebViewClient client = shadowOf(system).getWebViewClient();
		// The older string form of onReceivedError: the activity blanks the page and shows an
		// ErrorDialog.
		client.onReceivedError(system, WebViewClient.ERROR_PROXY_AUTHENTICATION, "proxy", game);
		assertEquals("about:blank", url());
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof ErrorDialog && dialog.isShowing());

		// This is the ErrorDialog's layout, and child 1 is its retry button. The click reloads the
		// game URL at once, with no idle needed.
		ViewGroup content = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
		content.getChildAt(1).performClick();
		assertEquals(game, url());
		assertFalse(dialog.isShowing());

		// The request form must react the same way, and it shows the same dialog object again
		// rather than building another.
		client.onReceivedError(system, get(game), new WebResourceError() {
			public int getErrorCode() { return WebViewClient.ERROR_PROXY_AUTHENTICATION; }
			public CharSequence getDescription() { return "proxy"; }
		});
		assertEquals("about:blank", url());
		assertTrue(dialog.isShowing());
	}

	@Test
	public void staticResourcesAreServedFromTheCache() throws Exception {
		final AtomicInteger hits = new AtomicInteger();
		// Port 0 lets the system pick a free port; the handler counts requests in hits.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			hits.incrementAndGet();
			byte[] body = "var level = 1;".getBytes();
			exchange.getResponseHeaders().set("Content-Type", "application/javascript; charset=utf-8");
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		try {
			launch();
			String base = "http://127.0.0.1:" + server.getAddress().getPort();
			WebViewClient client = shadowOf(system).getWebViewClient();

			// String form: the charset parameter of the content type is gone from the MIME type.
			WebResourceResponse response = client.shouldInterceptRequest(system, base + "/game.js");
			assertEquals("application/javascript", response.getMimeType());
			assertEquals("var level = 1;", new String(response.getData().readAllBytes()));
			// The request form reads the same cached file, so the server still saw only one
			// request.
			response = client.shouldInterceptRequest(system, get(base + "/game.js"));
			assertEquals("var level = 1;", new String(response.getData().readAllBytes()));
			assertEquals(1, hits.get());

			// .php is not a cached extension, so the WebView is left to load it.
			assertNull(client.shouldInterceptRequest(system, base + "/index.php"));
			waitForSplash();
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void backKeyAsksTheSdkToExitAndLifecycleReachesIt() throws Exception {
		MainActivity activity = launch();
		waitForSplash();
		// Back returns false and, through the SDK's exit call, shows a confirmation dialog.
		assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(exit.isShowing());
		assertEquals("确定退出游戏吗？", shadowOf(exit).getMessage());
		// Running pause, stop and destroy checks that the lifecycle forwarding throws nothing.
		controller.pause().stop().destroy();
	}
}
