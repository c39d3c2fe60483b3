/*
 * Draws a full-width search row laid out on a 640 by 88 px design and scaled to the real width.
 * The row has a gradient background, an optional shadow strip under it, a label and a right arrow.
 * onMeasure derives ratio_ from the given width and sets the height, shadow included. onDraw
 * multiplies every design coordinate by ratio_, so it depends on measurement having run first.
 * Touch down and up or cancel toggle pressed_, which darkens the background with a multiply
 * filter. Events still go to View afterwards, so its own touch handling is kept.
 */
package com.dorritor.global.modules.store_locator.search_list;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dorritor.global.R;

public class StoreLocatorSearchButton extends View {

	private static final float BASE_WIDTH = 640;	// px
	private static final float BASE_HEIGHT = 88;	// px
	private static final float TEXT_X = 37.5f;		// px
	private static final float TEXT_Y = 55f;		// px
	private static final float SHADOW_HEIGHT = 6f;	// px

	private static final float TEXT_SIZE = 27.9167f;	// px
	private static final int TEXT_COLOR = 0xff535353;

	private static final Shader BACKGROUND_SHADER = new LinearGradient(0f, 0f, 0f, BASE_HEIGHT, 0xffffffff, 0xfff6f6f6, Shader.TileMode.CLAMP);
	private static final Rect BACKGROUND_RECT = new Rect(0, 0, (int)BASE_WIDTH, (int)BASE_HEIGHT);
	
	/**
	 * A chevron outline in design pixels, left unscaled here because onDraw scales the canvas
	 * before drawing it.
	 */
	private static final Path RIGHT_ARROW = new Path();
	static {
		RIGHT_ARROW.moveTo(594f, 31f);
		RIGHT_ARROW.lineTo(589.5f, 35.5f);
		RIGHT_ARROW.lineTo(598f, 44f);
		RIGHT_ARROW.lineTo(589.5f, 52.5f);
		RIGHT_ARROW.lineTo(594f, 57f);
		RIGHT_ARROW.lineTo(607f, 44f);
	}
	private static final ColorFilter COLOR_FILTER = new PorterDuffColorFilter(0xffcccccc, PorterDuff.Mode.MULTIPLY);

	private float ratio_;
	private Drawable shadowDrawable_;
	private String message_;

	private Paint paint_;
	private boolean pressed_ = false;

	public StoreLocatorSearchButton(Context context) {
		super(context);
		paint_ = new Paint(Paint.ANTI_ALIAS_FLAG);
		message_ = new String();
	}

	public StoreLocatorSearchButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint_ = new Paint(Paint.ANTI_ALIAS_FLAG);
		configureAttributes(attrs);
	}

	public StoreLocatorSearchButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		paint_ = new Paint(Paint.ANTI_ALIAS_FLAG);
		configureAttributes(attrs);
	}

	/**
	 * Reads the shadow drawable and the label by styleable index. A missing label becomes an empty
	 * string, so drawText is never given null.
	 */
	private void configureAttributes(AttributeSet attrs) {
		TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.uniqlo_global);
		shadowDrawable_ = typedArray.getDrawable(29);
		message_ = typedArray.getString(22);
		if(message_ == null){
			message_ = new String();
		}
		typedArray.recycle();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// 背景
		paint_.setColor(0xffffffff);
		paint_.setColorFilter(pressed_ ? COLOR_FILTER : null);
		paint_.setShader(BACKGROUND_SHADER);
		canvas.drawRect(BACKGROUND_RECT.left * ratio_, BACKGROUND_RECT.top * ratio_, BACKGROUND_RECT.right * ratio_, BACKGROUND_RECT.bottom * ratio_, paint_);
		// Cleared so the label and arrow that follow are drawn in plain TEXT_COLOR, not the
		// gradient or the pressed tint.
		paint_.setColorFilter(null);
		paint_.setShader(null);

		// Shadow
		if (shadowDrawable_ != null) {
			shadowDrawable_.draw(canvas);
		}

		// テキスト
		paint_.setColor(TEXT_COLOR);
		paint_.setTextSize(TEXT_SIZE * ratio_);
		canvas.drawText(message_, TEXT_X * ratio_, TEXT_Y * ratio_, paint_);

		// 矢印
		canvas.save();
		// Scaling the canvas fits the fixed path to the view, and restore undoes the scale for
		// later drawing.
		canvas.scale(ratio_, ratio_);
		canvas.drawPath(RIGHT_ARROW, paint_);
		canvas.restore();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		// For example, a width of 1080 gives ratio 1.6875 and a height of (int)(94 * 1.6875) =
		// 158. The shadow then spans from (int)(158 - 10.125) = 147 to 158. The height mode of the
		// measure spec is not consulted.
		ratio_ = width / BASE_WIDTH;
		int height = (int)((BASE_HEIGHT + SHADOW_HEIGHT) * ratio_);
		setMeasuredDimension(width, height);
		// Bounds are set only here; onDraw draws the shadow without setting them.
		if (shadowDrawable_ != null) {
			shadowDrawable_.setBounds(0, (int)(height - SHADOW_HEIGHT * ratio_), width, height);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getAction();
		switch (action) {
			case MotionEvent.ACTION_DOWN:
				pressed_ = true;
				invalidate();
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				pressed_ = false;
				invalidate();
				break;
		}
		// pressed_ is updated before this call, and the view's own touch and click handling still
		// gets the event.
		return super.onTouchEvent(event);
	}
}
