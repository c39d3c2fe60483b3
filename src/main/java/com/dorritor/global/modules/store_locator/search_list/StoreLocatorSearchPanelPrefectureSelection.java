/*
 * Shows a full-width banner with a message built from the selected prefecture's name and a round
 * clear button at the right end. The message pattern comes from a layout attribute. onMeasure
 * fixes the height at 100/640 of the width and derives text size, left offset and baseline;
 * onSizeChanged builds the cross at the same scale, and onDraw paints everything. Touches in the
 * right-hand square drive the button's pressed look and fire the listener on release; other
 * touches go to View.
 */
package com.dorritor.global.modules.store_locator.search_list;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dorritor.global.R;
import com.dorritor.global.models.gen.PrefectureItem;

public class StoreLocatorSearchPanelPrefectureSelection extends View {
	private static final float BASE_WIDTH = 640;
	private static final float BASE_HEIGHT = 100;

	private static final float TEXT1_LEFT = 22;
	private static final float TEXT1_SIZE = 28;

	private float ratio_; // 基準幅640に対する比率

	private float text1Left_;
	private float text1Baseline_;
	private float text1Size_;

	private Rect rect_ = new Rect();
	private Paint paint_ = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Paint.FontMetrics fontMrx_ = new Paint.FontMetrics();

	private OnClearButtonClickedListener onClearButtonClickedListener_;

	private PrefectureItem selectedPrefecture_;
	/**
	 * Used as a String.format pattern whose only argument is the prefecture name; left empty when
	 * the attribute is missing.
	 */
	private String message_ = new String();

	/**
	 * While true, the button circle is drawn in a darker grey.
	 */
	private boolean isClearButtonPressed_;

	private final Path clearButtonPath_ = new Path();

	public StoreLocatorSearchPanelPrefectureSelection(Context context) {
		super(context);
	}

	public StoreLocatorSearchPanelPrefectureSelection(Context context,
			AttributeSet attrs) {
		super(context, attrs);

		configureAttributes(attrs);
	}

	public StoreLocatorSearchPanelPrefectureSelection(Context context,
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
		rect_.bottom = getMeasuredHeight() - getPaddingTop();

		{
			paint_.setColor(0xffeeeeee);
			canvas.drawRect(rect_, paint_);
			paint_.setTextSize(text1Size_);
			paint_.setColor(0xff545454);

			// With no prefecture selected, an empty string is passed as the argument.
			final String message = String.format(message_,
					selectedPrefecture_ != null ? selectedPrefecture_.getName()
							: "");
			canvas.drawText(message, text1Left_, text1Baseline_, paint_);
		}

		{
			// Top edge: a 1px darker line with a lighter 1px line directly below it.
			rect_.left = getPaddingLeft();
			rect_.right = getMeasuredWidth() - getPaddingRight();
			rect_.top = getPaddingTop();
			rect_.bottom = rect_.top + 1;

			paint_.setColor(0xffcbcbcb);
			canvas.drawRect(rect_, paint_);

			rect_.top += 1;
			rect_.bottom = rect_.top + 1;

			paint_.setColor(0xffe2e2e2);
			canvas.drawRect(rect_, paint_);
		}

		{
			// Left and right 1px edges, kept inside the padding.
			rect_.left = getPaddingLeft();
			rect_.right = rect_.left + 1;
			rect_.top = getPaddingTop();
			rect_.bottom = getMeasuredHeight() - getPaddingBottom();

			paint_.setColor(0xffe2e2e2);
			canvas.drawRect(rect_, paint_);
		}

		{
			rect_.left = getMeasuredWidth() - 1 - getPaddingRight();
			rect_.right = rect_.left + 1;
			rect_.top = getPaddingTop();
			rect_.bottom = getMeasuredHeight() - getPaddingBottom();

			paint_.setColor(0xffe2e2e2);
			canvas.drawRect(rect_, paint_);
		}

		canvas.save();
		// The button's local origin is 48 base units left of the right padding edge and 27 down.
		// The circle centred at (19, 19) with radius about 18.6 and the cross path share this
		// origin.
		canvas.translate(getMeasuredWidth()
				- (getPaddingRight() + 48 * ratio_), getPaddingTop()
				+ (27 * ratio_));

		paint_.setColor(isClearButtonPressed() ? 0xff888888 : 0xffA6A6A6);
		canvas.drawCircle(18.998f * ratio_, 18.998f * ratio_, 18.641f * ratio_,
				paint_);

		paint_.setColor(0xffffffff);
		canvas.drawPath(clearButtonPath_, paint_);

		canvas.restore();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		final int width = MeasureSpec.getSize(widthMeasureSpec);

		ratio_ = width / BASE_WIDTH;

		final int height = (int) (BASE_HEIGHT * ratio_);
		setMeasuredDimension(width, height);

		// Measures the font height (descent minus ascent) at size 10, then scales the size so that
		// height equals 28 base units. If the height at 10 were 11.7 px with ratio_ 1.6875, the
		// size would be 47.25 / 11.7 * 10, about 40.4.
		paint_.setTextSize(10);
		paint_.getFontMetrics(fontMrx_);
		text1Size_ = (TEXT1_SIZE * ratio_) / (fontMrx_.descent - fontMrx_.ascent)
				* paint_.getTextSize();

		text1Left_ = getPaddingLeft() + (TEXT1_LEFT * ratio_);
		// Centres the text band vertically in the content area: height 168 with no padding gives a
		// baseline of (168 + 47.25) / 2, about 107.6.
		text1Baseline_ = ((height - getPaddingTop() - getPaddingBottom()) + (TEXT1_SIZE * ratio_)) / 2
				+ getPaddingTop();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);

		resetClearButtonPath(ratio_);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean consumed = true;
		// The hit zone is the rightmost square as wide as the view is tall; at 1080 x 168 that is
		// x > 912. Any ACTION_UP inside it fires the listener, and other actions there are
		// consumed without change.
		if (event.getX() > getMeasuredWidth() - getMeasuredHeight()) {

			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				setClearButtonPressed(true);
				break;

			case MotionEvent.ACTION_CANCEL:
				setClearButtonPressed(false);
				break;

			case MotionEvent.ACTION_UP:
				setClearButtonPressed(false);
				if (onClearButtonClickedListener_ != null) {
					onClearButtonClickedListener_.onClick(this);
				}
				break;
			}
		} else {
			consumed = super.onTouchEvent(event);
		}
		return consumed;
	}

	public PrefectureItem getSelectedPrefecture() {
		return selectedPrefecture_;
	}

	public void setSelectedPrefecture(PrefectureItem selectedPrefecture) {
		this.selectedPrefecture_ = selectedPrefecture;
		invalidate();
	}

	public OnClearButtonClickedListener getOnClearButtonClickedListener() {
		return onClearButtonClickedListener_;
	}

	public void setOnClearButtonClickedListener(
			OnClearButtonClickedListener onClearButtonClickedListener) {
		this.onClearButtonClickedListener_ = onClearButtonClickedListener;
	}

	public boolean isClearButtonPressed() {
		return isClearButtonPressed_;
	}

	public void setClearButtonPressed(boolean isClearButtonPressed) {
		this.isClearButtonPressed_ = isClearButtonPressed;
		invalidate();
	}

	/**
	 * Twelve-point outline of two crossing bars centred near (19, 19) in button-local base units;
	 * the parameter shadows the field.
	 */
	private void resetClearButtonPath(final float ratio_) {
		clearButtonPath_.reset();
		clearButtonPath_.moveTo(12 * ratio_, 10 * ratio_);
		clearButtonPath_.lineTo(10 * ratio_, 12 * ratio_);
		clearButtonPath_.lineTo(17 * ratio_, 19 * ratio_);
		clearButtonPath_.lineTo(10 * ratio_, 26 * ratio_);
		clearButtonPath_.lineTo(12 * ratio_, 28 * ratio_);
		clearButtonPath_.lineTo(19 * ratio_, 21 * ratio_);
		clearButtonPath_.lineTo(26 * ratio_, 28 * ratio_);
		clearButtonPath_.lineTo(28 * ratio_, 26 * ratio_);
		clearButtonPath_.lineTo(21 * ratio_, 19 * ratio_);
		clearButtonPath_.lineTo(28 * ratio_, 12 * ratio_);
		clearButtonPath_.lineTo(26 * ratio_, 10 * ratio_);
		clearButtonPath_.lineTo(19 * ratio_, 17 * ratio_);
	}

	public interface OnClearButtonClickedListener {
		void onClick(StoreLocatorSearchPanelPrefectureSelection view);
	}
}
