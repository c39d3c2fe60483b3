/*
 * Draws the splash screen: two red squares that each hold one white symbol-font glyph, a centered
 * black caption below them, and a loading indicator spinning in the middle of the view. Positions
 * are laid out on a reference 640 units wide. onMeasure scales them by the measured width and
 * fixes the rectangles that onDraw paints. Each onDraw posts a runnable that invalidates just the
 * indicator area 50 ms later, so drawing keeps re-triggering itself and the indicator turns a full
 * circle every 5 seconds.
 */
package com.dorritor.global.modules.splash_screen;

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
import com.dorritor.global.common.FontManager;

/**
 * スプラッシュ画面のView
 */
public class SplashScreenView extends View {

    /**
     * Single-character strings drawn in the symbol typeface inside the left and right squares.
     */
    protected static final String LOGO_LEFT = "z", LOGO_RIGHT = "y";
    /**
     * Static, so it is shared by every instance, and each view built with attributes overwrites it
     * with the caption read in configureAttributes.
     */
    protected static String LOGO_CENTER = null;

    /**
     * The sizes below are in reference units on a BASE_WIDTH-wide design and are multiplied by
     * ratio_ before use.
     */
    protected static final float BOX_SIZE = 160f;
    protected static final float CENTER_INTERVAL = 40f;

    protected static final float BOX_TOP = 415f;
    protected static final float BOX_LEFT = 140f;
    protected static final float LOGO_CENTER_SIZE = 45f;

    /**
     * Distance from the squares' bottom edge to the caption baseline, which puts the baseline at
     * 415 + 160 + 105 = 680 units.
     */
    protected static final float LOGO_CENTER_OFFSET = 105f;
    protected static final float BASE_WIDTH = 640f;

    protected Drawable indicator_;
    /**
     * Pixels per reference unit, set in onMeasure and 1 before the first measure.
     */
    protected float ratio_ = 1f;

    protected Typeface tfSymbol_;
    protected Typeface tfUniqlo_;

    /**
     * Repaints only the indicator bounds and is posted from onDraw, so each frame schedules the
     * next one.
     */
    protected Runnable indicatorAnim_ = new Runnable() {
        @Override
        public void run() {
            invalidate( indicatorRect_ );
        }
    };

    protected Rect indicatorRect_ = new Rect();
    protected Rect rectLeft_ = new Rect();
    protected Rect rectRight_ = new Rect();

    protected Paint paint_ = new Paint( Paint.ANTI_ALIAS_FLAG );
    protected Paint.FontMetrics fontMerics_ = new Paint.FontMetrics();

    public SplashScreenView( Context context ) {
        super( context );
        init( context );
    }

    public SplashScreenView( Context context, AttributeSet attrs ) {
        super( context, attrs );
        init( context );
        configureAttributes( attrs );
    }

    public SplashScreenView( Context context, AttributeSet attrs, int defStyle ) {
        super( context, attrs, defStyle );
        init( context );
        configureAttributes( attrs );
    }

    /**
     * 初期化
     */
    private void init( Context context ) {
        setBackgroundColor( Color.WHITE );

        indicator_ = getResources().getDrawable( R.drawable.indicator_black );
        indicator_.setFilterBitmap( true );

        // エディットモードではフォントを読み込まない
        if ( !isInEditMode() ) {
            // In edit mode both typefaces stay null.
            tfSymbol_ = FontManager.getInstance().get( FontManager.Type.SYMBOL );
            tfUniqlo_ = FontManager.getInstance().get( FontManager.Type.UNIQLO_LIGHT );
        }
    }

    private void configureAttributes( AttributeSet attrs ) {

        TypedArray attributes = getContext().obtainStyledAttributes( attrs, R.styleable.uniqlo_global );

        // Only the caption is taken from the attribute set, and recycle returns the TypedArray
        // once it is read.
        LOGO_CENTER = attributes.getString( 22 );
        attributes.recycle();
    }

    @Override
    protected void onMeasure( int widthMeasureSpec, int heightMeasureSpec ) {
        int w = MeasureSpec.getSize( widthMeasureSpec );
        int h = MeasureSpec.getSize( heightMeasureSpec );

        // For example, a width of 1080 px gives a ratio of 1080 / 640 = 1.6875.
        ratio_ = w / BASE_WIDTH;

        // At ratio 1.6875 the left square becomes left 236, right 506, top 700 and bottom 970,
        // each truncated by the int cast.
        rectLeft_.left = (int) ( BOX_LEFT * ratio_ );
        rectLeft_.right = (int) ( ( BOX_LEFT + BOX_SIZE ) * ratio_ );
        rectLeft_.top = (int) ( BOX_TOP * ratio_ );
        rectLeft_.bottom = (int) ( ( BOX_TOP + BOX_SIZE ) * ratio_ );

        rectRight_.set( rectLeft_ );
        // The right square is the left one shifted by a box plus the gap, 200 units; at 1.6875
        // that is 337.5, and the compound assignment truncates 236 + 337.5 to 573.
        rectRight_.left += ( BOX_SIZE + CENTER_INTERVAL ) * ratio_;
        rectRight_.right += ( BOX_SIZE + CENTER_INTERVAL ) * ratio_;

        // The indicator keeps its intrinsic pixel size, not scaled by ratio_, and is centered
        // using integer division.
        indicatorRect_.left = ( w - indicator_.getIntrinsicWidth() ) / 2;
        indicatorRect_.right = ( w + indicator_.getIntrinsicWidth() ) / 2;
        indicatorRect_.top = ( h - indicator_.getIntrinsicHeight() ) / 2;
        indicatorRect_.bottom = ( h + indicator_.getIntrinsicHeight() ) / 2;
        // Bounds are set here because onDraw draws the drawable without setting them.
        indicator_.setBounds( indicatorRect_ );

        // The measured size is exactly the spec sizes, whatever the spec mode is.
        setMeasuredDimension( w, h );
    }

    @Override
    protected void onDraw( Canvas canvas ) {

        super.onDraw( canvas );

        // 赤背景の描画
        paint_.setColor( Color.RED );
        // paint_ is shared and drawLogo changes its color, size and typeface, so the color is
        // reset before each square.
        canvas.drawRect( rectLeft_, paint_ );
        drawLogo( canvas, rectLeft_, LOGO_LEFT );

        // 赤背景の描画
        paint_.setColor( Color.RED );
        canvas.drawRect( rectRight_, paint_ );
        drawLogo( canvas, rectRight_, LOGO_RIGHT );

        // The caption's paint settings are applied after both drawLogo calls, which leave paint_
        // in the glyph style.
        paint_.setTypeface( tfUniqlo_ );
        paint_.setTextSize( LOGO_CENTER_SIZE * ratio_ );
        paint_.setColor( Color.BLACK );
        // LOGO_CENTER may still be null here, and then no center text is drawn.
        if ( LOGO_CENTER != null ) {
            // Centers the caption using its measured width; the baseline sits at 680 units times
            // ratio_.
            float x = ( getMeasuredWidth() - paint_.measureText( LOGO_CENTER ) ) / 2f;
            canvas.drawText( LOGO_CENTER, x, ( BOX_TOP + BOX_SIZE + LOGO_CENTER_OFFSET ) * ratio_, paint_ );
        }

        /*
         * インジケーター回転
         */
        canvas.save();
        // The angle cycles every 5000 ms: 1250 ms into a cycle gives 1250 / 5000 * 360 = 90
        // degrees, turning about the indicator's center.
        float rotate = ( ( System.currentTimeMillis() % 5000 ) / 5000f ) * 360f;
        canvas.rotate( rotate, indicatorRect_.exactCenterX(), indicatorRect_.exactCenterY() );
        indicator_.draw( canvas );
        // save and restore keep the rotation from affecting anything drawn later.
        canvas.restore();

        // Schedules the next indicator repaint about 50 ms after each draw.
        getHandler().postDelayed( indicatorAnim_, 50 );
    }

    /**
     * 背景描画
     *
     * @param canvas
     *            ベースとなるCanvas
     * @param rect
     *            描画する対象のRect
     * @param letter
     *            描画する文字
     */
    protected void drawLogo( Canvas canvas, Rect rect, String letter ) {
        paint_.setColor( Color.WHITE );
        paint_.setTextSize( BOX_SIZE * ratio_ );
        paint_.setTypeface( tfSymbol_ );

        // 横方向中央寄せ
        float w = paint_.measureText( letter );
        float x = rect.left + ( rect.width() - w ) / 2;

        // 縦方向中央寄せ(descent - ascentを使用)
        paint_.getFontMetrics( fontMerics_ );
        // Centers the glyph box vertically: with height 270, ascent -200 and descent 50 the box is
        // 250 tall, so the baseline is top + 10 + 200 = top + 210.
        float y = ( rect.height() - ( fontMerics_.descent - fontMerics_.ascent ) ) / 2 + rect.top - fontMerics_.ascent;

        canvas.drawText( letter, x, y, paint_ );
    }
}
