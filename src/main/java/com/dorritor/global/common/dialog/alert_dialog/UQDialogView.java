/*
 * Paints a translucent white panel and lays out a centered title and a scrollable message on it,
 * with every size scaled from a 640-unit-wide design. The two TextViews are created only in
 * onFinishInflate, so setTitle, setMessage, measure and layout all expect inflation to have
 * finished. onMeasure derives ratio_ from the given width and sizes the text and children, and
 * onLayout and onDraw reuse that ratio, so they rely on a prior measure pass.
 */
package com.dorritor.global.common.dialog.alert_dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class UQDialogView extends ViewGroup {
	/**
	 * Design-space sizes in base units; each pixel value below is a base unit multiplied by
	 * ratio_.
	 */
	private static final float BASE_WIDTH = 640.0f;
	private static final float BASE_HEIGHT = 398.0f;
	private static final float CONTENT_WIDTH = 478.0f;
	
	/**
	 * Panel in base units, inset 40 on the left and right: 40..600 by 0..398.
	 */
	private Rect background_ = new Rect(
		40, 0, (int)BASE_WIDTH - 40, (int)BASE_HEIGHT);
	private TextView titleView_;
	private TextView messageView_;
	
	private String title_ = null;
	private String message_ = null;
	private float ratio_ = 1.0f;
	private Paint paint_ = new Paint();
	
	public UQDialogView(Context context) {
		super(context);
		init();
	}
	public UQDialogView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
	public UQDialogView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}
	
	private void init() {
		// A ViewGroup skips onDraw by default; clearing this flag lets the panel be painted.
		this.setWillNotDraw(false);
	}
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		
		final int MP = LayoutParams.MATCH_PARENT;
		final int WC = LayoutParams.WRAP_CONTENT;
		
		titleView_ = new TextView(this.getContext());
		titleView_.setLayoutParams(new LayoutParams(MP, WC));
		titleView_.setTextColor(Color.BLACK);
		titleView_.setGravity(Gravity.CENTER);
		addView(titleView_);
		
		messageView_ = new TextView(this.getContext());
		messageView_.setLayoutParams(new LayoutParams(MP, WC));
		messageView_.setTextColor(Color.BLACK);
		messageView_.setSingleLine(false);
		messageView_.setMaxLines(10);
		messageView_.setVerticalScrollBarEnabled(true);
		messageView_.setScrollBarStyle(View.SCROLLBARS_INSIDE_INSET);
		messageView_.setMovementMethod(ScrollingMovementMethod.getInstance());
		addView(messageView_);
		
		// A clickable view consumes touches, so taps on the panel do not reach views behind it.
		this.setClickable(true);
		
		configureTitleAndMessage();
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		paint_.setColor(0xccffffff);
		canvas.drawRect(background_.left * ratio_, background_.top * ratio_, background_.right * ratio_, background_.bottom * ratio_, paint_);
	}
	
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// Title View
		int margin = (int)((background_.left + (background_.width() - CONTENT_WIDTH) / 2.0f) * ratio_);
		// Children start at margin = (40 + (560 - 478) / 2) * ratio_ = 81 * ratio_, which centers
		// the 478-unit content in the panel; a width of 1080 gives ratio 1.6875 and margin 136.
		// The message starts at 110 units with a title and 50 without.
		int top = (int)(50 * ratio_);
		
		// Message
		int messageTop = (int)((titleView_.getVisibility() != View.GONE ? 110 : 50) * ratio_);
		
		if (titleView_.getVisibility() != View.GONE)
			titleView_.layout(
				margin, top,
				margin + titleView_.getMeasuredWidth(),
				top + titleView_.getMeasuredHeight());
		
		messageView_.layout(
			margin, messageTop,
			margin + messageView_.getMeasuredWidth(),
			messageTop + messageView_.getMeasuredHeight());
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int w = MeasureSpec.getSize(widthMeasureSpec);
		// ratio_ = width / 640, so a 1080-pixel width gives 1.6875.
		ratio_ = w / BASE_WIDTH;
		
		// Title View
		if (titleView_.getVisibility() != View.GONE) {
			titleView_.setTextSize(TypedValue.COMPLEX_UNIT_PX, 30.3333f * ratio_);
			titleView_.measure(
				MeasureSpec.makeMeasureSpec((int)(CONTENT_WIDTH * ratio_), MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		}
		
		// Message View
		messageView_.setTextSize(TypedValue.COMPLEX_UNIT_PX, 25.8519f * ratio_);
		// Width is fixed to the content width, and taller text scrolls inside through the movement
		// method set at inflation.
		messageView_.measure(
			MeasureSpec.makeMeasureSpec((int)(CONTENT_WIDTH * ratio_), MeasureSpec.EXACTLY),
			// Max height is 240 in base units
			MeasureSpec.makeMeasureSpec((int)(240 * ratio_), MeasureSpec.AT_MOST));

		// Total height
		int h = (int)((title_ != null && title_.length() > 0 ? 112 : 52) * ratio_);
		// Height is 112 units with a title or 52 without, plus the message height and a 52-unit
		// bottom margin; the title test matches the visibility rule in configureTitleAndMessage.
		h = (int)(h + messageView_.getMeasuredHeight() + 52 * ratio_);
		// The padding below works out to 40 units left and right and zero top and bottom; onLayout
		// places children itself and does not read it.
		setMeasuredDimension(w, h);

		// Padding
		setPadding(
			(int)(background_.left * ratio_), (int)(background_.top * ratio_),
			(int)((BASE_WIDTH - background_.right) * ratio_), (int)((BASE_HEIGHT - background_.bottom) * ratio_));
	}
	
	public void setTitle(String title) {
		title_ = title;
		configureTitleAndMessage();
	}
	public void setMessage(String message) {
		message_ = message;
		configureTitleAndMessage();
	}
	
	private void configureTitleAndMessage() {
		// A null title shows as empty text, and the title is GONE unless non-empty, which removes
		// its space in measure and layout.
		titleView_.setText(title_ != null ? title_ : "");
		titleView_.setVisibility(title_ != null && title_.length() > 0 ? View.VISIBLE : View.GONE);
		
		messageView_.setText(message_ != null ? message_ : "");
	}
}
