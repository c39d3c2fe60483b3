/*
 * Draws a busy spinner by rotating one drawable around its centre, at a speed taken from the clock
 * rather than a counter. Each onDraw posts redrawTask_ with a delay, and the task invalidates
 * again only while the window has focus and the view is visible, so the loop stops on its own.
 * onWindowFocusChanged restarts it once focus returns.
 */
package com.dorritor.global.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.dorritor.global.R;

public class ActivityIndicatorView extends View {

	/**
	 * Turns per second: one full turn takes 1000 / 0.2 = 5000 ms.
	 */
	private final static float ROTATION_PER_SECOND = 0.2f;
	/**
	 * Redraw rate; the posted delay is 1000 / 10 = 100 ms.
	 */
	private final static int FRAME_PER_SECOND = 10;

	public ActivityIndicatorView(Context context) {
		super(context);
		init(context);
	}

	public ActivityIndicatorView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public ActivityIndicatorView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private Runnable redrawTask_ = new Runnable() {
		@Override
		public void run() {
			// Skipping invalidate here ends the redraw loop, because only onDraw posts this task
			// again.
			if (hasWindowFocus() && getVisibility() == VISIBLE) {
				invalidate();
			}
		}
	};

	private Drawable drawable_;

	private final Rect rect_ = new Rect();

	private void init(Context context) {
		drawable_ = getResources().getDrawable(R.drawable.indicator_black);
	}

	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus) {
		super.onWindowFocusChanged(hasWindowFocus);
		if (hasWindowFocus && getVisibility() == VISIBLE) {
			invalidate();
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The measure specs are ignored; the view is always the drawable's intrinsic size, and the
		// drawable bounds are set to match.
		final int w = drawable_.getIntrinsicWidth();
		final int h = drawable_.getIntrinsicHeight();
		setMeasuredDimension(w, h);
		rect_.set(0, 0, w, h);
		drawable_.setBounds(rect_);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The rect stays empty until onMeasure runs or if the drawable has no intrinsic size, so
		// nothing is drawn or scheduled then.
		if (!rect_.isEmpty()) {
			final long millis = System.currentTimeMillis() % (long) (1000 / ROTATION_PER_SECOND);
			// The time within the 5000 ms cycle maps to an angle, e.g. 1250 ms gives 1250 / 5000 *
			// 360 = 90 degrees.
			final float degrees = millis / (1000 / ROTATION_PER_SECOND) * 360;
			canvas.save();
			canvas.rotate(degrees, rect_.exactCenterX(), rect_.exactCenterY());
			drawable_.draw(canvas);
			canvas.restore();
			getHandler().postDelayed(redrawTask_, 1000 / FRAME_PER_SECOND);
		}

	}
}
