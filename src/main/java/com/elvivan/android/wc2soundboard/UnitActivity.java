/*
 * Shows one unit's sounds as buttons, two per row, taking the unit from the "unit" serializable
 * extra. A tap plays the sound with a new MediaPlayer that releases itself when playback ends. A
 * long press asks for confirmation, then copies the raw sound resource to a file, asks the media
 * scanner to index it and inserts a MediaStore row marking it as ringtone, notification and alarm.
 * The options menu offers the faction opposing the unit's own faction and an About screen, as in
 * FactionActivity.
 */
package com.elvivan.android.wc2soundboard;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;
import com.elvivan.android.wc2soundboard.business.FactionBusiness;
import com.elvivan.android.wc2soundboard.business.SoundBusiness;
import com.elvivan.android.wc2soundboard.entities.Faction;
import com.elvivan.android.wc2soundboard.entities.Sound;
import com.elvivan.android.wc2soundboard.entities.Unit;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * 
 * Controller for a single unit and its sounds
 * 
 */
public class UnitActivity extends Activity {
	private static final int MENU_FACTION = 0;
	private static final int MENU_ABOUT = 1;
	/**
	 * Faction opposite the unit's own, set in onCreate before the menu can use it.
	 */
	private Faction enemyFaction;

	/**
	 * Displays the sounds of the unit
	 */
	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
        setContentView(R.layout.unit);

		Intent intent = getIntent();
		Unit u = (Unit) intent.getSerializableExtra("unit");
		Faction f = u.getFaction();
		// Here we need to get the faction opposite to the actual one in order
		// to get its name
		if (f.getId() == 0) {
			// Id 0 maps to the second faction in the list, any other id to the first.
			this.enemyFaction = FactionBusiness.getInstance()
					.getAll().get(1);
		} else {
			this.enemyFaction = FactionBusiness.getInstance().getAll()
					.get(0);
		}

		TextView t = (TextView) findViewById(R.id.unit_name);
		t.setText(u.getName());
		t.setCompoundDrawablesWithIntrinsicBounds(u.getImageid(), 0, 0, 0);

		LayoutInflater inflater = getLayoutInflater();

		TableLayout l = (TableLayout) findViewById(R.id.sound_table);

		// Now we are going to populate the sounds
		List<Sound> sounds = SoundBusiness.getInstance().getByUnit(u.getId());
		TableRow r = null;

		for (int i = 0; i < sounds.size(); i++) {
			// We want two sounds per row
			if (i % 2 == 0) {
				// A row starts at every even index: 5 sounds give rows at i = 0, 2 and 4, holding
				// 2, 2 and 1 buttons.
				r = new TableRow(this);
				l.addView(r);
				// Weight sum 1.0 lets two cells of weight 0.5 split the row evenly.
				r.setWeightSum(1.0f);
			}

			final Sound sound = sounds.get(i);

			// Inflated with no parent, so the layout params are set when the cell is added.
			final View v = inflater.inflate(R.layout.unit_cell, null);

			Button tv = (Button) v.findViewById(R.id.sound_name);
			
			tv.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					//Start playing the sound
					MediaPlayer mp = MediaPlayer.create( UnitActivity.this, sound.getResid() );
					mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){
						public void onCompletion(MediaPlayer mp) {
							// This is the only place the player is released, once playback
							// completes.
							mp.release();
						}
					});
					mp.start();
				}
			});
			
			tv.setOnLongClickListener(new View.OnLongClickListener() {
				
				public boolean onLongClick(View view) {
					// Only the positive button saves anything; Cancel has no listener and just
					// closes the dialog.
					new AlertDialog.Builder(UnitActivity.this)
					.setIcon(android.R.drawable.ic_dialog_alert)
					.setTitle("Are sure you want to save this sound as ringtone?")
					.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							Log.i(UnitActivity.class.getSimpleName(),"Saving as Notification");
							// Try-with-resources closes the raw stream whether the copy succeeds
							// or throws.
							try (InputStream is = getResources().openRawResource(sound.getResid())) {
							    File dir = new File("/sdcard/notifications/");
							    // If the directory cannot be created, opening the output file
							    // throws an IOException that the catch below handles.
							    dir.mkdirs();
							    // The file name is the sound name plus ".ogg", so saving the same
							    // sound again overwrites the file.
							    File file = new File(dir, sound.getName()+".ogg");
							    try (FileOutputStream fout = new FileOutputStream(file)) {
							        // We have to read the input stream in, and write the output stream out.
							        byte[] buffer = new byte[1024];
							        int count;
							        // read returns -1 at end of stream: a 2500-byte sound is
							        // copied as 1024, 1024 and 452 bytes.
							        while ((count = is.read(buffer)) >= 0) {
							            fout.write(buffer, 0, count);
							        }
							        fout.flush();
							    }
							    
							    // Asks the media scanner to index the newly written file.
							    sendBroadcast(
							    	new Intent(
							    		Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, 
							    		Uri.parse("file:///sdcard/notifications/"+sound.getName()+".ogg")
							    	)
							    );
							    
							    // Row for the media database, titled with the sound name and
							    // flagged usable as ringtone, notification and alarm but not
							    // music.
							    ContentValues values = new ContentValues();
							    values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
							    values.put(MediaStore.MediaColumns.TITLE, sound.getName());
							    values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/ogg");
							    values.put(MediaStore.Audio.Media.ARTIST, "Warcraft 2 SoundBoard ");
							    values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
							    values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
							    values.put(MediaStore.Audio.Media.IS_ALARM, true);
							    values.put(MediaStore.Audio.Media.IS_MUSIC, false);

							    //Insert it into the database
							    Uri uri = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
							    getContentResolver().insert(uri, values);
							    // Reached only if every step above finished without an
							    // IOException.
							    Toast.makeText(UnitActivity.this, "Sound saved as Notification", Toast.LENGTH_SHORT).show();
							} catch (IOException ex) {
								Log.e(UnitActivity.class.getSimpleName(),"Error Saving Sound as Notification",ex);
								Toast.makeText(UnitActivity.this, "Could not save sound as notification", Toast.LENGTH_SHORT).show();
							}
						}
					})
					.setNegativeButton("Cancel", null)
					.show();
					// Returning true consumes the long press, so the tap listener does not also
					// play the sound.
					return true;
				}
			});
			
			tv.setText(sound.getName());

			// Zero width leaves the 0.5 weight to decide each cell's share of the row.
			tv.setWidth(0);
			TableRow.LayoutParams params = new TableRow.LayoutParams(
					TableRow.LayoutParams.FILL_PARENT,
					TableRow.LayoutParams.FILL_PARENT);
			params.weight = 0.5f;
			r.addView(v, params);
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
		// Same two entries as in FactionActivity, built from the enemy faction set in onCreate.
		menu.add(Menu.NONE, UnitActivity.MENU_FACTION, Menu.NONE,
				enemyFaction.getName()).setIcon(enemyFaction.getIconImageId());

		menu.add(Menu.NONE, UnitActivity.MENU_ABOUT, Menu.NONE,
				"About").setIcon(R.drawable.ic_about);

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		Intent newIntent;
		switch (item.getItemId()) {
		case MENU_FACTION:
			// Jumps to the enemy faction's unit list.
			newIntent = new Intent(UnitActivity.this, FactionActivity.class);
			newIntent.putExtra("faction", enemyFaction);
			startActivity(newIntent);
			return true;
		case MENU_ABOUT:
			newIntent = new Intent(UnitActivity.this, AboutActivity.class);
			startActivity(newIntent);
			return true;
		}
		// Unmatched ids fall through to the superclass.
		return super.onOptionsItemSelected(item);
	}
}
