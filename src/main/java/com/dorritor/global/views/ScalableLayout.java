/*
 * Scales a fixed base design to the width it is given. onMeasure derives one scale factor from the
 * width minus padding and applies it to each child's relative size and to the base height.
 * onLayout places children at their scaled relative positions. Both passes share mScaleFactor, so
 * onLayout uses the factor from the last measure.
 */
package com.dorritor.global.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Scalable Layout
 *
 * 子ビューを基準サイズ上の座標(relativeLeft/relativeTop)と大きさで配置し、
 * 幅に合わせて拡大・縮小するViewGroup
 */
public class ScalableLayout extends ScalableLinearLayout {

	public ScalableLayout(Context context) {
		super(context);
	}

	public ScalableLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ScalableLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		// The base size keeps its aspect ratio: the height follows the scaled base height.
		mScaleFactor = (width - getPaddingLeft() - getPaddingRight()) / (float) mBaseWidth;
		for (int i = 0; i < getChildCount(); i++) {
			View v = getChildAt(i);
			if (v.getVisibility() == GONE) {
				continue;
			}
			if (v.getLayoutParams() instanceof ScalableLinearLayoutParams) {
				ScalableLinearLayoutParams lp = (ScalableLinearLayoutParams) v.getLayoutParams();
				// The int cast drops fractions, so a child can come out up to a pixel short.
				v.measure(MeasureSpec.makeMeasureSpec((int) (lp.relativeWidth * mScaleFactor), MeasureSpec.EXACTLY),
						MeasureSpec.makeMeasureSpec((int) (lp.relativeHeight * mScaleFactor), MeasureSpec.EXACTLY));
			} else {
				// Children without scalable params get this layout's own specs and size
				// themselves.
				measureChild(v, widthMeasureSpec, heightMeasureSpec);
			}
		}
		// The height spec is ignored, so the height is always the scaled base height plus padding.
		setMeasuredDimension(width, (int) (mBaseHeight * mScaleFactor) + getPaddingTop() + getPaddingBottom());
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		for (int i = 0; i < getChildCount(); i++) {
			View v = getChildAt(i);
			if (v.getVisibility() == GONE) {
				continue;
			}
			// Children without scalable params sit at the top-left padding corner.
			int x = getPaddingLeft();
			int y = getPaddingTop();
			if (v.getLayoutParams() instanceof ScalableLinearLayoutParams) {
				ScalableLinearLayoutParams lp = (ScalableLinearLayoutParams) v.getLayoutParams();
				x += (int) (lp.relativeLeft * mScaleFactor);
				y += (int) (lp.relativeTop * mScaleFactor);
			}
			v.layout(x, y, x + v.getMeasuredWidth(), y + v.getMeasuredHeight());
		}
	}
}
