/*
 * Stacks its visible children vertically below a title band, and scales every size by the view's
 * width divided by a 616-unit design width. onMeasure computes that scale and each child's height.
 * onLayout reuses the scale and the measured heights to place the children at the same offsets.
 * onDraw paints a top border line and the title text in the band above the first child.
 */
package com.dorritor.global.modules.store_locator.store_detail;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.dorritor.global.R;

public class StoreLocatorDetailItemMultiChildrenView extends ViewGroup {
    private Paint mPaint;
    /**
     * Ratio of the current width to the design width; it is 1.0 until the first measure, and
     * onLayout and onDraw read whatever value the last onMeasure left.
     */
    private float mScale;
    private String mTitle;
    private String mBody;

    /**
     * Design units, multiplied by mScale: the first child starts 44 units down, which leaves room
     * for the title that onDraw paints.
     */
    private static final float FIRST_CELL_TOP = 44.f;
    private static final float DEFAULT_CELL_HEIGHT = 44.f;
    private static final float BOTTOM_MARGIN = 9.f;

    private static final float GAP_BETWEEN_CELLS = 5.f;

    private static final float BASE_WIDTH = 616.f;

    public StoreLocatorDetailItemMultiChildrenView(final Context context) {
        super(context);
        mScale = 1.0f;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        initLocal(context);
    }

    public StoreLocatorDetailItemMultiChildrenView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        mScale = 1.0f;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        initLocal(context);
        initFromAttributes(context, attrs);
    }

    public StoreLocatorDetailItemMultiChildrenView(final Context context, final AttributeSet attrs,
            final int defStyle) {
        super(context, attrs, defStyle);
        mScale = 1.0f;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        initLocal(context);
        initFromAttributes(context, attrs);
    }

    private void initLocal(final Context context) {
        // ViewGroups skip onDraw by default; clearing this flag lets the border and title be
        // painted.
        setWillNotDraw(false);
    }

    private void initFromAttributes(final Context context, final AttributeSet attrs) {
        // Read only when attributes are supplied; with the single-argument constructor mTitle
        // stays null until setTitle is called.
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.uniqlo_global);
        mTitle = typedArray.getString(22);
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        final int w = MeasureSpec.getSize(widthMeasureSpec);

        // Example: a 308-pixel width gives mScale 0.5, so the first cell starts at 22 pixels and
        // fixed-height cells are 22 pixels tall. The width spec's mode is ignored.
        mScale = w / BASE_WIDTH;

        int h = (int) (FIRST_CELL_TOP * mScale);
        final int count = getChildCount();
        for (int idx = 0; idx < count; idx++) {
            final View child = getChildAt(idx);
            if (child.getVisibility() != View.GONE) {
                final int childWidthSpec = MeasureSpec.makeMeasureSpec(w,
                        MeasureSpec.EXACTLY);

                int childHeightSpec;
                final int paramsHeight = child.getLayoutParams().height;
                // Children asking for WRAP_CONTENT get an unbounded height; any other height,
                // including an exact value, is replaced by the scaled default cell height.
                if (paramsHeight == LayoutParams.WRAP_CONTENT) {
                    childHeightSpec = MeasureSpec.makeMeasureSpec(0,
                            MeasureSpec.UNSPECIFIED);
                } else {
                    childHeightSpec = MeasureSpec.makeMeasureSpec(
                            (int) (DEFAULT_CELL_HEIGHT * mScale), MeasureSpec.EXACTLY);
                }

                child.measure(childWidthSpec, childHeightSpec);

                // The gap is added after every visible child, including the last, and the compound
                // assignment truncates the float sum back to int on each step.
                h += child.getMeasuredHeight() + (GAP_BETWEEN_CELLS * mScale);
            }
        }

        // Total height is the scaled top, plus each child's height and gap, plus the scaled bottom
        // margin; with no visible children it is just the top and bottom margins.
        h += (BOTTOM_MARGIN * mScale);

        setMeasuredDimension(w, h);
    }

    @Override
    protected void onLayout(final boolean changed, final int l, final int t, final int r, final int b) {
        // Mirrors onMeasure's offsets so children land where their heights were counted; each
        // child spans from x=0 to its measured width, the full width given in onMeasure.
        int top = (int) (FIRST_CELL_TOP * mScale);

        final int count = getChildCount();
        for (int idx = 0; idx < count; idx++) {
            final View child = getChildAt(idx);
            if (child.getVisibility() != View.GONE) {
                child.layout(0, top, child.getMeasuredWidth(),
                        top + child.getMeasuredHeight());

                // The same int truncation as in onMeasure keeps the positions in step with the
                // measured total.
                top += child.getMeasuredHeight() + (GAP_BETWEEN_CELLS * mScale);
            }
        }
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        mPaint.setColor(0xFFEEEEEE);
        // The border height is truncated to int, so below an mScale of 0.5 it becomes zero and no
        // line shows.
        canvas.drawRect(0, 0, getMeasuredWidth(), (int) (2.f * mScale), mPaint);

        mPaint.setTextSize(20.4086f * mScale);
        mPaint.setColor(0xFF777777);
        // The baseline sits about 37 units down inside the 44-unit band; mTitle must be set before
        // the first draw because drawText receives it directly.
        canvas.drawText(mTitle, 23.6367f * mScale, 37.4419f * mScale, mPaint);
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(final String title) {
        mTitle = title;
    }

    public String getBody() {
        return mBody;
    }

    public void setBody(final String body) {
        mBody = body;
    }
}
