// Stand-in for the publisher's game SDK (sign-in and billing service), which can't be had here: see README.
package com.teldetro.game.sdk.connect;

import com.teldetro.game.sdk.verify.NofUToken;

public class NofConnectSDK {

	public interface NofSDKCallBack {
		void onInitResult(int stateCode);

		void onLoginResult(NofUToken tokenInfo);

		void onLogoutResult(int tag);

		void onPayResult(int tag);

		void onExit(boolean isShowSDKExitDialog);
	}
}
