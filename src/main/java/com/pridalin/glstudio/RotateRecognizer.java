/*
 * Tracks a two-finger rotation. It locks onto the first two pointers and reports, for each event,
 * the midpoint between them, the change in their angle in degrees, and that change per second. A
 * rotation ends when fewer than two pointers remain or either key pointer is missing. beginRotate
 * sends a call with zero delta to mark the start.
 */
package com.pridalin.glstudio;

import android.view.MotionEvent;

class RotateRecognizer
{
    /**
     * Pointer ids, not indices, because indices shift when other fingers lift.
     */
    private int[] _keyPointerIDs = new int[2];
    private double _lastAngle = 0.0;
    private long _lastEventTime = 0;
    private boolean _isRotating = false;

    public boolean onTouchEvent(MotionEvent event)
    {
        if (_isRotating) {
            if(event.getPointerCount() < 2)
                endRotate();
            else {
                int index0 = findPointerIdx(event, _keyPointerIDs[0]);
                int index1 = findPointerIdx(event, _keyPointerIDs[1]);

                if (index0 < 0 || index1 < 0) {
                    // A pointer is up, stop the rotate
                    endRotate();
                } else {
                    // Two finger drag, continue with rotate
                    continueRotate(event, index0, index1);
                }
            }
        }

        // This runs in the same call as endRotate, so if two or more pointers are still down, a
        // new rotation begins at once with the current first two.
        if (!_isRotating && event.getPointerCount() >= 2) {
            // Maybe a two-finger gesture, so start a rotate gesture
            beginRotate(event);
        }

        return _isRotating;
    }

    private int findPointerIdx(MotionEvent event, int pointerID)
    {
        for (int i = 0, size = event.getPointerCount(); i < size; i++)
            if (pointerID == event.getPointerId(i))
                return i;
        // -1 means the pointer is no longer in this event.
        return -1;
    }

    private void beginRotate(MotionEvent event)
    {
        _isRotating = true;
        _keyPointerIDs[0] = event.getPointerId(0);
        _keyPointerIDs[1] = event.getPointerId(1);
        _lastAngle = getAngle(event, 0, 1);
        _lastEventTime = event.getEventTime();
        float cx = (event.getX(0) + event.getX(1)) / 2f;
        float cy = (event.getY(0) + event.getY(1)) / 2f;
        GLStudioES.HandleRotate(cx, cy, 0, 0);
    }

    private void continueRotate(MotionEvent event, int index0, int index1)
    {
        double angle = getAngle(event, index0, index1);
        // The change is kept within (-180, 180] so crossing the atan2 seam does not jump. For
        // example, going from 170 to -170 gives -340, which becomes +20.
        double deltaAngle = (float)(angle - _lastAngle);
        if(deltaAngle > 180)
            deltaAngle -= 360;
        if(deltaAngle <= -180)
            deltaAngle += 360;
        _lastAngle = angle;

        long time = event.getEventTime();
        long dt = time - _lastEventTime;
        // Clamped to 1 ms so two events with the same timestamp cannot divide by zero.
        if(dt < 1)
            dt = 1;
        _lastEventTime = time;

        float cx = (event.getX(index0) + event.getX(index1)) / 2f;
        float cy = (event.getY(index0) + event.getY(index1)) / 2f;
        // Velocity is in degrees per second: a 5-degree change over 20 ms gives 250.
        GLStudioES.HandleRotate(cx, cy, (float)deltaAngle, (float)deltaAngle * 1000f / dt);
    }

    private void endRotate()
    {
        _isRotating = false;
    }

    private double getAngle(MotionEvent event, int index1, int index2)
    {
        float x1 = event.getX(index1);
        float y1 = event.getY(index1);
        float x2 = event.getX(index2);
        float y2 = event.getY(index2);
        // Coincident fingers define no direction, so the angle is pinned to 0.
        if(x1 == x2 && y1 == y2)
            return 0.0;
        else
            return Math.toDegrees(Math.atan2(y2 - y1, x2 - x1));
    }
}
