/*
 * Single-line text view with an optional icon on the left and another on the right, both sized
 * from the measured height. Attributes supply the text, both drawables and their sizes, the font
 * size and a baseline shift. onMeasure measures the text into textBounds_ and picks the view size,
 * and onDraw places both icons and the text from the measured size and those bounds, so drawing
 * relies on an earlier measure.
 */
package com.dorritor.global.modules.uniqlo_scan.barcode;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.dorritor.global.R;

public class IconTextView extends View {
    
    private TextPaint textPaint_;
    /**
     * fontSize_ is in pixels; baseline_ is subtracted from the text's y, so a positive value
     * raises the text.
     */
    private int fontSize_ = 10;
    private int baseline_ = 0;

    private Drawable icon_ = null;
    /**
     * A size of 0 makes the icon take the full content height in onDraw; the same holds for
     * iconRightSize_.
     */
    private int iconSize_ = 0;

    private Drawable iconRight_ = null;
    private int iconRightSize_ = 0;

    private String text_ = "";
    private Rect textBounds_ = new Rect();

    public IconTextView(Context context) {
        super(context);
        init();
    }

    public IconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        configureAttributes(context, attrs);
    }

    public IconTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
        configureAttributes(context, attrs);
    }

    private void init() {
        textPaint_ = new TextPaint();
        textPaint_.setAntiAlias(true);

        // Clickable, so the view consumes touch events and its click listeners fire.
        setClickable(true);
    }

    private void configureAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(
                attrs, R.styleable.IconTextView
        );
        // text_ is replaced by the attribute; if that attribute is absent it becomes empty.
        text_ = typedArray.getString(4);
        if (text_ == null) {
            text_ = "";
        }
        icon_ = typedArray.getDrawable(0);
        iconSize_ = typedArray.getDimensionPixelSize(1, 0);
        iconRight_ = typedArray.getDrawable(2);
        iconRightSize_ = typedArray.getDimensionPixelSize(3, 0);

        // Font size and baseline shift are read as pixel dimensions and default to 10 and 0 when
        // absent.
        fontSize_ = typedArray.getDimensionPixelSize(5, 10);
        baseline_ = typedArray.getDimensionPixelSize(6, 0);

        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        textPaint_.setTextSize(fontSize_);
        textPaint_.getTextBounds(text_, 0, text_.length(), textBounds_);


        final int width   = MeasureSpec.getSize(widthMeasureSpec);
        final int height  = MeasureSpec.getSize(heightMeasureSpec);

        // Only an exact zero width falls back to the width of the text bounds, which leaves out
        // icons and padding; any other width is used as given, whatever the mode.
        int finalWidth = width == 0 ? textBounds_.width() : width;
        int finalHeight = height;

        // Height is computed only for an UNSPECIFIED spec, as padding plus the font's recommended
        // line spacing, which getFontMetricsInt returns when passed null.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            finalHeight = getPaddingTop() + getPaddingBottom() + textPaint_.getFontMetricsInt(null);
        }

        setMeasuredDimension(finalWidth, finalHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int contentHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        // Example: measured height 48 with padding 4 top and bottom gives contentHeight 40; with
        // iconSize_ 0 the left icon is 40 square and centered with marginTop 0.
        int iconSize = iconSize_ != 0 ? iconSize_ : contentHeight;

        if (icon_ != null) {
            int marginTop = (contentHeight - iconSize) / 2;
            icon_.setBounds(
                    getPaddingLeft(),
                    getPaddingTop() + marginTop,
                    getPaddingLeft() + iconSize,
                    getPaddingTop() + marginTop + iconSize
            );
            icon_.draw(canvas);
        }

        if (iconRight_ != null) {
            int h = iconRightSize_ != 0 ? iconRightSize_ : contentHeight;
            // Scales the intrinsic width by h over the intrinsic height, keeping the aspect ratio.
            int w = iconRight_.getIntrinsicWidth() * h / iconRight_.getIntrinsicHeight();
            // Right-aligned inside the padding and centered vertically; an icon with an intrinsic
            // size of 20 by 10 at h 40 becomes 80 wide, so left = width - paddingRight - 80.
            int left = getMeasuredWidth() - getPaddingRight() - w;
            int top = getPaddingTop() + (getMeasuredHeight() - getPaddingTop() - getPaddingBottom() - h) / 2;
            iconRight_.setBounds(left, top, left + w, top + h);
            iconRight_.draw(canvas);
        }

        // Centers the text bounds vertically: padding 4 top and bottom, height 48 and text bounds
        // 14 high give y = 4 + 20 + 7 - baseline_, which is 31 with no shift.
        int y = getPaddingTop()
                + ((getMeasuredHeight() - getPaddingBottom() - getPaddingTop()) / 2
                + textBounds_.height() / 2)
        - baseline_;
        // The text starts one and a half icon sizes in from the left padding, 60 pixels for a
        // 40-pixel icon, and this offset applies even when icon_ is null.
        canvas.drawText(
                text_,
                getPaddingLeft() + iconSize + iconSize / 2,
                y,
                textPaint_
        );
    }
}
