/*
 * Drives GlsSurfaceView, the orientation and shake listeners and the activity with the events
 * Android would send. Each test then reads the calls that ShadowGLStudioES recorded, where element
 * 0 of a record is the call name and the rest are its arguments. A new view is made before each
 * test with the renderer flag and the call list reset. Gestures are built from MotionEvents timed
 * from downTime, so the velocities asserted depend on the offsets given.
 */
package com.pridalin.glstudio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.calvonor.elink.iLINK;

import display.ShadowGLStudioES;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/** The GL view layer driven as Android drives it; the display stand-in records what reaches it. */
@RunWith(RobolectricTestRunner.class)
public class GlViewTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private GlsSurfaceView view;
    /**
     * Start time of the current gesture; tests reset it before starting a new one.
     */
    private long downTime;

    @Before
    public void newView() throws Exception {
        // The flag is static (it is set on null), so it is reset here so that each new view can
        // make its renderer again; the first test calls this method once for each order.
        Field created = GlsSurfaceView.class.getDeclaredField("_hasCreatedRenderer");
        created.setAccessible(true);
        created.set(null, false);
        view = new GlsSurfaceView(app);
        downTime = SystemClock.uptimeMillis();
        ShadowGLStudioES.calls.clear();
    }

    /**
     * Copies the name of each record while holding the list's monitor.
     */
    private static List<String> names() {
        List<String> names = new ArrayList<>();
        synchronized (ShadowGLStudioES.calls) {
            for (Object[] call : ShadowGLStudioES.calls)
                names.add((String) call[0]);
        }
        return names;
    }

    /** One event at downTime + offset; xy holds x and y for each pointer, ids their pointer ids. */
    private MotionEvent touch(long offset, int action, int[] ids, float... xy) {
        // xy must hold two numbers for each id: pointer i takes xy[2i] and xy[2i + 1].
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[ids.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[ids.length];
        for (int i = 0; i < ids.length; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = ids[i];
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        // The event time is downTime + offset, which is the time that gesture velocities are
        // measured on.
        return MotionEvent.obtain(downTime, downTime + offset, action, ids.length, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    private void send(long offset, int action, int[] ids, float... xy) {
        view.onTouchEvent(touch(offset, action, ids, xy));
    }

    private static int secondDown() {
        // The pointer index 1 is shifted into the action, marking the second pointer going down.
        return MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
    }

    /**
     * Compares each argument as a float within 1e-3, so integer expectations match float
     * arguments.
     */
    private static void assertCall(Object[] expected, Object[] actual) {
        assertEquals(expected.length, actual.length);
        for (int i = 0; i < expected.length; i++)
            assertEquals(((Number) expected[i]).floatValue(), ((Number) actual[i]).floatValue(), 1e-3);
    }

    @Test
    public void rendererIsMadeOnceWhenFocusResumeAndSurfaceAllHold() throws Exception {
        // All six orders of the three conditions; the renderer must wait for the last one
        // whichever it is.
        List<List<String>> orders = Arrays.asList(
                Arrays.asList("focus", "resume", "surface"), Arrays.asList("focus", "surface", "resume"),
                Arrays.asList("resume", "focus", "surface"), Arrays.asList("resume", "surface", "focus"),
                Arrays.asList("surface", "focus", "resume"), Arrays.asList("surface", "resume", "focus"));
        for (List<String> order : orders) {
            newView();
            for (int step = 0; step < 3; step++) {
                // Checked before every step, so no call may come before all three conditions hold.
                assertTrue(order.toString(), names().isEmpty());
                switch (order.get(step)) {
                    case "focus": view.onWindowFocusChanged(true); break;
                    case "resume": view.onResume(); break;
                    default: view.surfaceCreated(view.getHolder());
                }
            }
            assertEquals(order.toString(), Arrays.asList("NewRenderer"), names());
            // The renderer is made with the holder's surface.
            assertEquals(view.getHolder().getSurface(), ShadowGLStudioES.calls.get(0)[1]);
        }
    }

    @Test
    public void losingAConditionStopsAndRegainingRestarts() {
        view.onWindowFocusChanged(true);
        view.onResume();
        view.surfaceCreated(view.getHolder());
        view.onPause();
        view.onResume();
        view.onWindowFocusChanged(false);
        view.onWindowFocusChanged(true);
        view.surfaceDestroyed(view.getHolder());
        view.surfaceCreated(view.getHolder());
        view.surfaceChanged(view.getHolder(), 0, 800, 480);
        // Each loss (pause, lost focus, destroyed surface) gives a Stop and each regain a Start;
        // the size change follows as SurfaceChanged.
        assertEquals(Arrays.asList("NewRenderer", "StopRenderer", "StartRenderer", "StopRenderer", "StartRenderer",
                "StopRenderer", "StartRenderer", "SurfaceChanged"), names());
    }

    @Test
    public void pauseAndResumeBeforeContinueTouchNeither() {
        // Before Continue there is no GL view, so pausing and resuming the activity must reach the
        // display not at all.
        Robolectric.buildActivity(iLINK.class).setup().pause().resume();
        assertTrue(names().isEmpty());
    }

    @Test
    public void touchesAreForwardedWithPointerIds() {
        int[] one = {3};
        int[] two = {3, 7};
        send(0, MotionEvent.ACTION_DOWN, one, 10, 20);
        send(10, secondDown(), two, 10, 20, 30, 40);
        send(20, MotionEvent.ACTION_MOVE, two, 11, 21, 31, 41);
        send(30, MotionEvent.ACTION_UP, one, 11, 21);
        // Ids 3 and 7 are not pointer indices, so these checks show the id, not the index, is
        // forwarded.
        assertCall(new Object[] {10, 20, 3}, ShadowGLStudioES.callsTo("TouchDown").get(0));
        assertCall(new Object[] {30, 40, 7}, ShadowGLStudioES.callsTo("TouchDown").get(1));
        assertCall(new Object[] {11, 21, 3}, ShadowGLStudioES.callsTo("TouchMove").get(0));
        assertCall(new Object[] {31, 41, 7}, ShadowGLStudioES.callsTo("TouchMove").get(1));
        // The up reports where pointer 3 last was, with its id.
        assertCall(new Object[] {11, 21, 3}, ShadowGLStudioES.callsTo("TouchUp").get(0));
    }

    @Test
    public void tapWaitsForTheDoubleTapTimeAndLongPressIsReported() {
        int[] one = {0};
        send(0, MotionEvent.ACTION_DOWN, one, 50, 60);
        send(50, MotionEvent.ACTION_UP, one, 50, 60);
        // A single tap is held back after the up, since a second tap could still follow.
        assertTrue(ShadowGLStudioES.callsTo("HandleTap").isEmpty());
        // Idling 500 ms of looper time runs the pending tap check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(1, ShadowGLStudioES.callsTo("HandleTap").size());
        assertCall(new Object[] {50, 60}, ShadowGLStudioES.callsTo("HandleTap").get(0));

        downTime = SystemClock.uptimeMillis();
        send(0, MotionEvent.ACTION_DOWN, one, 70, 80);
        // The finger stays down with no up, so idling one second lets the long-press timer fire at
        // the down position.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertCall(new Object[] {70, 80}, ShadowGLStudioES.callsTo("HandleLongPress").get(0));
    }

    @Test
    public void scrollPansWithClampedTimeStepAndFlingSwipesAtItsStart() {
        int[] one = {0};
        send(0, MotionEvent.ACTION_DOWN, one, 100, 100);
        send(16, MotionEvent.ACTION_MOVE, one, 100, 130);
        send(16, MotionEvent.ACTION_MOVE, one, 100, 140);
        List<Object[]> pans = ShadowGLStudioES.callsTo("HandlePan");
        // Arguments are position, step and velocity: 100 − 130 = −30 px over 16 ms gives −30 /
        // 0.016 = −1875 px/s.
        assertCall(new Object[] {100, 130, 0, -30, 0, -1875}, pans.get(0));
        // This move has the same time as the one before; the −10 px step is taken over a clamped 1
        // ms, giving −10000 px/s instead of a division by zero.
        assertCall(new Object[] {100, 140, 0, -10, 0, -10000}, pans.get(1));

        downTime = SystemClock.uptimeMillis();
        send(0, MotionEvent.ACTION_DOWN, one, 100, 300);
        send(10, MotionEvent.ACTION_MOVE, one, 200, 300);
        send(20, MotionEvent.ACTION_MOVE, one, 300, 300);
        send(30, MotionEvent.ACTION_UP, one, 400, 300);
        // The fling is reported at the gesture's start point, 100,300, not where the finger
        // lifted.
        assertCall(new Object[] {100, 300}, ShadowGLStudioES.callsTo("HandleSwipe").get(0));
    }

    @Test
    public void pinchBeginsAtOneThenReportsTheSpanRatio() {
        int[] two = {0, 1};
        send(0, MotionEvent.ACTION_DOWN, new int[] {0}, 100, 300);
        send(10, secondDown(), two, 100, 300, 500, 300);
        send(20, MotionEvent.ACTION_MOVE, two, 50, 300, 550, 300);
        send(40, MotionEvent.ACTION_MOVE, two, 0, 300, 600, 300);
        List<Object[]> pinches = ShadowGLStudioES.callsTo("HandlePinch");
        // The first pinch comes at the midpoint of 100 and 500 with scale 1 and no velocity.
        assertCall(new Object[] {300, 300, 1, 0}, pinches.get(0));
        // The span grows from 500 to 600, so the ratio is 1.2; 100 px over the 20 ms between the
        // two moves matches 5000.
        assertCall(new Object[] {300, 300, 1.2f, 5000}, pinches.get(pinches.size() - 1));
    }

    @Test
    public void rotationBeginsAtZeroAndWrapsAcrossTheSeam() {
        int[] two = {0, 1};
        // The second finger sits 100 px from the first at 170 degrees.
        float x = (float) (300 + 100 * Math.cos(Math.toRadians(170)));
        float y = (float) (100 * Math.sin(Math.toRadians(170)));
        send(0, MotionEvent.ACTION_DOWN, new int[] {0}, 300, 300);
        send(10, secondDown(), two, 300, 300, x, 300 + y);
        // Mirroring y moves the finger to −170 degrees; across the ±180 seam that is +20 degrees,
        // not −340.
        send(20, MotionEvent.ACTION_MOVE, two, 300, 300, x, 300 - y);
        List<Object[]> rotations = ShadowGLStudioES.callsTo("HandleRotate");
        assertCall(new Object[] {(300 + x) / 2, 300 + y / 2, 0, 0}, rotations.get(0));
        // 20 degrees over the 10 ms between events gives 2000 degrees per second, about the new
        // midpoint.
        assertCall(new Object[] {(300 + x) / 2, 300 - y / 2, 20, 2000}, rotations.get(1));
    }

    @Test
    public void orientationCodesAreHandedOnWhenTheyChange() {
        DeviceOrientationListener listener = new DeviceOrientationListener(app);
        // Eight readings give six codes: the reading of 20 and the second −1 repeat the code
        // before and are not handed on.
        for (int reading : new int[] {10, 20, 100, 200, 300, 350, -1, -1})
            listener.onOrientationChanged(reading);
        List<Integer> codes = new ArrayList<>();
        for (Object[] call : ShadowGLStudioES.callsTo("SetOrientation"))
            codes.add((Integer) call[0]);
        assertEquals(Arrays.asList(1, 4, 2, 3, 1, 0), codes);
    }

    @Test
    public void shakeFiresOncePerExcursion() {
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        new ShakeGestureListener(app);
        // 13 starts a shake; 13.5 is the same excursion, so no second one; gravity ends it and the
        // last 13 fires again.
        for (float magnitude : new float[] {SensorManager.GRAVITY_EARTH, 13f, 13.5f, SensorManager.GRAVITY_EARTH, 13f}) {
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(accelerometer).setValues(new float[] {0, 0, magnitude}).build());
            if (magnitude == 13.5f)
                assertEquals(1, ShadowGLStudioES.callsTo("HandleShake").size());
        }
        assertEquals(2, ShadowGLStudioES.callsTo("HandleShake").size());
    }

    @Test
    public void longPressOfBackIsConsumed() {
        iLINK activity = Robolectric.setupActivity(iLINK.class);
        // true tells the activity the long press of Back was handled.
        assertTrue(activity.onKeyLongPress(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
    }
}
