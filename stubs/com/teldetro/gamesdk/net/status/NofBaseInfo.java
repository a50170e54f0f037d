// Stand-in for the publisher's game SDK (sign-in and billing service), which can't be had here: see README.
package com.teldetro.gamesdk.net.status;

public class NofBaseInfo {
	public static boolean gIsPayCallback;
}
