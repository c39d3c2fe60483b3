/*
 * Fills its bounds with red, then has TextPaintUtil draw a white logo across them, passing a
 * boolean fixed when the drawable is created.
 */
package com.dorritor.global.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.view.animation.AnimationUtils;

import com.dorritor.global.common.TextPaintUtil;

public class UmekusaDrawable extends Drawable {

	private Paint paint_ = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * True when the animation clock's millisecond value is even at construction; the same value is
	 * passed on every draw of this instance.
	 */
	private boolean umekusaSeed_ = AnimationUtils.currentAnimationTimeMillis() % 2 == 0;
	
	@Override
	public void draw(Canvas canvas) {
		paint_.setColor(0xFFFF0000);
		canvas.drawRect(getBounds(), paint_);
		paint_.setColor(0xFFFFFFFF);
		TextPaintUtil.getInstance().drawLogoRandomly(canvas, paint_, getBounds(), umekusaSeed_);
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
	public void setColorFilter(ColorFilter colorFilter) {
		paint_.setColorFilter(colorFilter);
	}
	
}
