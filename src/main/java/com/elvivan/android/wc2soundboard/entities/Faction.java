/*
 * Immutable record of a faction's id, name and three image resource ids; it implements
 * Serializable so a screen can pass it to the next one inside an Intent.
 */
package com.elvivan.android.wc2soundboard.entities;

import java.io.Serializable;

public class Faction implements Serializable {

	/**
	 * A fixed version lets a serialized Faction read back as the same class.
	 */
	private static final long serialVersionUID = 1L;
	private int id;
	private String name;
	private int imageId;
	private int smallImageId;
	private int iconImageId;
	
	public Faction(int id, String name, int imageId, int smallImageId, int iconImageId)
	{
		this.id = id;
		this.name = name;
		this.imageId = imageId;
		this.smallImageId = smallImageId;
		this.iconImageId = iconImageId;
	}
	
	public int getId()
	{
		return id;
	}
	
	public String getName()
	{
		return name;
	}
	
	public int getSmallImageId()
	{
		return smallImageId;
	}
	
	public int getIconImageId()
	{
		return iconImageId;
	}
}
