/*
 * Detects shakes from the accelerometer, which it registers for at construction. For each reading
 * it takes the acceleration magnitude, adds the change from the last reading to a decaying sum,
 * and calls HandleShake once each time the sum rises above the threshold. It re-arms only after
 * the sum falls back. onPause and onResume unregister and register the listener.
 */
package com.pridalin.glstudio;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class ShakeGestureListener implements SensorEventListener
{
    private boolean _isShaking = false;
    /**
     * Starting at standard gravity makes the first reading of a resting device give a change near
     * zero.
     */
    private float _lastAccelRaw = SensorManager.GRAVITY_EARTH;
    private float _lastAccel = 0f;
    private static final float SHAKE_THRESHOLD = 2.2f;

    private SensorManager _sensorManager;

    public ShakeGestureListener(Context context)
    {
        _sensorManager = (SensorManager)context.getSystemService(Context.SENSOR_SERVICE);
        _sensorManager.registerListener(this, _sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) { }

    @Override
    public void onSensorChanged(SensorEvent event)
    {
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        float accelRaw = (float)Math.sqrt(x * x + y * y + z * z);
        float delta = accelRaw - _lastAccelRaw;
        // Each step keeps 90% of the old sum and adds the new change. A jump of 3 m/s² gives 3,
        // which exceeds 2.2 and fires. If the magnitude then drops back by 3, the sum becomes 2.7
        // - 3 = -0.3 and the detector re-arms.
        _lastAccel = _lastAccel * 0.9f + delta;

        if (_lastAccel > SHAKE_THRESHOLD) {
            // Fires on the crossing only, not on every reading above the threshold.
            if (!_isShaking) {
                _isShaking = true;
                GLStudioES.HandleShake();
            }
        } else {
            _isShaking = false;
        }

        _lastAccelRaw = accelRaw;
    }

    public void onPause() {
        _sensorManager.unregisterListener(this);
    }

    public void onResume() {
        _sensorManager.registerListener(this, _sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
    }
}
