/*
 * Navigation bar for the search modal, scaled from a 640 by 88 design grid. onMeasure sets the
 * scale, computes the rounded input box and sizes the two children found after inflation, the
 * input text view and the cancel button. onLayout places them from the rectangles and sizes stored
 * during measuring. onDraw paints a solid background and the rounded box behind the input, so
 * measuring must run before layout and drawing.
 */
package com.dorritor.ja.catalogue.modules.goods_search.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorritor.ja.catalogue.R;

public class GoodsSearchNavigationBarView extends ViewGroup {

    private static final float BASE_WIDTH = 640;
    private static final float BASE_HEIGHT = 88;
    private float scale_ = 1;

    private Paint paint_ = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF rectF_ = new RectF();
    private Rect inputViewRect_ = new Rect();
    private TextView cancelButton_;
    private TextView inputView_;

    public GoodsSearchNavigationBarView(Context context) {
        super(context);
        init();
    }

    public GoodsSearchNavigationBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFromAttributes(context, attrs);
        init();
    }

    public GoodsSearchNavigationBarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initFromAttributes(context, attrs);
        init();
    }

    private void init() {
        // ViewGroups skip onDraw by default, and the background and rounded box would not appear
        // without this call.
        setWillNotDraw(false);
    }

    private void initFromAttributes(Context context, AttributeSet attrs) {

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        inputView_ = (TextView) findViewById(R.id.search_input_area);
        cancelButton_ = (TextView) findViewById(R.id.btn_cancel);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The height comes from the width alone, ignoring the height spec. At width 640 the scale
        // is 1 and the height is 88; at 1080 it is (int)148.5 = 148.
        scale_ = width / BASE_WIDTH;
        int height = (int) (BASE_HEIGHT * scale_);
        setMeasuredDimension(width, height);
        calculateInputAreaRectangle();

        measureInputView();
        measureCancelButton(cancelButton_, scale_);
    }

    /**
     * A float rectangle is kept for the rounded box drawn in onDraw. At scale 1 it spans x
     * 15.5–455.5 and y 12.5–76.5.
     */
    private void calculateInputAreaRectangle() {
        rectF_.left = 15.5f * scale_;
        rectF_.top = 12.5f * scale_;
        rectF_.right = rectF_.left + 440f * scale_;
        rectF_.bottom = rectF_.top + 64 * scale_;
    }

    private void measureInputView() {
        if (inputView_ != null) {
            inputView_.setTextSize(TypedValue.COMPLEX_UNIT_PX, 32.2353f * scale_);
            // The input view is inset 20 units inside the box and is 400 units wide, with the
            // box's top and bottom truncated to ints. At scale 1 that gives (35, 12)–(435, 76).
            inputViewRect_.left = (int) (rectF_.left + 20 * scale_);
            inputViewRect_.top = (int) rectF_.top;
            inputViewRect_.right = (int) (inputViewRect_.left + 400 * scale_);
            inputViewRect_.bottom = (int) rectF_.bottom;
            inputView_.measure(MeasureSpec.makeMeasureSpec(inputViewRect_.width(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(inputViewRect_.height(), MeasureSpec.EXACTLY));
        }
    }

    private void measureCancelButton(TextView cancelButton, float scale) {
        if (cancelButton != null) {
            cancelButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f * scale);
            // The cancel button is 156 units wide and as tall as the bar; this reads the height
            // just set by setMeasuredDimension.
            final int width = (int) (156f * scale);
            cancelButton.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        layoutInputView(inputView_, inputViewRect_);
        layoutCancelButton(cancelButton_, scale_);
    }

    private void layoutInputView(View view, Rect rect) {
        if (view != null) {
            view.layout(rect.left, rect.top, rect.right, rect.bottom);
        }
    }

    private void layoutCancelButton(View cancel, float scale) {
        if (cancel != null) {
            // It starts 470 units from the left, at the top edge. At scale 1 it spans x 470–626.
            int left = (int) (470f * scale);
            int top = (int) (0f * scale);
            int right = left + cancel.getMeasuredWidth();
            int bottom = top + cancel.getMeasuredHeight();
            cancel.layout(left, top, right, bottom);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The whole background is filled with one color, then the input box is drawn over it as a
        // rounded rectangle with a 12-unit corner radius.
        canvas.drawColor(0xFFFF0000);

        paint_.setColor(0xFF990000);
        canvas.drawRoundRect(rectF_, scale_ * 12, scale_ * 12, paint_);
    }

}
