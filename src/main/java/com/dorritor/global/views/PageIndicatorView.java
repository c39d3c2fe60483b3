/*
 * Draws a horizontal row of count_ dots centred in the padded width, with the dot at index
 * current_ in a darker colour. Radius and colours can come from XML attributes, and the spacing is
 * then reset to four radii. setCount and setCurrent redraw only when the value changes.
 */
package com.dorritor.global.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.dorritor.global.R;

public class PageIndicatorView extends View {

	private int uq_color_default = 0xFFDDDDDD;
	private int uq_color_current = 0xFF444444;
	
	private int radius = 7;
	/**
	 * This is initialised from radius, which is declared above, so the default spacing is 28;
	 * later setRadius calls do not change it.
	 */
	private int interval = getRadius()*4;

	private int count_ = 0;
	private int current_ = 0;

	private Paint paint_ = new Paint(Paint.ANTI_ALIAS_FLAG);

	/**
	 * Without attributes the defaults above stay in effect.
	 */
	public PageIndicatorView(Context context) {
		super(context);
	}

	public PageIndicatorView(Context context, AttributeSet attrs) {
		super(context, attrs);
		configureAttributes(context, attrs);
	}

	public PageIndicatorView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		configureAttributes(context, attrs);
	}

	private void configureAttributes(Context context, AttributeSet attrs) {
		final TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.uniqlo_global);

		// styleable indices: 0 = radius, 1 = default color, 2 = current color
		uq_color_default = a.getColor(1, uq_color_default);
		uq_color_current = a.getColor(2, uq_color_current);
		// The radius is read before the spacing is set, so the spacing follows the XML radius; for
		// example, 10 pixels gives 40.
		setRadius(a.getDimensionPixelSize(0, getRadius()));
		setInterval(getRadius()*4);

		// The TypedArray has to be recycled once its values are read.
		a.recycle();
	}

	public int getCount() {
		return this.count_;
	}

	public void setCount(int count) {
		if (count == this.count_) {return;}
		
		this.count_ = count;
		invalidate();
	}

	public int getCurrent() {
		return this.current_;
	}

	public void setCurrent(int current) {
		if (current == this.current_) {return;}
		this.current_ = current;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (this.count_ == 0) {
			return;
		}
		// If current_ lies outside 0 to count_ - 1, every dot is drawn in the default colour.
		for ( int i = 0; i < this.getCount(); ++i )
		{
			paint_.setColor(this.getCurrent() == i ? uq_color_current : uq_color_default );
			// Centres the row of dots: the middle of the padded width minus half the span of
			// count-1 gaps. For example, width 200, 3 dots and spacing 28 give x = 72, 100 and
			// 128, before left padding is added to x.
			int x = this.getPaddingLeft() + (this.getMeasuredWidth() - this.getPaddingLeft()- this.getPaddingRight())/2	- ( this.getInterval() *  ( this.getCount() - 1 ) ) / 2 + ( this.getInterval() * i );
			// Each dot's top edge rests on the top padding.
			int y = getPaddingTop() + getRadius();
			canvas.drawCircle( x,y, getRadius(), paint_);
		}
	}

	public int getRadius() {
		return radius;
	}

	public void setRadius(int radius) {
		this.radius = radius;
	}

	public int getInterval() {
		return interval;
	}

	public void setInterval(int interval) {
		this.interval = interval;
	}

}
