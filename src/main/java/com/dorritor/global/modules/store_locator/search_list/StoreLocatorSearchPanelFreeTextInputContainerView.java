/*
 * Draws a search-box frame scaled from a 640×100 design: a grey background with thin borders, the
 * megane drawable on the left, and a round clear button with an X on the right. Child views are
 * laid out in a strip that starts 72 design units in. onMeasure sets ratio_ and the drawable's
 * bounds, onSizeChanged rebuilds the X from that ratio, and onDraw uses both. Touches at the right
 * end drive the clear button's pressed state and click listener. An added focusable placeholder
 * child takes focus when clearFocus is called.
 */
package com.dorritor.global.modules.store_locator.search_list;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dorritor.global.R;

public class StoreLocatorSearchPanelFreeTextInputContainerView extends ViewGroup {
    private static final float BASE_WIDTH = 640.0f;
    private static final float BASE_HEIGHT = 100.0f;

    private static final float CHILD_LEFT = 72.0f;
    private static final float CHILD_WIDTH = 500.0f;
    private static final float CHILD_HEIGHT = 86.0f;


    private float ratio_ = 1;

    private Drawable megane_;
    private final Rect meganeBounds_ = new Rect();

    private View dummy_;
    private Rect rect_ = new Rect();

    private Paint paint_ = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Path clearButtonPath_ = new Path();

    private boolean isClearButtonPressed_;
    private OnClickListener onClearButtonClickedListener_;

    public StoreLocatorSearchPanelFreeTextInputContainerView(Context context) {
        super(context);

        init(context);
    }

    public StoreLocatorSearchPanelFreeTextInputContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    public StoreLocatorSearchPanelFreeTextInputContainerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init(context);
    }

    private void init(Context context) {
        // A ViewGroup skips onDraw by default, so drawing must be enabled for the frame and button
        // to appear.
        setWillNotDraw(false);
        megane_ = context.getResources().getDrawable(R.drawable.megane);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        initDummyView();
    }

    // focusable placeholder that takes the focus when clearFocus() is called
    private void initDummyView() {
        dummy_ = new View(getContext());
        dummy_.setLayoutParams(generateDefaultLayoutParams());
        dummy_.setFocusable(true);
        dummy_.setFocusableInTouchMode(true);
        // Because it is added after inflation, the placeholder is measured and laid out like every
        // other child.
        this.addView(dummy_);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The background fills the area inside the padding.
        rect_.left = this.getPaddingLeft();
        rect_.right = this.getMeasuredWidth() - this.getPaddingRight();
        rect_.top = this.getPaddingTop();
        rect_.bottom = this.getMeasuredHeight() - this.getPaddingBottom();

        paint_.setColor(0xffeeeeee);
        canvas.drawRect(rect_, paint_);


        // top
        rect_.left = this.getPaddingLeft();
        rect_.right = this.getMeasuredWidth() - this.getPaddingRight();
        rect_.top = this.getPaddingTop();
        // The top edge is two 1 px lines, the darker one first.
        rect_.bottom = rect_.top + 1;

        paint_.setColor(0xFFcbcbcb);
        canvas.drawRect(rect_, paint_);

        rect_.top += 1;
        rect_.bottom = rect_.top + 1;

        paint_.setColor(0xFFe3e3e3);
        canvas.drawRect(rect_, paint_);



        // left
        rect_.left = this.getPaddingLeft();
        rect_.right = rect_.left + 1;
        rect_.top = this.getPaddingTop();
        rect_.bottom = this.getMeasuredHeight() - this.getPaddingBottom();

        paint_.setColor(0xFFe3e3e3);
        canvas.drawRect(rect_, paint_);

        // right
        rect_.left = this.getMeasuredWidth() - 1 - this.getPaddingRight();
        rect_.right = rect_.left + 1;
        rect_.top = this.getPaddingTop();
        rect_.bottom = this.getMeasuredHeight() - this.getPaddingBottom();
        paint_.setColor(0xFFe3e3e3);
        canvas.drawRect(rect_, paint_);


        // Its bounds were set in onMeasure.
        megane_.draw(canvas);


        canvas.save();
        // The button's origin is 48 units left of the right padding edge and 27 units down. The
        // circle is centred at about (19,19) with radius 18.6, so it spans roughly 0.4 to 37.6
        // units.
        canvas.translate(this.getMeasuredWidth() - (this.getPaddingRight() + 48.0f * ratio_), this.getPaddingTop() + 27.0f * ratio_);
        paint_.setColor(isClearButtonPressed() ? 0xFF888888 : 0xFFA6A6A6);
        canvas.drawCircle(18.998f * ratio_, 18.998f * ratio_, 18.641f * ratio_, paint_);

        paint_.setColor(0xFFffffff);
        // The path was built at the same ratio, so the X sits inside the circle.
        canvas.drawPath(clearButtonPath_, paint_);
        canvas.restore();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // All visible children share one left edge. Each is centred on the design height, so at
        // ratio 1 a child 86 px tall gets a top of padding plus 7.
        int childLeft = this.getPaddingLeft() + (int) (CHILD_LEFT * ratio_);

        for (int index = 0; index < getChildCount(); index++) {
            final View child = getChildAt(index);
            if (child.getVisibility() != GONE) {
                final int childTop = (int) (this.getPaddingTop() + (BASE_HEIGHT * ratio_ - child.getMeasuredHeight()) / 2.0f);
                child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int w = MeasureSpec.getSize(widthMeasureSpec);
        // Unlike the bottom button, the ratio includes the padding. A width of 1280 gives ratio 2
        // and a height of 200.
        ratio_ = w / BASE_WIDTH;

        final int h = (int) (BASE_HEIGHT * ratio_);
        setMeasuredDimension(w, h);

        final int childWidth = (int) (CHILD_WIDTH * ratio_);

        final int childHeight = (int) (CHILD_HEIGHT * ratio_);

        // Each child, including the placeholder, is forced to exactly 500×86 design units.
        measureChildren(MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY));

        meganeBounds_.left = (int) (this.getPaddingLeft() + 10.0f * ratio_);
        meganeBounds_.right = (int) (meganeBounds_.left + 48.0f * ratio_);
        // The icon is 48 units square, 10 units in from the left and centred vertically in the
        // measured height.
        meganeBounds_.top = this.getPaddingTop() + (int) ((h - 48.0f * ratio_) / 2.0f);
        meganeBounds_.bottom = (int) (meganeBounds_.top + 48.0f * ratio_);
        megane_.setBounds(meganeBounds_);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // onMeasure has already set ratio_ by this point, so the X matches the current scale. It
        // is rebuilt only when the size changes.
        resetClearButtonPath(ratio_);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = true;
        // touches in the right-hand square act on the clear button
        if (event.getX() > (this.getMeasuredWidth() - this.getMeasuredHeight())) {
            // Moves and any other actions inside the zone are ignored but still reported as
            // handled.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    this.setClearButtonPressed(true);
                    break;
                case MotionEvent.ACTION_UP:
                    this.setClearButtonPressed(false);

                    if (null != this.onClearButtonClickedListener_) {
                        this.onClearButtonClickedListener_.onClick(this);
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    this.setClearButtonPressed(false);
                    break;
            }
        } else {
            // Touches outside the zone get View's default handling.
            handled = super.onTouchEvent(event);
        }
        return handled;
    }

    public OnClickListener getOnClearButtonClickedListener() {
        return onClearButtonClickedListener_;
    }

    public void setOnClearButtonClickedListener(OnClickListener onClearButtonClickedListener) {
        this.onClearButtonClickedListener_ = onClearButtonClickedListener;
    }

    public boolean isClearButtonPressed() {
        return isClearButtonPressed_;
    }

    public void setClearButtonPressed(boolean isClearButtonPressed) {
        this.isClearButtonPressed_ = isClearButtonPressed;
        // The redraw switches the circle between its pressed and normal colours.
        this.invalidate();
    }


    // builds the "x" shape drawn on the clear button
    private void resetClearButtonPath(float scale) {
        clearButtonPath_.reset();
        // The twelve points outline two crossing bars about 2 units thick, spanning 10 to 28
        // units, inside the circle drawn at the same origin.
        clearButtonPath_.moveTo(12.0f * scale, 10.0f * scale);
        clearButtonPath_.lineTo(10.0f * scale, 12.0f * scale);
        clearButtonPath_.lineTo(17.0f * scale, 19.0f * scale);
        clearButtonPath_.lineTo(10.0f * scale, 26.0f * scale);
        clearButtonPath_.lineTo(12.0f * scale, 28.0f * scale);
        clearButtonPath_.lineTo(19.0f * scale, 21.0f * scale);
        clearButtonPath_.lineTo(26.0f * scale, 28.0f * scale);
        clearButtonPath_.lineTo(28.0f * scale, 26.0f * scale);
        clearButtonPath_.lineTo(21.0f * scale, 19.0f * scale);
        clearButtonPath_.lineTo(28.0f * scale, 12.0f * scale);
        clearButtonPath_.lineTo(26.0f * scale, 10.0f * scale);
        clearButtonPath_.lineTo(19.0f * scale, 17.0f * scale);
    }

    @Override
    public void clearFocus() {
        // Instead of the default behaviour, focus moves to the placeholder child, which takes it
        // off any focused input child.
        if (null != dummy_) {
            dummy_.requestFocus();
        }
    }
}
