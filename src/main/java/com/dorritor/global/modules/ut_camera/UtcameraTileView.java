/*
 * Sets up the twin-panel view for the camera tile: init runs the base setup, then installs the
 * left and right background drawables and red and transparent colors, and turns both new marks
 * off.
 */
package com.dorritor.global.modules.ut_camera;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.dorritor.global.R;
import com.dorritor.global.tile.TilesBaseTwinView;

public class UtcameraTileView extends TilesBaseTwinView {

    public UtcameraTileView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public UtcameraTileView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UtcameraTileView(Context context) {
        super(context);
    }

    @Override
    protected void init(Context context) {
        // Runs first, so the values set below are applied after the base class's own setup.
        super.init(context);

        setBgDrawables(
                getResources().getDrawable(R.drawable.ut_camera_l),
                getResources().getDrawable(R.drawable.ut_camera_r));

        setColors(Color.RED, Color.TRANSPARENT, Color.RED);

        setNewMark(false, false);
    }
}
