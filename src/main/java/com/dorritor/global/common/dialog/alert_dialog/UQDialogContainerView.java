/*
 * Fills the space it is given, centres a dialog child in it and overlaps a close button on the
 * dialog's top-right corner. onMeasure takes the spec sizes as its own and sizes the close button
 * from a 640-unit design width. onLayout places both children from those measured sizes.
 */
package com.dorritor.global.common.dialog.alert_dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.dorritor.global.R;

/**
 * レイアウトを決めるためだけのView
 * プログラムからはこのクラスについては意識不要
 * 
 */
public class UQDialogContainerView extends ViewGroup {

	/**
	 * Close button side length in 640-unit design pixels, e.g. w=1280 gives ratio 2.0 and a 130 px
	 * square.
	 */
	private static final int CLOSE_BUTTON_SIZE = 65;
	/**
	 * Fraction of the close button's width that lies inside the dialog's right edge, less its
	 * right padding. The rest of the height, 1 − 0.7, sits above the dialog's top. For a 100 px
	 * button, left is right − padding − 70 and top is dialogTop − 30.
	 */
	private static final float CLOSE_BUTTON_INSET = 0.7f;

	private float ratio_ = 1.0f;
	private View dialogView_;
	private View closeButton_;

	public UQDialogContainerView(final Context context) {
		super(context);
	}

	public UQDialogContainerView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	public UQDialogContainerView(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		dialogView_ = findViewById(R.id.uq_dialog_view);
		closeButton_ = findViewById(R.id.btn_close);
	}

	@Override
	protected void onLayout(final boolean changed, int l, int t, int r, int b) {
		// The dialog is centred using integer halves of the leftover space.
		int left = (getMeasuredWidth() - dialogView_.getMeasuredWidth()) / 2;
		int top = (getMeasuredHeight() - dialogView_.getMeasuredHeight()) / 2;
		dialogView_.layout(left, top, left + dialogView_.getMeasuredWidth(), top + dialogView_.getMeasuredHeight());

		left = (int)(dialogView_.getRight() - dialogView_.getPaddingRight() - closeButton_.getMeasuredWidth() * CLOSE_BUTTON_INSET);
		top = (int)(dialogView_.getTop() - closeButton_.getMeasuredHeight() * (1 - CLOSE_BUTTON_INSET));
		closeButton_.layout(left, top, left + closeButton_.getMeasuredWidth(), top + closeButton_.getMeasuredHeight());
	}

	@Override
	protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
		final int w = MeasureSpec.getSize(widthMeasureSpec);
		final int h = MeasureSpec.getSize(heightMeasureSpec);
		setMeasuredDimension(w, h);

		ratio_ = w / 640f;
		// The dialog child gets the container's own specs, padding included.
		measureChild(dialogView_, widthMeasureSpec, heightMeasureSpec);
		final int closeButtonMeasureSpec = MeasureSpec.makeMeasureSpec((int)(CLOSE_BUTTON_SIZE * ratio_), MeasureSpec.EXACTLY);
		closeButton_.measure(closeButtonMeasureSpec, closeButtonMeasureSpec);
	}
}
