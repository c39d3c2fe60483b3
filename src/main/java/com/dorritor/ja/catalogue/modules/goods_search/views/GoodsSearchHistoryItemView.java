/*
 * Custom-drawn row for one search-history entry. The row is scaled from a 640 by 90 design grid to
 * the width it is given. Measuring sets the scale, a size change places the optional icon, and
 * drawing paints a white background, the icon and an ellipsized text. A touch flag, set from touch
 * events, darkens the row with a light-grey multiply filter while pressed.
 */
package com.dorritor.ja.catalogue.modules.goods_search.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dorritor.global.R;

public class GoodsSearchHistoryItemView extends View {
    private static final float BASE_WIDTH = 640;
    private static final float BASE_HEIGHT = 90;
    private static final ColorFilter TOUCHING_COLOR_FILTER = new PorterDuffColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
    /**
     * Pixels per design unit. It is set in onMeasure, and the icon bounds and text metrics depend
     * on it.
     */
    private float scale_ = 1;
    private Drawable iconDrawable_;
    private TextPaint paint_ = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Rect rect_ = new Rect();

    private String text_;

    /**
     * This constructor reads no attributes, so the icon stays null until setIconDrawable is
     * called.
     */
    public GoodsSearchHistoryItemView(Context context) {
        super(context);
    }

    public GoodsSearchHistoryItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFromAttributes(context, attrs);
    }

    public GoodsSearchHistoryItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initFromAttributes(context, attrs);
    }

    private void initFromAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.uniqlo_global);
        // index of the icon attribute within uniqlo_global
        iconDrawable_ = a.getDrawable(32);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The height spec is ignored, so the row keeps the 90:640 ratio. For example, width 1080
        // gives scale 1.6875 and height (int)151.875 = 151.
        scale_ = width / BASE_WIDTH;
        int height = (int) (BASE_HEIGHT * scale_);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resizeIcon();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The filter is set on the shared paint, so the text drawn later with the same paint is
        // also darkened while pressed.
        paint_.setColorFilter(isTouchDown() ? TOUCHING_COLOR_FILTER : null);
        paint_.setColor(Color.WHITE);
        canvas.drawRect(0, 0, getMeasuredWidth(), getMeasuredHeight(), paint_);
        drawIcon(canvas);
        drawText(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                setTouchDown(true);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setTouchDown(false);
                break;
        }
        // Touch state is recorded, but the event is still passed to View, so standard click
        // handling keeps working.
        return super.onTouchEvent(event);
    }

    private boolean touchDown_ = false;

    public boolean isTouchDown() {
        return touchDown_;
    }

    public void setTouchDown(boolean touchDown) {
        this.touchDown_ = touchDown;
        invalidate();
    }

    /**
     * Bounds are set only here, from onSizeChanged. At scale 1.6875 the icon is 54 px square with
     * its top-left corner at (42, 50).
     */
    private void resizeIcon() {
        if (iconDrawable_ != null) {
            rect_.left = (int) (25.2222f * scale_);
            rect_.top = (int) (30.0926f * scale_);
            rect_.right = rect_.left + (int) (32f * scale_);
            rect_.bottom = rect_.top + (int) (32f * scale_);
            iconDrawable_.setBounds(rect_);
        }
    }

    private void drawText(Canvas canvas) {
        if (text_ != null) {
            paint_.setColor(Color.BLACK);
            // The text size is 28 design units and the width is capped at 540 units before an
            // ellipsis. At scale 1.6875 that is 47.25 px text in at most 911.25 px.
            paint_.setTextSize(28 * scale_);
            CharSequence truncatedText = TextUtils.ellipsize(text_, paint_, 540 * scale_, TextUtils.TruncateAt.END);
            // The coordinates are the start of the baseline, not the top of the text, placed right
            // of the icon.
            canvas.drawText(truncatedText, 0, truncatedText.length(), 73.1118f * scale_, 53.304f * scale_, paint_);
        }
    }

    private void drawIcon(Canvas canvas) {
        if (iconDrawable_ != null) {
            iconDrawable_.setColorFilter(isTouchDown() ? TOUCHING_COLOR_FILTER : null);
            iconDrawable_.draw(canvas);
        }
    }

    public String getText() {
        return text_;
    }

    public void setText(String text) {
        this.text_ = text;
        invalidate();
    }

    public Drawable getIconDrawable() {
        return iconDrawable_;
    }

    public void setIconDrawable(Drawable iconDrawable) {
        this.iconDrawable_ = iconDrawable;
        invalidate();
    }
}
