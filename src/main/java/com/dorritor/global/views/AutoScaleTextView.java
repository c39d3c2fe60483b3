/*
 * Lays text out once at a fixed base width (640 px unless set in XML) and scales the whole layout
 * to whatever width the view is given. setText builds a StaticLayout at the base width minus the
 * base paddings. onMeasure derives the scale ratio from the real width, and onDraw draws the
 * layout through that ratio. Text size and paddings are all in base units, so the result keeps the
 * same proportions at any width.
 */
package com.dorritor.global.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.dorritor.global.R;

public class AutoScaleTextView extends View {

	/**
	 * Width in px that the layout is built for. onMeasure divides by it, so it must not be zero.
	 */
	private int baseWidth_ = 640;
	private int baseTextSize_ = 0;
	private int basePadding_ = 0;
	/**
	 * -1 means unset, and the getter falls back to basePadding_. The same holds for the other
	 * three sides.
	 */
	private int basePaddingLeft_ = -1;
	private int basePaddingRight_ = -1;
	private int basePaddingTop_ = -1;
	private int basePaddingBottom_ = -1;

	/**
	 * Width / baseWidth_, computed in onMeasure and used by onDraw.
	 */
	private float ratio_ = 0;

	private TextPaint paint_ = new TextPaint(Paint.ANTI_ALIAS_FLAG);

	private String text_ = "";

	/**
	 * Null until setText runs. The one-argument constructor reads no attributes, so it stays null
	 * and the view measures to the scaled top and bottom padding only.
	 */
	private StaticLayout layout_ = null;

	public AutoScaleTextView(Context context) {
		super(context);
	}

	public AutoScaleTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		configureAttributes(attrs);
	}

	public AutoScaleTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		configureAttributes(attrs);
	}

	private void configureAttributes(AttributeSet attrs) {
		final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.uniqlo_global);
		baseWidth_ = a.getDimensionPixelSize(R.styleable.uniqlo_global_base_width, baseWidth_);
		baseTextSize_ = a.getDimensionPixelSize(R.styleable.uniqlo_global_base_text_size, baseTextSize_);
		basePadding_ = a.getDimensionPixelSize(R.styleable.uniqlo_global_base_padding, basePadding_);
		basePaddingLeft_ = a.getDimensionPixelSize(R.styleable.uniqlo_global_base_padding_left, basePaddingLeft_);
		basePaddingRight_ = a.getDimensionPixelSize(R.styleable.uniqlo_global_base_padding_right, basePaddingRight_);
		basePaddingTop_ = a.getDimensionPixelSize(R.styleable.uniqlo_global_base_padding_top, basePaddingTop_);
		basePaddingBottom_ = a.getDimensionPixelSize(R.styleable.uniqlo_global_base_padding_bottom, basePaddingBottom_);
		final String text = a.getString(R.styleable.uniqlo_global_auto_scale_text);
		a.recycle();
		// The text size must be set before setText so that the layout is built with it.
		paint_.setTextSize(baseTextSize_);
		if (text != null) {
			setText(text);
		}
	}

	public String getText() {
		return text_;
	}

	/**
	 * Rebuilds the layout right away with the current paint and paddings. Changing a padding later
	 * only relayouts and redraws; it does not rewrap the text.
	 */
	public void setText(String text) {
		if (text == null) {
			throw new NullPointerException();
		}
		text_ = text;
		final int w = baseWidth_ - getBasePaddingLeft() - getBasePaddingRight();
		layout_ = new StaticLayout(text, paint_, w, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, true);
		requestLayout();
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		final int w = MeasureSpec.getSize(widthMeasureSpec);
		ratio_ = (float) w / (float) baseWidth_;
		// Layout height and vertical padding are both scaled by the ratio. For example, width 320
		// with base 640 gives ratio 0.5, and a 100 px layout with 10 + 10 padding gives 50 + 10 =
		// 60.
		final int h = (int) ((layout_ != null ? (int) (layout_.getHeight() * ratio_) : 0) + (getBasePaddingTop() + getBasePaddingBottom()) * ratio_);
		// The height spec is ignored, and the width is taken as given by the width spec.
		setMeasuredDimension(w, h);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (layout_ != null) {
			canvas.save(Canvas.MATRIX_SAVE_FLAG);
			canvas.scale(ratio_, ratio_);
			// The translate comes after the scale, so the paddings are in base units and get
			// scaled with the text.
			canvas.translate(getBasePaddingLeft(), getBasePaddingTop());
			layout_.draw(canvas);
			canvas.restore();
		}
	}

	public int getBasePaddingLeft() {
		// A side value of 0 or more wins, and any negative value falls back to the shared padding.
		return basePaddingLeft_ >= 0 ? basePaddingLeft_ : basePadding_;
	}

	public void setBasePaddingLeft(int basePaddingLeft) {
		this.basePaddingLeft_ = basePaddingLeft;
		requestLayout();
		invalidate();
	}

	public int getBasePaddingRight() {
		return basePaddingRight_ >= 0 ? basePaddingRight_ : basePadding_;
	}

	public void setBasePaddingRight(int basePaddingRight) {
		this.basePaddingRight_ = basePaddingRight;
		requestLayout();
		invalidate();
	}

	public int getBasePaddingTop() {
		return basePaddingTop_ >= 0 ? basePaddingTop_ : basePadding_;
	}

	public void setBasePaddingTop(int basePaddingTop) {
		this.basePaddingTop_ = basePaddingTop;
		requestLayout();
		invalidate();
	}

	public int getBasePaddingBottom() {
		return basePaddingBottom_ >= 0 ? basePaddingBottom_ : basePadding_;
	}

	public void setBasePaddingBottom(int basePaddingBottom) {
		this.basePaddingBottom_ = basePaddingBottom;
		requestLayout();
		invalidate();
	}

}
