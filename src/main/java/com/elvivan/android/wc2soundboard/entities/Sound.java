/*
 * Pairs a sound's caption with the resource id of its clip; unlike Unit, it is not Serializable.
 */
package com.elvivan.android.wc2soundboard.entities;

public class Sound {

	private String name;
	private int resid;
	
	public Sound(String name, int resid)
	{
		this.name = name;
		this.resid = resid;
	}
	
	public String getName()
	{
		return name;
	}
	
	public int getResid()
	{
		return resid;
	}
}
