/*
 * Sends single taps, long presses, flings and scrolls from GestureDetector to the native side as
 * taps, long presses, swipes and pans. Every callback stamps _lastEventTime, so onScroll can
 * compute pan velocity from the time since the previous gesture event. Double taps are consumed
 * but not forwarded.
 */
package com.pridalin.glstudio;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Forwards tap, long press, swipe and pan gestures to the native renderer.
 */
public class TouchRecognizer extends GestureDetector.SimpleOnGestureListener
{
    /**
     * Event time in milliseconds of the last gesture callback.
     */
    private long _lastEventTime = 0;

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        _lastEventTime = e.getEventTime();
        return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        _lastEventTime = e.getEventTime();
        return true;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        _lastEventTime = e.getEventTime();
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
    {
        // Only the fling's starting point is sent; the velocities are not passed on.
        GLStudioES.HandleSwipe(e1.getX(), e1.getY());
        _lastEventTime = e2.getEventTime();
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e)
    {
        GLStudioES.HandleLongPress(e.getX(), e.getY());
        _lastEventTime = e.getEventTime();
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY)
    {
        // For the first scroll after onDown, this is the time since the finger went down. It is
        // clamped to 1 ms so it cannot divide by zero.
        long dt = e2.getEventTime() - _lastEventTime;
        if(dt < 1)
            dt = 1;
        // distanceX and distanceY are the movement since the previous scroll callback, taken as
        // previous minus current position. For example, 12 pixels in 16 ms gives 750 pixels per
        // second.
        GLStudioES.HandlePan(e2.getX(), e2.getY(), distanceX, distanceY,
                distanceX * 1000f / dt, distanceY * 1000f / dt);
        _lastEventTime = e2.getEventTime();
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e)
    {
        _lastEventTime = e.getEventTime();
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e)
    {
        // GestureDetector confirms a single tap only after the double-tap timeout passes, so a
        // double tap never produces taps here.
        GLStudioES.HandleTap(e.getX(), e.getY());
        _lastEventTime = e.getEventTime();
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        _lastEventTime = e.getEventTime();
        return true;
    }
}
