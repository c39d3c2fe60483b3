/*
 * Draws a settings row like SettingsArrowButton but without the chevron and without any pressed
 * look: one or two lines of text over a background, scaled from a 640 by 102 design to the view's
 * width. onMeasure sets the ratio and height and hands the ratio to a SettingsButtonHelper.
 * onSizeChanged lets the helper place the background, and onDraw paints the untouched background
 * and the text.
 */
package com.dorritor.global.modules.settings;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dorritor.global.R;

public class SettingsButton extends View {

    private static final float BASE_WIDTH = 640.0f;
    private static final float BASE_HEIGHT = 102.0f;
    private static final PorterDuffColorFilter COLOR_FILTER = new PorterDuffColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);

    /**
     * Width over 640 from onMeasure; 0 before the first measure.
     */
    private float ratio_ = 0.0f;
    private TextPaint paint_ = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private String[] text_ = new String[] {"", ""};
    private SettingsButtonHelper helper_;

    public SettingsButton(Context context) {
        super(context);

        init();
    }

    public SettingsButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
        configureAttributes(attrs);
    }

    public SettingsButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init();
        configureAttributes(attrs);
    }

    private void init() {
        helper_ = new SettingsButtonHelper(getContext());
    }

    private void configureAttributes(AttributeSet attrs) {
        final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.uniqlo_global);
        // A null attribute value keeps the two empty lines.
        String text = a.getString(14);
        a.recycle();

        if (text != null) {
            setText(text);
        }
    }

    /**
     * Only the first two newline-separated lines are kept. A later shorter text clears the
     * previous second line.
     */
    public void setText(String text) {
        if (text == null) {
            throw new NullPointerException();
        }

        String[] lines = text.split("\n");
        for (int i = 0; i < text_.length; i++) {
            text_[i] = i < lines.length ? lines[i] : "";
        }

        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec);
        // Height follows the width only; for example, a width of 720 gives ratio 1.125 and height
        // (int) 114.75 = 114.
        ratio_ = w / BASE_WIDTH;
        int h = (int) (BASE_HEIGHT * ratio_);
        setMeasuredDimension(w, h);

        helper_.setRatio(ratio_);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // The helper reads the ratio set in onMeasure, which runs before this.
        helper_.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 背景は常に非タッチ状態で描画する
        helper_.drawBackground(canvas, false);

        // drawTextsFromBaseImage
        paint_.setColor(0xFF222222);
        paint_.setTextSize(26.8943f * ratio_);

        Paint.FontMetrics fm = paint_.getFontMetrics();
        // For two lines, each baseline is shifted by half the font height minus the descent, so
        // the text box centers on y = 30.5 and 66.5 design units. A single line sits on baseline
        // 63.
        float fontHeight = fm.descent - fm.ascent;
        if (TextUtils.isEmpty(text_[1])) {
            canvas.drawText(text_[0], 37.5f * ratio_, 63.0f * ratio_, paint_); // one line text
        } else {
            canvas.drawText(text_[0], 37.5f * ratio_, 30.5f * ratio_ + fontHeight / 2.0f - fm.descent, paint_); // two lines text
            canvas.drawText(text_[1], 37.5f * ratio_, 66.5f * ratio_ + fontHeight / 2.0f - fm.descent, paint_); // two lines text
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both branches only request a redraw; onDraw uses no touch state, and the result comes
        // from View.onTouchEvent.
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            invalidate();
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            invalidate();
            break;
        }

        return super.onTouchEvent(event);
    }
}
