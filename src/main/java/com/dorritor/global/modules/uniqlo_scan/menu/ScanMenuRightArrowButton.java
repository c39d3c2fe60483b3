/*
 * Draws a settings-style menu button entirely in onDraw: a background drawable that swaps while
 * pressed, a filled right-pointing chevron, an optional icon and an optional text label. All
 * geometry is laid out on a 612-unit-wide design grid and multiplied by the view width over 612,
 * so onSizeChanged must run before the first draw to place the icon, arrow path and background
 * bounds. onTouchEvent sets the touching flag on press and clears it on release, and setTouching
 * redraws so the background and the icon's grey filter follow it.
 */
package com.dorritor.global.modules.uniqlo_scan.menu;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dorritor.global.R;

public class ScanMenuRightArrowButton extends View {

    /**
     * Design width that every hard-coded coordinate is measured against; a 306-pixel-wide view
     * gives scale_ 0.5.
     */
    private static final float BASE_WIDTH = 612;
    /**
     * Multiplying by this grey scales each colour channel of the icon to 0xCC/0xFF, about 80
     * percent, darkening it while touched.
     */
    private static final ColorFilter TOUCHING_COLOR_FILTER =
            new PorterDuffColorFilter(0xFFCCCCCC, PorterDuff.Mode.MULTIPLY);
    /**
     * Six x,y pairs in design units tracing a chevron outline: top tip, right point, bottom tip,
     * then back through the inner notch; resizeRightArrow scales and offsets them.
     */
    private static final float[] RIGHT_ARROW = {5f, 0, 18, 13, 5, 26, 0.5f, 21.5f, 9, 13, 0.5f, 4.5f};

    private Drawable icon_;
    private String text_;
    private float textSize_;
    private float scale_ = 1.0f;
    private final Path rightArrow_ = new Path();
    private Paint paint_ = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Drawable backgroundDrawableDefault_;
    private Drawable backgroundDrawableTouching_;
    /**
     * Scratch rectangle shared by resizeIcon and resizeBackground; each rewrites all four edges
     * before use.
     */
    private Rect rect_ = new Rect();
    private boolean touching_ = false;

    /**
     * Without attributes icon_ and text_ stay null and textSize_ stays 0, so only the background
     * and arrow are drawn.
     */
    public ScanMenuRightArrowButton(Context context) {
        super(context);
        init(context);
    }

    public ScanMenuRightArrowButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
        initFromAttributes(context, attrs);
    }

    public ScanMenuRightArrowButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
        initFromAttributes(context, attrs);
    }

    private void init(Context context) {
        backgroundDrawableDefault_ = context.getResources().getDrawable(R.drawable.settings_button_background);
        backgroundDrawableTouching_ = context.getResources().getDrawable(R.drawable.settings_button_background_touched);
    }

    /**
     * Indices are positions in the uniqlo_global styleable; a missing attribute leaves the icon or
     * text null, and the text size falls back to 29.49 design units, which drawText later
     * multiplies by scale_.
     */
    private void initFromAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.uniqlo_global);
        icon_ = typedArray.getDrawable(32);
        text_ = typedArray.getString(14);
        textSize_ = typedArray.getFloat(24, 29.49f);
        typedArray.recycle();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        // Set first because resizeRightArrow and the draw methods read scale_ directly, not only
        // the passed argument.
        scale_ = w / BASE_WIDTH;
        resizeIcon(w, h, scale_);
        resizeRightArrow(w, h, scale_);
        resizeBackground(w, h, scale_);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each layer covers the ones before it, so the icon and text sit above the arrow and
        // background.
        super.onDraw(canvas);
        drawBackground(canvas);
        drawRightArrow(canvas);
        drawIcon(canvas);
        drawText(canvas);
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        // Press state only changes for clickable, enabled buttons; an up or cancel clears it
        // wherever the finger ends, and the superclass still decides whether a click fires.
        if (isClickable() && isEnabled()) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    setTouching(true);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    setTouching(false);
                    break;
            }
        }
        return super.onTouchEvent(event);
    }

    public boolean isTouching() {
        return touching_;
    }

    /**
     * Redraws so the background choice and the icon filter follow the new flag.
     */
    public void setTouching(boolean touching) {
        touching_ = touching;
        invalidate();
    }

    private void drawText(Canvas canvas) {
        if (!TextUtils.isEmpty(text_)) {
            // Size and origin are in design units; at scale_ 0.5 a 29.49 size becomes about 14.7
            // px drawn at x 54.98, baseline 44.12.
            paint_.setTextSize(textSize_ * scale_);
            // Disabled buttons use the lighter grey; the arrow follows the same rule.
            paint_.setColor(isEnabled() ? 0xFF555555 : 0xFF999999);
            canvas.drawText(text_, 109.9503f * scale_, 88.2342f * scale_, paint_);
        }
    }

    private void resizeIcon(int w, int h, float scale) {
        // The icon fills a 54-unit square at (31, 49); at scale 0.5 that gives left 15, top 24,
        // right 42, bottom 51 after int truncation.
        rect_.left = (int) (31 * scale);
        rect_.top = (int) (49 * scale);
        rect_.right = (int) (rect_.left + 54 * scale);
        rect_.bottom = (int) (rect_.top + 54 * scale);
        if (icon_ != null) {
            icon_.setBounds(rect_);
        }
    }

    private void drawIcon(Canvas canvas) {
        if (icon_ != null) {
            icon_.setColorFilter(getTouchingColorFilter());
            icon_.draw(canvas);
        }
    }

    private void resizeRightArrow(int w, int h, float scale) {
        float left = 565.5f * scale_;
        float top = 64.5f * scale_;
        rightArrow_.reset();
        rightArrow_.moveTo(RIGHT_ARROW[0] * scale + left, RIGHT_ARROW[1] * scale + top);
        // Every later pair becomes a lineTo, and the i + 1 bound stops at the last complete pair;
        // the paint's default fill style closes and fills the outline.
        for (int i = 2; i + 1 < RIGHT_ARROW.length; i += 2) {
            rightArrow_.lineTo(RIGHT_ARROW[i] * scale + left, RIGHT_ARROW[i + 1] * scale + top);
        }
    }

    private void drawRightArrow(Canvas canvas) {
        paint_.setColor(isEnabled() ? 0xFF555555 : 0xFF999999);
        canvas.drawPath(rightArrow_, paint_);
    }

    private void resizeBackground(int w, int h, float scale) {
        // Both background drawables cover the whole view, so swapping them on touch paints the
        // same area.
        rect_.set(0, 0, w, h);
        backgroundDrawableDefault_.setBounds(rect_);
        backgroundDrawableTouching_.setBounds(rect_);
    }

    private void drawBackground(Canvas canvas) {
        (isTouching() ? backgroundDrawableTouching_ : backgroundDrawableDefault_).draw(canvas);
    }

    private ColorFilter getTouchingColorFilter() {
        // Returning null removes the filter, restoring the icon's own colours after release.
        return isTouching() ? TOUCHING_COLOR_FILTER : null;
    }
}
