package com.quarira.server;

import static com.calvonor.elink.DisplayCalls.await;
import static com.calvonor.elink.DisplayCalls.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertThrows;

import com.calvonor.elink.R;
import com.calvonor.elink.iLINK;

import display.ShadowILINK;
import display.ShadowJSONParser;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Continue starts threads that run for ever, so this class runs in a JVM of its own. */
@RunWith(RobolectricTestRunner.class)
public class EngineDataTest {
    @Test
    public void engineDataReachesTheDisplayAndOutagesAreReported() throws Exception {
        iLINK activity = Robolectric.setupActivity(iLINK.class);
        activity.findViewById(R.id.continue_button).performClick();
        Object finder = field(iLINK.class, null, "_findPuck");

        // Nothing listens on port 3000 yet: connects fail a second apart, and after 20 of them the
        // display hears "down".
        Thread.sleep(1000);
        assertFalse(ShadowILINK.connectionStates.contains(0));
        await("communication down", () -> ShadowILINK.connectionStates.contains(0));

        try (ServerSocket server = new ServerSocket(3000, 50, InetAddress.getByName("127.0.0.1"));
             Socket client = server.accept()) {
            BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8));
            assertEquals("start", in.readLine().trim());
            OutputStream out = client.getOutputStream();
            out.write(("[{\"Label\":\"RPM\",\"Value\":\"3200\"},{\"Label\":\"\",\"Value\":\"9\"},"
                    + "{\"Label\":\"TRIM\",\"Value\":\"12\"}]\0").getBytes(StandardCharsets.UTF_8));
            out.flush();

            ServerInterface data = (ServerInterface) field(Thread.class, field(iLINK.class, null, "fariaServerThread"), "target");
            await("engine data", () -> "12".equals(data.GetJSONValuebyID("TRIM")));
            assertEquals("3200", data.GetJSONValuebyID("RPM"));
            assertFalse(ShadowJSONParser.store.containsKey(""));

            // The connect after the outage restarts the puck finder and tells the display "up".
            await("communication up", () -> ShadowILINK.connectionStates.size() == 2);
            assertEquals(Arrays.asList(0, 1), ShadowILINK.connectionStates);
            assertNotSame(finder, field(iLINK.class, null, "_findPuck"));

            // A message that comes over two reads is parsed once it is whole.
            out.write("[{\"Label\":\"RPM\",\"Value\":\"4100\"},".getBytes(StandardCharsets.UTF_8));
            out.flush();
            Thread.sleep(300);
            out.write("{\"Label\":\"TRIM\",\"Value\":\"14\"}]\0".getBytes(StandardCharsets.UTF_8));
            out.flush();
            await("split message", () -> "14".equals(data.GetJSONValuebyID("TRIM")));
            assertEquals("4100", data.GetJSONValuebyID("RPM"));

            // Stop ends the client: after its session it does not connect again.
            data.Stop();
            out.write("[]\0".getBytes(StandardCharsets.UTF_8));
            out.flush();
            server.setSoTimeout(3000);
            assertThrows(SocketTimeoutException.class, server::accept);
        }
    }
}
