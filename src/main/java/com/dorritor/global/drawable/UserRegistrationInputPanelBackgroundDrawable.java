/*
 * Panel background drawn as a vertical four-stop gradient over the bounds, with a 2-pixel strip
 * across the top and another across the bottom. The gradient and strip rectangles are built in
 * setBounds, and draw paints nothing until bounds have been set.
 */
package com.dorritor.global.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

public class UserRegistrationInputPanelBackgroundDrawable extends Drawable {
	private static final int[] GRADIENT_COLORS = { 0xFFD4D7DE, 0xFF424453, 0xFF20212F, 0xFF292A39 };
	/**
	 * For a 100-pixel-high panel the stops fall at 0, about 49.77, 50 and 100 pixels, so the color
	 * jumps from the second to the third color at mid-height.
	 */
	private static final float[] GRADIENT_POSITIONS = { 0.0F, 0.49769586F, 0.5F, 1.0F };
	private Paint paint_ = new Paint(Paint.ANTI_ALIAS_FLAG);
	private LinearGradient gradient_ = null;
	private Rect topRect_ = new Rect();
	private Rect bottomRect_ = new Rect();

	@Override
	public void setBounds(int left, int top, int right, int bottom) {
		super.setBounds(left, top, right, bottom);
		// Uses the absolute top and bottom, so the gradient lines up with the bounds as drawn.
		gradient_ = new LinearGradient(0.0F, (float)top, 0.0F, (float)bottom, GRADIENT_COLORS, GRADIENT_POSITIONS, Shader.TileMode.CLAMP);
		topRect_.set(left, top, right, top + 2);
		bottomRect_.set(left, bottom - 2, right, bottom);
	}

	@Override
	public void draw(Canvas canvas) {
		if(gradient_ != null) {
			Rect r = getBounds();
			paint_.setShader(gradient_);
			canvas.drawRect(r, paint_);
			paint_.setShader(null);
			paint_.setColor(0xFF313945);
			canvas.drawRect(topRect_, paint_);
			paint_.setColor(0xFF000000);
			canvas.drawRect(bottomRect_, paint_);
		}
	}

	@Override
	public int getOpacity() {
		return PixelFormat.UNKNOWN;
	}

	@Override
	public void setAlpha(int alpha) {
		paint_.setAlpha(alpha);
	}

	@Override
	public void setColorFilter(ColorFilter filter) {
		paint_.setColorFilter(filter);
	}

}
