/*
 * Shows one faction's units as a table of three cells per row, taking the faction from the
 * "faction" serializable extra of the starting intent. Tapping a unit's image or name opens
 * UnitActivity with that unit. onCreate also works out the opposing faction, which the options
 * menu later offers next to an About entry. An analytics session is opened in onStart and closed
 * in onStop.
 */
package com.elvivan.android.wc2soundboard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.elvivan.android.wc2soundboard.business.FactionBusiness;
import com.elvivan.android.wc2soundboard.business.UnitBusiness;
import com.elvivan.android.wc2soundboard.entities.Faction;
import com.elvivan.android.wc2soundboard.entities.Unit;

import java.util.Collection;

/**
 * 
 * Main controller for the App's Factions
 * 
 */
public class FactionActivity extends Activity {
	private static final int MENU_FACTION = 0;
	private static final int MENU_ABOUT = 1;
	/**
	 * Opposing faction, set in onCreate and read by both menu callbacks, so it must be set before
	 * the menu is built.
	 */
	private Faction enemyFaction;

	/**
	 * Displays the faction menu
	 */
	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
        setContentView(R.layout.faction);

		Intent intent = getIntent();
		// If the extra is absent this is null and the getId call below throws.
		Faction f = (Faction) intent.getSerializableExtra("faction");
		// Here we need to get the faction opposite to the actual one in order
		// to get its name
		if (f.getId() == 0) {
			// Id 0 takes the second entry of the faction list and every other id takes the first,
			// so only two factions are treated as opposites.
			this.enemyFaction = FactionBusiness.getInstance()
					.getAll().get(1);
		} else {
			this.enemyFaction = FactionBusiness.getInstance().getAll()
					.get(0);
		}

		TextView t = (TextView) findViewById(R.id.faction_name);
		t.setText(f.getName());
		// Puts the faction's small image to the left of its name.
		t.setCompoundDrawablesWithIntrinsicBounds(f.getSmallImageId(), 0, 0, 0);

		// Now we are going to populate the units
		Collection<Unit> units = UnitBusiness.getInstance().getByFaction(
				f.getId());

		LayoutInflater inflater = getLayoutInflater();

		TableRow r = null;
		int numUnits = 0;
		TableLayout l = (TableLayout) findViewById(R.id.faction_units);
		// One unit per cell. Three cells per row
		for (final Unit unit : units) {
			// A new row starts every third unit: with 7 units, rows start at counts 0, 3 and 6,
			// giving rows of 3, 3 and 1 cells.
			if (numUnits % 3 == 0) {
				r = new TableRow(this);
				l.addView(r);
			}
			// Inflated against the row for its layout params but not attached, since it is added
			// explicitly further down.
			final LinearLayout v = (LinearLayout) inflater.inflate(
					R.layout.faction_cell, r, false);
			ImageButton button = (ImageButton) v.findViewById(R.id.unit_image);
			button.setImageResource(unit.getImageid());
			// One listener is shared by the image and the name, and it captures this loop's unit,
			// so either view opens the same unit.
			View.OnClickListener unitListener = new View.OnClickListener() {
				public void onClick(View v) {
					Intent newIntent = new Intent(FactionActivity.this,
							UnitActivity.class);
					newIntent.putExtra("unit", unit);
					startActivity(newIntent);
				}
			};
			button.setOnClickListener(unitListener);

			t = (TextView) v.findViewById(R.id.unit_name);
			t.setText(unit.getName());
			t.setOnClickListener(unitListener);
			r.addView(v);
			numUnits++;
		}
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

	/*
	 * Menu options
	 */

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Menu item shows the enemy faction's name and icon.
		menu.add(Menu.NONE, FactionActivity.MENU_FACTION, Menu.NONE,
				enemyFaction.getName()).setIcon(enemyFaction.getIconImageId());

		menu.add(Menu.NONE, FactionActivity.MENU_ABOUT, Menu.NONE,
				"About").setIcon(R.drawable.ic_about);

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		Intent newIntent;
		switch (item.getItemId()) {
		case MENU_FACTION:
			// Starts a fresh FactionActivity for the enemy faction on top of the current one.
			newIntent = new Intent(FactionActivity.this, FactionActivity.class);
			newIntent.putExtra("faction", enemyFaction);
			startActivity(newIntent);
			return true;
		case MENU_ABOUT:
			newIntent = new Intent(FactionActivity.this, AboutActivity.class);
			startActivity(newIntent);
			return true;
		}
		// Ids other than the two defined here go to the superclass.
		return super.onOptionsItemSelected(item);
	}
}
