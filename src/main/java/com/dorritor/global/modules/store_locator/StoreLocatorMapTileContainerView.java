/*
 * Lays out a map tile whose height follows its width. onMeasure takes the given width, subtracts a
 * scaled margin on each side and multiplies the rest by heightRatio_. Each visible child is
 * measured to fill the padded box and placed at the top-left padding corner. An optional shadow
 * drawable from the layout attributes is sized around the padded area in onSizeChanged and drawn
 * before the children in onDraw.
 */
package com.dorritor.global.modules.store_locator;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.dorritor.global.R;

public class StoreLocatorMapTileContainerView extends ViewGroup
{

	/**
	 * Container全体に包括
	 */
	private static final float TILE_CONTAINER_MARGIN = 8;
	/**
	 * Container内のTile間のMargin
	 */
	private static final float TILE_MARGIN = 6;
	/**
	 * リサイズ用。
	 */
	private static final float BASE_WIDTH = 640;

	private int tileContainerMargin_;
	private int tileMargin_;
	private int childWidth_;
	/**
	 * Equals measuredWidth / BASE_WIDTH and is recomputed on each measure. For example, a width of
	 * 1080 gives 1.6875, so the container margin becomes 13 and the tile margin 10 after
	 * truncation.
	 */
	private float ratio_ = 1;
	// Measures view size according to this variable.
	private float heightRatio_ = 1;
	private Drawable shadow_;
	private final Rect rect_ = new Rect();
	private final Paint paint_ = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Rect padding_ = new Rect();
	private Rect contentRect_ = new Rect();


	public StoreLocatorMapTileContainerView(final Context context)
	{
		super(context);
		init();
	}

	public StoreLocatorMapTileContainerView(final Context context, final AttributeSet attrs)
	{
		super(context, attrs);
		init();
		configureAttributes(attrs);
	}

	public StoreLocatorMapTileContainerView(final Context context, final AttributeSet attrs, final int defStyle)
	{
		super(context, attrs, defStyle);
		init();
		configureAttributes(attrs);
	}

	private void init()
	{
		// A ViewGroup skips onDraw by default. Without this call the shadow would never be
		// painted.
		setWillNotDraw(false);
	}

	private void configureAttributes(final AttributeSet paramAttributeSet)
	{
		final TypedArray localTypedArray = getContext().obtainStyledAttributes(
				paramAttributeSet, R.styleable.uniqlo_global);
		// Attribute index 29 of the uniqlo_global styleable. With the one- and two-argument
		// constructors shadow_ may stay null, and then no shadow is drawn.
		shadow_ = localTypedArray.getDrawable(29);
		localTypedArray.recycle();
	}

	@Override
	protected void onDraw(final Canvas paramCanvas)
	{
		super.onDraw(paramCanvas);
		if (shadow_ != null) {
			shadow_.draw(paramCanvas);
		}
	}

	@Override
	protected void onLayout(final boolean changed, final int l, final int t, final int r, final int b)
	{
		final int childCount = getChildCount();
		for (int i = 0; i < childCount; ++i) {
			final View child = getChildAt(i);
			// Every visible child gets the same top-left padding corner, so children overlap
			// rather than sit side by side. GONE children are not placed.
			if (child.getVisibility() != GONE) {
				child.layout(
						getPaddingLeft(),
						getPaddingTop(),
						getPaddingLeft() + child.getMeasuredWidth(),
						getPaddingTop() + child.getMeasuredHeight());
			}
		}
	}

	@Override
	protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec)
	{
		// 横幅を基準として考え、TILE_CONTAINER_MARGIN を左右2つ分引く。
		final int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
		// Float division: a width of 640 gives a ratio of 1, and narrower widths shrink the
		// margins below 8 and 6.
		ratio_ = measuredWidth / BASE_WIDTH;
		tileContainerMargin_ = (int) (TILE_CONTAINER_MARGIN * ratio_);

		childWidth_ = measuredWidth - tileContainerMargin_*2;
		// Height comes only from the width and heightMeasureSpec is ignored. A width of 640 gives
		// margins of 8, a content width of 624, and with a ratio of 0.5 a height of 312.
		final int measuredHeight = (int) (childWidth_ * getHeightRatio());

		setMeasuredDimension(measuredWidth, measuredHeight);

		tileMargin_ = (int) (TILE_MARGIN * ratio_);

		int childWidthSpec;
		int childHeightSpec;

		final int childCount = getChildCount();
		for (int i = 0; i < childCount; ++i) {
			final View child = getChildAt(i);
			if (child.getVisibility() != GONE) {
				// Children are sized from the full width minus padding, not from childWidth_, so
				// the side margin affects only the height.
				childWidthSpec = MeasureSpec.makeMeasureSpec(
						measuredWidth - getPaddingLeft() - getPaddingRight(),
						MeasureSpec.EXACTLY);
				childHeightSpec = MeasureSpec.makeMeasureSpec(
						measuredHeight - getPaddingTop() - getPaddingBottom(),
						MeasureSpec.EXACTLY);
				child.measure(childWidthSpec, childHeightSpec);
			}
		}
	}


	@Override
	protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh)
	{
		super.onSizeChanged(w, h, oldw, oldh);

		if (shadow_ == null) {
			return;
		}
		// The drawable's own padding pushes the shadow bounds outward past the padded content box
		// on every side.
		shadow_.getPadding(padding_);

		rect_.set(
				getPaddingLeft() - padding_.left,
				getPaddingTop() - padding_.top,
				getMeasuredWidth() - getPaddingRight() + padding_.right,
				getMeasuredHeight() - getPaddingBottom() + padding_.bottom);

		contentRect_.set(
				getPaddingLeft(),
				getPaddingTop(),
				getMeasuredWidth() - getPaddingRight(),
				getMeasuredHeight() - getPaddingBottom());

		shadow_.setBounds(rect_);
	}


	public float getHeightRatio()
	{
		return heightRatio_;
	}

	public void setHeightRatio(final float heightRatio)
	{
		heightRatio_ = heightRatio;
		// requestLayout makes onMeasure run again, so the new ratio takes effect on the next
		// layout pass.
		requestLayout();
	}
}
