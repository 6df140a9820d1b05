/*
 * Keeps the two factions in an eagerly built singleton; getAll returns the one shared, mutable
 * list, where positions 0 and 1 hold the factions with ids 0 and 1.
 */
package com.elvivan.android.wc2soundboard.business;

import com.elvivan.android.wc2soundboard.R;
import com.elvivan.android.wc2soundboard.entities.Faction;

import java.util.ArrayList;
import java.util.List;

public class FactionBusiness {

	private static FactionBusiness instance = new FactionBusiness();
	private List<Faction> factions = new ArrayList<Faction>();
	
	public static FactionBusiness getInstance()
	{
		return instance;
	}
	
	private FactionBusiness()
	{
		// UnitBusiness reads factions by list position, so this add order matters.
		Faction alliance = new Faction(0, "Alliance", R.drawable.alliance, R.drawable.human, R.drawable.ic_alliance);
		factions.add(alliance);
		Faction horde = new Faction(1, "Horde", R.drawable.horde, R.drawable.orc, R.drawable.ic_horde);
		factions.add(horde);
	}
	
	public List<Faction> getAll()
	{
		return factions;
	}
}
