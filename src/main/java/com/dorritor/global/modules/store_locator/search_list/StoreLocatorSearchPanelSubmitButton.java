/*
 * Draws a flat rectangular button whose fill follows a three-value state and whose label is
 * centred horizontally. The label comes from a layout attribute. onMeasure sets the height to
 * 100/640 of the width and works out the text size and the centred left edge. The view has no
 * touch handling of its own; callers change its look through setState, which repaints.
 */
package com.dorritor.global.modules.store_locator.search_list;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.dorritor.global.R;

public class StoreLocatorSearchPanelSubmitButton extends View {
	private static final float BASE_WIDTH = 640;
	private static final float BASE_HEIGHT = 100;

	private static final float TEXT1_BASELINE = 58;
	private static final float TEXT1_SIZE = 28;

	private float ratio_; // 基準幅640に対する比率

	private float text1Left_;
	private float text1Size_;

	private Rect rect_ = new Rect();
	private Paint paint_ = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Paint.FontMetrics fontMrx_ = new Paint.FontMetrics();

	private String message_;
	
	public static enum BTN_STATE {
		ACTIVE, INACTIVE, PRESS
	};

	/**
	 * Assigning this field directly skips the repaint that setState requests.
	 */
	public BTN_STATE state_ = BTN_STATE.ACTIVE;

	public StoreLocatorSearchPanelSubmitButton(Context context) {
		super(context);
		message_ = new String();
	}

	public StoreLocatorSearchPanelSubmitButton(Context context,
			AttributeSet attrs) {
		super(context, attrs);

		configureAttributes(attrs);
	}

	public StoreLocatorSearchPanelSubmitButton(Context context,
			AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		configureAttributes(attrs);
	}

	private void configureAttributes(AttributeSet attrs) {
		final TypedArray types = getContext().obtainStyledAttributes(attrs,
				R.styleable.uniqlo_global);

		message_ = types.getString(22);
		if (null == message_) {
			message_ = new String();
		}

		types.recycle();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		rect_.left = getPaddingLeft();
		rect_.right = getMeasuredWidth() - getPaddingRight();
		rect_.top = getPaddingTop();
		rect_.bottom = getMeasuredHeight() - getPaddingBottom();

		{
			if (state_ == BTN_STATE.ACTIVE) {
				paint_.setColor(0xffff0000);
			} else if (state_ == BTN_STATE.PRESS) {
				paint_.setColor(0xffff6666);
			} else {
				paint_.setColor(0xffaa0000);
			}
			canvas.drawRect(rect_, paint_);
		}

		{
			// A translucent dark strip 2 base units high along the bottom edge.
			rect_.left = getPaddingLeft();
			rect_.right = getMeasuredWidth() - getPaddingRight();
			rect_.top = (int) (getMeasuredHeight() - getPaddingBottom() - 2
					* ratio_);
			rect_.bottom = getMeasuredHeight() - getPaddingBottom();

			paint_.setColor(0x33000000);
			canvas.drawRect(rect_, paint_);
		}

		{
			// The label is drawn twice: a darker copy 1 unit higher sits under the white copy. The
			// baseline stays at 58 base units from the view's top, whatever the padding.
			paint_.setColor(0xff990000);
			canvas.drawText(message_, text1Left_, (TEXT1_BASELINE - 1) * ratio_,
					paint_);

			paint_.setColor(0xffffffff);
			canvas.drawText(message_, text1Left_, (TEXT1_BASELINE) * ratio_,
					paint_);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		final int width = MeasureSpec.getSize(widthMeasureSpec);

		ratio_ = width / BASE_WIDTH;

		final int height = (int) (BASE_HEIGHT * ratio_);
		setMeasuredDimension(width, height);

		paint_.setTextSize(10);
		paint_.getFontMetrics(fontMrx_);
		// The size is simply 28 base units, unlike the prefecture banner, which fits the font
		// height.
		text1Size_ = (TEXT1_SIZE * ratio_);
		paint_.setTextSize(text1Size_);

		float textLen = paint_.measureText(message_);

		// Centres on the full width, padding ignored: width 1080 with a 300 px label gives a left
		// edge of 390.
		text1Left_ = (width - textLen) / 2;
	}

	/**
	 * Repaints so the new fill colour shows immediately.
	 */
	public void setState(BTN_STATE state) {
		this.state_ = state;

		invalidate();
	}
}
