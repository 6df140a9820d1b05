/*
 * Launcher screen: each of its two buttons starts FactionActivity carrying one Faction from
 * FactionBusiness as the "faction" extra, which FactionActivity reads back. A usage session is
 * opened in onStart and closed in onStop.
 */
package com.elvivan.android.wc2soundboard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.flurry.android.FlurryAgent;
import com.elvivan.android.wc2soundboard.business.FactionBusiness;

/**
 * 
 * Launcher: lets the user pick one of the two factions
 * 
 */
public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.main);
		openFactionOnClick(R.id.alliance_button, 0);
		openFactionOnClick(R.id.horde_button, 1);
	}

	// Index in FactionBusiness.getAll(): 0 is Alliance, 1 is Horde.
	private void openFactionOnClick(int buttonId, final int factionIndex) {
		findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent newIntent = new Intent(MainActivity.this, FactionActivity.class);
				// Faction is Serializable, so it travels as a serializable extra; the list is
				// looked up only when the button is tapped.
				newIntent.putExtra("faction", FactionBusiness.getInstance().getAll().get(factionIndex));
				startActivity(newIntent);
			}
		});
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
