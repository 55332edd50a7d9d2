/*
 * Stand-in for the display's data store behind JSONParser (native in the display library): one
 * process-wide map of label to value. A screen shows a value when it changes, so a change is
 * printed.
 */
package display;

import com.quarira.server.JSONParser;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(JSONParser.class)
public class ShadowJSONParser {
    public static final Map<String, String> store = new ConcurrentHashMap<>();

    @Implementation
    protected boolean FBDSPutData(String label, String value) {
        if (!value.equals(store.put(label, value)))
            System.out.println("display: " + label + " = " + value);
        return true;
    }

    @Implementation
    protected String FBDGetValue(String label) {
        return store.get(label);
    }
}
