/*
 * Draws one line of grey status text, scaled from a 582×90 design, that shows either the current
 * search condition or a no-condition message. Layout attributes supply two format patterns and the
 * no-condition text. setSearchCondition picks a pattern and redraws. onMeasure computes the scale,
 * text size and left offset that onDraw uses, so drawing depends on a prior measure pass.
 */
package com.dorritor.global.modules.store_locator.search_list;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.dorritor.global.R;

public class StoreLocatorSearchPanelBottomButton extends View {
    private static final float BASE_WIDTH = 582.0f;
    private static final float BASE_HEIGHT = 90.0f;


    private static final float TEXT1_SIZE = 28.0f;
    private static final float TEXT1_LEFT = 9.0f;
    private static final float TEXT1_BASELINE = BASE_HEIGHT - 32.0f;

    /**
     * Width inside the horizontal padding divided by 582.
     */
    private float ratio_;



    private String message_;

    private String explanationForNoCondition_;
    private String explanationForCondition_;
    private String noCondition_;

    private float text1Size_;
    private float text1Left_;

    private TextPaint paint_ = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private Paint.FontMetrics fontMrx_ = new Paint.FontMetrics();

    public StoreLocatorSearchPanelBottomButton(Context context) {
        super(context);
    }

    public StoreLocatorSearchPanelBottomButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.configureAttributes(attrs);
    }

    public StoreLocatorSearchPanelBottomButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.configureAttributes(attrs);
    }

    private void configureAttributes(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.uniqlo_global);
        // The attributes are read by index 14 to 16. A missing pattern falls back to "%1$s", which
        // just inserts its argument.
        explanationForCondition_ = getStringOrDefault(typedArray, 14, "%1$s");
        noCondition_ = getStringOrDefault(typedArray, 15, "");
        explanationForNoCondition_ = getStringOrDefault(typedArray, 16, "%1$s");
        // The view starts in the no-condition state until setSearchCondition is called.
        message_ = String.format(explanationForNoCondition_, noCondition_);
        // The TypedArray is recycled only after all reads are done.
        typedArray.recycle();
    }


    private String getStringOrDefault(TypedArray typedArray, int resourceId, String defaultValue) {
        String ret = typedArray.getString(resourceId);
        if (null == ret) {
            ret = defaultValue;
        }
        return ret;
    }




    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint_.setColor(0xff666666);

        // The text is cut with an ellipsis so it fits the width left after the left offset.
        CharSequence s = TextUtils.ellipsize(message_, paint_, getMeasuredWidth() - text1Left_, TextUtils.TruncateAt.END);
        // The baseline sits 58 design units down, so at ratio 2 it is at 116 px.
        canvas.drawText(s, 0, s.length(), text1Left_, TEXT1_BASELINE * ratio_, paint_);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int w = MeasureSpec.getSize(widthMeasureSpec);
        // For example, a width of 1200 with 18 px padding on each side gives ratio 2.0 and a
        // height of 180 plus the vertical padding.
        ratio_ = (w - this.getPaddingLeft() - this.getPaddingRight()) / BASE_WIDTH;

        final int h = (int) (BASE_HEIGHT * ratio_) + this.getPaddingTop() + this.getPaddingBottom();
        setMeasuredDimension(w, h);

        // measure at a reference size, then scale so the line height matches TEXT1_SIZE
        paint_.setTextSize(10.f);
        paint_.getFontMetrics(fontMrx_);
        // If the ascent-to-descent span is 12 px at size 10, then at ratio 1 the size becomes
        // 28/12×10 ≈ 23.3, so the line height is 28.
        text1Size_ = TEXT1_SIZE * ratio_ / (fontMrx_.descent - fontMrx_.ascent) * paint_.getTextSize();
        paint_.setTextSize(text1Size_);

        text1Left_ = this.getPaddingLeft() + TEXT1_LEFT * ratio_;
    }

    public void setSearchCondition(String searchCondition) {
        // Null and empty strings both select the no-condition message.
        if(!TextUtils.isEmpty(searchCondition)) {
            message_ = String.format(explanationForCondition_, searchCondition);
        } else {
            message_ = String.format(explanationForNoCondition_, noCondition_);
        }

        // Only a redraw is needed, because the measured size does not depend on the text.
        invalidate();
    }
}
