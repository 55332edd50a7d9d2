/*
 * Checks what one click on Continue sets up: the GL view replaces the content, the resource path
 * goes to the display once, and settings and the alarm descriptor reach the shadows. It ends by
 * waiting for the clock thread's first time string. The time zone is set first so that the
 * expected clock reading is known in advance.
 */
package com.calvonor.elink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.pridalin.glstudio.GlsSurfaceView;

import display.ShadowAlarmDescript;
import display.ShadowGLStudioES;
import display.ShadowILINK;
import display.ShadowInterfaceSQL;
import display.ShadowTimeInterface;

import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Continue starts threads that run for ever, so this class runs in a JVM of its own. */
@RunWith(RobolectricTestRunner.class)
public class ILinkContinueTest {
    @Test
    public void continueShowsTheDisplayAndStartsTheClock() throws Exception {
        // A zone in which the clock now reads five past midnight or noon.
        long now = System.currentTimeMillis();
        long twelveHours = 12 * 3600_000L;
        // 330 000 ms is 5 min 30 s, so local time modulo twelve hours is 00:05:30 and shows as
        // 12:05 with half a minute to spare; the offset stays within ±12 h, so the int cast holds
        // it.
        TimeZone.setDefault(new SimpleTimeZone((int) (330_000L - now % twelveHours), "test"));

        iLINK activity = Robolectric.setupActivity(iLINK.class);
        activity.findViewById(R.id.continue_button).performClick();

        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof GlsSurfaceView);
        List<Object[]> paths = ShadowGLStudioES.callsTo("SetResourcesPath");
        assertEquals(1, paths.size());
        // Element 0 of a recorded call is its name, so element 1 is the first argument, here the
        // files directory.
        assertEquals(activity.getFilesDir().getAbsolutePath(), paths.get(0)[1]);
        assertEquals(activity, ShadowILINK.activity);
        assertEquals("techEmail@domain.com", ShadowInterfaceSQL.settings.getUsrTechE());
        assertEquals(0, ShadowInterfaceSQL.settings.getSysLanguage());
        assertNotNull(ShadowAlarmDescript.descriptor);

        // Polls for up to 100 × 20 ms = 2 s, because the clock is set from a thread that Continue
        // starts.
        for (int i = 0; i < 100 && ShadowTimeInterface.time == null; i++)
            Thread.sleep(20);
        assertEquals("12:05", ShadowTimeInterface.time);
    }
}
