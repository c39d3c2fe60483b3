/*
 * Stacks its visible children top to bottom, taking their widths, heights, left offsets, margins
 * and font sizes in units of a base width and scaling them by the parent width divided by that
 * base. onMeasure sets mScaleFactor and the total height, and onLayout reuses that factor, so
 * layout depends on the preceding measure. Children whose params are not
 * ScalableLinearLayoutParams are measured with this view's own specs and placed at the left edge.
 * GONE children take no space.
 */
package com.dorritor.global.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorritor.global.R;

/**
 * Scalable LinearLayout
 * 
 * 任意の拡大・縮小率でレイアウトすることができるViewGroup
 */
public class ScalableLinearLayout extends ViewGroup {
	
	protected int mBaseWidth = 640;
	protected int mBaseHeight = 640;
	/**
	 * Any value read from attributes is replaced on each measure by parent width over mBaseWidth.
	 */
	protected float mScaleFactor = 1.0f;

	/**
	 * Constructor
	 * @param context
	 */
	public ScalableLinearLayout(Context context) {
		super(context);
	}
	
	/**
	 * Constructor
	 * @param context
	 * @param attrs
	 */
	public ScalableLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		initFromAttributes(context, attrs);
	}
	
	/**
	 * Constructor
	 * @param context
	 * @param attrs
	 * @param defStyle
	 */
	public ScalableLinearLayout(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		
		initFromAttributes(context, attrs);
	}
	
	private void initFromAttributes(Context ctx, AttributeSet attrs) {
		// Base width, base height and scale are read from indices 1 to 3 of the styleable array;
		// missing entries keep the defaults.
		TypedArray a = ctx.obtainStyledAttributes(attrs, R.styleable.ymlab);
		
		mBaseWidth = a.getInteger(1, mBaseWidth);
		mBaseHeight = a.getInteger(2, mBaseHeight);
		mScaleFactor = a.getFloat(3, mScaleFactor);
		
		a.recycle();
	}
	
	@Override
	protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
		// A zero-size UNSPECIFIED spec encodes as 0, so default params get width and height 0.
		int WP = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		return new ScalableLinearLayoutParams(WP, WP);
	}
	
	@Override
	public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
		return new ScalableLinearLayoutParams(getContext(), attrs);
	}

	@Override
	protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
		return new ScalableLinearLayoutParams(p);
	}
	
	@Override
	protected void onLayout(boolean b, int left, int top, int right, int bottom) {
		int count = getChildCount();
		
		// Running top edge in this view's own coordinates; the left and top arguments are not
		// added.
		int rtop = 0;
				
		for (int i = 0; i < count; i++) {
			View v = getChildAt(i);
			
			if (v.getVisibility() == View.GONE) {
				continue;
			}
			
			int rleft = 0;
			
			if (v.getLayoutParams() instanceof ScalableLinearLayoutParams) {
				ScalableLinearLayoutParams lp = (ScalableLinearLayoutParams) v.getLayoutParams();
				
				// margin top
				rleft = (int) (lp.relativeLeft * mScaleFactor);
				// Margins are scaled and added to the running int top, truncating at each step;
				// example: margin 10 with factor 2 moves the child down 20 px.
				rtop += lp.relativeMarginTop * mScaleFactor;
				
				v.layout(rleft, rtop, rleft + v.getMeasuredWidth(), rtop + v.getMeasuredHeight());
				
				// margin bottom
				rtop += lp.relativeMarginBottom * mScaleFactor;
			} else {
				v.layout(rleft, rtop, rleft + v.getMeasuredWidth(), rtop + v.getMeasuredHeight());				
			}
			
			// Advancing by the measured height comes after the bottom margin, so the margin lands
			// between the child and its successor.
			rtop += v.getMeasuredHeight();
		}
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
		// Example: base 640 in a 1080 px parent gives 1.6875, so a relativeWidth of 320 becomes
		// exactly 540 px.
		mScaleFactor = (parentWidth) / (float) mBaseWidth;
				
		int h = 0;
		
		for (int i = 0; i < getChildCount(); i++) {
			View v = getChildAt(i);
			
			if (v.getVisibility() == GONE) {
				continue;
			}

			if (v.getLayoutParams() instanceof ScalableLinearLayoutParams) {
				ScalableLinearLayoutParams lp = (ScalableLinearLayoutParams) v.getLayoutParams();
				
				// calculate child width
				int cwidth = MeasureSpec.makeMeasureSpec((int) (lp.relativeWidth * mScaleFactor), MeasureSpec.EXACTLY);
				int cheight;
				
				// calculate child height
				if (lp.height == LayoutParams.WRAP_CONTENT) {
					// Wrap content lets the child pick its own height.
					cheight = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
				} else if (lp.height == LayoutParams.FILL_PARENT 
						|| lp.height == LayoutParams.MATCH_PARENT) {
					// FILL_PARENT and MATCH_PARENT share one value; either means the scaled
					// relativeHeight is used.
					cheight = MeasureSpec.makeMeasureSpec((int) (lp.relativeHeight * mScaleFactor), MeasureSpec.EXACTLY);
				} else {
					// Any other height, including the default 0, is taken as unscaled pixels.
					cheight = MeasureSpec.makeMeasureSpec((int) lp.height, MeasureSpec.EXACTLY);
				}
				
				// modify font size if need
				if (v instanceof TextView && lp.fontSize > 0) {
					((TextView) v).setTextSize(TypedValue.COMPLEX_UNIT_PX, lp.fontSize * mScaleFactor);
				}
				
				h += lp.relativeMarginTop * mScaleFactor;
				v.measure(cwidth, cheight);
				// Margins and measured heights are summed in the same order onLayout places them.
				h += v.getMeasuredHeight() + lp.relativeMarginBottom * mScaleFactor;
							
			} else {
				measureChild(v, widthMeasureSpec, heightMeasureSpec);
				h += v.getMeasuredHeight();
			}
		}
		
		setMeasuredDimension(parentWidth, h);
	}	
	
	/**
	 * ScalableLinearLayoutParams
	 */
	public static class ScalableLinearLayoutParams extends ViewGroup.LayoutParams {
		public float relativeLeft = 0;
		public float relativeTop = 0;
		public float relativeWidth = 0;
		public float relativeHeight = 0;
		public float relativeMarginTop = 0;
		public float relativeMarginBottom = 0;
		/**
		 * Read from attribute index 10; a value of 0 or less leaves the TextView's text size
		 * unchanged.
		 */
		private float fontSize = 0;

		public ScalableLinearLayoutParams(int width, int height) {
			super(width, height);
		}

		public ScalableLinearLayoutParams(Context context, AttributeSet attrs) {
			super(context, attrs);
			
			TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ymlab);
			
			relativeLeft = a.getFloat(7, relativeLeft);
			relativeTop = a.getFloat(6, relativeTop);
			relativeWidth = a.getFloat(4, relativeWidth);
			relativeHeight = a.getFloat(5, relativeHeight);
			fontSize = a.getFloat(10, fontSize);
			relativeMarginTop = a.getFloat(8, relativeMarginTop);
			relativeMarginBottom = a.getFloat(9, relativeMarginBottom);
			
			a.recycle();
		}

		public ScalableLinearLayoutParams(ViewGroup.LayoutParams source) {
			// Copies only the width and height; every relative field stays 0.
			super(source);
		}
	}
	
}
