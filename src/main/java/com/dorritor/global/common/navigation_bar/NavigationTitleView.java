/*
 * Draws a title string centered vertically in the view, choosing among several text layouts so it
 * fits in as few lines as possible. Text sizes and the two virtual side paddings are given in a
 * 640-unit design width and multiplied by scale_, which onSizeChanged derives from the actual
 * width. Any setter that affects the layout marks it stale, which triggers invalidate(); onDraw
 * then rebuilds the layout before drawing. reconstructLayout prefers a centered layout at normal
 * size, then a left-aligned one at normal size, and otherwise falls back to a smaller size,
 * cutting the text after its third line.
 */
package com.dorritor.global.common.navigation_bar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.dorritor.global.R;
import com.dorritor.global.common.DebugLogger;

/**
 * Title text laid out over up to 3 lines; anything beyond that is truncated.
 */

public class NavigationTitleView extends View {
    private final DebugLogger logger_ = new DebugLogger(NavigationTitleView.class, "NavigationTitleView");
    /**
     * scale_ is the view width divided by this, so a 320 px view uses half-size text and padding.
     */
    private static final float BASE_WIDTH = 640.0f;
    private static final int[] ANDROID_ATTRS = new int[]{
            android.R.attr.text
    };

    private int textColor_ = Color.WHITE;
    private Typeface typeface_;
    /**
     * Set by any change that affects text layout; onDraw rebuilds layout_ while it is set and
     * clears it only after a non-null layout exists.
     */
    private boolean layoutStale_;
    /**
     * The virtual paddings are in base units and are multiplied by scale_ when layout widths and
     * offsets are computed.
     */
    private float virtualTextRightPadding = 0.0f;
    private float virtualTextLeftPadding = 0.0f;
    private float layoutOffsetLeft_ = 0.0f;
    private StaticLayout layout_;
    private String titleText_;
    private float scale_ = 1;
    /**
     * These three sizes are in base units; non-ASCII titles use the smaller normal size, and XML
     * attributes can override all three.
     */
    private float nonAsciiTextSize = 27f;
    private float asciiTextSize = 36f;
    private float tinyTextSize = 26f;
    private TextPaint paintNormal_ = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private TextPaint paintTiny_ = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    /**
     * This constructor reads no attributes, so the title stays null and nothing is drawn until
     * setTitleText is called.
     */
    public NavigationTitleView(final Context context) {
        super(context);
    }
    public NavigationTitleView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initFromAttributes(context, attrs);
    }
    public NavigationTitleView(final Context context, final AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initFromAttributes(context, attrs);
    }
    /**
     * Reads the standard text attribute into the title, then the three text sizes from the app's
     * styleable, keeping the field values as defaults when an attribute is absent.
     */
    private void initFromAttributes(final Context context, final AttributeSet attrs) {
        {
            final TypedArray attributes = context.obtainStyledAttributes(attrs, ANDROID_ATTRS);
            titleText_ = attributes.getString(0);
            attributes.recycle();
        }
        // app-specific text size attributes
        {
            final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.uniqlo_global);
            nonAsciiTextSize = a.getFloat(49, nonAsciiTextSize);
            asciiTextSize = a.getFloat(48, asciiTextSize);
            tinyTextSize = a.getFloat(50, tinyTextSize);
            a.recycle();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        scale_ = w / BASE_WIDTH;
        setLayoutStale(true);
        logger_.log("onSizeChanged", this.toString());
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if ((layout_ == null) || isLayoutStale()) {
            reconstructLayout();
            logger_.log("onDraw -> reconstructLayout", this.toString());
            // With a null title there is no layout; the stale flag stays set, so every draw
            // retries the rebuild.
            if (layout_ == null) return;
            setLayoutStale(false);
        }
        canvas.save();
        try {
            // Centers the layout block vertically, then shifts it down by 6 base units, e.g. 6 px
            // at scale_ 1.
            canvas.translate(layoutOffsetLeft_ , ((getMeasuredHeight() - layout_.getHeight()) / 2f) + 6 * scale_);
            paintNormal_.setColor(textColor_);
            // StaticLayout draws with the paint it was built with, so setting the color here takes
            // effect without rebuilding.
            paintTiny_.setColor(textColor_);
            layout_.draw(canvas);
        } finally {
            canvas.restore();
        }
    }

    public String getTitleText() {
        return titleText_;
    }

    public void setTitleText(String titleText) {
        this.titleText_ = titleText;
        setLayoutStale(true);
    }

    public float getVirtualTextLeftPadding() {
        return virtualTextLeftPadding;
    }

    public void setVirtualTextLeftPadding(float virtualTextLeftPadding) {
        this.virtualTextLeftPadding = virtualTextLeftPadding;
        setLayoutStale(true);
    }

    public float getVirtualTextRightPadding() {
        return virtualTextRightPadding;
    }

    public void setVirtualTextRightPadding(float virtualTextRightPadding) {
        this.virtualTextRightPadding = virtualTextRightPadding;
        setLayoutStale(true);
    }

    /**
     * Encodes with the platform default charset; any byte with its high bit set is negative as a
     * Java byte and marks the text as non-ASCII.
     */
    private boolean isPrintableStringContainsOnly7bit(final String joinName) {
        boolean onlyAscii = true;
        final byte[] b_joinName = joinName.getBytes();
        for (byte b : b_joinName) {
            if (b < 0) {
                onlyAscii = false;
                break;
            }
        }
        return onlyAscii;
    }
    protected void reconstructLayout() {
        if (titleText_ == null) {
            layout_ = null;
            return;
        }

        final int availableWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        // Doubling the larger padding keeps centered text clear of both sides: width 640, scale 1,
        // paddings 100 and 60 give 440.
        final int centeredMaxWidth = (int) (getMeasuredWidth() - Math.max(virtualTextLeftPadding, virtualTextRightPadding) * 2f * scale_ - getPaddingLeft() - getPaddingRight());
        // Left-aligned text only needs to clear each padding once: the same example gives 640 -
        // 160 = 480.
        final int leftMaxWidth = (int) (getMeasuredWidth() - virtualTextLeftPadding * scale_ - virtualTextRightPadding * scale_ - getPaddingLeft() - getPaddingRight());
        final float spacingMultiplier = 1.0f;
        final float spacingAddition = 0;
        final boolean includePadding = false;
        StaticLayout  centeredLayout, normalLeftLayout, tinyLeftLayout;

        //type : non-ascii/ascii
        boolean isAscii = isPrintableStringContainsOnly7bit(titleText_);
        // explicit line break present
        boolean enterExists = titleText_.contains("\n");

        paintNormal_.setTextSize((isAscii ? asciiTextSize : nonAsciiTextSize) * scale_);
        paintTiny_.setTextSize(tinyTextSize * scale_);

        // normal size, centered within symmetric padding - for up to 2 lines
        centeredLayout = new StaticLayout(titleText_, paintNormal_, centeredMaxWidth, Layout.Alignment.ALIGN_CENTER, spacingMultiplier, spacingAddition, includePadding);
        // normal size, left aligned between the virtual paddings
        normalLeftLayout = new StaticLayout(titleText_, paintNormal_, leftMaxWidth, Layout.Alignment.ALIGN_NORMAL, spacingMultiplier, spacingAddition, includePadding);
        if(enterExists){
            // tiny size, centered when the text has explicit line breaks
            tinyLeftLayout = new StaticLayout(titleText_, paintTiny_, centeredMaxWidth, Layout.Alignment.ALIGN_CENTER, spacingMultiplier, spacingAddition, includePadding);
        }
        else{
            // tiny size, left aligned
            tinyLeftLayout = new StaticLayout(titleText_, paintTiny_, leftMaxWidth, Layout.Alignment.ALIGN_NORMAL, spacingMultiplier, spacingAddition, includePadding);
        }

        // For each line count from 0 to 2, the centered layout wins if it fits in that count;
        // otherwise the left layout wins at the same count. A title needing 2 centered lines but
        // only 1 left line is therefore drawn left-aligned. Text containing a line break never
        // takes the left path.
        for (int line = 0; line <= 2; ++line) {
            if (centeredLayout.getLineCount() == line){
                layout_ = centeredLayout;
                // The centered layout is as wide as centeredMaxWidth, so with the example above
                // this offset is (640 - 440) / 2 = 100, using integer division.
                layoutOffsetLeft_ = getPaddingLeft() + ((availableWidth - layout_.getWidth()) / 2);
                return;
            } else if (normalLeftLayout.getLineCount() == line && !enterExists) {
                layout_ = normalLeftLayout;
                layoutOffsetLeft_ = getPaddingLeft() + virtualTextLeftPadding * scale_;
                return;
            }
        }
        // more than 2 lines: use the tiny size, cut off after 3 lines
        if(tinyLeftLayout.getLineCount() > 3){
            int lineEnd_ = tinyLeftLayout.getLineEnd(2);
            String titleClip = titleText_.substring(0, lineEnd_);

            // The clipped text is always laid out left-aligned at leftMaxWidth, including titles
            // that contain line breaks.
            layout_ = new StaticLayout(titleClip, paintTiny_, leftMaxWidth, Layout.Alignment.ALIGN_NORMAL, spacingMultiplier, spacingAddition, includePadding);
            layoutOffsetLeft_ = getPaddingLeft() + virtualTextLeftPadding * scale_;
        }
        else{
            layout_ = tinyLeftLayout;
            layoutOffsetLeft_ = getPaddingLeft() + virtualTextLeftPadding * scale_;
        }
    }

    public float getScale() {
        return scale_;
    }
    public void setScale(float scale) {
        this.scale_ = scale;
        setLayoutStale(true);
    }

    public boolean isLayoutStale() {
        return layoutStale_;
    }

    protected void setLayoutStale(boolean layoutStale) {
        this.layoutStale_ = layoutStale;
        // Only marking the layout stale requests a redraw; clearing the flag does not.
        if (layoutStale) invalidate();
    }

    public void setTypeface(Typeface typeface) {
        // A null typeface is replaced by the default so both paints always receive a non-null
        // typeface.
        if (typeface == null) typeface = Typeface.DEFAULT;
        this.typeface_ = typeface;
        paintNormal_.setTypeface(typeface);
        paintTiny_.setTypeface(typeface);
        setLayoutStale(true);
    }

    @Override
    public String toString() {
        return "NavigationTitleView{" +
                "textColor_=" + textColor_ +
                ", typeface_=" + typeface_ +
                ", layoutStale_=" + layoutStale_ +
                ", virtualTextRightPadding=" + virtualTextRightPadding +
                ", virtualTextLeftPadding=" + virtualTextLeftPadding +
                ", layoutOffsetLeft_=" + layoutOffsetLeft_ +
                ", layout_=" + layout_ +
                ", titleText_='" + titleText_ + '\'' +
                ", scale_=" + scale_ +
                ", tinyTextSize=" + tinyTextSize +
                ", asciiTextSize=" + asciiTextSize +
                ", nonAsciiTextSize=" + nonAsciiTextSize +
                '}';
    }

}
