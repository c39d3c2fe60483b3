/*
 * Draws one colored tile box scaled from a 320-wide base. onMeasure derives the scale and the
 * rectangles for the box, its drop shadow and a "new" badge. render paints the shadow, then the
 * box, then an optional background drawable over the box, then the badge. The configurator methods
 * only store state and request a redraw, so the painting itself always happens in onDraw.
 */
package com.dorritor.global.tile;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.dorritor.global.R;
import com.dorritor.global.common.FontManager;

/**
 * 単画像タイル用のベースビュー
 *
 */
public class TilesBaseSingleView extends View {

    // Original layout size
    protected final static float BASE_WIDTH = 320f;
    protected final static float BOX_SIZE = 299f;

    // BASE_WIDTHに合わせて等比縮小する
    protected final static float NEWMARK_SIZE = 92f; // [px] のこと
    protected final static float NEWMARK_OFFSET = 5f; // [px]
    protected final static float MARGINS = 14; // [px]


    /**
     * Width / 320, recomputed on each measure.
     */
    protected float ratio_ = 1f;  // リサイズ時の縮小率

    // 子要素のレイアウト定義
    protected Rect rect_ = new Rect();
    /**
     * A square of badge size hung on the top-right corner of rect_, sticking out by NEWMARK_OFFSET
     * on the top and right.
     */
    protected Rect rectNewmark_ = new Rect();
    protected Rect shadowRect_ = new Rect();

    /**
     * Keeps the last onDraw canvas; it stays null until the first
     * draw.
     */
    protected Canvas canvas_;

    protected Drawable newMarkDrawable_;
    protected Drawable shadowDrawable_;

    protected Paint paint_ = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected boolean enableNewMark_ = false;

    protected int rectColor_ = Color.RED;

    protected Drawable rectBgDrawable_;

    protected Typeface tfUniqloLight_;
    protected Typeface tfUniqloRegular_;
    protected Typeface tfUniqloBold_;

    public TilesBaseSingleView(Context context) {
        super(context);
        init(context);
    }

    public TilesBaseSingleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TilesBaseSingleView(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Drawables load for every instance, but fonts are fetched only at runtime; in the layout
     * editor the typefaces stay null.
     */
    protected void init(Context c) {
    	newMarkDrawable_ = this.getResources().getDrawable(R.drawable.new_mark);
    	shadowDrawable_ = this.getResources().getDrawable(R.drawable.tiles_shadow);

        if (!isInEditMode()) {
        	tfUniqloLight_ = FontManager.getInstance().get(FontManager.Type.UNIQLO_LIGHT);
        	tfUniqloRegular_ = FontManager.getInstance().get(FontManager.Type.UNIQLO_NORMAL);
        	tfUniqloBold_ = FontManager.getInstance().get(FontManager.Type.UNIQLO_BOLD);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mw = MeasureSpec.getSize(widthMeasureSpec);
        int mh = MeasureSpec.getSize(heightMeasureSpec);

        // Example: a 320 px width gives ratio 1 and a 640 px width gives ratio 2; the height is
        // taken from the spec size as given.
        ratio_ = mw / BASE_WIDTH;

        rect_.left = getPaddingLeft();
        rect_.right = mw - getPaddingRight();
        rect_.top = getPaddingTop();
        rect_.bottom = mh - getPaddingBottom();

        // Example: ratio 1 with padding 10 gives top 5, right 315, bottom 97 and left 223, a 92 px
        // square.
        rectNewmark_.top = (int)(rect_.top - (ratio_ * NEWMARK_OFFSET));
        rectNewmark_.right = (int)(rect_.right + (ratio_ * NEWMARK_OFFSET));
        rectNewmark_.bottom = (int)(rectNewmark_.top + (ratio_ * NEWMARK_SIZE));
        rectNewmark_.left = (int)(rectNewmark_.right - (ratio_ * NEWMARK_SIZE));

        shadowRect_.top = 0;
        shadowRect_.left = 0;
        // The shadow is a square whose side equals the width (up to rounding) whatever the height,
        // and it is moved 2 * ratio down.
        shadowRect_.right = (int)(BASE_WIDTH * ratio_);
        shadowRect_.bottom = (int)(BASE_WIDTH * ratio_);
        shadowRect_.offset(0, (int)(2 * ratio_));

        setMeasuredDimension(mw, mh);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Kept so code holding the view can reach the last canvas; it is only valid during a draw.
        canvas_ = canvas;

        render(canvas);
    }

    public void render(Canvas c) {
        // Drawing with a null canvas only logs and returns.
        if (c == null) {
            Log.d("TilesBaseView", "Canvas is not ready! Please wait until called onDraw method.");
            return;
        }
        // 背景透明
        setBackgroundColor(0x00000000);

        // The shadow is painted before the box, so the box covers all but the shadow's offset
        // edge.
        drawRects(c);
        drawRectContents(c, rectColor_, rectBgDrawable_);

        if (enableNewMark_) {
            drawNewMark(c);
        }
    }

    /**
     * Only schedules a redraw; the painting happens later in onDraw.
     */
    public void render() {
        // 再描画を依頼
        invalidate();
    }

    protected void drawRects(Canvas canvas) {
        // 92 of 255, roughly 36% opacity.
        shadowDrawable_.setAlpha(92);

        shadowDrawable_.setBounds(shadowRect_);
        shadowDrawable_.draw(canvas);

        paint_.setColor(rectColor_);
        canvas.drawRect(rect_, paint_);
    }

    protected void drawRectContents(Canvas canvas, int color, Drawable bgDrawable) {
        Paint rectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        rectPaint.setColor(color);
        // The box is painted with the given color and then the background drawable is stretched
        // over exactly the same rectangle.
        canvas.drawRect(rect_, rectPaint);

        if (bgDrawable != null) {
            bgDrawable.setBounds(rect_);
            bgDrawable.draw(canvas);
        }
    }

    protected void drawNewMark(Canvas canvas) {
        newMarkDrawable_.setBounds(rectNewmark_);
        newMarkDrawable_.draw(canvas);
    }

    // **************************************
    // Configurators
    // **************************************
    public void setNewMark(boolean enableState) {
        this.enableNewMark_ = enableState;

        // 再描画を依頼
        invalidate();
    }

    public void setColor(Integer rectColor) {
        // A null color keeps the previous one.
        this.rectColor_ = rectColor != null ? rectColor : this.rectColor_;

        // 再描画を依頼
        invalidate();
    }

    public void setBgDrawables(Drawable rectBgDrawable) {
        // Passing null removes the background image.
        this.rectBgDrawable_ = rectBgDrawable;

        // 再描画を依頼
        invalidate();
    }

}
