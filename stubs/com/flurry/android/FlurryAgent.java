/*
 * Stand-in for the Flurry analytics SDK, which can't be had here: it sends nothing anywhere and
 * checks no key. It only logs that a usage session began and ended, so the screens can run.
 */
package com.flurry.android;

import android.content.Context;
import android.util.Log;

public final class FlurryAgent {
	private static final String TAG = "FlurryAgent";

	public static void onStartSession(Context context, String apiKey) {
		// Unlike the SDK, this only logs; FactionActivityTest matches this text.
		Log.i(TAG, "Session started: " + context.getClass().getSimpleName());
	}

	public static void onEndSession(Context context) {
		Log.i(TAG, "Session ended: " + context.getClass().getSimpleName());
	}
}
