/*
 * Draws an optional icon and one or more lines of text centered in a clickable view, and scales
 * sizes from a 188-unit design width. onMeasure sets the scale. onSizeChanged uses the scale to
 * place the icon bounds and to precompute one baseline point per text line. onDraw paints from
 * those cached values, and the text, icon and font size come from styled attributes.
 */
package com.dorritor.global.modules.store_locator.store_detail;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.dorritor.global.R;

public class StoreLocatorDetailItemTripleIconTextView extends View {

    protected static final float BASE_WIDTH = 188;
    protected static final float FONT_SIZE = 17.9286f;
    protected static final float ICON_SISE = 38.0000f;

    protected TextPaint textPaint_;
    /**
     * Font size in design units; it is multiplied by ratio_ when the paint is sized.
     */
    protected float fontSize_;
    protected float ratio_;
    protected Drawable icon_;
    protected String[] arrayText_;
    /**
     * Stays empty when there is no icon, so its right edge of 0 leaves the whole width to the
     * text.
     */
    protected Rect iconBounds_;
    /**
     * One baseline point per entry of arrayText_, rebuilt in onSizeChanged; onDraw indexes both
     * arrays in step.
     */
    protected PointF[] textPoint_;
    protected Paint.FontMetrics fontMtx_;
    
    public StoreLocatorDetailItemTripleIconTextView(Context context) {
        super(context);
        fontSize_ = FONT_SIZE;
        ratio_ = 1.0F;
        icon_ = null;
        arrayText_ = new String[0];
        iconBounds_ = new Rect();
        textPoint_ = new PointF[0];
        fontMtx_ = new Paint.FontMetrics();
        init();
    }

    public StoreLocatorDetailItemTripleIconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        fontSize_ = FONT_SIZE;
        ratio_ = 1.0F;
        icon_ = null;
        // configureAttributes assigns this right after, so it is non-null once construction
        // finishes.
        arrayText_ = null;
        iconBounds_ = new Rect();
        textPoint_ = new PointF[0];
        fontMtx_ = new Paint.FontMetrics();
        init();
        configureAttributes(attrs);
    }

    public StoreLocatorDetailItemTripleIconTextView(Context context, AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        fontSize_ = FONT_SIZE;
        ratio_ = 1.0F;
        icon_ = null;
        arrayText_ = null;
        iconBounds_ = new Rect();
        textPoint_ = new PointF[0];
        fontMtx_ = new Paint.FontMetrics();
        init();
        configureAttributes(attrs);
    }
    
    private void init() {
        textPaint_ = new TextPaint();
        textPaint_.setAntiAlias(true);
        
        setClickable(true);
    }
    
    private void configureAttributes(final AttributeSet attrs) {
        final TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.IconTextView);
        // A missing text attribute gives no lines; each newline becomes a separate drawn line.
        final String text = typedArray.getString(4);
        arrayText_ = text != null ? text.split("\n") : new String[0];
        icon_ = typedArray.getDrawable(0);
        // A missing or zero dimension falls back to 17; any other pixel value is divided by the
        // display density.
        fontSize_ = getFontSizeInPixel(typedArray, 5, 17);
        typedArray.recycle();
    }
    
    /**
     * Example: a 34-pixel dimension at density 2.0 gives 17.
     */
    private float getFontSizeInPixel(TypedArray a, int resourceId, int defaultValue) {
        int scaledPixelSize = a.getDimensionPixelSize(resourceId, 0);
        return scaledPixelSize == 0 ? defaultValue : scaledPixelSize
                / getResources().getDisplayMetrics().density;
    }
    
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (null != icon_) {
            icon_.draw(canvas);
        }
        
        for (int i = 0; i < arrayText_.length; i++) {
            canvas.drawText(arrayText_[i], textPoint_[i].x, textPoint_[i].y, textPaint_);
        }
    }
    
    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);

        if (null != icon_) {
            // The left inset is the left padding plus 9, multiplied by ratio_. The icon is a
            // square of 38 scaled units, centered vertically; at height 100 and ratio 1 its top is
            // (100 - 38) / 2 = 31.
            iconBounds_.left = (int) ((getPaddingLeft() + 9) * ratio_);
            iconBounds_.top = (int) ((height - ICON_SISE * ratio_) / 2);
            iconBounds_.right = (int) (iconBounds_.left + ICON_SISE * ratio_);
            iconBounds_.bottom = (int) (iconBounds_.top + ICON_SISE * ratio_);
    
            icon_.setBounds(iconBounds_);
        }
        
        textPaint_.setTextSize(fontSize_ * ratio_);
        textPaint_.getFontMetrics(fontMtx_);

        // The text area is the width minus both paddings and minus the icon's right edge, which
        // already includes the left padding.
        float textAreaW = width - (getPaddingLeft() + getPaddingRight()) - iconBounds_.right;
        float stringHeight = fontMtx_.descent - fontMtx_.ascent;
        float textAreaHeight = stringHeight * arrayText_.length;
        // Lines are stacked with no extra spacing and centered as a block, and subtracting the
        // negative ascent turns the block top into the first baseline. Example: at height 100 with
        // two 20-pixel lines, the block is 40 tall and starts at 30.
        float top = ((getHeight() - textAreaHeight) / 2) - fontMtx_.ascent;
        
        textPoint_ = new PointF[arrayText_.length];
        for (int i = 0; i < arrayText_.length; i++) {
            textPoint_[i] = new PointF();
            // Each line is centered in the text area, then shifted right past the icon.
            textPoint_[i].x = ((textAreaW - textPaint_.measureText(arrayText_[i])) / 2)
                    + iconBounds_.right;
            textPoint_[i].y = stringHeight * i + top;
        }
        
        // A short single line is centered across the whole view
        if (arrayText_.length == 1) {
            float stringW = textPaint_.measureText(arrayText_[0]);
            // Only a line narrower than half the text area is re-centered; a wider one keeps its
            // icon-relative position.
            if (stringW < textAreaW / 2) {
                textPoint_[0].x = (width - stringW) / 2;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    
        final int w = MeasureSpec.getSize(widthMeasureSpec);
        // Both sizes are taken from the specs as given and their modes are ignored, so the parent
        // must supply real sizes.
        ratio_ = w / BASE_WIDTH;
        
        final int h = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(w, h);
    }
    
}
