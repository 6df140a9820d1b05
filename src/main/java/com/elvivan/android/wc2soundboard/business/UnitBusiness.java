/*
 * Builds the fourteen units once, when the singleton is created, and indexes the same Unit objects
 * two ways: by unit id for single lookups and by faction id for per-faction lists. Calling
 * FactionBusiness.getInstance here initialises that singleton on first use, so its factions exist
 * before any unit is built. Unit ids 0 to 13 line up with the keys SoundBusiness uses for each
 * unit's sounds.
 */
package com.elvivan.android.wc2soundboard.business;

import com.elvivan.android.wc2soundboard.R;
import com.elvivan.android.wc2soundboard.entities.Faction;
import com.elvivan.android.wc2soundboard.entities.Unit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UnitBusiness {
	
	private static UnitBusiness instance = new UnitBusiness();
	private Map<Integer, List<Unit>> factionIdUnitsMap = new HashMap<Integer, List<Unit>>();
	private Map<Integer, Unit> idUnitMap = new HashMap<Integer, Unit>();
	
	public static UnitBusiness getInstance()
	{
		return instance;
	}
	
	private UnitBusiness()
	{
		// Position 0 is Alliance and 1 is Horde only because FactionBusiness adds them in that
		// order.
		Faction alliance = FactionBusiness.getInstance().getAll().get(0);
		Faction horde = FactionBusiness.getInstance().getAll().get(1);
		List<Unit> units;
		
		units = new ArrayList<Unit>();
		units.add(new Unit(0, "Dwarven Demo", R.drawable.demo, alliance));
		units.add(new Unit(1, "Elven Archer", R.drawable.aface, alliance));
		units.add(new Unit(2, "Footman", R.drawable.foot, alliance));
		units.add(new Unit(3, "Flying Machine", R.drawable.fly, alliance));
		units.add(new Unit(4, "Knight", R.drawable.knight, alliance));
		units.add(new Unit(5, "Mage", R.drawable.mage, alliance));
		units.add(new Unit(6, "Peasant", R.drawable.peasant, alliance));
		
		for(Unit u : units)
			idUnitMap.put(u.getId(), u);
			
		// Key 0 matches the Alliance faction id, so getByFaction(0) returns these seven units.
		factionIdUnitsMap.put(0, units);
		
		units = new ArrayList<Unit>();
		units.add(new Unit(7, "Death Knight", R.drawable.dkwc2, horde));
		units.add(new Unit(8, "Sappers", R.drawable.sapp, horde));
		units.add(new Unit(9, "Zeppelin", R.drawable.zepp, horde));
		units.add(new Unit(10, "Ogre", R.drawable.ogre, horde));
		units.add(new Unit(11, "Ogre Mage", R.drawable.ogremage, horde));
		units.add(new Unit(12, "Peon", R.drawable.peon, horde));
		units.add(new Unit(13, "AxeThrower", R.drawable.axe, horde));
		
		for(Unit u : units)
			idUnitMap.put(u.getId(), u);
			
		factionIdUnitsMap.put(1, units);
	}
	
	public Unit getById(int unitid)
	{
		return idUnitMap.get(unitid);
	}
	
	public Collection<Unit> getByFaction(int factionid)
	{
		// Returns the stored list itself, or null for any faction id other than 0 or 1.
		return factionIdUnitsMap.get(factionid);
	}
}
