/*
 * Applies ViewRemover to a SurfaceView with an empty post-removal hook, so nothing extra runs
 * afterward.
 */
package com.dorritor.global.common;

import android.view.SurfaceView;

public class SurfaceViewRemover extends ViewRemover<SurfaceView> {

    public SurfaceViewRemover(final SurfaceView target) {
        super(target);
    }

    @Override
    protected void onPostRemoveFromParent(final SurfaceView view) {
    }

}
