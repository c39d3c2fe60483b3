/*
 * Turns pinch gestures on the camera view into zoom changes on a CameraController.
 * onCustomCreateView builds the gesture detector once, and onTouchEvent feeds it touches. Each
 * scale step whose factor differs from 1.0 by more than 0.01 goes to changeZoom(float).
 */
package com.dorritor.global.modules.uniqlo_scan.camera;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.dorritor.global.common.DebugLogger;

public class CameraScaleGestureController implements ScaleGestureDetector.OnScaleGestureListener {

    private static final String TAG = "CameraScaleGestureDetector";
    private static final float DEFAULT_SCALE_FACTOR = 1.0f;
    private static final float PLAY_ADJUSTMENT_SCALE = 0.01f;
    private DebugLogger logger_ = new DebugLogger(CameraScaleGestureController.class, TAG);
    private ScaleGestureDetector detector_;
    private CameraController controller_;

    public CameraScaleGestureController(CameraController controller) {
        controller_ = controller;
    }

    public void onCustomCreateView(View surfaceView) {
        // Built only once, so later view creations keep the first detector and its context.
        if (detector_ == null) {
            detector_ = new ScaleGestureDetector(surfaceView.getContext(), this);
        }
    }

    public void onTouchEvent(MotionEvent ev) {
        // Touches that arrive before onCustomCreateView are dropped.
        if (detector_ != null) {
            detector_.onTouchEvent(ev);
        }
    }

    @Override
    public boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        float factor = scaleGestureDetector.getScaleFactor();
        logger_.log("OnScaleGestureListener#onScale", "scaleFactor: " + factor);

        // Ignores tiny jitter: a factor of 1.005 is skipped and 1.02 is passed on.
        if (Math.abs(factor - DEFAULT_SCALE_FACTOR) > PLAY_ADJUSTMENT_SCALE) {
            controller_.changeZoom(factor);
        }

        // Returning true tells the detector the event was used, so the next factor is measured
        // from this point.
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
        logger_.log("OnScaleGestureListener#onScaleBegin", "scaleFactor: " + scaleGestureDetector.getScaleFactor());
        // Returning true lets the gesture go on to onScale calls.
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {
        logger_.log("OnScaleGestureListener#onScaleEnd", "scaleFactor: " + scaleGestureDetector.getScaleFactor());
    }
}
