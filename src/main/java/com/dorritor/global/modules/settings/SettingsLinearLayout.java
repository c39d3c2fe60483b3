/*
 * A LinearLayout that, on each measure pass, stores its measured width as a ratio of a 640-unit
 * base width in ratio_, then measures normally.
 */
package com.dorritor.global.modules.settings;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class SettingsLinearLayout extends LinearLayout {
    private static final float BASE_WIDTH = 640;
    private static final float INNER_WIDTH = 612;
    private float ratio_ = 1;

    public SettingsLinearLayout(Context context) {
        super(context);
    }

    public SettingsLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int w = View.MeasureSpec.getSize(widthMeasureSpec);

        // For example, a width of 1280 px gives a ratio of 2.0.
        ratio_ = (float)w / BASE_WIDTH;

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

}
