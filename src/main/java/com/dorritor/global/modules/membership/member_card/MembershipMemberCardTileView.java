/*
 * Draws a membership card that scales to the width it is given: a base card image, a barcode image
 * on top of it and the barcode text centered under the barcode. All geometry is laid out on a 640
 * by 432 reference grid whose unit becomes scale_ pixels after measuring, and onSizeChanged places
 * both drawables from that scale and the padding set in onMeasure. The setters store new content
 * and invalidate, and the barcode setter also recomputes its bounds so a drawable set after layout
 * is placed correctly.
 */
package com.dorritor.global.modules.membership.member_card;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.dorritor.global.R;

public class MembershipMemberCardTileView extends View {

    /**
     * Card image size in reference units; with the 14 and 6 unit padding from onMeasure it fills
     * the measured box exactly (612 + 2*14 = 640, 420 + 2*6 = 432).
     */
    public static final float TILE_BASE_WIDTH = 612;
    public static final float TILE_BASE_HEIGHT = 420;

    private Drawable barcodeDrawable_;
    private String barcodeText_;
    /**
     * Pixels per reference unit, set in onMeasure; it stays 1.0 until the first measure pass.
     */
    private float scale_ = 1.0f;

    private Drawable baseDrawable_;
    private final Rect rect_ = new Rect();
    private final Rect barcodeDrawableRect_ = new Rect();

    private Paint paint_ = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Created from code, no attributes are read, so baseDrawable_ stays null and only the barcode
     * content draws.
     */
    public MembershipMemberCardTileView(Context context) {
        super(context);
        init(context);
    }

    public MembershipMemberCardTileView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
        initFromAttributes(context, attrs);
    }

    public MembershipMemberCardTileView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
        initFromAttributes(context, attrs);
    }

    private void init(Context context) {
    }

    private void initFromAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.uniqlo_global);
        // getDrawable yields null when the attribute at this index is not set, and
        // drawBaseDrawable then draws nothing.
        baseDrawable_ = a.getDrawable(32);
        a.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Edit mode is true only inside layout design tools, so at runtime barcodeText_ stays null
        // until setBarcodeText is called.
        if (isInEditMode()) {
            barcodeText_ = "0001 4879 6971";
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the width size is used; the height spec and both modes are ignored, so the height
        // always follows the width.
        int w = View.MeasureSpec.getSize(widthMeasureSpec);

        // scale the card (base size plus padding) to the available width
        scale_ = w / 640.0f;
        // Example: w = 320 gives scale_ 0.5, height 216, and padding of 7 left and right and 3 top
        // and bottom.
        int h = (int) (432.0f * scale_);
        setMeasuredDimension(w, h);

        int horizontalPadding = (int) (14.0f * scale_);
        int verticalPadding = (int) (6.0f * scale_);
        // Padding is set while measuring and read by the resize and draw methods as the card's
        // origin.
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // resize base drawable
        resizeBaseDrawable(scale_, w, h);

        // resize barcode drawable
        resizeBarcodeDrawable(scale_, w, h);
    }

    /**
     * Resize the base drawable
     */
    private void resizeBaseDrawable(float scale, int w, int h) {
        // At scale 1.0 the card spans x from 14 to 626 and y from 6 to 426.
        rect_.left = getPaddingLeft();
        rect_.top = getPaddingTop();
        rect_.right = rect_.left + (int) (TILE_BASE_WIDTH * scale);
        rect_.bottom = rect_.top + (int) (TILE_BASE_HEIGHT * scale);
        if (baseDrawable_ != null) {
            baseDrawable_.setBounds(rect_);
        }

    }

    /**
     * Resize the barcode drawable
     */
    private void resizeBarcodeDrawable(float scale, int w, int h) {
        // The barcode box is 473 by 83 reference units at offset (68, 211) from the padded origin;
        // at scale 1.0 that is the rect (82, 217) to (555, 300). Each term is truncated to int on
        // its own, so edges can shift by a pixel at fractional scales.
        barcodeDrawableRect_.left = (int) (68.0f * scale)
                + getPaddingLeft();
        barcodeDrawableRect_.top = (int) (211.0f * scale)
                + getPaddingTop();
        barcodeDrawableRect_.right = barcodeDrawableRect_.left
                + (int) (473.0f * scale);
        barcodeDrawableRect_.bottom = barcodeDrawableRect_.top
                + (int) (83.0f * scale);
        // A drawable set later gets these bounds through setBarcodeDrawable, which calls this
        // method again.
        if (barcodeDrawable_ != null) {
            barcodeDrawable_.setBounds(barcodeDrawableRect_);
        }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Order matters: the base card is painted first so the barcode image and text appear on
        // top of it.
        super.onDraw(canvas);

        // draw the base image
        drawBaseDrawable(canvas);

        // draw the barcode image
        drawBarcodeDrawable(canvas);

        // draw the barcode text
        drawBarcodeText(canvas);

    }

    /**
     * Draw the base image
     */

    private void drawBaseDrawable(Canvas canvas) {
        if (baseDrawable_ != null) {
            baseDrawable_.draw(canvas);
        }
    }

    /**
     * Draw the barcode text
     */
    private void drawBarcodeText(Canvas canvas) {
        if (barcodeText_ != null) {
            // The paint is reconfigured on every draw, so its color, size and typeface need no
            // setup elsewhere.
            paint_.setColor(Color.DKGRAY);
            paint_.setTextSize(24.0f * scale_);
            paint_.setTypeface(Typeface.MONOSPACE);

            // center the string to the barcode image
            float x = barcodeDrawableRect_.left
                    + (barcodeDrawableRect_.width() - paint_.measureText(barcodeText_)) / 2f;

            // The baseline sits 317.8246 units below the padded top, about 323.8 px at scale 1.0,
            // just under the barcode box bottom of 300. Centering example at scale 1.0: text
            // measuring 200 px in the 473 px box gives x = 82 + 136.5 = 218.5.
            canvas.drawText(barcodeText_, x,
                    317.8246f * scale_ + getPaddingTop(), paint_);
        }
    }

    /**
     * Draw the barcode image
     */
    private void drawBarcodeDrawable(Canvas canvas) {
        if (barcodeDrawable_ != null) {
            barcodeDrawable_.draw(canvas);
        }
    }

    /**
     * Getter for barcode drawable
     * 
     * @return the barcodeDrawable_
     */
    public Drawable getBarcodeDrawable() {
        return barcodeDrawable_;
    }

    /**
     * Setter for barcode drawable
     * 
     * @param barcodeDrawable_ the barcodeDrawable_ to set
     */
    public void setBarcodeDrawable(Drawable barcodeDrawable_) {
        this.barcodeDrawable_ = barcodeDrawable_;
        // Bounds come from scale_ and the current padding; before the first layout they use scale
        // 1.0, and onSizeChanged recomputes them.
        resizeBarcodeDrawable(scale_, getWidth(), getHeight());
        invalidate();
    }

    /**
     * Getter for barcode text
     * 
     * @return the barcodeText_
     */
    public String getBarcodeText() {
        return barcodeText_;
    }

    /**
     * Setter for barcode text
     * 
     * @param barcodeText_ the barcodeText_ to set
     */
    public void setBarcodeText(String barcodeText_) {
        // Null hides the text; invalidate alone suffices because the text position is computed at
        // draw time.
        this.barcodeText_ = barcodeText_;
        invalidate();
    }
}
