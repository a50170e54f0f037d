// Stand-in for the publisher's game SDK (sign-in and billing service), which can't be had here: see README.
package com.teldetro.game.sdk;

import android.app.Application;

public class NofApplication extends Application {
}
