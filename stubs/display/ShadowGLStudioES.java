/*
 * Stand-in for the GL Studio ES display (libGLStudioES_Android_JNI), the native renderer with the
 * app's screens, which is not rebuilt. Its static initializer loads nothing, and every renderer
 * call is recorded in order with its arguments.
 */
package display;

import android.content.res.AssetManager;
import android.view.Surface;

import com.pridalin.glstudio.GLStudioES;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(GLStudioES.class)
public class ShadowGLStudioES {
    /** Each entry is the call's name followed by its arguments. */
    public static final List<Object[]> calls = Collections.synchronizedList(new ArrayList<>());

    private static void record(Object... call) {
        calls.add(call);
    }

    /** The calls of the given name, in order, each without its name. */
    public static List<Object[]> callsTo(String name) {
        List<Object[]> found = new ArrayList<>();
        synchronized (calls) {
            for (Object[] call : calls)
                if (call[0].equals(name))
                    found.add(java.util.Arrays.copyOfRange(call, 1, call.length));
        }
        return found;
    }

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected static void NewRenderer(Surface surface) { record("NewRenderer", surface); }

    @Implementation
    protected static void StartRenderer(Surface surface) { record("StartRenderer", surface); }

    @Implementation
    protected static void StopRenderer() { record("StopRenderer"); }

    @Implementation
    protected static void SurfaceChanged(Surface surface) { record("SurfaceChanged", surface); }

    @Implementation
    protected static void SurfaceDestroyed() { record("SurfaceDestroyed"); }

    @Implementation
    protected static void BackLongPressed() { record("BackLongPressed"); }

    @Implementation
    protected static void SetResourcesPath(AssetManager assetManager, String resPath) {
        record("SetResourcesPath", assetManager, resPath);
    }

    @Implementation
    protected static void TouchDown(float x, float y, int touchId) { record("TouchDown", x, y, touchId); }

    @Implementation
    protected static void TouchMove(float x, float y, int touchId) { record("TouchMove", x, y, touchId); }

    @Implementation
    protected static void TouchUp(float x, float y, int touchId) { record("TouchUp", x, y, touchId); }

    @Implementation
    protected static void SetOrientation(int orientation) { record("SetOrientation", orientation); }

    @Implementation
    protected static void HandleTap(float x, float y) { record("HandleTap", x, y); }

    @Implementation
    protected static void HandleLongPress(float x, float y) { record("HandleLongPress", x, y); }

    @Implementation
    protected static void HandleRotate(float x, float y, float delta, float velocity) {
        record("HandleRotate", x, y, delta, velocity);
    }

    @Implementation
    protected static void HandlePan(float x, float y, float deltaX, float deltaY, float velocityX, float velocityY) {
        record("HandlePan", x, y, deltaX, deltaY, velocityX, velocityY);
    }

    @Implementation
    protected static void HandlePinch(float x, float y, float delta, float velocity) {
        record("HandlePinch", x, y, delta, velocity);
    }

    @Implementation
    protected static void HandleSwipe(float x, float y) { record("HandleSwipe", x, y); }

    @Implementation
    protected static void HandleShake() { record("HandleShake"); }
}
