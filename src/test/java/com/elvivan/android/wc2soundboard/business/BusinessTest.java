/*
 * Plain JUnit checks of the three lookup singletons, run without Robolectric: finding by index or
 * id, and the null each lookup returns for an unknown key.
 */
package com.elvivan.android.wc2soundboard.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.elvivan.android.wc2soundboard.entities.Unit;

import org.junit.Test;

public class BusinessTest {

	@Test
	public void lookUpsFindByIdAndGiveNullForUnknownIds() {
		assertEquals("Horde", FactionBusiness.getInstance().getAll().get(1).getName());

		Unit ogre = UnitBusiness.getInstance().getById(10);
		assertEquals("Ogre", ogre.getName());
		// assertSame proves a unit holds the very Faction object that FactionBusiness lists, not a
		// copy.
		assertSame(FactionBusiness.getInstance().getAll().get(1), ogre.getFaction());
		assertEquals(7, UnitBusiness.getInstance().getByFaction(1).size());
		assertNull(UnitBusiness.getInstance().getById(14));
		// Unknown ids give null, not an empty list or an exception, so callers must check for
		// null.
		assertNull(UnitBusiness.getInstance().getByFaction(2));

		assertEquals("Vrummm", SoundBusiness.getInstance().getByUnit(9).get(0).getName());
		assertEquals(4, SoundBusiness.getInstance().getByUnit(9).size());
		assertNull(SoundBusiness.getInstance().getByUnit(14));
	}
}
