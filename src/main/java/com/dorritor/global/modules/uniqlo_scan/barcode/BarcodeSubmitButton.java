/*
 * Text view that draws two optional attribute drawables behind its text: a border filling the
 * whole view and an image inset 4 pixels on each side. It sets the drawables' state sets itself
 * through changeStateSet, called from setEnabled and onTouchEvent, rather than from the view's own
 * drawable state, and redraws after each change.
 */
package com.dorritor.global.modules.uniqlo_scan.barcode;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import com.dorritor.global.R;

public class BarcodeSubmitButton extends TextView {

    private Drawable backgroundBorder_;
    private Drawable backgroundImage_;

    /**
     * State sets handed to the drawables: enabled only, empty for disabled, and enabled plus
     * pressed; a state list drawable picks its item by matching these.
     */
    private static final int[] STATE_NORMAL = new int[]{
        android.R.attr.state_enabled
    };
    private static final int[] STATE_DISABLED = new int[]{};


    private static final int[] STATE_PRESSED = new int[]{
        android.R.attr.state_enabled,
        android.R.attr.state_pressed,
    };

    public BarcodeSubmitButton(Context context) {
        super(context);
    }

    public BarcodeSubmitButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        configureAttributes(context, attrs);
    }

    public BarcodeSubmitButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        configureAttributes(context, attrs);
    }

    private void configureAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(
                attrs, R.styleable.BarcodeSubmitButton
        );

        backgroundBorder_ = typedArray.getDrawable(0);
        backgroundImage_ = typedArray.getDrawable(1);

        typedArray.recycle();

        // Starts both drawables in the enabled-only state, the same set as STATE_NORMAL.
        int[] stateNormal = new int[] {
                android.R.attr.state_enabled
        };
        if (backgroundBorder_ != null) {
            backgroundBorder_.setState(stateNormal);
        }

        if (backgroundImage_ != null) {
            backgroundImage_.setState(stateNormal);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        if (backgroundBorder_ != null) {
            backgroundBorder_.setBounds(0, 0, w, h);
        }

        if (backgroundImage_ != null) {
            // Example: a 200 by 60 view gives the image bounds 4,4 to 196,56, so the border shows
            // in a 4-pixel frame around it.
            backgroundImage_.setBounds(4, 4, w - 4, h - 4);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Backgrounds are drawn before super.onDraw so the text lands on top of them.
        if (backgroundBorder_ != null) {
            backgroundBorder_.draw(canvas);
        }
        if (backgroundImage_ != null) {
            backgroundImage_.draw(canvas);
        }
        super.onDraw(canvas);
    }

    private void changeStateSet(int[] stateSet) {
        if (backgroundBorder_ != null) {
            backgroundBorder_.setState(stateSet);
            backgroundBorder_.invalidateSelf();
        }
        if (backgroundImage_ != null) {
            backgroundImage_.setState(stateSet);
            backgroundImage_.invalidateSelf();
        }
        // The view's own invalidate makes the redraw happen whether or not the drawables have a
        // callback attached.
        invalidate();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        changeStateSet(enabled ? STATE_NORMAL : STATE_DISABLED);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only down and up change the look; other actions, and all events while disabled, leave
        // the state as it is, and every event still goes to TextView for click handling.
        if (isEnabled()) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                changeStateSet(STATE_PRESSED);
            }
            else if (event.getAction() == MotionEvent.ACTION_UP) {
                changeStateSet(STATE_NORMAL);
            }
        }

        return super.onTouchEvent(event);
    }

}
