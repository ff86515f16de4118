/*
 * Writes values through one SharedPref and reads them through a second one built on the same
 * application. The clear calls made on the second then show up as nulls in the first, which shows
 * that the values live in shared storage and not in either object.
 */
package com.brirelin.in.marketing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.brirelin.in.marketing.Db.SharedPref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SharedPrefTest {

    @Test
    public void keepsItsValuesForTheNextReaderUntilCleared() {
        SharedPref pref = new SharedPref(RuntimeEnvironment.getApplication());
        // A fresh test application has never launched, so the first-launch flag starts true.
        assertTrue(pref.isFirstLaunch());
        pref.setFirstLaunch(false);
        pref.setRefference("REF-9");
        pref.setSeller_Id("7");
        pref.setImageStatus("uploaded");
        // The mobile is stored but not read back here; only the name and email are checked.
        pref.setNameMob("Meera Das", "9000000001", "meera@corner.in");

        SharedPref again = new SharedPref(RuntimeEnvironment.getApplication());
        assertFalse(again.isFirstLaunch());
        assertEquals("REF-9", again.getRefference());
        assertEquals("7", again.getSeller_Id());
        assertEquals("uploaded", again.getImageStatus());
        assertEquals("Meera Das", again.getName());
        assertEquals("meera@corner.in", again.getEmail());

        again.clearReference();
        again.clearSeller_Id();
        again.clearImageStatus();
        // Reads through the first instance after the second one cleared the values.
        assertNull(pref.getRefference());
        assertNull(pref.getSeller_Id());
        assertNull(pref.getImageStatus());
    }
}
