/*
 * A SurfaceView that starts the native renderer only when three conditions hold together: the
 * window has focus, the host has called onResume, and the surface exists. It stops the renderer as
 * soon as any one of them drops. The first start in the process creates the renderer, and later
 * starts only restart it. Every touch event is sent to the native side as raw down, move and up
 * calls, and is also fed to the tap/pan, pinch and rotate recognizers.
 */
package com.pridalin.glstudio;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class GlsSurfaceView extends SurfaceView implements SurfaceHolder.Callback
{
    private static final String TAG = "GlsSurfaceView";

    /**
     * Boxed so the log line can call toString on it.
     */
    private Boolean _hasWindowFocus = false;
    private boolean _isResumed = false;
    private boolean _surfaceCreated = false;
    /**
     * True between a start call and the matching StopRenderer; it prevents double starts and
     * double stops.
     */
    private boolean _isRendering = false;

    // The renderer is created once per process; later surfaces only restart it.
    private static boolean _hasCreatedRenderer = false;

    public GlsSurfaceView(Context context)
    {
        super(context);
		getHolder().addCallback(this);

        _gestureDetector = new GestureDetector(context, new TouchRecognizer());
        _scaleGestureDetector = new ScaleGestureDetector(context, new ScaleRecognizer());
        _rotateDetector = new RotateRecognizer();
	}

	public GlsSurfaceView(Context context, AttributeSet attrs)
    {
		super(context, attrs);
        getHolder().addCallback(this);

        _gestureDetector = new GestureDetector(context, new TouchRecognizer());
        _scaleGestureDetector = new ScaleGestureDetector(context, new ScaleRecognizer());
        _rotateDetector = new RotateRecognizer();
	}

    /**
     * A View gets no resume callback of its own, so the hosting code has to call this and onPause.
     */
    public void onResume()
    {
        Log.i(TAG, "onResume");
        _isResumed = true;
        startRendererIfReady();
    }

    public void onPause()
    {
        Log.i(TAG, "onPause");
        _isResumed = false;
        stopRendererIfNeeded();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
    {
        Log.i(TAG, "surfaceChanged");
        // Forwarded whether or not the renderer is running.
        GLStudioES.SurfaceChanged(getHolder().getSurface());
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder)
    {
        Log.i(TAG, "surfaceCreated");
        _surfaceCreated = true;
        startRendererIfReady();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder)
    {
        Log.i(TAG, "surfaceDestroyed");
        // The flag is cleared before stopping so that a focus change arriving later cannot restart
        // rendering on a surface that is gone.
        _surfaceCreated = false;
        stopRendererIfNeeded();
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus)
    {
        super.onWindowFocusChanged(hasWindowFocus);
        _hasWindowFocus = hasWindowFocus;
        Log.i(TAG, "onWindowFocusChanged " + _hasWindowFocus.toString());

        if(hasWindowFocus)
            startRendererIfReady();
        else
            stopRendererIfNeeded();
    }

    void startRendererIfReady()
    {
        // The calls can arrive in any order. For example, if surfaceCreated and onResume arrive
        // before focus, nothing starts until onWindowFocusChanged(true).
        if(_hasWindowFocus && _isResumed && _surfaceCreated)
        {
            // The flag is static, so a second view in the same process gets StartRenderer instead
            // of a new renderer.
            if(!_hasCreatedRenderer)
            {
                GLStudioES.NewRenderer(getHolder().getSurface());
                _isRendering = true;
                _hasCreatedRenderer = true;
            }
            else if(!_isRendering)
            {
                GLStudioES.StartRenderer(getHolder().getSurface());
                _isRendering = true;
            }
        }
    }

    void stopRendererIfNeeded()
    {
        // Focus loss followed by onPause issues StopRenderer only once, because the first call
        // clears the flag.
        if(_isRendering)
        {
            GLStudioES.StopRenderer();
            _isRendering = false;
        }
    }

    /**
    * Touch gesture recognizers
    **/

    RotateRecognizer _rotateDetector;
    GestureDetector _gestureDetector;
    ScaleGestureDetector _scaleGestureDetector;

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        boolean ret = false;
        // For DOWN and UP events this index names the one pointer that changed; other pointers may
        // still be on the screen.
        int actionIdx = event.getActionIndex();

        switch(event.getActionMasked())
        {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                GLStudioES.TouchDown(event.getX(actionIdx), event.getY(actionIdx), event.getPointerId(actionIdx));
                ret = true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                GLStudioES.TouchUp(event.getX(actionIdx), event.getY(actionIdx), event.getPointerId(actionIdx));
                ret = true;
                break;
            case MotionEvent.ACTION_MOVE:
                // A MOVE event carries new positions for every pointer at once, so each pointer is
                // reported with its own id.
                for(int i = 0; i < event.getPointerCount(); i++) {
                    int pointer_i = event.findPointerIndex(event.getPointerId(i));
                    GLStudioES.TouchMove(event.getX(pointer_i), event.getY(pointer_i), event.getPointerId(i));
                }
                ret = true;
                break;
        }

        // The non-short-circuit |= lets all three recognizers see every event even after one
        // consumes it. The view claims the event if any of them did.
        ret |= _gestureDetector.onTouchEvent(event);
        ret |= _scaleGestureDetector.onTouchEvent(event);
        ret |= _rotateDetector.onTouchEvent(event);

        return ret;
    }
}
