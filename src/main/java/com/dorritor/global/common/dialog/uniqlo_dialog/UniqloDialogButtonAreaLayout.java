/*
 * Lays out dialog buttons on a 560-unit-wide design grid. onMeasure sets scale_ from the given
 * width, keeps the given width and height as its own size, and gives each visible child an exact
 * 250 by 72 unit size, scaling TextView font sizes from their layout params. onLayout then counts
 * the visible children and places each one 22 units from the top, centering a single button and
 * spacing several from the left.
 */
package com.dorritor.global.common.dialog.uniqlo_dialog;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorritor.global.R;
import com.dorritor.global.views.ViewUtils;

public class UniqloDialogButtonAreaLayout extends ViewGroup {
	private static final float BASE_WIDTH = 560.0f;
	private static final float DEFAULT_FONT_SIZE = 30.0f;
	
	private float scale_ = 1.0f;
	
	public UniqloDialogButtonAreaLayout(Context context) {
		super(context);
	}
	
	public UniqloDialogButtonAreaLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public UniqloDialogButtonAreaLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int w = MeasureSpec.getSize(widthMeasureSpec);
		int h = MeasureSpec.getSize(heightMeasureSpec);
		// scale_ = width / 560 and is reused by onLayout, so layout relies on a preceding measure.
		scale_ = w / BASE_WIDTH;
		
		setMeasuredDimension(w, h);
		int count = this.getChildCount();
		for (int i = 0; i < count; i++) {
			View childView = this.getChildAt(i);
			measureButton(childView, w, h, scale_);
		}
		// End for all child views
	}
	
	private void measureButton(View childView, int w, int h, float scale) {
		if (childView.getVisibility() == View.GONE)
			return;
		
		// Calculate target size
		int buttonWidth = (int)(250 * scale);
		int buttonHeight = (int)(72 * scale);
		
		// Text View
		if (childView instanceof TextView) {
			// The cast relies on the generateLayoutParams overrides giving children
			// ButtonAreaLayoutParams; fontSize is in base units, so 30 at scale 2 becomes 60
			// pixels.
			ButtonAreaLayoutParams layoutParams = (ButtonAreaLayoutParams)childView.getLayoutParams();
			((TextView)childView).setTextSize(TypedValue.COMPLEX_UNIT_PX, layoutParams.fontSize * scale);
		}
		
		childView.measure(
				MeasureSpec.makeMeasureSpec(buttonWidth, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(buttonHeight, MeasureSpec.EXACTLY));
	}
	
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int count = this.getChildCount();
		
		// Calculate actual view count
		int passedViewCount = 0;
		{
			// GONE children take no slot, so the spacing formula indexes only the visible buttons.
			for (int i = 0; i < count; i++) {
				View childView = this.getChildAt(i);
				// Skip if invisible
				if (childView.getVisibility() == View.GONE)
					continue;
				
				passedViewCount++;
			}
		}
		
		for (int i = 0, passedViewIndex = 0; i < count; i++) {
			View childView = this.getChildAt(i);
			// Skip if view is invisible
			if (childView.getVisibility() == View.GONE)
				continue;
			
			layoutButton(passedViewIndex, passedViewCount, childView, scale_);
			passedViewIndex++;
		}
	}
	
	private void layoutButton(int index, int maxCount, View childView, float scale) {
		// Horizontal
		int x;
		// At scale 1 with two buttons, x = 24 and 24 + (250 + 12) = 286, so the second button ends
		// at 536 and leaves 24 units on the right. A single button is centered instead: (560 -
		// 250) / 2 = 155.
		if (maxCount == 1) {
			// Center
			x = (this.getMeasuredWidth() - childView.getMeasuredWidth()) / 2;
		} else {
			// Align by width
			x = (int)(24 * scale + (childView.getMeasuredWidth() + (12 * scale)) * index);
		}
		// Vertical
		int y = (int)(22 * scale);
		ViewUtils.layoutView(childView, x, y);
	}
	
	@Override
	public LayoutParams generateLayoutParams(AttributeSet attrs) {
		return new ButtonAreaLayoutParams(getContext(), attrs);
	}
	@Override
	protected LayoutParams generateLayoutParams(LayoutParams p) {
		return new ButtonAreaLayoutParams(p);
	}
	@Override
	protected LayoutParams generateDefaultLayoutParams() {
		// The match-parent sizes have no effect here, because measureButton always sizes children
		// exactly.
		return new ButtonAreaLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
	}
	
	public static class ButtonAreaLayoutParams extends ViewGroup.LayoutParams {
		public float fontSize = DEFAULT_FONT_SIZE;
		
		public ButtonAreaLayoutParams(int w, int h) {
			super(w, h);
		}
		public ButtonAreaLayoutParams(Context c, AttributeSet attrs) {
			super(c, attrs);
			TypedArray attrArray = c.obtainStyledAttributes(attrs, R.styleable.ymlab);
			// Takes fontSize from index 10 of the styled attribute array and keeps 30 when it is
			// absent; the array is recycled right after.
			fontSize = attrArray.getFloat(10, fontSize);
			attrArray.recycle();
		}
		public ButtonAreaLayoutParams(ViewGroup.LayoutParams source) {
			// Converted params keep the default font size of 30.
			super(source);
		}
	}
}
