/*
 * Paints a light grey bar with optional dark grey text. Sizes and positions are design units
 * multiplied by a scale that onMeasure takes from the given width, so onDraw depends on a measure
 * having run first. setText stores the caption and asks for a redraw without a new layout, since
 * the height never depends on the text.
 */
package com.dorritor.ja.catalogue.modules.goods_search.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Search history list header (its caption, or the text for an empty history), drawn on a 640 by 60
 * design grid like the history rows below it and scaled to the width it is given.
 */
public class GoodsSearchHistoryHeaderView extends View {
    private static final float BASE_WIDTH = 640;
    private static final float BASE_HEIGHT = 60;
    private float scale_ = 1;
    private final TextPaint paint_ = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    private String text_;

    public GoodsSearchHistoryHeaderView(Context context) {
        super(context);
    }

    public GoodsSearchHistoryHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodsSearchHistoryHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // E.g. a width of 1080 gives a scale of 1.6875 and a height of 101, and a width of 0 makes
        // both zero; the height spec is never read.
        scale_ = width / BASE_WIDTH;
        setMeasuredDimension(width, (int) (BASE_HEIGHT * scale_));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint_.setColor(0xffeeeeee);
        canvas.drawRect(0, 0, getMeasuredWidth(), getMeasuredHeight(), paint_);
        if (text_ != null) {
            // One paint serves both the background and the text, so each draw sets its colour
            // again before using it.
            paint_.setColor(Color.DKGRAY);
            paint_.setTextSize(24 * scale_);
            canvas.drawText(text_, 25 * scale_, 39 * scale_, paint_);
        }
    }

    public String getText() {
        return text_;
    }

    public void setText(String text) {
        this.text_ = text;
        invalidate();
    }
}
