/*
 * Stand-in for the display's side of AlarmDescript (its native methods in the display library):
 * keeps the descriptor it is handed and every cursor index reported to it.
 */
package display;

import com.quarira.alarmdescript.AlarmDescript;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(AlarmDescript.class)
public class ShadowAlarmDescript {
    public static volatile AlarmDescript descriptor;
    public static final List<Integer> cursor = new ArrayList<>();
    public static final List<Integer> menuCursor = new ArrayList<>();

    @RealObject
    private AlarmDescript realDescriptor;

    @Implementation
    protected void AlarmTypeInf(int index) {
        cursor.add(index);
    }

    @Implementation
    protected void AlarmTypeInfMenu(int index) {
        menuCursor.add(index);
    }

    @Implementation
    protected void referenceAlarmDescript() {
        descriptor = realDescriptor;
    }
}
