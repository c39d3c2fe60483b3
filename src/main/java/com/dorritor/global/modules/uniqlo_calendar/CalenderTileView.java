/*
 * Tile view that draws the base twin tile and then overlays a weather icon and a centred white
 * caption on its right half. onMeasure turns fixed design offsets, scaled by the inherited ratio_,
 * into the icon rectangle and text position; render draws the icon first and the text second, so
 * the text sits on top. Callers set the icon and text, and they take effect on the next render.
 */
package com.dorritor.global.modules.uniqlo_calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.dorritor.global.R;
import com.dorritor.global.tile.TilesBaseTwinView;

public class CalenderTileView extends TilesBaseTwinView {

    /**
     * Filled in onMeasure; it stays all-zero until the first measure, so an icon set earlier is
     * drawn with empty bounds.
     */
    private final Rect weatherDrawableRect_ = new Rect();
    private final Paint paint_ = new Paint();
    private Drawable weatherDrawable_;
    private String weatherText_;
    private float weatherTextSize_;
    private float weatherTextX_;
    private float weatherTextY_;

    public CalenderTileView(Context context) {
        super(context);
    }

    public CalenderTileView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CalenderTileView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        setBgDrawables(
                getResources().getDrawable(R.drawable.ut_camera_l),
                getResources().getDrawable(R.drawable.ut_camera_r));
        setNewMark(false, false);
        setConnectionMode(CONNECTION_MODE.NONE);
        // These are only starting values: the calendar tile passes a background colour again
        // through setColors each time it configures the view.
        setColors(0, 0,0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Offsets are relative to the right half's rectangle; for example, with ratio_ 2 the icon
        // starts 79 pixels right of and 110 below its top-left, and measures 440 by 250.
        weatherDrawableRect_.left = (int) (rectRight_.left + 79.0f
                * ratio_ / 2);
        weatherDrawableRect_.top = (int) (rectRight_.top + 55.0f * ratio_);
        weatherDrawableRect_.right = (int) (weatherDrawableRect_.left +
                220.0f * ratio_);
        weatherDrawableRect_.bottom = (int) (weatherDrawableRect_.top +
                125.0f * ratio_);

        // With ratio_ 2, the text size is 59.8 and x is rectRight_.left + 299, the horizontal
        // middle used with the CENTER alignment in drawWeatherText.
        weatherTextSize_ = 299.0f * ratio_ / 10;
        weatherTextX_ = rectRight_.left + 299.0f * ratio_ / 2;
        weatherTextY_ = rectRight_.top + 210.0f * ratio_;
    }

    @Override
    public void render(Canvas canvas) {
        super.render(canvas);
        drawWeatherDrawable(canvas);
        drawWeatherText(canvas);
    }

    public void setWeatherDrawable(Drawable wd) {
        weatherDrawable_ = wd;
    }

    public void setWeatherDrawableById(int id) {
        weatherDrawable_ = getResources().getDrawable(id);
    }

    public void setWeatherText(String text) {
        // Null becomes an empty string, so once this has been called drawWeatherText always draws,
        // possibly nothing visible.
        weatherText_ = (text == null) ? "" : text;
    }

    private void drawWeatherDrawable(Canvas canvas) {
        if (weatherDrawable_ == null || weatherDrawableRect_ == null) {
            return;
        }

        // Bounds are applied on every draw because the same Drawable may be reused and the
        // rectangle may have changed since the last measure.
        weatherDrawable_.setBounds(weatherDrawableRect_);
        weatherDrawable_.draw(canvas);
    }

    private void drawWeatherText(Canvas canvas) {

        if (weatherText_ == null || canvas == null) {
            return;
        }

        paint_.setColor(Color.WHITE);
        paint_.setAntiAlias(true);
        paint_.setStyle(Paint.Style.FILL);
        paint_.setTextAlign(Paint.Align.CENTER);
        paint_.setTextSize(weatherTextSize_);
        // The typeface field comes from the base view.
        paint_.setTypeface(tfUniqloBold_);
        // drawText takes a baseline, so adding the text size puts the glyphs' bottom about one
        // text height below weatherTextY_; with ratio_ 2 the baseline is rectRight_.top + 420 +
        // 59.8.
        canvas.drawText(weatherText_, weatherTextX_,
                weatherTextY_ + weatherTextSize_, paint_);

    }

}
