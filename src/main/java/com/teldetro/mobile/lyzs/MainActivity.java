/*
 * Hosts an H5 game in an X5 WebView and bridges the page to the NofPlatform SDK. onCreate sets up
 * the SDK and a layout in which a full-screen splash image covers the WebView, then removes the
 * splash after 2.5 seconds and starts login. A successful login callback builds the game URL from
 * the token and loads it; a logout reloads the local background page and asks for login again.
 * JavaScript calls on the AndroidCallBack object become Messages for mHandler, which makes the SDK
 * calls on the main thread, and every lifecycle callback is passed on to the SDK.
 */
package com.teldetro.mobile.lyzs;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.teldetro.game.sdk.NofPayParams;
import com.teldetro.game.sdk.NofUserExtraData;
import com.teldetro.game.sdk.connect.NofConnectSDK;
import com.teldetro.game.sdk.utils.NOFHttpUtils;
import com.teldetro.game.sdk.verify.NofUToken;
import com.teldetro.gamesdk.NofPlatform;
import com.teldetro.gamesdk.net.status.NofBaseInfo;
import com.teldetro.gamesdk.widget.NofChangeCenterView;
import com.teldetro.mobile.cachewebviewlib.WebViewCacheInterceptorInst;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends Activity {

	/**
	 * Created in initView; every page load goes through WebViewCacheInterceptorInst.loadUrl
	 * instead of calling webView.loadUrl directly.
	 */
	private WebView webView;
	/**
	 * Added to the layout after the WebView, so it is drawn on top of it until the timer in
	 * onCreate removes it.
	 */
	private ImageView splash;
	/**
	 * Shown only for proxy authentication errors; its retry button reloads url.
	 */
	private  ErrorDialog errorDialog;

	/**
	 * Message codes for mHandler: each bridge method in WebViewJsInterface sends exactly one of
	 * these as msg.what.
	 */
	private final int NOFPAY = 0;// 支付
	private final int NOFSUBMITEXTENDDATA = 1;//数据上报
	private final int NOFLOGIN = 2;//主动登录
	private final int NOFLOGOUT = 3;//主动登出
	private final int NOFIDCARDVERIFY = 4;//实名认证
	private final int NOFOPENSYSTEMWEBVIEW = 5;//用系统webview打开

	/**
	 * Built on the first failed SDK init and reused for every later failure, so repeated failures
	 * never stack dialogs.
	 */
	private AlertDialog alertDialog;
    /**
     * Game URL built in onLoginResult; it stays null until the first successful login, so the
     * error dialog's retry does nothing before then.
     */
    private String url = null;

	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			switch (msg.what) {
			case NOFLOGIN:
				NofPlatform.getInstance().nofLogin(MainActivity.this);
				break;
			case NOFLOGOUT:
				NofPlatform.getInstance().nofLogout(MainActivity.this);
				break;
			case NOFPAY:
				NofPlatform.getInstance().nofPay(MainActivity.this,(NofPayParams) msg.obj);
				break;
			case NOFSUBMITEXTENDDATA:
				NofPlatform.getInstance().submitExtendData(MainActivity.this,(NofUserExtraData) msg.obj);
				break;
			case NOFIDCARDVERIFY:
				Bundle bundle=(Bundle)msg.obj;
				// The Bundle comes from setFcm, which stores the values under exactly these two
				// keys.
				NofPlatform.getInstance().setFcm(MainActivity.this,bundle.getString("name"),bundle.getString("idcard"));
				break;
			case NOFOPENSYSTEMWEBVIEW:
				// The URL from openSystemWebView leaves the embedded WebView and goes to whichever
				// app handles ACTION_VIEW for it.
				Uri uri = Uri.parse((String) msg.obj);
				//调用系统的浏览器打开
				Intent intent = new Intent(Intent.ACTION_VIEW,uri);
				startActivity(intent);
				break;
			}
		}

	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//4.4及以上

			// Lets the layout draw under the status bar on API 19 and above.
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
		NofPlatform.getInstance().nofSetScreenOrientation(NofPlatform.getInstance().getScreenPort());//设置横竖屏
		NofPlatform.getInstance().nofPrintVersion();//打印SDK版本，用于调试
		// The SDK is set up before the views exist; login is started later by the timer or by the
		// init-failure dialog.
		nofInitSDK(savedInstanceState);
		initView();

		// One-shot delay of 2500 ms; the task cancels its own Timer so the timer thread ends after
		// this single run.
		Timer timer = new Timer();
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				timer.cancel();
				// View changes must happen on the UI thread; removing the splash reveals the
				// WebView, and login starts here whether or not onInitResult has reported yet.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						((ViewGroup)(splash.getParent())).removeView(splash);
						NofPlatform.getInstance().nofLogin(MainActivity.this);
					}
				});
			}
		}, 2500);

		// The retry reloads the last game URL through the cache interceptor; before any login it
		// has nothing to load.
		errorDialog=ErrorDialog.getInstance(this, new ErrorDialog.onRetryButtonClickListener() {
			@Override
			public void onRetryButtonClick() {
				if (MainActivity.this.url !=null) {
					WebViewCacheInterceptorInst.getInstance().loadUrl(webView,MainActivity.this.url);
				}
			}
		});
	}

	/**
	 * 初始化view
	 */
	private void initView() {
		//主体布局
		RelativeLayout root=new RelativeLayout(this);
		// The root fills the window; both children below also match the parent, so they overlap
		// exactly.
		ViewGroup.MarginLayoutParams params=new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT,
                ViewGroup.MarginLayoutParams.MATCH_PARENT);
		root.setLayoutParams(params);

		//webview
		webView = new WebView(this);
		RelativeLayout.LayoutParams webViewParams=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
		webView.setLayoutParams(webViewParams);

		// The local background page is what the player sees after the splash until a login result
		// loads the game URL; logout brings it back.
		WebViewCacheInterceptorInst.getInstance().loadUrl(webView,"file:///android_asset/background.html");

	    //splash
		splash = new ImageView(this);
		RelativeLayout.LayoutParams splashParams=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
		splash.setLayoutParams(splashParams);
		splash.setBackgroundResource(R.drawable.nof_splash);

		// Insertion order decides drawing order in a RelativeLayout: the splash, added second,
		// covers the WebView.
		root.addView(webView);
		root.addView(splash);
		setContentView(root);
		initWebView();
	}

	/**
	 * 初始化SDK
	 * @param savedInstanceState
	 */
	private void nofInitSDK(final Bundle savedInstanceState) {
		// The callbacks may arrive on a thread other than the UI thread, which is why the WebView
		// loads below are wrapped in runOnUiThread.
		NofPlatform.getInstance().nofInitSDK(this, savedInstanceState, new NofConnectSDK.NofSDKCallBack() {

			/**
			 * 初始化回调
			 * @param stateCode
			 */
			@Override
			public void onInitResult(int stateCode) {
				Log.i("nof","game init success");
				// 1 : initSucc
				if (stateCode != 1) {
					// 初始化失败处理
					if (alertDialog == null) {
						AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
						builder.setTitle("系统提示");
						builder.setMessage("网络不给力哦！点\"确定\"重试。");
						builder.setCancelable(false);
						builder.setNeutralButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								if (alertDialog != null)
									alertDialog.dismiss();
								nofInitSDK(savedInstanceState);
								NofPlatform.getInstance().nofLogin(MainActivity.this);
							}
						});
						alertDialog = builder.create();
					}
					alertDialog.show();
					return;
				}
			}

			/**
			 * 登录回调
			 */
			@Override
			public void onLoginResult(NofUToken tokenInfo) {
                Log.i("nof","get token success,  tokenInfo : "+tokenInfo);
                // A failed token only logs, leaving whatever page is already loaded.
                if (tokenInfo.isSuc()) {
                    //认证成功
                    Log.i("nof", "Token received");

                    final String userID = tokenInfo.getUserID();
                    Log.i("nof","userid : "+userID);

                    String userName = tokenInfo.getUsername();
                    // The int from manifest meta-data is turned into text by appending an empty
                    // string.
                    String gameId= NOFHttpUtils.getIntFromMateData(MainActivity.this,"NOF_GAME_ID")+"";
                    String token = tokenInfo.getToken();

                    //拼接地址，打开游戏
                    url = "https://www.game-portal.example/h5/login_skip.php?uid="+ userID +"&uname=" + Uri.encode(userName) + "&appid=" + gameId + "&sessionid=" + token + "&logotype=1";
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            WebViewCacheInterceptorInst.getInstance().loadUrl(webView,url);
                            Log.i("nof","load game url");
                        }
                    });
                } else {
                    //认证失败
                    Log.i("nof","get Token fail");
                }
			}

			/**
			 * 登出回调
			 */
			@Override
			public void onLogoutResult(final int tag) {
				Log.i("nof","logout success");
				// Only tag 8 counts as a finished logout; other tags do nothing. The steps run in
				// order: reload the background page, set the logout flag, then request login
				// again.
				if (tag == 8) {
					//登出成功

					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							//加载背景页面
							WebViewCacheInterceptorInst.getInstance().loadUrl(webView,"file:///android_asset/background.html");
						}
					});

					//设置注销标识
					NofPlatform.getInstance().setLogout(true);
					//再次调用登录接口
					NofPlatform.getInstance().nofLogin(MainActivity.this);
				}
			}

			/**
			 * 支付回调
			 */
			@Override
			public void onPayResult(final int tag) {
			}

			/**
			 * 退出回调
			 */
			@Override
			public void onExit(boolean isShowSDKExitDialog) {
				// Finishing the activity and then ending the process means no later lifecycle
				// callbacks are needed; the isShowSDKExitDialog argument does not change this.
				MainActivity.this.finish();
				System.exit(0);
			}

		});
	}

	/**
	 * 自定义退出对话框
	 *
	 * @param activity
	 * @param message
	 */
	private void dialog(final Activity activity, String message) {
		// A single button that cannot be cancelled: it calls NofChangeCenterView.exitPlatform,
		// sets NofBaseInfo.gIsPayCallback to true, and closes the dialog.
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setMessage(message);
		builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				NofChangeCenterView.exitPlatform();
				NofBaseInfo.gIsPayCallback = true;
				dialog.dismiss();
			}
		});
		builder.setCancelable(false);
		builder.create().show();
	}

	/**
	 * 返回按钮
	 */
	@Override
	public void onBackPressed() {
		// super is not called, so Back does not close the activity by itself; closing happens only
		// when the SDK calls onExit.
		NofPlatform.getInstance().nofExit(this);
	}

	/**
	 * 按键监听
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returns false for every key, so no key event is consumed here and default handling still
		// follows.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			NofPlatform.getInstance().nofExit(this);
		}
		return false;
	}

	/**
	 * 设置webview
	 */
	@SuppressWarnings("deprecation")
	@SuppressLint("SetJavaScriptEnabled")
	private void initWebView() {
		// JavaScript is required for the page to reach the AndroidCallBack bridge registered
		// below.
		webView.getSettings().setJavaScriptEnabled(true); // 打开javascript
		// 取得焦点
		webView.requestFocus();

		// 滚动条样式
		webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);

		webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT); // 设置缓存模式web缓存加载
		webView.getSettings().setDomStorageEnabled(true); // 开启 DOM storage API 功能
		webView.getSettings().setSavePassword(false); // 储存密码设置false
		// File access stays on for the asset page, but the two settings after it keep file URLs
		// from reading other files or other origins through scripts.
		webView.getSettings().setAllowFileAccess(true); // 允许访问文件
		webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
		webView.getSettings().setAllowFileAccessFromFileURLs(false);
		webView.getSettings().setAppCacheEnabled(true);// 应用可以有缓存
		webView.getSettings().setDatabaseEnabled(true); // 开启 database storage API
														// 功能
		webView.getSettings().setAppCacheMaxSize(1024 * 1024 * 800); // 设置缓存大小为800M

		// js交互
		webView.addJavascriptInterface(new WebViewJsInterface(), "AndroidCallBack");
		// Every resource request is routed through the cache interceptor; link, page and progress
		// overrides only defer to the base class.
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView webView, String url) {
				// 点击网页中的链接
				return super.shouldOverrideUrlLoading(webView, url);
			}

			@Override
			public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView webView, WebResourceRequest webResourceRequest) {
				// 点击网页中的链接
				return super.shouldOverrideUrlLoading(webView, webResourceRequest);
			}

			@Override
			public void onPageStarted(com.tencent.smtt.sdk.WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
			}

			@Override
			public void onPageFinished(com.tencent.smtt.sdk.WebView webview, String url) {
				// 加载完网页
				super.onPageFinished(webview, url);
			}

			// Both error overloads behave the same: only a proxy authentication error is acted on,
			// by blanking the page and showing the retry dialog; any other code is only logged.
			@TargetApi(android.os.Build.VERSION_CODES.LOLLIPOP)
			@Override
			public void onReceivedError(com.tencent.smtt.sdk.WebView view, WebResourceRequest request, WebResourceError error) {
				super.onReceivedError(webView, request, error);
				Log.e("nof","onReceivedError new!");
				Log.e("nof","WebView loading error!");
				switch (error.getErrorCode()) {
					case WebViewClient.ERROR_PROXY_AUTHENTICATION:
						WebViewCacheInterceptorInst.getInstance().loadUrl(webView,"about:blank");
						// The isShowing check keeps a second error from opening the dialog again
						// while it is open.
						if(!errorDialog.isShowing()){
							errorDialog.show();
						}
						break;
				}
			}

			@Override
			public void onReceivedError(com.tencent.smtt.sdk.WebView view, int errorCode,
										String description, String failingUrl) {
				super.onReceivedError(webView, errorCode, description, failingUrl);
				Log.e("nof","onReceivedError old!");
				Log.e("nof","WebView loading error!");
				switch (errorCode) {
					case WebViewClient.ERROR_PROXY_AUTHENTICATION:
						WebViewCacheInterceptorInst.getInstance().loadUrl(webView,"about:blank");
						if(!errorDialog.isShowing()){
							errorDialog.show();
						}
						break;
				}
			}

			// The interceptor's response is returned as it is; under the WebViewClient contract a
			// null result lets the WebView load the resource normally.
			@Override
			public WebResourceResponse
							shouldInterceptRequest(com.tencent.smtt.sdk.WebView view, String url) {
				return WebViewCacheInterceptorInst.getInstance().interceptRequest(url);
			}

			@Override
			public WebResourceResponse
						shouldInterceptRequest(com.tencent.smtt.sdk.WebView view,
											   WebResourceRequest request) {

				return WebViewCacheInterceptorInst.getInstance().interceptRequest(request);
			}


		});

        // 设置网页加载进度变化的回调
		WebChromeClient webChromeClient = new WebChromeClient() {

			@Override
			public void onCloseWindow(com.tencent.smtt.sdk.WebView window) {
				// 当window.close()执行时被调用
				super.onCloseWindow(window);
			}

			@Override
			public void onProgressChanged(com.tencent.smtt.sdk.WebView view, int newProgress) {
				// 监听到页面加载进度
				super.onProgressChanged(view, newProgress);
			}

			@Override
			public boolean onJsAlert(com.tencent.smtt.sdk.WebView webView, String url, String message,
									 JsResult result) {
				// 加载js的alert提示框
				return super.onJsAlert(webView, url, message, result);
			}

			@Override
			public boolean onJsConfirm(com.tencent.smtt.sdk.WebView webView, String url, String message,
									   JsResult result) {
				// js的confirm提示框
				return super.onJsConfirm(webView, url, message, result);
			}

		};
		// Each override in this chrome client only calls its base method, so alerts, confirms and
		// progress keep the default behaviour.
		webView.setWebChromeClient(webChromeClient);
	}

	/**
	 * Exposed to page scripts as window.AndroidCallBack; each method only packs its arguments into
	 * a Message for mHandler and does no SDK work itself.
	 */
	class WebViewJsInterface {
		@JavascriptInterface
		public void pay(String buyNum, String coinNum, String extension, String price,
				String productId, String productName, String productDesc, String roleId,
				String roleLevel, String roleName, String serverId, String serverName, String vip) {

			// Empty or null buyNum, coinNum and roleLevel get defaults of 1, 100 and 0. price has
			// no default: "600" parses to 600, but "" or "6.00" throws NumberFormatException,
			// which is caught, so no payment request is sent.
			if (TextUtils.isEmpty(buyNum)) {
				buyNum="1";
			}

			if (TextUtils.isEmpty(coinNum)) {
				coinNum="100";
			}

			if (TextUtils.isEmpty(roleLevel)) {
				roleLevel="0";
			}

			try {
				NofPayParams payParams = new NofPayParams();
				payParams.setBuyNum(Integer.valueOf(buyNum));
				payParams.setCoinNum(Integer.valueOf(coinNum));
				// Appending "" turns a null argument into the text "null" instead of passing null
				// to the SDK.
				payParams.setExtension(extension + "");
				payParams.setPrice(Integer.valueOf(price));
				payParams.setProductId(productId + "");
				payParams.setProductName(productName + "");
				payParams.setProductDesc(productDesc + "");
				payParams.setRoleId(roleId + "");
				payParams.setRoleLevel(Integer.valueOf(roleLevel));
				payParams.setRoleName(roleName + "");
				payParams.setServerId(serverId + "");
				payParams.setServerName(serverName + "");
				payParams.setVip(vip + "");
				Message msg = new Message();
				msg.what = NOFPAY;
				msg.obj = payParams;
				mHandler.sendMessage(msg);
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}

		}

		@JavascriptInterface
		public void submitExtendData(String dataType, String serverId, String serverName,
				String roleName, String roleLevel, String roleId, String moneyNum,
				String roleCreateTime, String guildId, String guildName, String guildLevel, String guildLeader,
				String power, String professionid, String profession, String gender,
				String professionroleid, String professionrolename, String vip, String guildroleid, String guildrolename) {
			// Five numeric fields default to "0" when empty; dataType and roleCreateTime have
			// none, so if either is empty or not a whole number the exception skips the whole
			// report.
			if (TextUtils.isEmpty(power)) {
				power="0";
			}
			if (TextUtils.isEmpty(professionid)) {
				professionid="0";
			}
			if (TextUtils.isEmpty(professionroleid)) {
				professionroleid="0";
			}
			if (TextUtils.isEmpty(vip)) {
				vip="0";
			}
			if (TextUtils.isEmpty(guildroleid)) {
				guildroleid="0";
			}
			NofUserExtraData userDataParam = new NofUserExtraData();
			try {
				userDataParam.setDataType(Integer.valueOf(dataType));
				userDataParam.setServerID(serverId + "");
				userDataParam.setServerName(serverName + "");
				userDataParam.setRoleName(roleName + "");
				// Unlike pay, roleLevel is passed on as text here, so it is never parsed and
				// cannot fail.
				userDataParam.setRoleLevel(roleLevel + "");
				userDataParam.setRoleID(roleId + "");
				userDataParam.setMoneyNum(moneyNum + "");
				userDataParam.setRoleCreateTime(Long.valueOf(roleCreateTime));
				userDataParam.setGuildId(guildId + "");
				userDataParam.setGuildName(guildName + "");
				userDataParam.setGuildLevel(guildLevel + "");
				userDataParam.setGuildLeader(guildLeader + "");
				userDataParam.setPower(Integer.valueOf(power));
				userDataParam.setProfessionid(Integer.valueOf(professionid));
				userDataParam.setProfession(profession + "");
				userDataParam.setGender(gender + "");
				userDataParam.setProfessionroleid(Integer.valueOf(professionroleid));
				userDataParam.setProfessionrolename(professionrolename + "");
				userDataParam.setVip(Integer.valueOf(vip));
				userDataParam.setGuildroleid(Integer.valueOf(guildroleid));
				userDataParam.setGuildrolename(guildrolename + "");

				Message msg = new Message();
				msg.what = NOFSUBMITEXTENDDATA;
				msg.obj = userDataParam;
				mHandler.sendMessage(msg);
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}

		}

		@JavascriptInterface
		public void login() {
			// login and logout carry no payload; only msg.what tells the handler what to do.
			Message msg = new Message();
			msg.what = NOFLOGIN;
			mHandler.sendMessage(msg);
		}

		@JavascriptInterface
		public void logout() {
			Message msg = new Message();
			msg.what = NOFLOGOUT;
			mHandler.sendMessage(msg);
		}

		@JavascriptInterface
		public void setFcm(String name, String idcard) {
			Message msg = new Message();
			msg.what = NOFIDCARDVERIFY;
			Bundle bundle=new Bundle();
			bundle.putString("name",name);
			bundle.putString("idcard",idcard);
			msg.obj = bundle;
			mHandler.sendMessage(msg);
		}

		@JavascriptInterface
		public void openSystemWebView(String url) {
			// The URL is logged in full before it is handed to the external app through the
			// handler.
			Log.i("nof","open system webview from js:"+url);
			Message msg = new Message();
			msg.what = NOFOPENSYSTEMWEBVIEW;
			msg.obj = url;
			mHandler.sendMessage(msg);
		}

		/**
		 * 玩家点击背景图后再次调用登录
		 */
		@JavascriptInterface
		public void onBackgroundClick() {
			// Reuses login, so this request also goes through mHandler to the main thread.
			login();
		}

	}


	/**
	 * From here on, each lifecycle callback calls its super method first and then the matching SDK
	 * hook, with nothing else added.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		Log.i("nof","onstart");
		NofPlatform.getInstance().nofOnStart();
	}

	@Override
	protected void onPause() {
		super.onPause();
		NofPlatform.getInstance().nofOnPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		NofPlatform.getInstance().nofOnResume();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		NofPlatform.getInstance().nofOnNewIntent(intent);
	}

	@Override
	protected void onStop() {
		super.onStop();
		NofPlatform.getInstance().nofOnStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		NofPlatform.getInstance().nofOnDestroy();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		NofPlatform.getInstance().nofOnRestart();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		NofPlatform.getInstance().nofOnConfigurationChanged(newConfig);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		NofPlatform.getInstance().nofOnSaveInstanceState(outState);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code, result code and data are forwarded unchanged so the SDK receives results
		// for this activity.
		NofPlatform.getInstance().nofOnActivityResult(requestCode, resultCode,data);
	}


	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Permission results reach the SDK only through this forwarding; the activity does not
		// check them itself.
		NofPlatform.getInstance().nofOnRequestPermissionsResult(requestCode, permissions, grantResults);
	}

}
