/*
 * Loads a normal and a touched background drawable for the settings buttons and gives both the
 * same bounds, scaled by a ratio the owning view supplies. setRatio has to come before
 * onSizeChanged, because onSizeChanged computes the bounds from the ratio and setRatio does not
 * recompute them.
 */
package com.dorritor.global.modules.settings;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.dorritor.global.R;

public class SettingsButtonHelper {

    /**
     * Taken once from the default drawable and used to widen the bounds of both drawables.
     */
    private Rect backgroundPadding_ = new Rect();
    private Rect backgroundBounds_ = new Rect();
    private Drawable backgroundDrawableDefault_;
    private Drawable backgroundDrawableTouching_;
    private float ratio_;

    public SettingsButtonHelper(Context context) {
        backgroundDrawableDefault_ = context.getResources().getDrawable(R.drawable.settings_button_background);
        backgroundDrawableTouching_ = context.getResources().getDrawable(R.drawable.settings_button_background_touched);
        backgroundDrawableDefault_.getPadding(backgroundPadding_);
    }

    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Example with ratio 1.6875: left 24, top 12, right (int)(24 + 1031.06) = 1055, bottom
        // (int)(12 + 146.81) = 158, before padding. Right and bottom start from the already
        // truncated left and top.
        backgroundBounds_.left = (int) (14.5f * ratio_);
        backgroundBounds_.top = (int) (7.5f * ratio_);
        backgroundBounds_.right = (int) (backgroundBounds_.left + 611.0f * ratio_);
        backgroundBounds_.bottom = (int) (backgroundBounds_.top + 87.0f * ratio_);

        // Drawableのパディング分だけ外側に広げる
        backgroundBounds_.left -= backgroundPadding_.left;
        backgroundBounds_.top -= backgroundPadding_.top;
        backgroundBounds_.right += backgroundPadding_.right;
        backgroundBounds_.bottom += backgroundPadding_.bottom;

        backgroundDrawableDefault_.setBounds(backgroundBounds_);
        backgroundDrawableTouching_.setBounds(backgroundBounds_);
    }

    public void drawBackground(Canvas canvas, boolean touching) {
        // The touched drawable is used only when touching is true, at the bounds set by the last
        // onSizeChanged.
        Drawable d = touching ? backgroundDrawableTouching_ : backgroundDrawableDefault_;
        d.draw(canvas);
    }

    public float getRatio() {
        return ratio_;
    }

    public void setRatio(float ratio) {
        ratio_ = ratio;
    }
}
