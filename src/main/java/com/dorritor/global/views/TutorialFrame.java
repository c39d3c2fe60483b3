/*
 * Lays out a full-width main view above a bottom menu strip that holds a row of evenly spaced
 * buttons, with a thin shadow view sitting on top of the strip. onFinishInflate sorts the inflated
 * children by id into the main view, the strip background, the shadow and a button list. onMeasure
 * derives ratio_ from the width against a 640-unit reference and halves strip heights in
 * landscape. onLayout reuses that ratio_, so it relies on a measure pass having run first.
 * setMenuAreaVisible shows or hides the strip children and sets the flag that onMeasure reads to
 * decide the main view's height.
 */
package com.dorritor.global.views;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.dorritor.global.R;

import java.util.ArrayList;

public class TutorialFrame extends ViewGroup {
    /**
     * Sizes are in units of a 640-wide reference screen and are multiplied by ratio_; heights are
     * also multiplied by the landscape factor.
     */
    private static final float BUTTON_AREA_HEIGHT = 100;
    private static final float BUTTON_AREA_SHADOW = 5;
    private static final float BUTTON_WIDTH = 240;
    private static final float BUTTON_HEIGHT = 72;

    private static final float BASE_WIDTH = 640;

    private View mainView_;
    private View menuAreaBackground_;
    private View menuAreaShadow_;

    private final ArrayList<View> buttons_ = new ArrayList<View>();

    private boolean menuAreaVisible_ = true;

    /**
     * Pixels per reference unit, written only in onMeasure and read in onLayout.
     */
    private float ratio_ = 1.0f;

    public TutorialFrame(Context context) {
        super(context);
        init(context);
    }

    public TutorialFrame(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TutorialFrame(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        // ViewGroup の onDraw が呼ばれないようにする
        setWillNotDraw(true);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Cleared first so that a second inflation does not add duplicate buttons.
        buttons_.clear();
        for (int i = 0; i < getChildCount(); ++i) {
            View child = getChildAt(i);
            if (child.getId() == R.id.tutorial_frame_main) {
                mainView_ = child;
            } else if (child.getId() == R.id.tutorial_frame_menu_area_background) {
                menuAreaBackground_ = child;
            } else if (child.getId() == R.id.tutorial_frame_menu_area_shadow) {
                menuAreaShadow_ = child;
            } else {
                // Any child without one of the three ids becomes a button, and buttons are placed
                // left to right in child order.
                buttons_.add(child);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (mainView_ != null) {
            mainView_.layout(0, 0, mainView_.getMeasuredWidth(), mainView_.getMeasuredHeight());
        }
        // Landscape halves only vertical sizes; button widths still scale with ratio_ alone.
        float ratio = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 0.5f : 1.0f;
        if (menuAreaBackground_ != null) {
            // The strip fills the bottom of the frame, for example 1920 - 100 * 1.6875 = 1751.25,
            // truncated to 1751, on a 1080x1920 portrait screen.
            int y = (int)(getMeasuredHeight() - BUTTON_AREA_HEIGHT * ratio_ * ratio);
            menuAreaBackground_.layout(0, y, menuAreaBackground_.getMeasuredWidth(), menuAreaBackground_.getMeasuredHeight() + y);
        }
        if (menuAreaShadow_ != null) {
            // Placing the shadow one shadow-height above the strip top makes its bottom edge meet
            // the strip.
            int y = (int)(getMeasuredHeight() - BUTTON_AREA_HEIGHT * ratio_ * ratio - menuAreaShadow_.getMeasuredHeight());
            menuAreaShadow_.layout(0, y, menuAreaShadow_.getMeasuredWidth(), menuAreaShadow_.getMeasuredHeight() + y);
        }
        for (int i = 0; i < buttons_.size(); ++i) {
            View button = buttons_.get(i);
            // Integer division, so any leftover pixels stay at the right edge; the loop only runs
            // when the list is non-empty, which keeps this from dividing by zero.
            int areaWidth = getMeasuredWidth() / buttons_.size();
            // Centres each button in its slot: with a 1080 width and two buttons, the slot is 540
            // and the button is 405, so x is 67 and 607.
            int x = (int)(areaWidth * i + (areaWidth - BUTTON_WIDTH * ratio_) / 2);
            // The button is centred vertically in the strip; at a 1920 height in portrait this is
            // 1920 - 168.75 + 14 * 1.6875, giving 1774.
            int y = (int)(getMeasuredHeight() - BUTTON_AREA_HEIGHT * ratio_ * ratio + (BUTTON_AREA_HEIGHT - BUTTON_HEIGHT) / 2 * ratio_ * ratio);

            button.layout(x, y, button.getMeasuredWidth() + x, button.getMeasuredHeight() + y);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        float ratio = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 0.5f : 1.0f;

        // For example, a 1080-pixel width gives 1080 / 640 = 1.6875.
        ratio_ = width / BASE_WIDTH;

        if (mainView_ != null) {
            // While the strip is shown, the main view stops above it; otherwise it takes the full
            // height under the hidden strip.
            if (menuAreaVisible_) {
                mainView_.measure(
                        MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(height - (int) (BUTTON_AREA_HEIGHT * ratio_ * ratio), MeasureSpec.EXACTLY));
            } else {
                mainView_.measure(
                        MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            }
        }
        if (menuAreaBackground_ != null) {
            menuAreaBackground_.measure(
                    MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec((int)(BUTTON_AREA_HEIGHT * ratio_ * ratio), MeasureSpec.EXACTLY));
        }

        if (menuAreaShadow_ != null) {
            menuAreaShadow_.measure(
                    MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec((int)(BUTTON_AREA_SHADOW * ratio_ * ratio), MeasureSpec.EXACTLY));
        }

        for (int i = 0; i < buttons_.size(); ++i) {
            View button = buttons_.get(i);
            button.measure(
                    MeasureSpec.makeMeasureSpec((int)(BUTTON_WIDTH * ratio_), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec((int)(BUTTON_HEIGHT * ratio_ * ratio), MeasureSpec.EXACTLY));
        }

        // The frame takes the spec sizes as given, whatever the spec mode.
        setMeasuredDimension(width, height);
    }

    public boolean isMenuAreaVisible() {
        return menuAreaVisible_;
    }

    public void setMenuAreaVisible(boolean menuAreaVisible) {
        // The stored flag only changes the main view's height at the next measure pass.
        menuAreaVisible_ = menuAreaVisible;

        int visibility = menuAreaVisible ? View.VISIBLE : View.GONE;
        // 表示 / 非表示
        if (menuAreaBackground_ != null) {
            menuAreaBackground_.setVisibility(visibility);
        }
        if (menuAreaShadow_ != null) {
            menuAreaShadow_.setVisibility(visibility);
        }
        for (int i = 0; i < buttons_.size(); ++i) {
            View button = buttons_.get(i);
            button.setVisibility(visibility);
        }
    }
}
