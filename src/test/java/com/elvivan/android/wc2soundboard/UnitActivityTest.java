/*
 * Robolectric tests of the unit screen: each builds UnitActivity with a Unit from UnitBusiness as
 * the "unit" extra. They then check the two-column sound grid, playback through shadow media
 * players, saving a clip as a notification sound through a long press and a confirm dialog, and
 * the options menu.
 */
package com.elvivan.android.wc2soundboard;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TextView;

import com.elvivan.android.wc2soundboard.business.UnitBusiness;
import com.elvivan.android.wc2soundboard.entities.Faction;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UnitActivityTest {
	/**
	 * Where the first sound of unit 0 is expected to be written when saved.
	 */
	private static final File SAVED = new File("/sdcard/notifications/Aye laddy.ogg");

	@After
	public void removeWhatSavingWrote() {
		// Deleted innermost first: File.delete removes a folder only when it is empty, and returns
		// false instead of throwing when it cannot.
		SAVED.delete();
		SAVED.getParentFile().delete();
		SAVED.getParentFile().getParentFile().delete();
	}

	private static UnitActivity open(int unitId) {
		Intent intent = new Intent().putExtra("unit", UnitBusiness.getInstance().getById(unitId));
		return Robolectric.buildActivity(UnitActivity.class, intent).setup().get();
	}

	private static Button sound(UnitActivity activity, int index) {
		TableLayout table = activity.findViewById(R.id.sound_table);
		// Sounds fill rows two at a time, so index 3 is row 1, column 1.
		return (Button) ((ViewGroup) table.getChildAt(index / 2)).getChildAt(index % 2);
	}

	private static void longPressThenYes(Button button) {
		button.performLongClick();
		// The confirm dialog's Yes runs the save; idling the main looper then runs any work posted
		// to it, so results are in place before the checks.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void showsUnitNameAndSoundsTwoToARow() {
		UnitActivity activity = open(3);
		assertEquals("Flying Machine", ((TextView) activity.findViewById(R.id.unit_name)).getText().toString());
		TableLayout table = activity.findViewById(R.id.sound_table);
		// Three rows with one button in the last means five sounds, laid out 2, 2 and 1.
		assertEquals(3, table.getChildCount());
		assertEquals(1, ((ViewGroup) table.getChildAt(2)).getChildCount());
		assertEquals("Want me to fly?", sound(activity, 1).getText().toString());
	}

	@Test
	public void tapPlaysClipAndReleasesItWhenDone() {
		// Every clip reports a 500 ms length and no preparation delay, so completion is due half a
		// second after start.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
		List<ShadowMediaPlayer> players = new ArrayList<>();
		// Keeps the shadow of every MediaPlayer created, so the test can count them and read their
		// states.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));

		sound(open(0), 0).performClick();
		assertEquals(1, players.size());
		assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
		// Advancing the clock one second passes the 500 ms end, so completion fires and the
		// released player reaches END.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
	}

	@Test
	public void longPressYesSavesClipAsNotification() throws Exception {
		UnitActivity activity = open(0);
		longPressThenYes(sound(activity, 0));

		byte[] clip;
		// The saved file must hold exactly the raw resource's bytes.
		try (InputStream in = activity.getResources().openRawResource(R.raw.alliance_darwen_demolition_squad_acknowledge1)) {
			clip = in.readAllBytes();
		}
		assertArrayEquals(clip, Files.readAllBytes(SAVED.toPath()));
		// A media scan request for the saved path is expected as the first broadcast.
		Intent scan = shadowOf(activity.getApplication()).getBroadcastIntents().get(0);
		assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
		assertEquals(SAVED.getPath(), scan.getData().getPath());
		// The MediaStore row must mark the file as a notification sound and not as music.
		ContentValues row = shadowOf(activity.getContentResolver()).getInsertStatements().get(0).getContentValues();
		assertEquals(SAVED.getAbsolutePath(), row.getAsString(MediaStore.MediaColumns.DATA));
		assertTrue(row.getAsBoolean(MediaStore.Audio.Media.IS_NOTIFICATION));
		assertFalse(row.getAsBoolean(MediaStore.Audio.Media.IS_MUSIC));
		assertEquals("Sound saved as Notification", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void captionThatIsNoFileNameFailsToSave() {
		UnitActivity activity = open(10);
		// Index 3 is row 1, column 1; this caption contains a slash, and saving it is expected to
		// fail without inserting anything.
		assertEquals("Yes, master / I don't want to", sound(activity, 3).getText().toString());
		longPressThenYes(sound(activity, 3));
		assertEquals("Could not save sound as notification", ShadowToast.getTextOfLatestToast());
		assertTrue(shadowOf(activity.getContentResolver()).getInsertStatements().isEmpty());
	}

	@Test
	public void menuOpensOtherFactionAndAbout() {
		// The menu shows Alliance first, so unit 12 belongs to the Horde.
		UnitActivity activity = open(12);
		RoboMenu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		assertEquals("Alliance", menu.getItem(0).getTitle().toString());

		activity.onOptionsItemSelected(menu.getItem(0));
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(FactionActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(0, ((Faction) intent.getSerializableExtra("faction")).getId());

		activity.onOptionsItemSelected(menu.getItem(1));
		assertEquals(AboutActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
