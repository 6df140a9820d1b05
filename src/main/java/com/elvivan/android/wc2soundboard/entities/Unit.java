/*
 * Immutable record of a unit's id, name, image resource id and owning Faction; as a Serializable
 * extra it carries its Faction along, which needs Faction to be serializable too.
 */
package com.elvivan.android.wc2soundboard.entities;

import java.io.Serializable;

public class Unit implements Serializable {

	private static final long serialVersionUID = 1L;
	private int id;
	private String name;
	private int imageid;
	private Faction faction;
	
	public Unit(int id, String name, int imageid, Faction faction)
	{
		this.id = id;
		this.name = name;
		this.imageid = imageid;
		this.faction = faction;
	}
	
	public int getId()
	{
		return id;
	}
	
	public String getName()
	{
		return name;
	}
	
	public int getImageid()
	{
		return imageid;
	}
	
	public Faction getFaction()
	{
		return faction;
	}
}
