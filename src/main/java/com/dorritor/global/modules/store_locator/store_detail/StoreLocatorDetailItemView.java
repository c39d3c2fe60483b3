/*
 * Draws a title over a wrapped body text, with a top border line and an optional right-pointing
 * arrow, all scaled from a 612-unit design width. setTitle and setBody rebuild StaticLayouts at
 * design size, and onMeasure derives the height from the body layout. onSizeChanged rebuilds the
 * arrow path in pixels, and onDraw draws the text under a canvas scale. When the arrow is visible,
 * pressing the view fills its background until the touch ends.
 */
package com.dorritor.global.modules.store_locator.store_detail;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class StoreLocatorDetailItemView extends View {

    private static final float BASE_WIDTH = 612.f;

    private static final float RIGHT_ARROW_HEIGHT = 30.f;

    /**
     * In design units; the canvas transform in onDraw scales it together with the text.
     */
    private static final Rect BORDER_LINE = new Rect(0, 0, (int) BASE_WIDTH, 2);

    private static final ColorFilter COLOR_FILTER = new PorterDuffColorFilter(0xFFCCCCCC,
            PorterDuff.Mode.MULTIPLY);

    private String title_;

    private String body_;

    private StaticLayout titleLayout_;

    private StaticLayout bodyLayout_;

    private TextPaint titlePaint_;

    private TextPaint bodyPaint_;

    private Paint paint_;

    /**
     * Set in onMeasure and read by onSizeChanged and onDraw after measuring.
     */
    private float ratio_;

    private boolean rightArrowVisible_;

    private final Path rightArrow_;

    private boolean touched_;

    public StoreLocatorDetailItemView(final Context context) {
        super(context);

        titlePaint_ = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        bodyPaint_ = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint_ = new Paint(Paint.ANTI_ALIAS_FLAG);
        title_ = "";
        body_ = "";

        titlePaint_.setTextSize(20.4086f);
        titlePaint_.setColor(0xFF777777);

        bodyPaint_.setTextSize(21.8167f);
        bodyPaint_.setColor(0xFF444444);

        rightArrowVisible_ = false;
        rightArrow_ = new Path();

        init();
    }

    public StoreLocatorDetailItemView(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        titlePaint_ = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        bodyPaint_ = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint_ = new Paint(Paint.ANTI_ALIAS_FLAG);
        title_ = "";
        body_ = "";

        titlePaint_.setTextSize(20.4086f);
        titlePaint_.setColor(0xFF777777);

        bodyPaint_.setTextSize(21.8167f);
        bodyPaint_.setColor(0xFF444444);

        rightArrowVisible_ = false;
        rightArrow_ = new Path();

        init();
    }

    public StoreLocatorDetailItemView(final Context context, final AttributeSet attrs,
            final int defStyle) {
        super(context, attrs, defStyle);

        titlePaint_ = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        bodyPaint_ = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint_ = new Paint(Paint.ANTI_ALIAS_FLAG);
        title_ = "";
        body_ = "";

        titlePaint_.setTextSize(20.4086f);
        titlePaint_.setColor(0xFF777777);

        bodyPaint_.setTextSize(21.8167f);
        bodyPaint_.setColor(0xFF444444);

        rightArrowVisible_ = false;
        rightArrow_ = new Path();

        init();
    }

    /**
     * Requires a String tag at construction, since setTitle rejects null. The empty body makes
     * sure bodyLayout_ exists before the first measure.
     */
    public void init() {
        setTitle((String) getTag());
        setBody(new String());
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        // The pressed fill covers the whole canvas before scaling, and it only appears on items
        // that show the arrow.
        if (touched_ && isRightArrowVisible()) {
            // The filter then also applies to the border and the arrow, which are drawn with
            // paint_ below.
            paint_.setColorFilter(COLOR_FILTER);
            canvas.drawColor(0xFFCCCCCC);
        } else {
            paint_.setColorFilter(null);
        }

        canvas.save();

        // Everything until the matching restore is in design units; for example, a ratio_ of 0.5
        // halves both the text positions and the font sizes.
        canvas.scale(ratio_, ratio_);

        paint_.setColor(0xFFEEEEEE);
        canvas.drawRect(BORDER_LINE, paint_);

        canvas.save();
        // Title and body each translate inside their own save/restore, so their offsets of 28 and
        // 56 units don't accumulate.
        canvas.translate(23.4175f, 28.f);
        titleLayout_.draw(canvas);
        canvas.restore();

        canvas.save();
        canvas.translate(24.417f, 56.f);
        bodyLayout_.draw(canvas);
        canvas.restore();

        canvas.restore();

        // The arrow is drawn after the restore because its path is already in pixels.
        if (rightArrowVisible_) {
            paint_.setColor(0xFF666666);
            canvas.drawPath(rightArrow_, paint_);
        }
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {

        final int w = MeasureSpec.getSize(widthMeasureSpec);
        ratio_ = w / BASE_WIDTH;

        // Height is 58 units above the body, plus the body layout's height, plus 26 units below,
        // all scaled; the title's height is not counted. Example: ratio 0.5 with a 100-unit body
        // gives 29, then 79, then 92.
        int h = (int) (58.f * ratio_);
        h = (int) (h + (ratio_ * bodyLayout_.getHeight()));
        h = (int) (h + (26.f * ratio_));

        setMeasuredDimension(w, h);
    }

    @Override
    protected void onSizeChanged(final int w, final int h, final int ow, final int oh) {
        // The path is reset on each size change so only the current arrow outline remains in it.
        super.onSizeChanged(w, h, ow, oh);

        // The arrow box starts 50 units from the right edge and is vertically centered on its
        // 30-unit height.
        float left = w - 50.f * ratio_;
        float top = (h - RIGHT_ARROW_HEIGHT * ratio_) / 2;

        rightArrow_.reset();
        // The points are in design units, scaled and then offset from the box corner; the tip sits
        // at mid-height, about 15 units down.
        rightArrow_.moveTo(left + 5.651f * ratio_, top + 1.990f * ratio_);
        rightArrow_.lineTo(left + 1.151f * ratio_, top + 6.490f * ratio_);
        rightArrow_.lineTo(left + 9.651f * ratio_, top + 14.990f * ratio_);
        rightArrow_.lineTo(left + 1.151f * ratio_, top + 23.490f * ratio_);
        rightArrow_.lineTo(left + 5.651f * ratio_, top + 27.990f * ratio_);
        rightArrow_.lineTo(left + 18.651f * ratio_, top + 14.990f * ratio_);
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        // Only down, up and cancel change the pressed state; passing the event to super keeps
        // normal click handling, so a click listener still fires.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setTouched(true);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setTouched(false);
                invalidate();
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    public String getTitle() {
        return title_;
    }

    public void setTitle(final String title) {
        if (null == title) {
            throw new NullPointerException();
        }
        title_ = title;
        // Wraps at 560 design units, inside the 612-unit width after the left offset; the setter
        // only rebuilds the layout and doesn't request a new measure.
        titleLayout_ = new StaticLayout(title, titlePaint_, 560,
                Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
    }

    public String getBody() {
        return body_;
    }

    public void setBody(final String body) {
        if (null == body) {
            throw new NullPointerException();
        }
        body_ = body;
        // Body lines get 10 units of extra spacing, and the resulting layout height drives
        // onMeasure.
        bodyLayout_ = new StaticLayout(body, bodyPaint_, 560,
                Layout.Alignment.ALIGN_NORMAL, 1.0f, 10.0f, false);
    }

    public boolean isRightArrowVisible() {
        return rightArrowVisible_;
    }

    /**
     * Redraws only; the arrow path itself is built in onSizeChanged.
     */
    public void setRightArrowVisible(final boolean rightArrowVisible) {
        rightArrowVisible_ = rightArrowVisible;
        invalidate();
    }

    public boolean isTouched() {
        return touched_;
    }

    /**
     * Only stores the flag; onTouchEvent calls invalidate after it.
     */
    public void setTouched(final boolean touched) {
        touched_ = touched;
    }
}
