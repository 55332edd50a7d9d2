/*
 * Runs the app's start-up in order: the boot broadcast, the alarm service that the broadcast
 * starts, the launcher activity with its buttons printed, and then Continue. After that it drives
 * the main looper for a wall-clock span and prints every activity the app started. It asserts
 * nothing and only reports what happened.
 */
package com.calvonor.elink;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.quarira.alarm.NotifyingAlarmService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as the device would, under Robolectric: boot broadcast, alarm service, launcher,
 * Continue, then the main looper for ilink.seconds. Run by name only (see README).
 */
@RunWith(RobolectricTestRunner.class)
public class ILinkStart {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // The receiver runs only when the looper is idled, and only then is the service start
        // recorded.
        shadowOf(Looper.getMainLooper()).idle();
        Intent service = shadowOf(app).getNextStartedService();
        // The service is built with the very intent the receiver sent, then created and started
        // once.
        Robolectric.buildService(NotifyingAlarmService.class, service).create().startCommand(0, 1);

        iLINK activity = Robolectric.buildActivity(iLINK.class).setup().get();
        ViewGroup screen = activity.findViewById(android.R.id.content);
        printButtons(screen);
        activity.findViewById(R.id.continue_button).performClick();

        // The ilink.seconds system property sets the run time, 20 seconds when it is unset.
        long end = System.currentTimeMillis() + 1000L * Long.getLong("ilink.seconds", 20);
        while (System.currentTimeMillis() < end) {
            // Work posted to the main thread runs only here, every 100 ms.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        // Each call removes one started intent, so the loop prints all of them and stops on null.
        for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; )
            System.out.println("started: " + started);
    }

    /**
     * Walks the view tree depth first, printing each button's text and descending into nested
     * groups.
     */
    private static void printButtons(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof Button)
                System.out.println("button: " + ((Button) child).getText());
            else if (child instanceof ViewGroup)
                printButtons((ViewGroup) child);
        }
    }
}
