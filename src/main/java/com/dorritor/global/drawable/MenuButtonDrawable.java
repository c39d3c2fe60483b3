/*
 * Menu button label: draws a fixed white string in a 105-by-76 design box, with text size and
 * baseline multiplied by the scale the base class derives from bounds width.
 */
package com.dorritor.global.drawable;

import android.graphics.Canvas;
import android.graphics.Paint;

public class MenuButtonDrawable extends TextButtonDrawable {
	private static final int BASE_WIDTH = 105;
	private static final int BASE_HEIGHT = 76;
	
	public MenuButtonDrawable() {
		super(BASE_WIDTH, BASE_HEIGHT);
	}

	@Override
	protected void drawText(Canvas canvas, float scale, Paint paint) {
		paint.setColor(0xFFFFFFFF);
		paint.setTextSize(24.0F * scale);
		canvas.drawText("\u30e1\u30cb\u30e5\u30fc", 2.7387F * scale, 48.4797F * scale, paint);
	}
}
