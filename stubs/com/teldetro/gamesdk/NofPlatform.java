// Stand-in for the publisher's game SDK (sign-in and billing service), which can't be had here: see README.
// It signs in a guest while the device is online and never takes a payment.
package com.teldetro.gamesdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;

import com.teldetro.game.sdk.NofPayParams;
import com.teldetro.game.sdk.NofUserExtraData;
import com.teldetro.game.sdk.connect.NofConnectSDK;
import com.teldetro.game.sdk.verify.NofUToken;

import java.util.UUID;

public class NofPlatform {

	private static final NofPlatform instance = new NofPlatform();

	private final String guestId = UUID.randomUUID().toString().substring(0, 8);
	private NofConnectSDK.NofSDKCallBack callBack;
	private int orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
	private boolean logout;

	public static NofPlatform getInstance() {
		return instance;
	}

	public int getScreenPort() {
		return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
	}

	public void nofSetScreenOrientation(int orientation) {
		this.orientation = orientation;
	}

	public void nofPrintVersion() {
		Log.i("nof", "NofPlatform stand-in 1.0");
	}

	public void nofInitSDK(Activity activity, Bundle savedInstanceState, NofConnectSDK.NofSDKCallBack callBack) {
		this.callBack = callBack;
		activity.setRequestedOrientation(orientation);
		callBack.onInitResult(isOnline(activity) ? 1 : 0);
	}

	public void nofLogin(Activity activity) {
		if (isOnline(activity)) {
			callBack.onLoginResult(new NofUToken(true, guestId, "guest_" + guestId, UUID.randomUUID().toString()));
		} else {
			callBack.onLoginResult(new NofUToken(false, null, null, null));
		}
	}

	public void nofLogout(Activity activity) {
		callBack.onLogoutResult(8);
	}

	public void setLogout(boolean logout) {
		this.logout = logout;
	}

	/** Billing: always answers unpaid. */
	public void nofPay(Activity activity, NofPayParams payParams) {
		Log.i("nof", "pay " + payParams);
		callBack.onPayResult(0);
	}

	public void submitExtendData(Activity activity, NofUserExtraData extraData) {
		Log.i("nof", "submitExtendData " + extraData);
	}

	public void setFcm(Activity activity, String name, String idcard) {
		Log.i("nof", "setFcm name=" + name + " idcard=" + idcard);
	}

	public void nofExit(Activity activity) {
		new AlertDialog.Builder(activity)
				.setMessage("确定退出游戏吗？")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						callBack.onExit(true);
					}
				})
				.setNegativeButton("取消", null)
				.show();
	}

	private static boolean isOnline(Context context) {
		NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	public void nofOnStart() {}

	public void nofOnPause() {}

	public void nofOnResume() {}

	public void nofOnNewIntent(Intent intent) {}

	public void nofOnStop() {}

	public void nofOnDestroy() {}

	public void nofOnRestart() {}

	public void nofOnConfigurationChanged(Configuration newConfig) {}

	public void nofOnSaveInstanceState(Bundle outState) {}

	public void nofOnActivityResult(int requestCode, int resultCode, Intent data) {}

	public void nofOnRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {}
}
