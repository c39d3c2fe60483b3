/*
 * Draws a round clear button: a light gray disc filling a 40-unit design square, then a white
 * twelve-vertex polygon over it, all scaled to the bounds and shifted to their top-left corner.
 */
package com.dorritor.global.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class ClearButtonDrawable extends Drawable {
	private static final float[] POINTS = {
		16.043F, 20.000F,
		 8.974F, 13.009F,
		13.112F, 9.000F,
		20.000F, 16.069F,
		27.034F, 9.000F,
		31.000F, 13.009F,
		23.974F, 20.000F,
		31.000F, 27.103F,
		26.991F, 31.069F,
		19.987F, 23.957F,
		12.983F, 31.069F,
		 8.974F, 27.060F
	};
	
	private final Paint paint_ = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Path path_ = new Path();

	@Override
	public final int getIntrinsicWidth() {
		return 40;
	}

	@Override
	public final int getIntrinsicHeight() {
		return 40;
	}

	@Override
	public final void draw(Canvas canvas) {
		canvas.save();
		canvas.translate(getBounds().left, getBounds().top);
		drawShape(canvas, getScale());
		canvas.restore();
	}
	
	private void drawShape(Canvas canvas, float scale) {
		paint_.setColor(0xFFCCCCCC);
		canvas.drawCircle(20.0F * scale, 20.0F * scale, 20.0F * scale, paint_);

		path_.reset();
		path_.moveTo(POINTS[0] * scale, POINTS[1] * scale);
		// Starts at the second pair and joins each later pair with a straight edge; the filled
		// path closes back to the first vertex.
		for(int i = 2; i + 1 < POINTS.length; i += 2) {
			path_.lineTo(POINTS[i] * scale, POINTS[i + 1] * scale);
		}
		paint_.setColor(0xFFFFFFFF);
		canvas.drawPath(path_, paint_);
	}

	@Override
	public void setAlpha(int alpha) {
		paint_.setAlpha(alpha);
	}

	@Override
	public void setColorFilter(ColorFilter cf) {
		paint_.setColorFilter(cf);
	}

	@Override
	public int getOpacity() {
		return PixelFormat.UNKNOWN;
	}
	
	private float getScale() {
		// Scale uses width only: 80-pixel-wide bounds give 2, putting the disc's centre at (40,
		// 40) with radius 40; the bounds height is ignored.
		return (float)getBounds().width() / getIntrinsicWidth();
	}
}
