/*
 * Tests the display-facing methods of the iLINK activity after Continue has been pressed, each
 * through the chooser or view intent that the method starts. A lazily made activity is shared
 * within a test. Methods are reached by name through DisplayCalls.call, so a changed name or
 * parameter count fails at run time rather than at compile time. The tests read email fields and
 * body text, the address fields a link opens, and the faults that the shadow alarm descriptor
 * holds.
 */
package com.calvonor.elink;

import static com.calvonor.elink.DisplayCalls.call;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Html;

import display.ShadowAlarmDescript;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The iLINK methods the display calls after Continue. Continue starts threads that run for ever,
 * so this class runs in a JVM of its own.
 */
@RunWith(RobolectricTestRunner.class)
public class DisplayJobsTest {
    /**
     * Passed in reading slots; the expected texts show "---" for the fields that these calls leave
     * without a number.
     */
    private static final int NO_READING = 0x2160EC0;
    /**
     * Created on first use by continued(), so each test clicks Continue at most once on its own
     * activity.
     */
    private iLINK activity;

    private iLINK continued() {
        if (activity == null) {
            activity = Robolectric.setupActivity(iLINK.class);
            activity.findViewById(R.id.continue_button).performClick();
        }
        return activity;
    }

    /** The intent inside the chooser that the last call started. */
    private Intent chosen() {
        // getNextStartedActivity removes the intent it returns, so each chosen() must follow
        // exactly one start from the method under test.
        Intent chooser = shadowOf(continued()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real intent, so the asserts that follow are made on this inner
        // one.
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    private String diagnostics(int engines) throws Exception {
        // The first argument is the engine count; 12.51 and -8.25 become the latitude and
        // longitude below, and 4.25 becomes the fuel economy printed to one decimal as 4.3.
        call(continued(), "sendDiagnosticsEmail", engines, 12.51, -8.25, 28, NO_READING, 35000000.0, 75, 4.25,
                8.0, "FWD", 40, 12, 13.8, 90, 160, 20, 0, 0, 3, "");
        Intent email = chosen();
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertEquals("text/html", email.getType());
        assertArrayEquals(new String[] {"techEmail@domain.com"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Evinrude iLINK Engine Diagnostics", email.getStringExtra(Intent.EXTRA_SUBJECT));
        return email.getCharSequenceExtra(Intent.EXTRA_TEXT).toString();
    }

    @Test
    public void diagnosticsEmailForOneEngine() throws Exception {
        continued();
        // Two set bits in B1 give two stack entries, which the loop at the end of this test checks
        // one by one.
        ShadowAlarmDescript.descriptor.DecodeAlarmsB1("00000003", 1, 1.0, 1);
        String text = diagnostics(1);
        // 0.51 degrees is 30.6 minutes, which prints as 30' and 0.6 × 60 = 36.000"; 0.25 degrees
        // is 15' with 0.000".
        assertTrue(text, text.contains("Lat: 12\u00B030'36.000\" Lon: -8\u00B015'0.000\""));
        assertTrue(text, text.contains("Speed (MPH): 28 Velocity (RPM): --- Engine Hrs: ---"));
        assertTrue(text, text.contains("Fuel Level (%): 75 Fuel Econ (MPG): 4.3 Fuel Cons (GPH): 8.0"));
        assertTrue(text, text.contains("Battery (VDC): 13.8 Oil Level (%): 90"));
        assertTrue(text, text.contains("DPS Installed: True DPS Enabled: True DPS Assist Level: High"));
        assertTrue(text, text.contains("iTrim Enabled: True iTrim Armed: True"));
        for (int i = 0; i < 2; i++) {
            // Html.fromHtml drops the bold tags and the line break, so the check matches the plain
            // text in the email.
            String fault = Html.fromHtml(ShadowAlarmDescript.descriptor.stackAlarmDescription(i)).toString().trim();
            assertTrue(text, text.contains(fault));
        }
    }

    @Test
    public void diagnosticsEmailForTwoEnginesWithoutFaults() throws Exception {
        // The second engine's data must be set before diagnostics(2) builds the text that includes
        // it.
        call(continued(), "setEngineDataInstace", 2, 5100, 35000000.0, 7.5, NO_READING, 10, 12.9, 80, 150, 18);
        String text = diagnostics(2);
        assertTrue(text, text.contains("Engine 2\nVelocity (RPM): 5100 Engine Hrs: ---"));
        assertTrue(text, text.contains("Fuel Cons (GPH): 7.5 Throttle Position (%): --- Trim (%): 10"));
        // No alarms are decoded in this test, so the fault section ends with the no-faults line.
        assertTrue(text, text.trim().endsWith("Current Engine Faults\n\nNO FAULTS"));
    }

    @Test
    public void betaFeedbackEmail() throws Exception {
        // The tags are dropped from the body, as the expected "Works well" shows.
        call(continued(), "sendBetaTestEmail", "<b>Works</b> well");
        Intent email = chosen();
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertArrayEquals(new String[] {"beta.feedback@vendor.example"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Evinrude iLINK Beta Tester Feedback", email.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Works well", email.getCharSequenceExtra(Intent.EXTRA_TEXT).toString());
    }

    @Test
    public void webLinksOpenTheirAddresses() throws Exception {
        // Each pair is the method to call and the address its view intent must carry.
        String[][] links = {
                {"eNation", "http://community.vendor.example/"},
                {"findDealer", "http://www.vendor.example/en-US/find-a-dealer.html"},
                {"entelNet", "http://diagnostics.vendor.example/"},
        };
        for (String[] link : links) {
            call(continued(), link[0]);
            Intent view = shadowOf(continued()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(link[1], view.getDataString());
        }
    }
}
