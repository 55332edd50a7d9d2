/*
 * Turns the angle readings from the system orientation sensor into coarse orientation codes and
 * passes each change to the native side through GLStudioES.SetOrientation. The constructor starts
 * listening at once, and onPause and onResume turn the sensor off and on again. _lastOrientation
 * holds the last code sent, so the same code is never sent twice in a row.
 */
package com.pridalin.glstudio;

import android.content.Context;
import android.hardware.SensorManager;
import android.view.OrientationEventListener;

public class DeviceOrientationListener extends OrientationEventListener
{
    public static final int ORIENTATION_UNKNOWN				= 0;
    public static final int ORIENTATION_PORTRAIT			= 1;
    public static final int ORIENTATION_PORTRAIT_UPSIDE_DOWN= 2;
    public static final int ORIENTATION_LANDSCAPE_LEFT		= 3;
    public static final int ORIENTATION_LANDSCAPE_RIGHT		= 4;
    public static final int ORIENTATION_FACE_UP				= 5;
    public static final int ORIENTATION_FACE_DOWN			= 6;

    private int _lastOrientation = ORIENTATION_UNKNOWN;

    public DeviceOrientationListener(Context context)
    {
        super(context, SensorManager.SENSOR_DELAY_NORMAL);
        onResume();
    }

    public void onPause() {
        disable();
    }

    public void onResume() {
        enable();
    }

    @Override
    public void onOrientationChanged(int orientation)
    {
        // A negative angle stays UNKNOWN; the platform reports one when the device lies too flat
        // to tell its tilt.
        int ori = ORIENTATION_UNKNOWN;
        if(orientation >= 0) {
            // The bands are 90 degrees wide and centred on the four edges: 100 gives
            // LANDSCAPE_RIGHT, and both 20 and 350 give PORTRAIT because the upright band wraps
            // around 0.
            if(orientation < 45)
                ori = ORIENTATION_PORTRAIT;
            else if(orientation < 135)
                ori = ORIENTATION_LANDSCAPE_RIGHT;
            else if(orientation < 225)
                ori = ORIENTATION_PORTRAIT_UPSIDE_DOWN;
            else if(orientation < 315)
                ori = ORIENTATION_LANDSCAPE_LEFT;
            else if(orientation < 360)
                ori = ORIENTATION_PORTRAIT;
        }

        // Jitter inside one band causes no native calls. Because the field starts at UNKNOWN, a
        // first flat reading sends nothing either.
        if(ori != _lastOrientation) {
            GLStudioES.SetOrientation(ori);
            _lastOrientation = ori;
        }
    }
}
