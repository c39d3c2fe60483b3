/*
 * Lays out its children side by side at a fixed height scaled from a 612-by-125 design, and draws
 * a border line across its top. onMeasure sets the scale from the width, and onLayout then uses
 * that scale to place each child. Every child must be a StoreLocatorDetailItemTripleIconTextView,
 * because onLayout casts each one.
 */
package com.dorritor.global.modules.store_locator.store_detail;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class StoreLocatorDetailItemTripleButtonLayout extends LinearLayout {

    /**
     * Static scratch rects shared by every instance; each use overwrites the fields it needs
     * before reading them.
     */
    private static final Rect rect_ = new Rect();
    private static final Rect borderLineRecr_ = new Rect();

    private static final float BASE_WIDTH = 612.f;

    private static final float BASE_HEIGHT = 125.f;

    private static final float BASE_BUTTON_MARGIN = 13.f;
    private static final float BASE_BUTTON_MARGIN_BOTTOM = 11.f;
    private static final float BASE_BUTTON_PADDING_LEFT = 11.5f;
    private static final float BASE_BUTOTN_MARGIN_LEFT = 1.5f;
    
    private float ratio_ = 1.0F;
    private Paint paint_;
    
    public StoreLocatorDetailItemTripleButtonLayout(Context context) {
        super(context);
        paint_ = new Paint(Paint.ANTI_ALIAS_FLAG);
        setWillNotDraw(false);
    }

    public StoreLocatorDetailItemTripleButtonLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint_ = new Paint(Paint.ANTI_ALIAS_FLAG);
        setWillNotDraw(false);
    }

    
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        
        borderLineRecr_.left = 0;
        borderLineRecr_.top = 0;
        borderLineRecr_.right = getMeasuredWidth();
        // The line is at least one pixel tall, so it still shows when the ratio is small.
        borderLineRecr_.bottom = (int) Math.max(2 * ratio_, 1);
        paint_.setColor(0xFFEEEEEE);
        canvas.drawRect(borderLineRecr_, paint_);
        
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The LinearLayout pass measures the children first; only this view's own size is then
        // replaced, so the children keep the widths LinearLayout gave them.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        final int w = MeasureSpec.getSize(widthMeasureSpec);
        ratio_ = w / BASE_WIDTH;

        // Example: a width of 306 gives ratio_ 0.5 and a height of 62 pixels; the height spec is
        // ignored.
        int h = (int) (BASE_HEIGHT * ratio_);
        
        setMeasuredDimension(w, h);
    }
    
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        rect_.top = (int) (BASE_BUTTON_MARGIN * ratio_);
        // All visible children share this vertical band, which runs from 13 units below the top to
        // 11 units above the bottom.
        rect_.bottom = (int) (getMeasuredHeight() - BASE_BUTTON_MARGIN_BOTTOM * ratio_);
        
        int count = getChildCount();
        // Starts 1.5 units in, truncated to int, then advances by each child's full measured
        // width.
        float left = (int) (BASE_BUTOTN_MARGIN_LEFT * ratio_);
        for (int i = 0; i < count; ++i) {
            final StoreLocatorDetailItemTripleIconTextView itv = (StoreLocatorDetailItemTripleIconTextView) getChildAt(i);
            // Gone children are collapsed to an empty rect and don't advance the x position.
            if (itv.getVisibility() == View.GONE) {
                itv.layout(0, 0, 0, 0);
                continue;
            }
            float w = itv.getMeasuredWidth();
            
            rect_.left = (int) (left + (BASE_BUTTON_PADDING_LEFT * ratio_));
            // Each child is inset by the left padding, so its laid-out width is its measured width
            // minus that padding.
            rect_.right = (int) (rect_.left + w - (BASE_BUTTON_PADDING_LEFT * ratio_));
            itv.layout(rect_.left, rect_.top, rect_.right, rect_.bottom);
            
            left += w;
        }
    }
}
