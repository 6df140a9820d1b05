/*
 * Checks that each launcher button starts FactionActivity with the right Faction, read back from
 * the started intent that Robolectric records.
 */
package com.elvivan.android.wc2soundboard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.elvivan.android.wc2soundboard.entities.Faction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void eachButtonOpensItsFaction() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

		activity.findViewById(R.id.alliance_button).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(FactionActivity.class.getName(), intent.getComponent().getClassName());
		// Alliance has id 0 and Horde id 1, matching the indices openFactionOnClick passes into
		// getAll().
		assertEquals(0, ((Faction) intent.getSerializableExtra("faction")).getId());

		// getNextStartedActivity hands the intents out in order, so the next call reads the second
		// tap's intent.
		activity.findViewById(R.id.horde_button).performClick();
		intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(1, ((Faction) intent.getSerializableExtra("faction")).getId());
	}
}
