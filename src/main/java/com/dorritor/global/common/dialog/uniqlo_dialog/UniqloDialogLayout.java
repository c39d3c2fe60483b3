/*
 * Root dialog layout scaled from a 640-unit-wide design, which measures and places only two
 * children found by id after inflation. The body is exactly 560 units wide, at most 398 tall and
 * centered. The close button is a 56-unit square centered on the body's top-right corner.
 */
package com.dorritor.global.common.dialog.uniqlo_dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.dorritor.global.R;
import com.dorritor.global.views.ViewUtils;

public class UniqloDialogLayout extends ViewGroup {
	private static final float BASE_WIDTH = 640.0f;
	
	private View closeButton_;
	private View bodyLayout_;
	private float scale_ = 1.0f;
	
	public UniqloDialogLayout(Context context) {
		super(context);
	}
	
	public UniqloDialogLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public UniqloDialogLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Both lookups have to succeed, because every measure and layout call dereferences these
		// fields.
		closeButton_ = findViewById(R.id.btn_close);
		bodyLayout_ = findViewById(R.id.dialog_body_layout);
	}
	
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int w = MeasureSpec.getSize(widthMeasureSpec);
		int h = MeasureSpec.getSize(heightMeasureSpec);
		// A width of 1080 gives scale 1.6875, so the body is 945 pixels wide and the close button
		// is 94 pixels.
		scale_ = w / BASE_WIDTH;
		
		setMeasuredDimension(w, h);
		measureCloseButton(closeButton_, w, h, scale_);
		measureBodyLayout(bodyLayout_, w, h, scale_);
	}
	
	private void measureBodyLayout(View bodyLayout, int w, int h, float scale) {
		// Calculate target size
		int childWidth = (int)(560 * scale);
		int childHeight = (int)(398 * scale);
		
		bodyLayout.measure(
				MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.AT_MOST));
	}

	private void measureCloseButton(View closeButton, int w, int h, float scale) {
		if (closeButton.getVisibility() == View.GONE)
			return;
		
		// Calculate target size
		int target = (int)(56 * scale);
		
		closeButton.measure(
				MeasureSpec.makeMeasureSpec(target, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(target, MeasureSpec.EXACTLY));
	}
	
	/**
	 * The body is placed first because the close button's position is taken from the body's right
	 * and top edges.
	 */
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// Body
		layoutBodyLayout(bodyLayout_, scale_);
		// Close Button View
		layoutCloseButton(closeButton_, scale_, bodyLayout_);
	}
	
	/**
	 * Centers the body using the measured sizes; a width of 1080 with a 945-pixel body gives x =
	 * 67.
	 */
	private void layoutBodyLayout(View bodyLayout, float scale) {
		// Horizontal, Vertical
		int x = (getMeasuredWidth() - bodyLayout.getMeasuredWidth()) / 2;
		int y = (getMeasuredHeight() - bodyLayout.getMeasuredHeight()) / 2;
		
		ViewUtils.layoutView(bodyLayout, x, y);
	}
	
	private void layoutCloseButton(View closeButton, float scale, View bodyLayout) {
		if (closeButton.getVisibility() == View.GONE)
			return;
		
		// Horizontal, Vertical
		// Place center upper of right of body view
		int centerX = bodyLayout.getRight();
		int centerY = bodyLayout.getTop();
		
		// Subtracting half the button size puts the button's center on the body's top-right
		// corner, so it overhangs the body by half its size on both axes.
		int x = centerX - closeButton.getMeasuredWidth() / 2;
		int y = centerY - closeButton.getMeasuredHeight() / 2;
		
		ViewUtils.layoutView(closeButton, x, y);
	}
}
