/*
 * Static bridge from Java to the native GLStudio library, with every call routed into it. The
 * static block loads the shared C++ runtime before the JNI library so the library's link against
 * that runtime can be resolved. GlsSurfaceView drives the renderer lifecycle through NewRenderer,
 * StartRenderer, StopRenderer and the surface calls. DeviceOrientationListener,
 * ShakeGestureListener and the three recognizers feed it orientation, shake, raw touch and gesture
 * events.
 */
package com.pridalin.glstudio;

import android.content.res.AssetManager;
import android.view.Surface;

public class GLStudioES
{
    static
	{
		System.loadLibrary("gnustl_shared");
		System.loadLibrary("GLStudioES_Android_JNI");
	}

    // Creates the renderer for the given surface; GlsSurfaceView invokes it only once.
    public static native void NewRenderer(Surface surface);

    // Restarts rendering on the given surface after StopRenderer().
    public static native void StartRenderer(Surface surface);

    /**
     * Takes no surface. GlsSurfaceView calls it only while it counts the renderer as running, and
     * a later StartRenderer resumes on the current surface.
     */
    public static native void StopRenderer();

    public static native void SurfaceChanged(Surface surface);
    public static native void SurfaceDestroyed();
    public static native void BackLongPressed();
    public static native void SetResourcesPath(AssetManager assetManager, String resPath);

    /**
     * touchId is the Android pointer id, which stays the same for one finger from down to up, so
     * the native side can match the three calls for each finger.
     */
    public static native void TouchDown(float x, float y, int touchId);
    public static native void TouchMove(float x, float y, int touchId);
    public static native void TouchUp  (float x, float y, int touchId);

    /**
     * Receives the codes computed by DeviceOrientationListener, which are 0 to 4.
     */
    public static native void SetOrientation(int orientation);
    public static native void HandleTap(float x, float y);
    public static native void HandleLongPress(float x, float y);
    public static native void HandleRotate(float x, float y, float delta, float velocity);
    public static native void HandlePan(float x, float y, float deltaX, float deltaY, float velocityX, float velocityY);
    public static native void HandlePinch(float x, float y, float delta, float velocity);
    public static native void HandleSwipe(float x, float y);
    public static native void HandleShake();

    public static final int ORIENTATION_PORTRAIT = 2;
    public static final int ORIENTATION_LANDSCAPE = 4;
}
