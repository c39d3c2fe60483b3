/*
 * Draws a small white downward-pointing triangle, with two grey shadow strips along its top edge
 * and two grey shadow copies of the triangle, all sized from the view's width against a 584-pixel
 * base. onMeasure computes the scale, the strip rectangle and the triangle path, and fixes the
 * view's height. onDraw only replays those cached shapes, so it relies on a measure pass having
 * run first.
 */
package com.dorritor.global.modules.store_locator.search_list;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class StoreLocatorSearchPanelTongariView extends View {
    private static final float TRIANGLE_WIDTH = 15f;
    private static final float TRIANGLE_HEIGHT = 15f;
    private static final int SHADOW_SIZE = 2;

    /**
     * Measured width divided by 584, so a 584-pixel-wide view uses the base sizes unchanged and a
     * 1168-pixel one doubles them.
     */
    private float ratio_;
    private Rect rect_ = new Rect();
    private Rect tmpRect_ = new Rect();
    private Paint paint_ = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Path path_ = new Path();


    public StoreLocatorSearchPanelTongariView(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public StoreLocatorSearchPanelTongariView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public StoreLocatorSearchPanelTongariView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
    }


    @Override protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint_.setStyle(Paint.Style.FILL);

        // 上の影
        tmpRect_.set(rect_);
        // Limits the copy to a one-pixel strip from y 0 to 1, spanning the padded width of rect_.
        tmpRect_.bottom = 1;
        paint_.setColor(0xC0C9C9C9);
        canvas.drawRect(tmpRect_, paint_);

        // 下の影
        tmpRect_.top ++;
        tmpRect_.bottom ++;
        paint_.setColor(0x80E0E0E0);
        canvas.drawRect(tmpRect_, paint_);

        // 上の影（三角形）
        paint_.setColor(0xC0C9C9C9);
        canvas.save();
        // The two shadow triangles are offset 1 and 2 pixels down, so only their lower edges stay
        // visible once the white body is painted over them at offset 0.
        canvas.translate(0, 1);
        canvas.drawPath(path_, paint_);
        canvas.restore();

        // 下の影（三角形）
        paint_.setColor(0x80E0E0E0);
        canvas.save();
        canvas.translate(0, 2);
        canvas.drawPath(path_, paint_);
        canvas.restore();

        // 本体
        paint_.setColor(0xFFFFFFFF);
        canvas.drawPath(path_, paint_);
    }

    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int w = MeasureSpec.getSize(widthMeasureSpec);

        ratio_ = (float)w / 584;

        rect_.left = getPaddingLeft();
        rect_.top = 0;
        rect_.right = w - getPaddingRight();
        // Example with ratio 1 and no bottom padding: 15 + 2 = 17.
        rect_.bottom = (int)(TRIANGLE_HEIGHT * ratio_) + SHADOW_SIZE - getPaddingBottom();

        path_.reset();
        path_.moveTo(rect_.centerX() - TRIANGLE_WIDTH * ratio_, 0);  // 左上
        // The tip sits SHADOW_SIZE above the full triangle height, so the copy translated by 2
        // still ends at 15*ratio, inside the 17-pixel height at ratio 1.
        path_.lineTo(rect_.centerX(), TRIANGLE_HEIGHT * ratio_ - SHADOW_SIZE);  // 下
        path_.lineTo(rect_.centerX() + TRIANGLE_WIDTH * ratio_, 0);  // 右上
        path_.close();

        // The height comes only from the width and ignores heightMeasureSpec, replacing whatever
        // super.onMeasure set.
        final int h = (int)(TRIANGLE_HEIGHT * ratio_) + SHADOW_SIZE;
        setMeasuredDimension(w, h);
    }
}
