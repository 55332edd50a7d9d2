/*
 * Stand-in for the display's side of iLINK (its native methods in the display library): keeps the
 * activity it is handed, the communication states, the back-screen requests and the puck status
 * messages, and keeps and prints the communication state when it changes.
 */
package display;

import com.calvonor.elink.iLINK;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;

@Implements(iLINK.class)
public class ShadowILINK extends ShadowActivity {
    public static volatile iLINK activity;
    public static final List<Integer> connectionStates = Collections.synchronizedList(new ArrayList<>());
    public static final List<String> puckStatus = Collections.synchronizedList(new ArrayList<>());
    public static volatile int prevScreenRequests;

    @RealObject
    private iLINK realActivity;

    @Implementation
    protected void refereceToActivity() {
        activity = realActivity;
    }

    /** The state is kept when it changes, as the screen shows it. */
    @Implementation
    protected void timeoutConnection(int state) {
        synchronized (connectionStates) {
            int size = connectionStates.size();
            if (size == 0 || connectionStates.get(size - 1) != state) {
                System.out.println("display: communication " + (state == 0 ? "down" : "up"));
                connectionStates.add(state);
            }
        }
    }

    @Implementation
    protected void SwitchPrevScreen() {
        prevScreenRequests++;
    }

    @Implementation
    protected static void DisplayPuckStatus(String message) {
        puckStatus.add(message);
    }
}
