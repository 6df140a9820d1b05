/*
 * Maps each unit id to its ordered list of sound clips, each clip pairing a caption with an
 * Android raw resource id. The whole table is built in the private constructor when the eager
 * singleton is created, and nothing in this class changes it afterwards. getByUnit is the only
 * read path and returns the stored list itself, so every caller shares it. The integer keys 0 to
 * 13 follow the unit ids assigned in UnitBusiness, which is how a unit finds its sounds.
 */
package com.elvivan.android.wc2soundboard.business;

import com.elvivan.android.wc2soundboard.R;
import com.elvivan.android.wc2soundboard.entities.Sound;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SoundBusiness {
	
	/**
	 * Created during class initialisation, so the table is fully built before getInstance first
	 * returns.
	 */
	private static SoundBusiness instance = new SoundBusiness();
	/**
	 * Key is the unit id, value is that unit's clips in insertion order, which is the order
	 * getByUnit returns. This field's initializer runs before the constructor body, so the map
	 * exists when put is called.
	 */
	private Map<Integer, List<Sound>> unitSoundMap = new HashMap<Integer, List<Sound>>();
	
	public static SoundBusiness getInstance()
	{
		return instance;
	}
	
	private SoundBusiness()
	{
		// One list is built per unit and handed to the map, then the variable is pointed at a
		// fresh list for the next unit.
		List<Sound> sounds = new ArrayList<Sound>();
		
		// 0: Darwen demo squad
		sounds.add(new Sound("Aye laddy", R.raw.alliance_darwen_demolition_squad_acknowledge1));
		// Each Sound takes caption text and an R.raw id that Android generates for a file under
		// res/raw.
		sounds.add(new Sound("OK", R.raw.alliance_darwen_demolition_squad_acknowledge2));
		sounds.add(new Sound("Yes sir", R.raw.alliance_darwen_demolition_squad_acknowledge5));
		sounds.add(new Sound("I love blowin' things up!", R.raw.alliance_darwen_demolition_squad_annoyed1));
		sounds.add(new Sound("Bombs are great!", R.raw.alliance_darwen_demolition_squad_annoyed2));
		sounds.add(new Sound("Tilt one back with me, dog!", R.raw.alliance_darwen_demolition_squad_annoyed3));		
		// Six clips go in under id 0, the id UnitBusiness gives the Dwarven Demo unit, so
		// getByUnit(0) returns this list with "Aye laddy" first.
		unitSoundMap.put(0, sounds);
		
		// A new ArrayList is required here because put keeps a reference, not a copy; adding
		// further clips to the previous list would change what is already stored under id 0.
		sounds = new ArrayList<Sound>();
		// 1: Elven Archer
		sounds.add(new Sound("By your command", R.raw.alliance_elven_archer_acknowledge2));
		sounds.add(new Sound("For the Alliance", R.raw.alliance_elven_archer_acknowledge3));
		sounds.add(new Sound("Move out", R.raw.alliance_elven_archer_acknowledge4));
		sounds.add(new Sound("We must take action", R.raw.alliance_elven_archer_annoyed1));
		sounds.add(new Sound("Time is of the essence", R.raw.alliance_elven_archer_annoyed2));
		sounds.add(new Sound("Even elder races get tired of waiting", R.raw.alliance_elven_archer_annoyed3));
		// Id 1 gets six clips, three acknowledge resources then three annoyed ones, matching the
		// Elven Archer unit.
		unitSoundMap.put(1, sounds);
		
		sounds = new ArrayList<Sound>();
		// 2: Footman
		sounds.add(new Sound("Yes, my lord", R.raw.alliance_footman_acknowledge2));
		sounds.add(new Sound("As you wish", R.raw.alliance_footman_acknowledge3));
		sounds.add(new Sound("At once, sire", R.raw.alliance_footman_acknowledge4));
		sounds.add(new Sound("\'Join the army,\' they said", R.raw.alliance_footman_annoyed5));
		sounds.add(new Sound("\'See the world,\' they said", R.raw.alliance_footman_annoyed6));
		sounds.add(new Sound("I'd rather be sailing", R.raw.alliance_footman_annoyed7));		
		unitSoundMap.put(2, sounds);
		
		sounds = new ArrayList<Sound>();
		// 3: Flying machine
		sounds.add(new Sound("Hello, sonny", R.raw.alliance_gnomish_flyiing_machine_annoyed1));
		sounds.add(new Sound("Want me to fly?", R.raw.alliance_gnomish_flyiing_machine_annoyed2));
		sounds.add(new Sound("Are you listening?", R.raw.alliance_gnomish_flyiing_machine_annoyed3));
		sounds.add(new Sound("I'm flying...", R.raw.alliance_gnomish_flyiing_machine_annoyed4));
		sounds.add(new Sound("Goodbye...", R.raw.alliance_gnomish_flyiing_machine_annoyed5));
		// Id 3 holds only five clips, all from annoyed resources, so lists differ in length and
		// callers should rely on size() rather than a fixed count.
		unitSoundMap.put(3, sounds);
		
		sounds = new ArrayList<Sound>();
		// 4: Knight
		sounds.add(new Sound("We move", R.raw.alliance_knight_acknowledge1));
		sounds.add(new Sound("In your name", R.raw.alliance_knight_acknowledge2));
		sounds.add(new Sound("For the king", R.raw.alliance_knight_acknowledge3));
		sounds.add(new Sound("Defending your honour", R.raw.alliance_knight_acknowledge4));
		sounds.add(new Sound("I need orders", R.raw.alliance_knight_annoyed1));
		sounds.add(new Sound("Give me a quest!", R.raw.alliance_knight_annoyed2));
		sounds.add(new Sound("Don't force me to run you through!", R.raw.alliance_knight_annoyed3));
		sounds.add(new Sound("Ready to serve, my lord", R.raw.alliance_knight_ready));
		// Eight clips for id 4; the last uses a ready resource, which only some units have.
		unitSoundMap.put(4, sounds);
		
		sounds = new ArrayList<Sound>();
		// 5: Mage
		sounds.add(new Sound("As you wish", R.raw.alliance_mage_acknowledge1));
		sounds.add(new Sound("Very well", R.raw.alliance_mage_acknowledge2));
		sounds.add(new Sound("Alright", R.raw.alliance_mage_acknowledge3));
		sounds.add(new Sound("I'm a busy man", R.raw.alliance_mage_annoyed1));
		sounds.add(new Sound("Don't anger me", R.raw.alliance_mage_annoyed2));
		sounds.add(new Sound("I warned you", R.raw.alliance_mage_annoyed3));
		sounds.add(new Sound("Who summoned me?", R.raw.alliance_mage_ready));
		sounds.add(new Sound("What is it?", R.raw.alliance_mage_selected1));
		sounds.add(new Sound("Do you need assistance?", R.raw.alliance_mage_selected2));
		sounds.add(new Sound("Your request?", R.raw.alliance_mage_selected3));
		// Ten clips for id 5, the first list here to include selected resources.
		unitSoundMap.put(5, sounds);
		
		sounds = new ArrayList<Sound>();
		// 6: Peasant
		sounds.add(new Sound("Okay", R.raw.alliance_peasant_acknowledge1));
		sounds.add(new Sound("Right", R.raw.alliance_peasant_acknowledge2));
		sounds.add(new Sound("Alright", R.raw.alliance_peasant_acknowledge3));
		sounds.add(new Sound("Yes My lord", R.raw.alliance_peasant_acknowledge4));
		sounds.add(new Sound("Oh, what?", R.raw.alliance_peasant_annoyed1));
		sounds.add(new Sound("More work?", R.raw.alliance_peasant_annoyed4));
		sounds.add(new Sound("Leave me alone", R.raw.alliance_peasant_annoyed5));
		sounds.add(new Sound("I don't want to do that!", R.raw.alliance_peasant_annoyed6));
		sounds.add(new Sound("I'm not listening", R.raw.alliance_peasant_annoyed7));
		sounds.add(new Sound("My lord?", R.raw.alliance_peasant_selected2));
		sounds.add(new Sound("What is it?", R.raw.alliance_peasant_selected3));
		sounds.add(new Sound("Hello", R.raw.alliance_peasant_selected4));
		// Id 6 ends the Alliance range with twelve clips, the longest Alliance list.
		unitSoundMap.put(6, sounds);
		
		sounds = new ArrayList<Sound>();
		// 7: Death knight
		sounds.add(new Sound("Of course master", R.raw.horde_death_knight_acknowledge1));
		sounds.add(new Sound("Very well", R.raw.horde_death_knight_acknowledge2));
		sounds.add(new Sound("Grrr", R.raw.horde_death_knight_acknowledge3));
		sounds.add(new Sound("I'm growing impatient", R.raw.horde_death_knight_annoyed1));
		sounds.add(new Sound("Don't push it", R.raw.horde_death_knight_annoyed2));
		sounds.add(new Sound("When my work is finished, I'm coming back for you", R.raw.horde_death_knight_annoyed3));
		sounds.add(new Sound("I'm alive!", R.raw.horde_death_knight_ready));
		sounds.add(new Sound("Yes?", R.raw.horde_death_knight_selected1));
		sounds.add(new Sound("Make it quick", R.raw.horde_death_knight_selected2));
		// Horde units continue the numbering at 7 instead of restarting at 0, which keeps every
		// key unique in this single map; id 7 gets nine clips.
		unitSoundMap.put(7, sounds);
		
		sounds = new ArrayList<Sound>();
		// 8: Sappers
		sounds.add(new Sound("OK", R.raw.horde_goblin_sappers_acknowledge1));
		sounds.add(new Sound("Certainly", R.raw.horde_goblin_sappers_acknowledge2));
		sounds.add(new Sound("Yes, boss", R.raw.horde_goblin_sappers_acknowledge3));
		sounds.add(new Sound("Alright", R.raw.horde_goblin_sappers_acknowledge4));
		sounds.add(new Sound("We've got explosives!", R.raw.horde_goblin_sappers_annoyed1));
		sounds.add(new Sound("KABOOOOOM!", R.raw.horde_goblin_sappers_annoyed2));
		sounds.add(new Sound("Ooooh, it's beautiful!", R.raw.horde_goblin_sappers_annoyed3));
		sounds.add(new Sound("We're ready", R.raw.horde_goblin_sappers_ready));
		// Id 8 stores eight clips, ending with a ready resource like the knight's list.
		unitSoundMap.put(8, sounds);
		
		sounds = new ArrayList<Sound>();
		// 9: Zeppelin
		sounds.add(new Sound("Vrummm", R.raw.horde_goblin_zeppelin_acknowledge1));
		sounds.add(new Sound("I can see my house!", R.raw.horde_goblin_zeppelin_annoyed1));
		sounds.add(new Sound("I wish I had a weapon!", R.raw.horde_goblin_zeppelin_annoyed2));
		sounds.add(new Sound("Here I am", R.raw.horde_goblin_zeppelin_ready));
		// Id 9 has four clips, the shortest list, so getByUnit(9).size() is 4.
		unitSoundMap.put(9, sounds);
		
		sounds = new ArrayList<Sound>();
		// 10: Ogre
		sounds.add(new Sound("Okay", R.raw.horde_ogre_acknowledge1));
		sounds.add(new Sound("Yes, master", R.raw.horde_ogre_acknowledge2));
		sounds.add(new Sound("Alright", R.raw.horde_ogre_acknowledge3));
		sounds.add(new Sound("Yes, master / I don't want to", R.raw.horde_ogre_annoyed1));
		sounds.add(new Sound("All right / No, I'm hungry", R.raw.horde_ogre_annoyed2));
		sounds.add(new Sound("This way / No, that way", R.raw.horde_ogre_annoyed3));
		// A caption with a slash still pairs with one resource, so each of these entries is a
		// single clip.
		sounds.add(new Sound("(burp) He did it! / No, he did it!", R.raw.horde_ogre_annoyed4));
		sounds.add(new Sound("(fart) / (Both laugh)", R.raw.horde_ogre_annoyed5));
		unitSoundMap.put(10, sounds);
		
		sounds = new ArrayList<Sound>();
		// 11: Ogre Mage
		sounds.add(new Sound("Yes, master", R.raw.horde_ogre_mage_acknowledge1));
		sounds.add(new Sound("Of course", R.raw.horde_ogre_mage_acknowledge2));
		sounds.add(new Sound("Right away", R.raw.horde_ogre_mage_acknowledge3));
		sounds.add(new Sound("(burp) We did it", R.raw.horde_ogre_mage_annoyed1));
		sounds.add(new Sound("We're not brainless anymore", R.raw.horde_ogre_mage_annoyed2));
		sounds.add(new Sound("I've got the brains / Nuh-uh!", R.raw.horde_ogre_mage_annoyed3));
		// Id 11 gets six clips; captions such as "Yes, master" also appear under id 10, which is
		// harmless since lookups go by key, not text.
		unitSoundMap.put(11, sounds);
		
		sounds = new ArrayList<Sound>();
		// 12:Peon
		sounds.add(new Sound("Uhuhu", R.raw.horde_pean_selected5));
		sounds.add(new Sound("Zug Zug", R.raw.horde_peon_acknowledge1));
		sounds.add(new Sound("Dabu", R.raw.horde_peon_acknowledge2));
		sounds.add(new Sound("Lok\'tar", R.raw.horde_peon_acknowledge3));
		sounds.add(new Sound("Swobu", R.raw.horde_peon_acknowledge4));
		sounds.add(new Sound("What?!", R.raw.horde_peon_annoyed1));
		sounds.add(new Sound("Look out!", R.raw.horde_peon_annoyed2));
		sounds.add(new Sound("Missed me!", R.raw.horde_peon_annoyed3));
		sounds.add(new Sound("Hee hee hee! That tickles", R.raw.horde_peon_annoyed4));
		sounds.add(new Sound("I would not do such things if I were you", R.raw.horde_peon_annoyed5));
		sounds.add(new Sound("My tummy feels funny", R.raw.horde_peon_annoyed6));
		sounds.add(new Sound("(burp) 'scuse me", R.raw.horde_peon_annoyed7));
		sounds.add(new Sound("We're being attacked", R.raw.horde_peon_help1));
		sounds.add(new Sound("They're destroying our city", R.raw.horde_peon_help2));
		sounds.add(new Sound("Work Complete", R.raw.horde_peon_work_complete));		
		// Fifteen clips under id 12, the longest list in the map.
		unitSoundMap.put(12, sounds);
		
		sounds = new ArrayList<Sound>();
		// 13: Axe thrower
		sounds.add(new Sound("OK", R.raw.horde_troll_axethrower_acknowledge1));
		sounds.add(new Sound("Alright", R.raw.horde_troll_axethrower_acknowledge2));
		sounds.add(new Sound("You\'re the boss", R.raw.horde_troll_axethrower_acknowledge3));
		sounds.add(new Sound("I got axe for you!", R.raw.horde_troll_axethrower_annoyed1));
		sounds.add(new Sound("(muttered curses)", R.raw.horde_troll_axethrower_annoyed2));
		sounds.add(new Sound("Say hello to my little friend!", R.raw.horde_troll_axethrower_annoyed3));
		sounds.add(new Sound("D\'you call me?", R.raw.horde_troll_axethrower_selected1));
		sounds.add(new Sound("D\'you want axe?", R.raw.horde_troll_axethrower_selected2));
		sounds.add(new Sound("What you wan\'me kill?", R.raw.horde_troll_axethrower_selected3));		
		// Id 13 is the last key, matching the highest unit id in UnitBusiness; nine clips.
		unitSoundMap.put(13, sounds);		
	}
	
	public List<Sound> getByUnit(int unitid)
	{
		// The int is autoboxed to an Integer key. Any id not put above (negative, or 14 and over)
		// yields null rather than an empty list, so callers must check. The returned list is the
		// stored one, so adding to it changes later lookups too.
		return unitSoundMap.get(unitid);
	}
}
