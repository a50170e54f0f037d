// Stand-in for the publisher's game SDK (sign-in and billing service), which can't be had here: see README.
package com.teldetro.gamesdk.widget;

public class NofChangeCenterView {

	/** Closes the SDK's user centre; the stand-in shows none. */
	public static void exitPlatform() {
	}
}
