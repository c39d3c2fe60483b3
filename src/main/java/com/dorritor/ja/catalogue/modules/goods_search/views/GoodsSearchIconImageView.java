/*
 * ImageView that tints its drawable light grey while pressed. Touch events set and clear a flag,
 * which applies or removes a multiply color filter on the current drawable, then hand the event on
 * to ImageView.
 */
package com.dorritor.ja.catalogue.modules.goods_search.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class GoodsSearchIconImageView extends ImageView {
    private static final ColorFilter TOUCHED_COLOR_FILTER = new PorterDuffColorFilter(Color.LTGRAY,
            PorterDuff.Mode.MULTIPLY);
    private boolean touched_ = false;

    public GoodsSearchIconImageView(Context context) {
        super(context);
    }

    public GoodsSearchIconImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodsSearchIconImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                setTouched(true);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setTouched(false);
                break;
        }
        // Delegating keeps the view's normal click handling after recording the pressed state.
        return super.onTouchEvent(event);
    }

    public boolean isTouched() {
        return touched_;
    }

    private void setTouched(boolean touched) {
        this.touched_ = touched;
        if (getDrawable() != null) {
            // The filter is applied to whatever drawable is set at touch time. With no drawable,
            // only the flag changes.
            getDrawable().setColorFilter(touched ? TOUCHED_COLOR_FILTER : null);
        }
        invalidate();
    }
}
