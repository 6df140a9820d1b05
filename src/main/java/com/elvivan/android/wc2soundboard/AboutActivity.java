/*
 * Displays the about layout and, like the other screens, opens a FlurryAgent usage session in
 * onStart and ends it in onStop, so a session spans the time the screen is visible.
 */
package com.elvivan.android.wc2soundboard;

import android.app.Activity;
import android.os.Bundle;

import com.flurry.android.FlurryAgent;

/**
 * 
 * Shows the About screen
 * 
 */
public class AboutActivity extends Activity {

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.about);
	}

	@Override
	protected void onStart() {
		super.onStart();
		FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
	}

	@Override
	protected void onStop() {
		super.onStop();
		FlurryAgent.onEndSession(this);
	}
}
