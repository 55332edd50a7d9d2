/*
 * Tests the alarm service. It checks that boot starts it and that it connects to a local server on
 * port 4000, sends "start" and opens iLINK for a frame whose last byte is 1. It will not open
 * again until a frame with 0 rearms it. Bytes are written with pauses so that each write arrives
 * as its own read. A last test measures the CPU time of the client threads while no server
 * listens, then stops the client through its thread's private target.
 */
package com.quarira.alarm;

import static com.calvonor.elink.DisplayCalls.await;
import static com.calvonor.elink.DisplayCalls.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.calvonor.elink.iLINK;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.management.ManagementFactory;
import java.lang.management.ThreadMXBean;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;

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
        // The boot receiver only runs when the main looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(NotifyingAlarmService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    /**
     * Each value is cut to its low 8 bits; the 500 ms sleep lets the service read this write
     * before the next one arrives.
     */
    private static void send(OutputStream out, int... bytes) throws Exception {
        byte[] data = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++)
            data[i] = (byte) bytes[i];
        out.write(data);
        out.flush();
        Thread.sleep(500);
    }

    /**
     * A ten-byte frame whose last byte carries the flag.
     */
    private static void frame(OutputStream out, int flag) throws Exception {
        send(out, 0, 0, 0, 0x10, 0x04, 0, 0, 0, 0, flag);
    }

    private Intent awaitLaunch() throws Exception {
        // The array lets the lambda keep the intent it removed from the queue.
        Intent[] started = new Intent[1];
        await("iLINK opened", () -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        return started[0];
    }

    @Test
    public void alarmFrameOpensILinkOnceUntilRearmed() throws Exception {
        // Bound to loopback before the service starts, so that its connection finds a listener.
        try (ServerSocket server = new ServerSocket(4000, 50, InetAddress.getByName("127.0.0.1"))) {
            Robolectric.buildService(NotifyingAlarmService.class).create().startCommand(0, 1);
            try (Socket client = server.accept()) {
                BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8));
                assertEquals("start", in.readLine().trim());
                server.setSoTimeout(1000);
                // Within one more second no second connection may come.
                assertThrows(SocketTimeoutException.class, server::accept);
                OutputStream out = client.getOutputStream();

                // A read shorter than a frame is not checked with bytes left from the frame before.
                send(out, 0, 0, 0, 0x20, 0x04, 0, 0, 0, 0, 1);
                // These five bytes and the next five would form a frame only if joined across
                // reads, which must not happen.
                send(out, 0, 0, 0, 0x10, 0x04);
                send(out, 0, 0, 0, 0, 0);
                shadowOf(Looper.getMainLooper()).idle();
                assertNull(shadowOf(app).getNextStartedActivity());

                frame(out, 1);
                Intent opened = awaitLaunch();
                assertEquals(iLINK.class.getName(), opened.getComponent().getClassName());
                // The activity is started from a service, so it needs a new task.
                assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);

                frame(out, 1);
                // Each send sleeps 500 ms, so the frame has been read; while still triggered, a
                // second 1 opens nothing.
                assertNull(shadowOf(app).getNextStartedActivity());

                // A 0 frame rearms, so the next 1 opens iLINK again.
                frame(out, 0);
                frame(out, 1);
                awaitLaunch();
            }
        }
    }

    /** CPU time of the threads that run an alarm client, in nanoseconds. */
    private static long clientCpuTime() {
        ThreadMXBean cpu = ManagementFactory.getThreadMXBean();
        long total = 0;
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet())
            if (Arrays.stream(thread.getValue()).anyMatch(frame -> frame.getClassName().equals(ServerInterface.class.getName())))
                total += cpu.getThreadCpuTime(thread.getKey().getId());
        return total;
    }

    @Test
    public void anUnreachableServerIsTriedAgainWithoutSpinning() throws Exception {
        // No server listens, so the client's connection attempts fail and are retried.
        NotifyingAlarmService service = Robolectric.buildService(NotifyingAlarmService.class).create().startCommand(0, 1).get();
        // Gives the client time to start before measuring.
        Thread.sleep(500);
        long before = clientCpuTime();
        Thread.sleep(1000);
        long used = clientCpuTime() - before;
        // Stopped, so that it does not connect to the server of another test.
        ((ServerInterface) field(Thread.class, field(NotifyingAlarmService.class, service, "fariaAlarmServerThread"), "target")).Stop();
        // Under 200 ms of CPU in one second of wall time means the retries wait between attempts
        // instead of looping.
        assertTrue(used + " ns", used < 200_000_000L);
    }
}
