/*
 * Stand-in for the display's clock (TimeInterface.setTimeAndroid, native in the display library):
 * keeps the last time text and prints it when it changes.
 */
package display;

import com.quarira.time.TimeInterface;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(TimeInterface.class)
public class ShadowTimeInterface {
    public static volatile String time;

    @Implementation
    protected void setTimeAndroid(String text) {
        if (!text.equals(time))
            System.out.println("display: clock " + text);
        time = text;
    }
}
