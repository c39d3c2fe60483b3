/*
 * Draws a store's name, wrapped address, phone number and type indicators in a single view whose
 * sizes scale from a 613-unit design width. setDataSource builds the address layout and the type
 * list, then requests a new layout. onMeasure grows the height by however much the address wraps
 * and positions the indicator row below it. onDraw reads the ratio and address offset that
 * onMeasure stored, so it depends on a measure pass after the last data change.
 */
package com.dorritor.global.modules.store_locator.store_detail;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.dorritor.global.models.gen.StoreMasterItem;
import com.dorritor.global.modules.store_locator.StoreLocatorModule;

import java.util.ArrayList;

public class StoreLocatorDetailStoreArea extends View {
	private static final float BASE_WIDTH = 613;
	private static final float BASE_HEIGHT = 181;
	private static final int ADDRESS_WIDTH = 560;
	
	/**
	 * Static and shared by every instance. It is sized in design units because the address is
	 * drawn under a canvas scale rather than with a scaled text size.
	 */
	private static final TextPaint ADDRESS_PAINT = new TextPaint(Paint.ANTI_ALIAS_FLAG);

	private float ratio_ = 0.5f;
	private TextPaint paint_ = new TextPaint(Paint.ANTI_ALIAS_FLAG);
	private final Rect markerRect_ = new Rect();
	
	private StoreMasterItem dataSource_;
	private StaticLayout addressLayout_;
	/**
	 * A reused list, refilled on each setDataSource call and handed to the indicator layout.
	 */
	private final ArrayList<String> handlingItems_ = new ArrayList<String>();
	private float addressOffset_ = 0;
    private final StoreTypeIndicatorLayout storeTypeIndicatorLayout_ = new StoreTypeIndicatorLayout();
	
	static {
		ADDRESS_PAINT.setTextSize(23.01f);
		ADDRESS_PAINT.setColor(0xFF555555);
	}
	
	public StoreLocatorDetailStoreArea(Context context) {
		super(context);
		init(context);
	}
	
	public StoreLocatorDetailStoreArea(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	
	public StoreLocatorDetailStoreArea(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}
	
	private void init(Context context){
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int w = MeasureSpec.getSize(widthMeasureSpec);
		ratio_ = w / BASE_WIDTH;
		int h = (int)(BASE_HEIGHT * ratio_);
		
		if (addressLayout_ != null) {
			// The base height already allows for 32.5 design units of address; only the height
			// beyond that adds an offset. Example: ratio 1 and a 60-unit address layout give
			// offset (int)27.5 = 27 and h = 208.
			addressOffset_ = (int)((addressLayout_.getHeight() * ratio_) - (32.5f * (ratio_)));
			h += addressOffset_;
		} else {
			addressOffset_ = 0;
		}
		
        this.storeTypeIndicatorLayout_.setHorizontalPadding(24.667f * ratio_);
        // The indicator row sits below the phone line and moves down by the same address offset.
        this.storeTypeIndicatorLayout_.setOffsetTop(133.25f * ratio_ + this.addressOffset_);
	    this.storeTypeIndicatorLayout_.resetSize(w);
		
		// The final height adds the indicator row and trims 25.5 design units. With ratio 1 and h
		// = 208 it is 182.5 plus the row height, truncated.
		setMeasuredDimension(w, (int)(h + this.storeTypeIndicatorLayout_.getHeight() - 25.5f * ratio_));
	}
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (dataSource_ != null) {
			canvas.save();
			canvas.translate(getPaddingLeft(), getPaddingTop());
			
			paint_.setColor(Color.BLACK);
			paint_.setTypeface(Typeface.DEFAULT_BOLD);
			paint_.setTextSize(23.75f * ratio_);
			final float storeNameHorizontalPadding = 24.0f * ratio_;
			final float storeNameBaseLine = 45 * ratio_;
			// The name is cut with an ellipsis to fit the measured width minus the horizontal
			// padding on both sides.
			CharSequence storeName = TextUtils.ellipsize(dataSource_.getName(), paint_, this.getMeasuredWidth() - (2 * storeNameHorizontalPadding), TextUtils.TruncateAt.END);
			canvas.drawText(storeName, 0, storeName.length(), storeNameHorizontalPadding, storeNameBaseLine, paint_);
			
			if (addressLayout_!= null) {
				try {
					canvas.save();
					// The address layout was built 560 design units wide, so scaling the canvas by
					// the ratio keeps its line breaks fixed while its size follows the view width;
					// the translate is in design units too.
					canvas.scale(ratio_, ratio_);
					canvas.translate(26, 60);
					addressLayout_.draw(canvas);
				} finally {
					canvas.restore();
				}
			}
			paint_.setColor(0xFF555555);
			paint_.setTypeface(Typeface.DEFAULT);
			paint_.setTextSize(24.5396f * ratio_);
			// The phone line and the indicators shift down by the address offset so they stay
			// below any extra address lines.
			canvas.drawText(dataSource_.getPhone(), 26 * ratio_, (116.0498f * ratio_) + addressOffset_, paint_);
			
			storeTypeIndicatorLayout_.onDraw(canvas);
			
			canvas.restore();
		}
	}
	
	public StoreMasterItem getDataSource() {
		return dataSource_;
	}
	
	public void setDataSource(StoreMasterItem dataSource) {
		dataSource_ = dataSource;
		StoreLocatorModule.storeMasterItemBuilder.toListShopTypes(getContext(), dataSource, handlingItems_);
		this.storeTypeIndicatorLayout_.setItems(handlingItems_);
		
		// Cleared first so a null item leaves no stale address. requestLayout then makes onMeasure
		// recompute the height from the new layout.
		addressLayout_ = null;
		if (dataSource != null) {
			addressLayout_ = new StaticLayout(dataSource.getAddress(), ADDRESS_PAINT, ADDRESS_WIDTH, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, true);
		}
		requestLayout();
		invalidate();
	}
}
