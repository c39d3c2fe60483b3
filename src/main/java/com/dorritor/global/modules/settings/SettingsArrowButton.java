/*
 * Draws a full-width settings row with a background, one or two lines of dark text and a gray
 * right-pointing chevron, laid out in a 640 by 102 design space scaled to the view's width.
 * onMeasure derives the ratio and height from the width and passes the ratio to a
 * SettingsButtonHelper. onSizeChanged rebuilds the chevron and the helper's background bounds from
 * that ratio, and onDraw paints everything. A touch-down switches to the touched background and a
 * gray multiply filter on text and chevron until the touch ends.
 */
package com.dorritor.global.modules.settings;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dorritor.global.R;

public class SettingsArrowButton extends View {

	private static final float BASE_WIDTH = 640.0f;
	private static final float BASE_HEIGHT = 102.0f;
	private static final PorterDuffColorFilter COLOR_FILTER = new PorterDuffColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);

	private boolean isPressed_ = false;
	/**
	 * Width divided by 640, set in onMeasure; it stays 0 until the first measure.
	 */
	private float ratio_ = 0.0f;
	private TextPaint paint_ = new TextPaint(Paint.ANTI_ALIAS_FLAG);
	private String[] text_ = new String[] {"", ""};
	private Path rightArrow_ = new Path();
	private SettingsButtonHelper helper_; 
	
	public SettingsArrowButton(Context context) {
		super(context);
		
		init();
	}

	public SettingsArrowButton(Context context, AttributeSet attrs) {
		super(context, attrs);

		init();
		configureAttributes(attrs);
	}

	public SettingsArrowButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		init();
		configureAttributes(attrs);
	}

	private void init() {
		helper_ = new SettingsButtonHelper(getContext());
	}
	
	private void configureAttributes(AttributeSet attrs) {	
		// The array is recycled right after the read; a missing attribute leaves both lines empty.
		final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.uniqlo_global);
		String text = a.getString(14);
		a.recycle();
		
		if (text != null) {
		    setText(text);
		}
	}
	
	/**
	 * Only the first two newline-separated lines are kept. A later shorter text clears the
	 * previous second line.
	 */
	public void setText(String text) {
	    if (text == null) {
	    	throw new NullPointerException();
	    }
	    
	    String[] lines = text.split("\n");
		for (int i = 0; i < text_.length; i++) {
			text_[i] = i < lines.length ? lines[i] : "";
		}
		
		requestLayout();
		invalidate();
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
	    int w = MeasureSpec.getSize(widthMeasureSpec);
	    // Only the width is used. For example, a width of 1080 gives ratio 1.6875 and height (int)
	    // 172.125 = 172.
	    ratio_ = w / BASE_WIDTH;
	    int h = (int) (BASE_HEIGHT * ratio_);
	    setMeasuredDimension(w, h);
	    
	    helper_.setRatio(ratio_);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		
		// Uses ratio_ from the preceding onMeasure. The six points trace a chevron with its tip at
		// (607, 52) in design units; the default fill style closes the path when it is drawn.
		rightArrow_.reset();
		rightArrow_.moveTo(594.0f * ratio_, 39.0f * ratio_);
		rightArrow_.lineTo(590.0f * ratio_, 43.0f * ratio_);
		rightArrow_.lineTo(599.0f * ratio_, 52.0f * ratio_);
		rightArrow_.lineTo(590.0f * ratio_, 61.0f * ratio_);
		rightArrow_.lineTo(594.0f * ratio_, 65.0f * ratio_);
		rightArrow_.lineTo(607.0f * ratio_, 52.0f * ratio_);
		
		helper_.onSizeChanged(w, h, oldw, oldh);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		// Color.LTGRAY에 대응  
		paint_.setColorFilter(isPressed_ ? COLOR_FILTER : null);
		helper_.drawBackground(canvas, isPressed_);
		
		// drawTextsFromBaseImage
		paint_.setColor(0xFF222222);
		paint_.setTextSize(26.8943f * ratio_);
		
		Paint.FontMetrics fm = paint_.getFontMetrics();
		float fontHeight = fm.descent - fm.ascent;
		// An empty second line draws the first line alone on baseline 63.
		if (TextUtils.isEmpty(text_[1])) {
			canvas.drawText(text_[0], 37.5f * ratio_, 63.0f * ratio_, paint_); // one line text
		} else {
			// Adding half the font height and subtracting the descent centers each line's
			// ascent-to-descent box on y = 30.5 and 66.5 design units.
			canvas.drawText(text_[0], 37.5f * ratio_, 30.5f * ratio_ + fontHeight / 2.0f - fm.descent, paint_); // two lines text
			canvas.drawText(text_[1], 37.5f * ratio_, 66.5f * ratio_ + fontHeight / 2.0f - fm.descent, paint_); // two lines text
		}
		
		// drawRightArrow
		paint_.setColor(0xFF666666);
		canvas.drawPath(rightArrow_, paint_);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Only the pressed look is tracked here; the return value and click handling come from
			// View.onTouchEvent.
			isPressed_ = true;
			invalidate();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			isPressed_ = false;
			invalidate();
			break;
		}
		
		return super.onTouchEvent(event);
	}

}
