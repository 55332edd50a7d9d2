/*
 * Stand-in for the display's side of InterfaceSQL (referenceInterfaceSQL, native in the display
 * library): keeps the settings store it is handed.
 */
package display;

import com.quarira.sqldatabase.InterfaceSQL;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(InterfaceSQL.class)
public class ShadowInterfaceSQL {
    public static volatile InterfaceSQL settings;

    @RealObject
    private InterfaceSQL realSettings;

    @Implementation
    protected void referenceInterfaceSQL() {
        settings = realSettings;
    }
}
