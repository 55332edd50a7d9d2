package com.quarira.alarm;

import static com.calvonor.elink.DisplayCalls.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.calvonor.elink.iLINK;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AlarmServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void bootStartsTheAlarmService() {
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(NotifyingAlarmService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    private static void frame(OutputStream out, int flag) throws Exception {
        byte[] frame = new byte[10];
        frame[3] = 0x10;
        frame[4] = 0x04;
        frame[9] = (byte) flag;
        out.write(frame);
        out.flush();
        Thread.sleep(500);
    }

    private Intent awaitLaunch() throws Exception {
        Intent[] started = new Intent[1];
        await("iLINK opened", () -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        return started[0];
    }

    @Test
    public void alarmFrameOpensILinkOnceUntilRearmed() throws Exception {
        try (ServerSocket server = new ServerSocket(4000, 50, InetAddress.getByName("127.0.0.1"))) {
            Robolectric.buildService(NotifyingAlarmService.class).create().startCommand(0, 1);
            try (Socket client = server.accept()) {
                BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8));
                assertEquals("start", in.readLine().trim());
                OutputStream out = client.getOutputStream();

                frame(out, 1);
                Intent opened = awaitLaunch();
                assertEquals(iLINK.class.getName(), opened.getComponent().getClassName());
                assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);

                frame(out, 1);
                assertNull(shadowOf(app).getNextStartedActivity());

                frame(out, 0);
                frame(out, 1);
                awaitLaunch();
            }
        }
    }
}
