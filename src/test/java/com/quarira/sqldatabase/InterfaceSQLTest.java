/*
 * Checks the settings store as the display uses it: the default row on first use, that setters
 * change single fields, that reads close their cursors, and that a deleted configuration or a
 * table upgrade leaves no row until a new store writes the defaults again.
 */
package com.quarira.sqldatabase;

import static com.calvonor.elink.DisplayCalls.call;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCloseGuard;

/** The settings store, called as the display calls it. */
@RunWith(RobolectricTestRunner.class)
public class InterfaceSQLTest {
    /**
     * JUnit builds a new test instance for each test method, so each test gets a store of its own.
     */
    private final InterfaceSQL settings = new InterfaceSQL(RuntimeEnvironment.getApplication());

    @Test
    public void firstUseGivesTheDefaultRow() throws Exception {
        // The row has 29 strings in a fixed column order; index 15 is the default "0.0" that the
        // setter test changes.
        assertArrayEquals(new String[] {"userEmail@domain.com", "(XXX) XXX-XXXX", "XXXXXXXX",
                "XXXXXXXXXX", "techEmail@domain.com", "Wi-Fi NETWORK NAME",
                "false", "1", "0", "0", "0",
                "0", "0.0", "0", "120", "0.0", "00:00:00",
                "0.0", "0.0", "0.0", "0.0", "0.0", "0.0",
                "00:00:00", "0.0", "0.0", "0.0", "0.0", "0.0"}, (String[]) call(settings, "dbGetConfig"));
        assertEquals(0, settings.getSysLanguage());
    }

    @Test
    public void settersChangeTheirFields() throws Exception {
        call(settings, "setUsrTechE", "tech@boat.example");
        call(settings, "setSysLanguage", 3);
        call(settings, "setTrip1Distance", 12.5);
        assertEquals("tech@boat.example", settings.getUsrTechE());
        assertEquals(3, settings.getSysLanguage());
        // setTrip1Distance(12.5) shows up as the string "12.5" at index 15 of the row.
        assertEquals("12.5", ((String[]) call(settings, "dbGetConfig"))[15]);
    }

    @Test
    public void aReadLeavesNoCursorOpen() {
        // The reset drops close-guard errors left by earlier work, so only this read is judged.
        ShadowCloseGuard.reset();
        settings.getUsrTechE();
        String open = ShadowCloseGuard.getErrors().toString();
        // The assertion message lists the recorded errors.
        assertFalse(open, open.contains("Cursor"));
    }

    @Test
    public void deletedConfigurationComesBackAsDefaults() throws Exception {
        call(settings, "setUsrTechE", "tech@boat.example");
        call(settings, "dbDeleteConfig");
        assertFalse(settings.configSet());
        // A new store over the same application finds no configuration and writes the default row
        // again.
        InterfaceSQL reopened = new InterfaceSQL(RuntimeEnvironment.getApplication());
        assertTrue(reopened.configSet());
        assertEquals("techEmail@domain.com", reopened.getUsrTechE());
    }

    @Test
    public void upgradeRecreatesAnEmptyTable() {
        // After an upgrade from 2 to 3 the table has no configuration row.
        settings.onUpgrade(settings.getWritableDatabase(), 2, 3);
        assertFalse(settings.configSet());
    }
}
