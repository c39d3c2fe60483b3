/*
 * Dims the screen with two black translucent rectangles split at shadowX_. Where r is shadowX_
 * over the width, the left part has alpha 150·sin((1−r)·π/2) and the right 150·sin(r·π/2). At the
 * midpoint both are about 106. setShadowX stores the position and redraws.
 */
package com.dorritor.global.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class ScreenShadowView extends View {
	
	private int shadowX_ = 0;
	private Rect rect_;
	private Paint paint_;
	
	public ScreenShadowView(Context context) {
		super(context);
		init();
	}

	public ScreenShadowView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public ScreenShadowView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}
	
	private void init() {
		shadowX_ = 0;
		rect_ = new Rect();
		paint_ = new Paint();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		// Shadow alpha is 150.
		// if shadowX_ is zero width, skip drawing.
		if (getMeasuredWidth() == 0 || shadowX_ == 0 || shadowX_ == getMeasuredWidth()) {
			return;
		}
		
		// left rect
		{
			float ratio = (float)shadowX_ / getMeasuredWidth();
			// Math.abs keeps alpha non-negative when shadowX_ lies outside 0 to the width and the
			// sine turns negative.
			int alpha = (int) Math.abs(150f * Math.sin((1 - ratio) * Math.PI / 2));
			paint_.setColor(Color.argb(alpha, 0, 0, 0));
			rect_.set(0, 0, shadowX_, getMeasuredHeight());
			canvas.drawRect(rect_, paint_);			
		}

		// right rect 
		{
			float ratio = (float)shadowX_ / getMeasuredWidth();
			int alpha = (int) Math.abs(150f * Math.sin(ratio * Math.PI / 2));
			paint_.setColor(Color.argb(alpha, 0, 0, 0));
			rect_.set(shadowX_, 0, getMeasuredWidth(), getMeasuredHeight());
			canvas.drawRect(rect_, paint_);			
		}
		
	}

	/**
	 * @return the shadowX
	 */
	public int getShadowX() {
		return shadowX_;
	}

	/**
	 * @param shadowX the shadowX to set
	 */
	public void setShadowX(int shadowX) {
		this.shadowX_ = shadowX;
		invalidate();
	}
}
