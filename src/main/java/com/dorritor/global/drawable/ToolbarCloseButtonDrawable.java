/*
 * Close button label for a toolbar: a fixed white string drawn in a 128-by-88 design box, its size
 * 27.6182 and baseline position multiplied by the base class's width-derived scale.
 */
package com.dorritor.global.drawable;

import android.graphics.Canvas;
import android.graphics.Paint;

public class ToolbarCloseButtonDrawable extends TextButtonDrawable {
	private static final int BASE_WIDTH = 128;
	private static final int BASE_HEIGHT = 88;

	public ToolbarCloseButtonDrawable() {
		super(BASE_WIDTH, BASE_HEIGHT);
	}

	@Override
	protected void drawText(Canvas canvas, float scale, Paint paint) {
		paint.setColor(0xFFFFFFFF);
		paint.setTextSize(27.6182F * scale);
		canvas.drawText("\u9589\u3058\u308b", 24.6332F * scale, 52.8089F * scale, paint);
	}

}
