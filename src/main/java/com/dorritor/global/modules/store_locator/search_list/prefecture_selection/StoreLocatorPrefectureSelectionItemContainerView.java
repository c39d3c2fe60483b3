/*
 * Stacks its child rows vertically with a small gap between each pair and draws a background
 * drawable behind the whole column. All spacing is scaled by the container width divided by a
 * 640-pixel base. onMeasure sets ratio_, measures the children and positions the drawable.
 * onLayout then repeats the same walk down the children, using ratio_ and the measured sizes, so
 * the two loops must stay in step.
 */
package com.dorritor.global.modules.store_locator.search_list.prefecture_selection;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.dorritor.global.R;

public class StoreLocatorPrefectureSelectionItemContainerView extends ViewGroup {
    private static final float PADDING_H = 14;
    private static final float PADDING_W = 22;
    private static final float BASE_WIDTH = 640;

    /**
     * Stays 1 until the first measure pass replaces it.
     */
    private float ratio_ = 1;
    private Drawable drawable_;
    private Rect backgroundRect_ = new Rect();
    private Rect backgroundPadding_ = new Rect();

    public StoreLocatorPrefectureSelectionItemContainerView(Context context) {
        super(context);
        init(context);
    }
    
    public StoreLocatorPrefectureSelectionItemContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
        configureAttributes(attrs);
    }

    public StoreLocatorPrefectureSelectionItemContainerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
        configureAttributes(attrs);
    }

    @SuppressWarnings("deprecation")
    private void init(Context context) {
        setWillNotDraw(false);
    }
    

    private void configureAttributes(AttributeSet attrs) {
        // drawable_ is assigned only here, from index 28 of the styled attributes.
        final  TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.uniqlo_global);
        drawable_ = a.getDrawable(28);
        // The drawable's padding is kept so that its bounds can be pushed outward by that amount,
        // leaving its content area exactly over the rows.
        drawable_.getPadding(backgroundPadding_);
        a.recycle();
    }

    @Override protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawable_.draw(canvas);
    }

    @Override protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int h = (int)(PADDING_H * ratio_);
        int childLeft = (int)(PADDING_W * ratio_);

        for (int i=0; i<getChildCount(); i++) {
            if (i > 0) {
                // The gap goes only between rows, never above the first one.
                h += getCellMargin();
            }

            View v = getChildAt(i);
            v.layout(childLeft, h, childLeft + v.getMeasuredWidth(), h + v.getMeasuredHeight());
            h += v.getMeasuredHeight();
        }
    }

    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec);
        ratio_ = (float)w / BASE_WIDTH;

        int h = (int)(PADDING_H * ratio_);
        for (int i=0; i<getChildCount(); i++) {
            if (i > 0) {
                h += getCellMargin();
            }

            View v = getChildAt(i);
            // Each child is given exactly the width minus 22*ratio on each side and unlimited
            // height. At w=640 that is 596, the item view's base width.
            int childWidthMeasureSpec = MeasureSpec.makeMeasureSpec((int)(w - PADDING_W * 2 * ratio_), MeasureSpec.EXACTLY);
            int childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            v.measure(childWidthMeasureSpec, childHeightMeasureSpec);
            h += v.getMeasuredHeight();
        }
        // Total height is 14r of top padding, plus every row, plus the gaps, plus 14r of bottom
        // padding.
        h += (PADDING_H * ratio_);

        setMeasuredDimension(w, h);

        // The background covers the row area, grown on each side by the drawable's own padding.
        backgroundRect_.left = (int)(PADDING_W * ratio_ - backgroundPadding_.left);
        backgroundRect_.right = (int)(w - PADDING_W * ratio_ + backgroundPadding_.right);
        backgroundRect_.top = (int)(PADDING_H * ratio_ - backgroundPadding_.top);
        backgroundRect_.bottom = (int)(h - PADDING_H * ratio_ + backgroundPadding_.bottom);
        drawable_.setBounds(backgroundRect_);
    }
    
    private int getCellMargin() {
    	// Roughly 2*ratio, but never less than 2. At w=1280 the ratio is 2, giving 4; at w=480 the
    	// ratio is 0.75, so 1.5 is raised to 2.
    	return (int)Math.max(2, 2*ratio_);
    }
}
