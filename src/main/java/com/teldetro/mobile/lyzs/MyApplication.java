/*
 * Application subclass that runs NofApplication's startup first and then starts the Tencent X5 web
 * core used by MainActivity's WebView.
 */
package com.teldetro.mobile.lyzs;

import android.util.Log;

import com.teldetro.game.sdk.NofApplication;
import com.tencent.smtt.sdk.QbSdk;

import java.util.HashMap;

public class MyApplication extends NofApplication {

	@Override
	public void onCreate() {
		super.onCreate();
		initX5();
	}

	private void initX5() {
		//启用加速类加载器
		HashMap<String, Object> map = new HashMap<>();
		map.put("use_speedy_classloader", true);
		// The speedy class loader option is set before initX5Environment runs.
		QbSdk.initTbsSettings(map);

		//x5内核初始化接口
		QbSdk.initX5Environment(getApplicationContext(), new QbSdk.PreInitCallback() {

			@Override
			public void onViewInitFinished(boolean isX5Core) {
				// Only logs; whether the X5 core or the system core was chosen does not change
				// anything here.
				Log.i("nof","x5初始化完成");
			}

			@Override
			public void onCoreInitFinished() {
			}
		});
	}
}
