/*
 * Drives the display activity through Robolectric against loopback sockets that play the puck,
 * checking what each button handler sends and which state it leaves. The tests share one static
 * activity and depend on each other. Test a relies on no puck having been announced yet. Tests c
 * and d send commands to the puck that test b makes the finder record. Each `sent` call briefly
 * binds the command port, so a test's calls to it run one after another, never overlapping.
 */
package com.quarira.puckconfigurator;

import static com.calvonor.elink.DisplayCalls.await;
import static com.calvonor.elink.DisplayCalls.call;
import static com.calvonor.elink.DisplayCalls.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.calvonor.elink.R;
import com.calvonor.elink.iLINK;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The puck jobs run on one iLINK, continued once in this JVM, in name order: no puck yet, then
 * discovery, then the commands that need the puck found. Sockets on 127.0.0.1 stand for the puck.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class PuckTest {
    private static final InetAddress LOCAL = InetAddress.getLoopbackAddress();
    private static iLINK activity;
    /**
     * Accepted data connections are kept here so they stay open for the rest of the run.
     */
    private static final List<Socket> dataClients = new ArrayList<>();

    /** Continues once, with the puck's data server up so that communication stays on. */
    private static iLINK continued() throws Exception {
        if (activity == null) {
            // Bound before the activity starts, so the display's data client connects and
            // communication stays up instead of timing out.
            ServerSocket data = new ServerSocket(3000, 50, LOCAL);
            new Thread(() -> {
                try {
                    while (true)
                        dataClients.add(data.accept());
                } catch (Exception e) {
                    // the JVM ends
                }
            }).start();
            // setupActivity takes the activity through create, start and resume before the click.
            activity = Robolectric.setupActivity(iLINK.class);
            activity.findViewById(R.id.continue_button).performClick();
        }
        return activity;
    }

    private static FindPuck finder() throws Exception {
        return (FindPuck) field(iLINK.class, null, "_findPuck");
    }

    private static void announce(String ssid) throws Exception {
        try (DatagramSocket udp = new DatagramSocket(0, LOCAL)) {
            byte[] name = ssid.getBytes(StandardCharsets.UTF_8);
            // Each call sends one datagram from a fresh ephemeral port, carrying only the name's
            // UTF-8 bytes.
            udp.send(new DatagramPacket(name, name.length, LOCAL, FindPuck.SERVERPORT));
        }
    }

    /** Calls the display's method and returns the line that reaches port 3001, echoed back. */
    private static String sent(String method, Object... args) throws Exception {
        // The listener is bound before the handler runs, so the command's connection has somewhere
        // to go.
        try (ServerSocket puck = new ServerSocket(PuckCommander.SERVERPORT, 50, LOCAL)) {
            // After three seconds with no connection, accept throws SocketTimeoutException, which
            // test a expects.
            puck.setSoTimeout(3000);
            call(continued(), method, args);
            try (Socket socket = puck.accept()) {
                String line = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8)).readLine();
                // The echo gives the commander an answer to read, followed by a newline.
                socket.getOutputStream().write((line + "\n").getBytes(StandardCharsets.UTF_8));
                return line;
            }
        }
    }

    private static void assertSent(String json, String line) {
        // Parsed JSON trees are compared, so spacing and the order of object keys in the sent line
        // do not matter.
        assertEquals(JsonParser.parseString(json), JsonParser.parseString(line));
    }

    @Test
    public void a_commandsWaitForAPuck() throws Exception {
        try {
            // This runs first by name, before any announcement, so the command must not reach the
            // port within the timeout.
            sent("OnClick_PortWinterize");
            fail("a command went out with no puck found");
        } catch (SocketTimeoutException expected) {
        }
    }

    @Test
    public void b_findsDistinctPucks() throws Exception {
        continued();
        // About 25 announcements of the same name over 2.5 s; the count checks below show that
        // repeats make no new entry.
        long end = System.currentTimeMillis() + 2500;
        while (System.currentTimeMillis() < end) {
            announce("MaestroBase-1");
            Thread.sleep(100);
        }
        // This loop has no time limit of its own; it repeats until the finder holds a second puck.
        while (finder().SSIDCount() < 2) {
            announce("OtherPuck-22");
            Thread.sleep(100);
        }
        // Gives late announcements time to arrive, so the count of 2 is checked after things
        // settle.
        Thread.sleep(1500);
        FindPuck finder = finder();
        assertEquals(2, finder.SSIDCount());
        // Only the first ten characters are kept: "MaestroBase-1" becomes "MaestroBas" and
        // "OtherPuck-22" becomes "OtherPuck-".
        assertEquals("MaestroBas", finder.get_Puck(0).SSID);
        assertEquals("OtherPuck-", finder.get_Puck(1).SSID);
        // The address is the one the datagram came from, which is loopback here.
        assertEquals(LOCAL, finder.get_Puck(0).IPAddress);

        await("the handler", () -> {
            try {
                return (Boolean) field(iLINK.class, null, "cmd");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertTrue((Boolean) field(iLINK.class, null, "disconnected"));
        // The first puck found is the one the display talks to.
        assertSame(finder.get_Puck(0), field(iLINK.class, null, "server"));
    }

    @Test
    public void c_configuresThePuck() throws Exception {
        assertSent("{\"op\":\"set\",\"wifi\":{\"ssid\":\"MaestroBase\",\"password\":\"<PUCK_WIFI_PASSWORD>\"}}",
                sent("OnClick_InstallInPuck"));
        assertSent("{\"op\":\"set\",\"wifi\":{\"forceAP\":\"1\"}}", sent("OnClick_ForceSoftAP"));
    }

    @Test
    public void d_sendsEngineCommandsAndKeepsTheirState() throws Exception {
        // Each row holds the handler, the expected op, the engine key, its value, and the state
        // left afterwards, which rises from 0 to 8.
        Object[][] commands = {
                {"OnClick_PortWinterize", "cmd", "winterize", "start", 0},
                {"OnClick_iTrimOff", "cmd", "itrim", "off", 1},
                {"OnClick_iTrimOn", "cmd", "itrim", "on", 2},
                {"OnClick_pAssistHigh", "cmd", "ps", "high", 3},
                {"OnClick_pAssistLow", "cmd", "ps", "low", 4},
                {"OnClick_pAssistMid", "cmd", "ps", "med", 5},
                {"OnClick_TrimCalLower", "cmd", "trimcal", "lower", 6},
                {"OnClick_TrimCalUpper", "cmd", "trimcal", "upper", 7},
                {"OnClick_TrimCalMax", "cmd", "tilt", "max", 8},
        };
        for (Object[] command : commands) {
            assertSent("{\"op\":\"" + command[1] + "\",\"engine\":{\"" + command[2] + "\":\"" + command[3] + "\"}}",
                    sent((String) command[0]));
            assertEquals(command[4], field(iLINK.class, null, "state"));
        }
        // The int argument 3 goes out as the string "3", and state moves on to 9.
        assertSent("{\"op\":\"set\",\"engine\":{\"instance\":\"3\"}}", sent("OnClick_ChangeEngineInstace", 3));
        assertEquals(9, field(iLINK.class, null, "state"));
    }

    @Test
    public void e_commanderPostsTheAnswerOrNull() throws Exception {
        List<Message> replies = new ArrayList<>();
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // The message is copied because Android recycles the original once handleMessage
                // returns.
                replies.add(Message.obtain(msg));
            }
        };
        try (ServerSocket puck = new ServerSocket(PuckCommander.SERVERPORT, 50, LOCAL)) {
            // The command is sent just by constructing a PuckCommander; no further call is made.
            new PuckCommander(handler, LOCAL, "{\"op\":\"cmd\"}");
            try (Socket socket = puck.accept()) {
                String line = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8)).readLine();
                // The "ok " prefix shows that the posted text is the puck's reply, not the command
                // itself.
                socket.getOutputStream().write(("ok " + line).getBytes(StandardCharsets.UTF_8));
                await("the answer", () -> replies.size() == 1);
            }
        }
        assertEquals(1, replies.get(0).what);
        assertEquals("ok {\"op\":\"cmd\"}", replies.get(0).obj);

        // The listener on the port has been closed by now, so this attempt gets no answer.
        new PuckCommander(handler, LOCAL, "{\"op\":\"cmd\"}");
        await("no answer", () -> replies.size() == 2);
        assertEquals(1, replies.get(1).what);
        // A failed exchange still posts what 1, with a null object.
        assertNull(replies.get(1).obj);
    }
}
