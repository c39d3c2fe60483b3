/*
 * Draws a red scan guide: three horizontal bars stacked around the vertical middle of the padded
 * area, plus four short vertical ticks at the ends of the outer bars that form corner brackets.
 * The constructors set defaults, and when attributes are given they override the bar thicknesses
 * and width percentages from the styleable array. onMeasure derives the tick length from the
 * width, and onSizeChanged turns all of these values into the seven Rect fields. onDraw only
 * paints those rects, so a geometry change shows only after the next size change, not on the next
 * draw.
 */
package com.dorritor.global.modules.uniqlo_scan.barcode;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.dorritor.global.R;

public class BarcodeScanMarker extends View {

    /**
     * Shared fill paint for all seven rects; init sets its color and style once.
     */
    private Paint paint_;
    /**
     * Index 0 is the top bar, 1 the center bar and 2 the bottom bar; onSizeChanged places 0 and 2
     * relative to 1, so bar 1 has to be computed first.
     */
    private Rect[] horizontalLine_;
    private Rect verticalLineTopLeft_;
    private Rect verticalLineTopRight_;
    private Rect verticalLineBottomLeft_;
    private Rect verticalLineBottomRight_;

    // エレメント数＝3でしか使われないし、変数もそれを前提にしている。

    protected int lineWidth_;
    /**
     * Percent of the padded width covered by the top and bottom bars, where 100 leaves no side
     * margin; lineWidth_ above is both the thickness of those bars and the width of the corner
     * ticks.
     */
    protected int percent_;
    /**
     * Thickness of the center bar; percentCenter_ below is the share of the padded width it spans.
     */
    protected int lineCenterWidth_;
    protected int percentCenter_;
    /**
     * Length of the corner ticks; onMeasure overwrites it with a twentieth of the measured width,
     * so the 1 set in the constructors only holds until the first measure.
     */
    private int lineHeight_;

    public BarcodeScanMarker(Context context) {
        super(context);
        paint_ = new Paint();
        horizontalLine_ = new Rect[] {
                new Rect(), new Rect(), new Rect()
        };
        verticalLineTopLeft_ = new Rect();
        verticalLineTopRight_ = new Rect();
        verticalLineBottomLeft_ = new Rect();
        verticalLineBottomRight_ = new Rect();

        lineWidth_ = 1;
        percent_ = 100;
        lineCenterWidth_ = 1;
        percentCenter_ = 100;
        lineHeight_ = 1;
        init(context);
    }

    public BarcodeScanMarker(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint_ = new Paint();
        horizontalLine_ = new Rect[] {
                new Rect(), new Rect(), new Rect()
        };
        verticalLineTopLeft_ = new Rect();
        verticalLineTopRight_ = new Rect();
        verticalLineBottomLeft_ = new Rect();
        verticalLineBottomRight_ = new Rect();

        lineWidth_ = 1;
        percent_ = 100;
        lineCenterWidth_ = 1;
        percentCenter_ = 100;
        lineHeight_ = 1;
        init(context);
        // Has to run after the defaults above because it replaces them; attributes that are absent
        // fall back to the same values, 1 and 100.
        configureAttributes(context, attrs);
    }

    public BarcodeScanMarker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        paint_ = new Paint();
        horizontalLine_ = new Rect[] {
                new Rect(), new Rect(), new Rect()
        };
        verticalLineTopLeft_ = new Rect();
        verticalLineTopRight_ = new Rect();
        verticalLineBottomLeft_ = new Rect();
        verticalLineBottomRight_ = new Rect();

        lineWidth_ = 1;
        percent_ = 100;
        lineCenterWidth_ = 1;
        percentCenter_ = 100;
        lineHeight_ = 1;
        init(context);
        configureAttributes(context, attrs);
    }

    /**
     * With the fill style each Rect is painted solid, so a line's thickness is exactly the Rect's
     * height or width.
     */
    private void init(Context context) {
        paint_.setColor(Color.RED);
        paint_.setStyle(Paint.Style.FILL);
    }

    private void configureAttributes(Context context, AttributeSet attrs) {
        // Attributes are read by position in the styleable array: 0 and 2 are pixel sizes, 1 and 3
        // are integer percentages.
        TypedArray typedArray = context.obtainStyledAttributes(
                attrs, R.styleable.BarcodeScanMarker
        );
        lineWidth_ = typedArray.getDimensionPixelSize(
                0, 1
        );
        percent_ = typedArray.getInteger(
                1, 100
        );

        lineCenterWidth_ = typedArray.getDimensionPixelSize(
                2, 1
        );
        percentCenter_ = typedArray.getInteger(
                3, 100
        );
        // Returns the TypedArray to the shared pool, so it must not be read after this call.
        typedArray.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Paints the rects as onSizeChanged last computed them; before the first size change they
        // are all empty and nothing shows.
        canvas.drawRect(horizontalLine_[0], paint_);
        canvas.drawRect(horizontalLine_[1], paint_);
        canvas.drawRect(horizontalLine_[2], paint_);
        canvas.drawRect(verticalLineTopLeft_, paint_);
        canvas.drawRect(verticalLineTopRight_, paint_);
        canvas.drawRect(verticalLineBottomLeft_, paint_);
        canvas.drawRect(verticalLineBottomRight_, paint_);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Side margin for the outer bars is half the width that percent_ leaves uncovered, using
        // integer division. Example: w 400, no padding and percent_ 80 give 400*20/100/2 = 40, so
        // the bar runs from 40 to 360.
        final int extraMergin = ((w - getPaddingLeft()) - getPaddingRight()) * (100 - percent_) / 100 / 2;
        // Same margin for the center bar: percentCenter_ 60 on the same width gives 80, so the bar
        // spans 80 to 320.
        final int extraMerginCenter = ((w - getPaddingLeft()) - getPaddingRight()) * (100 - percentCenter_) / 100 / 2;

        horizontalLine_[1].left = getPaddingLeft() + extraMerginCenter;
        horizontalLine_[1].right = w - getPaddingRight() - extraMerginCenter;
        // Centers the center bar vertically in the padded area: h 300 and lineCenterWidth_ 4 give
        // top 150 - 2 = 148 and bottom 152.
        horizontalLine_[1].top = ((h - getPaddingTop()) - getPaddingBottom()) / 2 + getPaddingTop() - lineCenterWidth_ / 2;
        horizontalLine_[1].bottom = horizontalLine_[1].top + lineCenterWidth_;

        // The outer bars sit half the center bar's length above and below its top edge, so their
        // spacing follows percentCenter_ and not h; with the 240-pixel center bar above, their
        // tops land at 28 and 268.
        int topBottomMergin = horizontalLine_[1].width() / 2;

        horizontalLine_[0].left = getPaddingLeft() + extraMergin;
        horizontalLine_[0].right = w - getPaddingRight() - extraMergin;
        horizontalLine_[0].top = horizontalLine_[1].top - topBottomMergin;
        horizontalLine_[0].bottom = horizontalLine_[0].top + lineWidth_;

        horizontalLine_[2].left = getPaddingLeft() + extraMergin;
        horizontalLine_[2].right = w - getPaddingRight() - extraMergin;
        horizontalLine_[2].top = horizontalLine_[1].top + topBottomMergin;
        horizontalLine_[2].bottom = horizontalLine_[2].top + lineWidth_;

        // The top ticks hang down from the top bar's top edge; with lineHeight_ 20 (w 400) the
        // top-left tick covers x 40 to 42 and y 28 to 48.
        verticalLineTopLeft_.left = horizontalLine_[0].left;
        verticalLineTopLeft_.right = verticalLineTopLeft_.left + lineWidth_;
        verticalLineTopLeft_.top = horizontalLine_[0].top;
        verticalLineTopLeft_.bottom = verticalLineTopLeft_.top + lineHeight_;

        // The right-hand ticks are pulled in by lineWidth_ so they end flush with the bar's right
        // edge at 360.
        verticalLineTopRight_.left = horizontalLine_[0].right - lineWidth_;
        verticalLineTopRight_.right = verticalLineTopRight_.left + lineWidth_;
        verticalLineTopRight_.top = verticalLineTopLeft_.top;
        verticalLineTopRight_.bottom = verticalLineTopLeft_.bottom;

        verticalLineBottomLeft_.left = horizontalLine_[2].left;
        verticalLineBottomLeft_.right = verticalLineBottomLeft_.left + lineWidth_;
        // The bottom ticks rise from the bottom bar's top edge and end where the bar begins: y 248
        // to 268 in the running example.
        verticalLineBottomLeft_.top = horizontalLine_[2].top - lineHeight_;
        verticalLineBottomLeft_.bottom = verticalLineBottomLeft_.top + lineHeight_;

        verticalLineBottomRight_.left = horizontalLine_[2].right - lineWidth_;
        verticalLineBottomRight_.right = verticalLineBottomRight_.left + lineWidth_;
        verticalLineBottomRight_.top = verticalLineBottomLeft_.top;
        verticalLineBottomRight_.bottom = verticalLineBottomLeft_.bottom;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the spec sizes as they are, whatever the mode, so the view fills whatever the
        // parent offers.
        final int w = MeasureSpec.getSize(widthMeasureSpec);
        final int h = MeasureSpec.getSize(heightMeasureSpec);
        // The tick length is set here because measuring comes before onSizeChanged in a layout
        // pass, and onSizeChanged reads it.
        lineHeight_ = w / 20;
        setMeasuredDimension(w, h);
    }

}
