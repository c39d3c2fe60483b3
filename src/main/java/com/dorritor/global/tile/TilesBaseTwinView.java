/*
 * Draws two side-by-side tile boxes scaled from a 640-wide base, each half the width, with
 * optional "new" badges. A small triangular connector juts right from the left box. onMeasure
 * takes the height from an exact spec or else uses half the width, and it computes every rectangle
 * from the ratio width / 640. render paints shadows, placeholder boxes, the connector, each box's
 * color and background, then the badges. The configurators store state and invalidate, so all
 * painting happens in onDraw.
 */
package com.dorritor.global.tile;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.dorritor.global.R;
import com.dorritor.global.common.FontManager;

public class TilesBaseTwinView extends View {

    // Original layout size
    protected final static float BOX_SIZE = 299f;

    // これらの設定値は640*640用のもの. BASE_WIDTHに合わせて等比縮小する
    protected final static float NEWMARK_SIZE = 92f; // [px] のこと
    protected final static float NEWMARK_OFFSET = 5f; // [px]

    protected final static float MARGINS = 14; // [px]
    /**
     * How far the connector's tip reaches right of the left box, at the 640 base.
     */
    protected final static float TONGARI_WIDTH = 12f; // [px]
    /**
     * The connector's vertical extent: its base runs from 140.5 to 158.5, 18 px at the base scale.
     */
    protected final static float TONGARI_HEIGHT = 18f; // [px]

    /**
     * Twice the single view's base, because this view spans two 320-wide boxes.
     */
    protected final static float BASE_WIDTH = 640f;


    protected float ratio_ = 1f;  // リサイズ時の縮小率

    // 子要素のレイアウト定義
    protected Rect rectLeft_ = new Rect();
    protected Rect rectRight_ = new Rect();
    protected Rect shadowRectLeft_ = new Rect();
    protected Rect shadowRectRight_ = new Rect();
    protected Rect rectLeftNewMark_ = new Rect();
    protected Rect rectRightNewMark_ = new Rect();

    protected Drawable newMarkDrawable_;
    protected Drawable shadowDrawable_;

    private Paint paint_ = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected boolean enableLeftNewMark_ = false;
    protected boolean enableRightNewMark_ = false;

    /**
     * CONNECTED draws the triangle between the boxes, and NONE leaves it out.
     */
    public static enum CONNECTION_MODE {CONNECTED, NONE};
    public static enum NEWMARK_DIRECTION {LEFT, RIGHT};

    protected int leftRectColor_ = Color.RED;
    protected int rightRectColor_ = Color.BLACK;
    protected int connectorColor_ = Color.RED;
    protected CONNECTION_MODE connectionMode_ = CONNECTION_MODE.CONNECTED;

    protected Drawable leftRectBgDrawable_;
    protected Drawable rightRectBgDrawable_;

    protected Typeface tfUniqloLight_;
    protected Typeface tfUniqloRegular_;
    protected Typeface tfUniqloBold_;
    protected Typeface tfUniqloYoubi_;

    public TilesBaseTwinView(Context context) {
        super(context);
        init(context);
    }

    public TilesBaseTwinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TilesBaseTwinView(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    protected void init(Context c) {
    	newMarkDrawable_ = this.getResources().getDrawable(R.drawable.new_mark);
    	shadowDrawable_ = this.getResources().getDrawable(R.drawable.tiles_shadow);

        if (!isInEditMode()) {
        	tfUniqloLight_ = FontManager.getInstance().get(FontManager.Type.UNIQLO_LIGHT);
        	tfUniqloRegular_ = FontManager.getInstance().get(FontManager.Type.UNIQLO_NORMAL);
        	tfUniqloBold_ = FontManager.getInstance().get(FontManager.Type.UNIQLO_BOLD);
        	tfUniqloYoubi_ = FontManager.getInstance().get(FontManager.Type.UNIQLO_YOUBI);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mw = MeasureSpec.getSize(widthMeasureSpec);
        int mh;

        // 親viewから高さの指定があるときはそれに従う。なければ正方形
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            // 高さの寸法が指定された場合
            mh = MeasureSpec.getSize(heightMeasureSpec);
        } else {
            // Without an exact height the view is two squares side by side; a 640 px width gives
            // 320 px height.
            mh = mw / 2;
        }

        // Example: 640 px gives ratio 1, and 1280 px gives 2.
        ratio_ = mw / BASE_WIDTH;

        rectLeft_.left = getPaddingLeft();
        // Each half gets both paddings: width 640 with padding 6 gives a left box of 6 to 314 and
        // a right box of 326 to 634.
        rectLeft_.right = mw / 2 - getPaddingRight();
        rectLeft_.top = getPaddingTop();
        rectLeft_.bottom = mh - getPaddingBottom();

        rectRight_.left = mw / 2 + getPaddingLeft();
        rectRight_.right = mw - getPaddingRight();
        rectRight_.top = rectLeft_.top;
        rectRight_.bottom = rectLeft_.bottom;

        // Same corner badge as the single view, per box: for the right box above, top 1, right
        // 639, bottom 93, left 547.
        rectRightNewMark_.top = (int)(rectRight_.top - (ratio_ * NEWMARK_OFFSET));
        rectRightNewMark_.right = (int)(rectRight_.right + (ratio_ * NEWMARK_OFFSET));
        rectRightNewMark_.bottom = (int)(rectRightNewMark_.top + (ratio_ * NEWMARK_SIZE));
        rectRightNewMark_.left = (int)(rectRightNewMark_.right - (ratio_ * NEWMARK_SIZE));

        rectLeftNewMark_.top = (int)(rectLeft_.top - (ratio_ * NEWMARK_OFFSET));
        rectLeftNewMark_.right = (int)(rectLeft_.right + (ratio_ * NEWMARK_OFFSET));
        rectLeftNewMark_.bottom = (int)(rectLeftNewMark_.top + (ratio_ * NEWMARK_SIZE));
        rectLeftNewMark_.left = (int)(rectLeftNewMark_.right - (ratio_ * NEWMARK_SIZE));

        shadowRectLeft_.top = 0;
        shadowRectLeft_.left = 0;
        // Each shadow is a square half the width across, moved 2 * ratio down; the right one
        // starts at the midpoint.
        shadowRectLeft_.right = (int)(320f * ratio_);
        shadowRectLeft_.bottom = (int)(320f * ratio_);
        shadowRectLeft_.offset(0, (int)(2 * ratio_));

        shadowRectRight_.top = 0;
        shadowRectRight_.left = (int)(320f * ratio_);
        shadowRectRight_.right = shadowRectRight_.left + (int)(320f * ratio_);
        shadowRectRight_.bottom = (int)(320f * ratio_);
        shadowRectRight_.offset(0, (int)(2 * ratio_));

        setMeasuredDimension(mw, mh);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        render(canvas);
    }

    public void render(Canvas c) {
        if (c == null) {
            Log.d("TilesBaseView", "Canvas is not ready! Please wait until called onDraw method.");
            return;
        }
        // 背景透明
        setBackgroundColor(0x00000000);

        // The connector goes on before the box contents, so the right box's color covers any part
        // of the tip that reaches past rectRight_.left.
        drawRects(c);
        drawConnector(c, connectionMode_, connectorColor_);
        drawLeftRectContents(c, leftRectColor_, leftRectBgDrawable_);
        drawRightRectContents(c, rightRectColor_, rightRectBgDrawable_);

        if (enableLeftNewMark_) {
            drawNewMark(c, NEWMARK_DIRECTION.LEFT);
        }
        if (enableRightNewMark_) {
            drawNewMark(c, NEWMARK_DIRECTION.RIGHT);
        }
    }

    protected void drawRects(Canvas canvas) {
        shadowDrawable_.setAlpha(92);

        shadowDrawable_.setBounds(shadowRectLeft_);
        shadowDrawable_.draw(canvas);

        shadowDrawable_.setBounds(shadowRectRight_);
        shadowDrawable_.draw(canvas);

        // Fixed black and gray placeholders; drawLeftRectContents and drawRightRectContents paint
        // over them in the configured colors.
        paint_.setColor(Color.BLACK);
        canvas.drawRect(rectLeft_, paint_);

        paint_.setColor(Color.GRAY);
        canvas.drawRect(rectRight_, paint_);
    }

    protected void drawConnector(Canvas canvas, CONNECTION_MODE mode, int color) {
        // Only NONE suppresses the connector; a null mode draws it like CONNECTED.
        if (mode == CONNECTION_MODE.NONE) {
            return;
        }

        paint_.setColor(color);
        // 左矩形の右端から右側へ突き出す三角形を描画する
        Path connectorPath = new Path();
        // The triangle's base lies on the left box's right edge from 140.5 to 158.5, and its tip
        // is 12 * ratio to the right at BOX_SIZE / 2 = 149.5, the midpoint.
        connectorPath.moveTo(rectLeft_.right, rectLeft_.top + (ratio_ * 158.5f));
        connectorPath.lineTo(rectLeft_.right  + (TONGARI_WIDTH * ratio_), rectLeft_.top + (BOX_SIZE * ratio_ / 2.0f));
        connectorPath.lineTo(rectLeft_.right, rectLeft_.top + (ratio_ * 140.5f));
        connectorPath.lineTo(rectLeft_.right, rectLeft_.top + (ratio_ * 158.5f));
        canvas.drawPath(connectorPath, paint_);
    }

    protected void drawRightRectContents(Canvas canvas, int color, Drawable bgDrawable) {
        Paint rectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        rectPaint.setColor(color);
        // The background drawable, if set, is stretched to the same rectangle over the color.
        canvas.drawRect(rectRight_, rectPaint);

        if (bgDrawable != null) {
            bgDrawable.setBounds(rectRight_);
            bgDrawable.draw(canvas);
        }
    }

    protected void drawLeftRectContents(Canvas canvas, int color, Drawable bgDrawable) {
        Paint rectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        rectPaint.setColor(color);
        canvas.drawRect(rectLeft_, rectPaint);
        // The left side mirrors the right, covering the black placeholder.
        if (bgDrawable != null) {
            bgDrawable.setBounds(rectLeft_);
            bgDrawable.draw(canvas);
        }
    }

    protected void drawNewMark(Canvas canvas, NEWMARK_DIRECTION dir) {
        // Each call moves the single shared badge drawable to the chosen box before drawing; the
        // final branch is reached only with a null direction.
        if (dir == NEWMARK_DIRECTION.LEFT) {
            newMarkDrawable_.setBounds(rectLeftNewMark_);
        }else if (dir == NEWMARK_DIRECTION.RIGHT) {
            newMarkDrawable_.setBounds(rectRightNewMark_);
        }else {
            // 不明な方向が指定されたので抜ける
            return;
        }

        newMarkDrawable_.draw(canvas);
    }

    // **************************************
    // Configurators
    // **************************************
    public void setNewMark(boolean left, boolean right) {
        enableLeftNewMark_ = left;
        enableRightNewMark_ = right;

        // 再描画を依頼
        invalidate();
    }

    public void setColors(Integer leftRectColor, Integer rightRectColor, Integer connectorColor) {
        // Any argument given as null keeps that color's current value, so callers can change one
        // color alone.
        this.leftRectColor_ = leftRectColor != null ? leftRectColor : leftRectColor_;
        this.rightRectColor_ = rightRectColor != null ? rightRectColor : rightRectColor_;
        this.connectorColor_ = connectorColor != null ? connectorColor : connectorColor_;

        // 再描画を依頼
        invalidate();
    }

    public void setBgDrawables(Drawable leftRectBgDrawable, Drawable rightRectBgDrawable) {
        this.leftRectBgDrawable_ = leftRectBgDrawable;
        this.rightRectBgDrawable_ = rightRectBgDrawable;

        // 再描画を依頼
        invalidate();
    }

    public void setBgDrawablesById(Integer leftRectBgDrawableId, Integer rightRectBgDrawableId) {
        // A null id clears that side's background instead of keeping it.
        leftRectBgDrawable_ = (leftRectBgDrawableId != null) ? this.getResources().getDrawable(leftRectBgDrawableId) : null;
        rightRectBgDrawable_ = (rightRectBgDrawableId != null) ? this.getResources().getDrawable(rightRectBgDrawableId) : null;

        // 再描画を依頼
        invalidate();
    }

    public void setConnectionMode(CONNECTION_MODE mode) {
        // Stored as given and applied on the next draw.
        connectionMode_ = mode;

        // 再描画を依頼
        invalidate();
    }

}
