/*
 * Tile view that paints a white title and a wrapped white subtitle on the left area of its base
 * class, over colors set in init and a background drawable taken from attributes. Text sizes and
 * offsets are base values multiplied by the base class's ratio_ in onMeasure. onSizeChanged then
 * builds the subtitle's StaticLayout from the scaled size, and drawLeftRectContents draws both
 * texts. Because the layout uses values computed in onMeasure, the sequence measure, then size
 * change, then draw has to hold.
 */
package com.dorritor.global.modules.uniqlo_scan.barcode;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.dorritor.global.R;
import com.dorritor.global.tile.TilesBaseTwinView;

public class BarcodeScanTileView extends TilesBaseTwinView {

    private String title_;
    private String subTitle_;

    /**
     * Base text sizes, replaced by attributes when present and multiplied by ratio_ in onMeasure;
     * with ratio_ 1.5 the defaults become 54 and 30.
     */
    private float titleSizeIn640px_ = 36;
    private float subTitleSizeIn640px_ = 20;
    private float titleSize_;
    private float subTitleSize_;

    /**
     * Shared x position of both texts, set in onMeasure.
     */
    private float textsX_;

    /**
     * Baseline of the title; the subtitle's StaticLayout is also drawn from this point.
     */
    private float titleY_;

    private StaticLayout subTitleLayout_;

    private final Paint titlePaint_ = new Paint(Paint.ANTI_ALIAS_FLAG);
    private TextPaint textPaint_ = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public BarcodeScanTileView(Context context) {
        super(context);
    }

    public BarcodeScanTileView(Context context, AttributeSet attrs) {
        super(context, attrs);

        configureAttributes(attrs);
    }

    public BarcodeScanTileView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        configureAttributes(attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);

        setNewMark(false, false);

        setColors(0xff222222, Color.WHITE, 0xff222222);
    }

    /**
     * Runs only from the attribute constructors, so a view built from code alone has no title or
     * subtitle and draws no text.
     */
    private void configureAttributes(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(
                attrs, R.styleable.uniqlo_global
        );

        // Values are read by index into the shared styleable array; absent strings come back null,
        // and absent sizes keep the current defaults.
        Drawable background = typedArray.getDrawable(32);

        title_ = typedArray.getString(22);
        titleSizeIn640px_ = typedArray.getFloat(24, titleSizeIn640px_);
        subTitle_ = typedArray.getString(23);
        subTitleSizeIn640px_ = typedArray.getFloat(25, subTitleSizeIn640px_);

        typedArray.recycle();

        // Can run after recycle because it only needs the drawable already read out of the array.
        setBgDrawables(null, background);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        titleSize_ = titleSizeIn640px_ * ratio_;
        subTitleSize_ = subTitleSizeIn640px_ * ratio_;

        textsX_ = rectLeft_.left + 22 * ratio_;
        // Example with ratio_ 2: titleY_ = top + 299 - 10 = top + 289, and textsX_ = left + 44.
        titleY_ = rectLeft_.top + 299 * ratio_/ 2 - 5 * ratio_;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // The subtitle is wrapped here rather than in draw, so the layout work happens once per
        // size change; it reads subTitleSize_, which onMeasure must already have set. The wrap
        // width is 280 * ratio_, truncated to an int.
        if (subTitle_ != null) {
            int textWidth = (int)(280 * ratio_);

            textPaint_.setColor(Color.WHITE);
            textPaint_.setTextSize(subTitleSize_);
            textPaint_.setTypeface(tfUniqloRegular_);
            subTitleLayout_ = new StaticLayout(
                    subTitle_,
                    textPaint_,
                    textWidth,
                    Layout.Alignment.ALIGN_NORMAL,
                    1.0f,
                    0.0f,
                    true
            );
        } else {
            subTitleLayout_ = null;
        }
    }

    @Override
    protected void drawLeftRectContents(Canvas canvas, int bgColor, Drawable bgDrawable) {
        super.drawLeftRectContents(canvas, bgColor, bgDrawable);

        // Text is drawn only when both strings exist, the same case in which onSizeChanged builds
        // subTitleLayout_.
        if (title_ != null && subTitle_ != null) {

            titlePaint_.setColor(Color.WHITE);
            titlePaint_.setTextSize(titleSize_);
            titlePaint_.setTypeface(tfUniqloBold_);
            canvas.drawText(title_, textsX_, titleY_, titlePaint_);

            canvas.save(Canvas.MATRIX_SAVE_FLAG);
            // StaticLayout draws from its own origin, so translating to the title baseline puts
            // the top of the subtitle's first line at that baseline; save and restore keep the
            // translation out of later drawing.
            canvas.translate(textsX_, titleY_);
            subTitleLayout_.draw(canvas);
            canvas.restore();
        }
    }
}
