/*
 * Scroll view that, before each measure, converts an 8-unit vertical inset from a 640-wide design
 * into pixels for the current width and passes it to CustomScrollView through
 * setInsideViewPadding.
 */
package com.dorritor.global.views;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class SanjikuScrollView extends CustomScrollView {

	private final static float BASE_WIDTH = 640f;
	private final static float TILE_OUTER_PADDING = 8f;

	private float ratio_ = 1f;
	private Rect rect_;
	
	public SanjikuScrollView(Context context) {
		super(context);
		rect_ = new Rect();
	}

	public SanjikuScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		rect_ = new Rect();
	}

	public SanjikuScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		rect_ = new Rect();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = View.MeasureSpec.getSize(widthMeasureSpec);
        ratio_ = w / BASE_WIDTH;
        
        // Example: a 1080 px width gives ratio 1.6875 and 8 * 1.6875 = 13.5, truncated to 13 px of
        // top and bottom inset.
        int padding = (int)(TILE_OUTER_PADDING * ratio_);
        rect_.set(0, padding, 0, padding);
        
        // Set before the superclass measures, so that measurement sees the inset for the current
        // width.
        setInsideViewPadding(rect_);
        
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
