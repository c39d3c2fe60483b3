/*
 * Draws a page indicator bar: a thin gradient shadow strip on top, a translucent background below
 * it, and a centered row of dots with one highlighted for the current page. All geometry is
 * defined on a 640-unit-wide design and scaled by the measured width. onMeasure computes the scale
 * and the two rectangles, and onDraw paints them through rendering(). setIndexLength and setIndex
 * change the dot count and selection and request a redraw. hide and show slide the bar down out of
 * view or back up, using two state fields so a new slide is not started while one is running.
 */
package com.dorritor.global.common.navigation_bar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

public class NavigationPagerView extends View {
    private Rect bgRect_ = new Rect();
    private Rect shadowRect = new Rect();
    private Canvas canvas_;
    private Paint paint_ = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int circleActiveColor_ = Color.parseColor("#454545");
    private int circleInactiveColor_ = Color.parseColor("#bababa");
    private int bgColor_ = Color.parseColor("#f0ffffff");
    /**
     * Design width in base units; ratio_ is the measured width divided by this, so a 1280 px wide
     * view gives ratio_ 2 and every size doubles.
     */
    private static final float BASE_WIDTH = 640.0f;
    private static final int CIRCLE_SIZE = 12;
    private static final int CIRCLE_INTERVAL = 32;
    private static final int SHADOW_HEIGHT = 4;
    private static final int BG_HEIGHT = 40;
    private static final int ANIMATION_LENGTH = 300;
    private float ratio_ = 1.0f;
    /**
     * Number of dots drawn; setIndexLength keeps it at 1 or more.
     */
    private int maxIndex_ = 1;
    /**
     * Compared against the 1-based loop counter in drawCircles, so the default 0 highlights no
     * dot.
     */
    private int nowIndex_ = 0;
    private enum ANIM_STATE{
        READY,
        RUNNING
    }
    /**
     * Set to RUNNING when either slide starts and back to READY when it ends; hide and show do
     * nothing while it is RUNNING.
     */
    private ANIM_STATE animState_ = ANIM_STATE.READY;
    private enum VISIBLE_STATE{
        VISIBLE,
        INVISIBLE
    }
    /**
     * Flipped in each animation's start callback, not at its end, so it reflects the direction of
     * the last slide begun.
     */
    private VISIBLE_STATE visibleState_ = VISIBLE_STATE.VISIBLE;
    private TranslateAnimation tAnimShow_;
    private TranslateAnimation tAnimHide_;


    public NavigationPagerView(Context context) {
        super(context);
        init(context);
    }

    public NavigationPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NavigationPagerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    protected void init(Context context) {
        // The slide distance equals the bar height plus the shadow height, so the bar moves
        // entirely below its own top edge; ratio_ here is whatever value it holds when init runs.
        tAnimShow_ = new TranslateAnimation(0,0,ratio_  * BG_HEIGHT + ratio_  * SHADOW_HEIGHT,0);
        tAnimShow_.setDuration(ANIMATION_LENGTH);
        tAnimShow_.setInterpolator(new AccelerateInterpolator());
        tAnimHide_ = new TranslateAnimation(0,0,0,ratio_  * BG_HEIGHT + ratio_  * SHADOW_HEIGHT);
        tAnimHide_.setDuration(ANIMATION_LENGTH);
        tAnimShow_.setInterpolator(new DecelerateInterpolator());
        tAnimHide_.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                animState_ = ANIM_STATE.RUNNING;
                visibleState_ = VISIBLE_STATE.INVISIBLE;
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                animState_ = ANIM_STATE.READY;
            }
        });

        tAnimShow_.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                animState_ = ANIM_STATE.RUNNING;
                visibleState_ = VISIBLE_STATE.VISIBLE;
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                animState_ = ANIM_STATE.READY;
            }
        });
        
        if (isInEditMode()) {
        } else {
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int w = MeasureSpec.getSize(widthMeasureSpec);
        final int h = MeasureSpec.getSize(heightMeasureSpec);

        // Only the width drives the size: w = 320 gives ratio_ 0.5, a shadow strip from 0 to 2 and
        // a background from 2 to 22.
        ratio_ = w / BASE_WIDTH;

        shadowRect.left = 0;
        shadowRect.top = 0;
        shadowRect.right = (int) (bgRect_.left + ratio_   * BASE_WIDTH);
        shadowRect.bottom = (int) (ratio_ * SHADOW_HEIGHT);

        bgRect_.left = 0;
        bgRect_.right = (int) (bgRect_.left + ratio_   * BASE_WIDTH);
        bgRect_.top = (int) (ratio_ * SHADOW_HEIGHT);
        bgRect_.bottom = (int) (ratio_ * (BG_HEIGHT + SHADOW_HEIGHT));
        // The height spec is not consulted, so the view is always ratio_ * 44 tall, e.g. 640 x 44
        // at ratio_ 1.
        setMeasuredDimension((int)(ratio_* BASE_WIDTH), (int) (ratio_ * (BG_HEIGHT + SHADOW_HEIGHT)));
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Kept from the last draw pass; it is only meaningful during that pass.
        canvas_ = canvas;
        rendering(canvas_);
    }

    public void rendering(Canvas canvas) {
        setBackgroundColor(Color.TRANSPARENT);
        // Vertical gradient over the shadow strip, from fully transparent at the top to a darker
        // tone at its bottom edge.
        Shader shadow = new LinearGradient(0,0,0,SHADOW_HEIGHT * ratio_, Color.parseColor("#00000000"),Color.parseColor("#30000000"), Shader.TileMode.CLAMP);
        paint_.setShader(shadow);
        canvas.drawRect(shadowRect, paint_);
        // The shader must be cleared before the background fill and the dots, otherwise they would
        // be painted with the gradient instead of their colors.
        paint_.setShader(null);
        paint_.setColor(bgColor_);
        canvas.drawRect(bgRect_, paint_);
        drawCircles(canvas, maxIndex_,nowIndex_);
    }

    public void rendering() {
        invalidate();
    }

    private void drawCircles(Canvas canvas,int length,int index) {
        if(length > 0){
            // vertical center of the background area below the shadow
            float dy = SHADOW_HEIGHT + BG_HEIGHT * 0.5f;
            dy *= ratio_;
            // Centers the row: with 3 dots the first sits at 320 - 32 = 288 base units, then 320
            // and 352, each multiplied by ratio_.
            float dx = (float)(BASE_WIDTH * 0.5 -  CIRCLE_INTERVAL * (length-1) * 0.5);
            dx *= ratio_;
            float circle_r = CIRCLE_SIZE * ratio_ / 2.0f;
            float circle_interval = CIRCLE_INTERVAL * ratio_;

            // Dots are numbered from 1, so setIndex(1) highlights the leftmost dot.
            for(int i = 1;i <= length;i++){
                if(i == index) {
                    paint_.setColor(circleActiveColor_);
                }
                else{
                    paint_.setColor(circleInactiveColor_);
                }
                canvas.drawCircle(dx + (i-1)*circle_interval, dy, circle_r, paint_);
            }
        }
    }

    public void setIndexLength(int n) {
        if(maxIndex_ != n) {
            // Values below 1 become 1, so at least one dot is always drawn.
            maxIndex_ = (n < 1) ? 1 : n;
            invalidate();
        }
    }

    public void setIndex(int n) {
        if(nowIndex_ != n) {
            nowIndex_ = n;
            invalidate();
        }
    }

    public void hide(){
        // The hide slide starts before the view is made invisible, so the bar is seen moving down.
        if (animState_ != ANIM_STATE.RUNNING && visibleState_ != VISIBLE_STATE.INVISIBLE) {
            this.startAnimation(tAnimHide_);
            this.setVisibility(View.INVISIBLE);
        }
    }
    public void show(){
        if (animState_ != ANIM_STATE.RUNNING && visibleState_ != VISIBLE_STATE.VISIBLE) {
            // Visibility is restored before the show slide starts so the bar is seen moving up
            // into place.
            this.setVisibility(View.VISIBLE);
            this.startAnimation(tAnimShow_);
        }
    }
}
