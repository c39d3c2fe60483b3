/*
 * Base for text-only button drawables: subclasses draw in design coordinates multiplied by a
 * scale, which is bounds width divided by the design width given to the constructor. One
 * anti-aliased Paint is handed to the subclass on every draw.
 */
package com.dorritor.global.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public abstract class TextButtonDrawable extends Drawable {
	private final Paint paint_ = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final int baseWidth_;
	private final int baseHeight_;

	protected TextButtonDrawable(int baseWidth, int baseHeight) {
		baseWidth_ = baseWidth;
		baseHeight_ = baseHeight;
	}
	
	@Override
	public final int getIntrinsicWidth() {
		return baseWidth_;
	}

	@Override
	public final int getIntrinsicHeight() {
		return baseHeight_;
	}

	@Override
	public final void draw(Canvas canvas) {
		// Saving first lets restore undo the move to the bounds' top-left corner, leaving the
		// canvas as the caller gave it.
		canvas.save();
		canvas.translate(getBounds().left, getBounds().top);
		drawText(canvas, getScale(), paint_);
		canvas.restore();
	}
	
	protected abstract void drawText(Canvas canvas, float scale, Paint paint);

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
		return (float)getBounds().width() / baseWidth_;
	}

}
