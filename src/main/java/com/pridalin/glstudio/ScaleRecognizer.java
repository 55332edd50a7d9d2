/*
 * Reports pinch gestures. The start is sent with scale 1 and velocity 0, and each later step sends
 * the ratio of the current finger span to the previous one together with the span change in pixels
 * per second.
 */
package com.pridalin.glstudio;

import android.view.ScaleGestureDetector;

public class ScaleRecognizer extends ScaleGestureDetector.SimpleOnScaleGestureListener
{
    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        // For example, a span going from 200 to 220 pixels in 16 ms sends 1.1 as the delta and
        // 1250 as the velocity.
        GLStudioES.HandlePinch(detector.getFocusX(), detector.getFocusY(),
                detector.getCurrentSpan() / detector.getPreviousSpan(),
                (detector.getCurrentSpan() - detector.getPreviousSpan()) * 1000f / detector.getTimeDelta());
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        GLStudioES.HandlePinch(detector.getFocusX(), detector.getFocusY(), 1f, 0f);
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }
}
