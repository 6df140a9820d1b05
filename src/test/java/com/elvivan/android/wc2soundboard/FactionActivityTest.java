/*
 * Robolectric tests of the faction screen: each builds FactionActivity through its full start-up
 * with a Faction from FactionBusiness as the "faction" extra. They then check the unit grid,
 * tapping into a unit, the options menu, and the usage session seen through the FlurryAgent stub's
 * log lines.
 */
package com.elvivan.android.wc2soundboard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import com.elvivan.android.wc2soundboard.business.FactionBusiness;
import com.elvivan.android.wc2soundboard.entities.Faction;
import com.elvivan.android.wc2soundboard.entities.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FactionActivityTest {

	/**
	 * setup() runs create, start and resume, so the layout is built and the session is open before
	 * the test looks.
	 */
	private static ActivityController<FactionActivity> open(int factionIndex) {
		Intent intent = new Intent().putExtra("faction", FactionBusiness.getInstance().getAll().get(factionIndex));
		return Robolectric.buildActivity(FactionActivity.class, intent).setup();
	}

	@Test
	public void showsFactionNameAndUnitsThreeToARow() {
		FactionActivity activity = open(1).get();
		assertEquals("Horde", ((TextView) activity.findViewById(R.id.faction_name)).getText().toString());
		TableLayout units = activity.findViewById(R.id.faction_units);
		// Horde has seven units; at three to a row that gives rows of 3, 3 and 1, so three rows
		// with one cell in the last.
		assertEquals(3, units.getChildCount());
		assertEquals(3, ((ViewGroup) units.getChildAt(0)).getChildCount());
		assertEquals(1, ((ViewGroup) units.getChildAt(2)).getChildCount());
		TextView last = ((ViewGroup) units.getChildAt(2)).getChildAt(0).findViewById(R.id.unit_name);
		assertEquals("AxeThrower", last.getText().toString());
	}

	@Test
	public void portraitAndNameOpenTheUnit() {
		FactionActivity activity = open(0).get();
		// Row 1, cell 0 is the fourth Alliance unit, the Flying Machine.
		ViewGroup cell = (ViewGroup) ((ViewGroup) ((TableLayout) activity.findViewById(R.id.faction_units)).getChildAt(1)).getChildAt(0);

		cell.findViewById(R.id.unit_image).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(UnitActivity.class.getName(), intent.getComponent().getClassName());
		Unit unit = (Unit) intent.getSerializableExtra("unit");
		assertEquals("Flying Machine", unit.getName());
		assertEquals(R.drawable.fly, unit.getImageid());
		assertEquals("Alliance", unit.getFaction().getName());

		cell.findViewById(R.id.unit_name).performClick();
		// Unit does not override equals, so this holds only if both taps put the same Unit object
		// in their intents.
		assertEquals(unit, shadowOf(activity).getNextStartedActivity().getSerializableExtra("unit"));
	}

	@Test
	public void menuOpensOtherFactionAndAbout() {
		FactionActivity activity = open(0).get();
		RoboMenu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		// From Alliance, the first menu item offers the other faction.
		assertEquals("Horde", menu.getItem(0).getTitle().toString());

		activity.onOptionsItemSelected(menu.getItem(0));
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(FactionActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(1, ((Faction) intent.getSerializableExtra("faction")).getId());

		activity.onOptionsItemSelected(menu.getItem(1));
		intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(AboutActivity.class.getName(), intent.getComponent().getClassName());
		AboutActivity about = Robolectric.buildActivity(AboutActivity.class, intent).setup().get();
		// The About text is checked as the fourth child of the layout that holds the logo.
		ViewGroup page = (ViewGroup) about.findViewById(R.id.logo).getParent();
		assertEquals(about.getString(R.string.about_text), ((TextView) page.getChildAt(3)).getText().toString());
	}

	@Test
	public void screenStartsAndEndsUsageSession() {
		// stop() adds onStop to the start-up calls, so the stub logs a start line and then an end
		// line, each naming the activity's simple class name.
		open(0).stop();
		assertEquals(2, ShadowLog.getLogsForTag("FlurryAgent").size());
		assertEquals("Session ended: FactionActivity", ShadowLog.getLogsForTag("FlurryAgent").get(1).msg);
	}
}
