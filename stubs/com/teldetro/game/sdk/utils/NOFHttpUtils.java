// Stand-in for the publisher's game SDK (sign-in and billing service), which can't be had here: see README.
package com.teldetro.game.sdk.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class NOFHttpUtils {

	/** The integer meta-data of that name in the app's manifest. */
	public static int getIntFromMateData(Context context, String name) {
		try {
			return context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA).metaData.getInt(name);
		} catch (PackageManager.NameNotFoundException e) {
			return 0;
		}
	}
}
