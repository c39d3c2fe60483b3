/*
 * A custom view that draws one settings row: a label, a pill-shaped switch track and a sliding
 * round knob, all laid out in 640×102 design units and scaled by ratio_ from onMeasure. A tap
 * notifies the listener with the target state, then starts a 200 ms animation. onDraw advances
 * that animation from elapsed time and keeps invalidating until it settles in ON or OFF.
 * setSwitchOnOrOff starts the same animation without notifying the listener.
 */
package com.dorritor.global.modules.settings;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.larvalabs.svgandroid.SVGParser;
import com.dorritor.global.R;
import com.dorritor.global.models.global.GpsAvailabilityChangeListener;

public class SettingsSwitchButton extends View implements GpsAvailabilityChangeListener {
    private static final float BASE_WIDTH = 640;
    private static final float BASE_HEIGHT = 102;
    private static final long ANIMATION_DURATION = 200;

    /**
     * While animating, the track keeps the colour of the starting side and switches only when the
     * state settles; setSwitchOnOrOff treats an animating state as already heading to its target.
     */
    public static enum State {
        OFF, ANIMATING_OFF_TO_ON, ON, ANIMATING_ON_TO_OFF
    }

    public interface OnSwitchChangedListener {
        void onChanged(SettingsSwitchButton v, State state);
    }

    /**
     * Starts ON, so a first setSwitchOnOrOff(false) animates the knob to the off side.
     */
    protected State state_ = State.ON;
    protected long animationStartTime_ = 0;
    /**
     * Progress of the current animation, from 0 to 1; it is set in onDraw and reset by taps and
     * setSwitchOnOrOff.
     */
    protected float animationRatio_ = 0;

    private SettingsButtonHelper helper_;
    private OnSwitchChangedListener onSwitchChangedListener_;
    private String textOn_;
    private String textOff_;

    private Path path_ = null;
    /**
     * The gradients are in design units and drawn under canvas.scale(ratio_), so they grow with
     * the view.
     */
    private LinearGradient gradient_ = new LinearGradient(0, 0, 0, 52, 0xFFFDFDFD, 0xFFE4E4E4, Shader.TileMode.CLAMP);

    private LinearGradient offBackgroundgradient_ = new LinearGradient(0, 0, 0, 26, 0xFF878787, 0xffeeeeee, Shader.TileMode.CLAMP);
    private LinearGradient onBackgroundgradient_ = new LinearGradient(0, 0, 0, 26, 0xFF8F2525, 0xffff0000, Shader.TileMode.CLAMP);

    /**
     * Stays 0 until the first measure, so drawing before then renders every element at zero size.
     */
    private float ratio_ = 0;
    
    private TextPaint paint_ = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private String text_ = "";

    public SettingsSwitchButton(Context context) {
        super(context);
        init(context);
    }

    public SettingsSwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
        configureAttributes(attrs);

    }

    public SettingsSwitchButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
        configureAttributes(attrs);
    }

    private void init(Context context) {
        setClickable(true);
        setFocusable(true);
        setFocusableInTouchMode(true);
        setUseSoftwareLayer();
        helper_ = new SettingsButtonHelper(getContext());
    }

    private void configureAttributes(AttributeSet attrs) {
        // Reads three strings by styleable index. The label is applied only when present; textOn_
        // and textOff_ may stay null, and onDraw then skips them.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.uniqlo_global);

        String text = a.getString(14);
        textOn_ = a.getString(37);
        textOff_ = a.getString(38);

        a.recycle();

        if (text != null) {
            setText(text);
        }
    }

    @SuppressLint("NewApi")
    private void setUseSoftwareLayer() {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int w = MeasureSpec.getSize(widthMeasureSpec);

        // The height ignores heightMeasureSpec; for example, a width of 320 gives a ratio of 0.5
        // and a height of 51.
        ratio_ = w / BASE_WIDTH;

        int h = (int) (BASE_HEIGHT * ratio_);
        setMeasuredDimension(w, h);

        // The helper that draws the row background gets the same scale.
        helper_.setRatio(ratio_);

    }

    public String getText() {
        return text_;
    }

    public void setText(String text) {
        // A null label is rejected; an empty string is accepted.
        if (text == null) {
            throw new NullPointerException();
        }

        text_ = text;

        // The label change triggers both a re-measure and a redraw.
        requestLayout();
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        helper_.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Uses the same clock that taps and setSwitchOnOrOff use when they stamp
        // animationStartTime_.
        long timeElapsed = AnimationUtils.currentAnimationTimeMillis() - animationStartTime_;

        // Draw button background image
        helper_.drawBackground(canvas, false);
        
        paint_.setTypeface(null);
        paint_.setColor(0xFF222222);
        paint_.setTextSize(26.8943f * ratio_);
        canvas.drawText(text_, 37.5f * ratio_, 63f * ratio_, paint_);

        switch (state_) {
            case ANIMATING_OFF_TO_ON:
                // For example, at 50 ms elapsed the ratio is 0.25 and another frame is requested;
                // from 200 ms on, the ratio becomes 1 and the state settles within this frame,
                // before the track is drawn.
                if (timeElapsed < ANIMATION_DURATION) {
                    animationRatio_ = (float) timeElapsed / (float) ANIMATION_DURATION;
                    invalidate();
                } else {
                    animationRatio_ = 1;
                    state_ = State.ON;
                }
                break;

            case ANIMATING_ON_TO_OFF:
                if (timeElapsed < ANIMATION_DURATION) {
                    animationRatio_ = (float) timeElapsed / (float) ANIMATION_DURATION;
                    invalidate();
                } else {
                    animationRatio_ = 1;
                    state_ = State.OFF;
                }
                break;

            default:
                break;
        }
        // save and restore confine the translate and scale, including the knob's extra shift, so
        // the labels drawn afterwards use unscaled coordinates.
        canvas.save();
        canvas.translate(456f * ratio_, 23.5f * ratio_);
        canvas.scale(ratio_, ratio_);
        drawSwitchButtonBackground(canvas);
        drawSwitchButtonCircle(canvas);
        canvas.restore();

        // The ON or OFF label appears only in a settled state, so no label is drawn during the
        // animation.
        if (state_ == State.ON) {
            paint_.setTypeface(Typeface.DEFAULT_BOLD);
            paint_.setColor(0xFFFFFFFF);
            paint_.setTextSize(31.4444f * ratio_);
            if (textOn_ != null) {
                canvas.drawText(textOn_, 475.8885f * ratio_, 63.167f * ratio_, paint_);
            }
        } else if (state_ == State.OFF) {
            paint_.setTypeface(Typeface.DEFAULT_BOLD);
            paint_.setColor(0xFF767676);
            paint_.setTextSize(31.4444f * ratio_);
            if (textOff_ != null) {
                canvas.drawText(textOff_, 517.1109f * ratio_, 63.167f * ratio_, paint_);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are always consumed, even when the view is disabled; a disabled view just
        // ignores them.
        if (isEnabled()) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // Taps arriving mid-animation fall to the default case and are ignored. Otherwise
                // the listener hears the target state before the animation begins.
                switch (state_) {
                    case ON:
                        if (onSwitchChangedListener_ != null) {
                            onSwitchChangedListener_.onChanged(this, SettingsSwitchButton.State.OFF);
                        }
                        state_ = State.ANIMATING_ON_TO_OFF;
                        animationStartTime_ = AnimationUtils.currentAnimationTimeMillis();
                        animationRatio_ = 0;
                        invalidate();
                        break;

                    case OFF:
                        if (onSwitchChangedListener_ != null) {
                            onSwitchChangedListener_.onChanged(this, SettingsSwitchButton.State.ON);
                        }
                        state_ = State.ANIMATING_OFF_TO_ON;
                        animationStartTime_ = AnimationUtils.currentAnimationTimeMillis();
                        animationRatio_ = 0;
                        invalidate();
                        break;
                    default:
                        break;
                }
            } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // A press only triggers a redraw; the state changes on release.
                invalidate();
            }
        }
        return true;
    }

    @Override
    public void onEnableGpsUse() {
    }

    @Override
    public void onDisableGpsUse() {
    }
    
    public void setSwitchOnOrOff(boolean onOrOff) {
        // Returns without change if the switch is already at, or moving toward, the requested
        // side; for example, ON with true does nothing. The listener is never called from here.
        if ((onOrOff && (state_ == State.ON || state_ == State.ANIMATING_OFF_TO_ON))
                || (!onOrOff && (state_ == State.OFF || state_ == State.ANIMATING_ON_TO_OFF))) {
            return;
        }
        state_ = onOrOff ? State.ANIMATING_OFF_TO_ON : State.ANIMATING_ON_TO_OFF;
        animationStartTime_ = AnimationUtils.currentAnimationTimeMillis();
        animationRatio_ = 0;
        invalidate();
    }

    private void drawSwitchButtonBackground(Canvas canvas) {
        if (path_ == null) {
            // The track outline is parsed once, on first draw, and cached.
            path_ = SVGParser.parsePath("M28.994,56.833c-15.374,0-27.837-12.463-27.837-27.837S13.62,1.159,28.994,1.159h84.256c15.374,0,27.837,12.463,27.837,27.837s-12.463,27.837-27.837,27.837H28.994z");
        }

        paint_.setStyle(Paint.Style.FILL);

        Paint white = new Paint(Paint.ANTI_ALIAS_FLAG);
        Paint highlight = new Paint(Paint.ANTI_ALIAS_FLAG);

        highlight.setColor(0xFFFF0000);
        white.setColor(0xFF888888);

        // The off-side track gets a gradient fill plus an outline stroke; the on-side track below
        // gets only a fill.
        if (state_ == State.OFF || state_ == State.ANIMATING_OFF_TO_ON) {
            paint_.setStyle(Paint.Style.FILL);
            paint_.setShader(offBackgroundgradient_);
            paint_.setColor(0xFF888888);
            canvas.drawPath(path_, paint_);
            paint_.setShader(null);
            paint_.setStyle(Paint.Style.STROKE);
            paint_.setColor(0xFF757575);
            canvas.drawPath(path_, paint_);
            paint_.setStyle(Paint.Style.FILL);

        } else if (state_ == State.ON || state_ == State.ANIMATING_ON_TO_OFF) {
            paint_.setStyle(Paint.Style.FILL);
            paint_.setShader(onBackgroundgradient_);
            paint_.setColor(0xFF888888);
            canvas.drawPath(path_, paint_);
            paint_.setShader(null);

        }
    }

    private void drawSwitchButtonCircle(Canvas canvas) {
        switch (state_) {
            case ANIMATING_OFF_TO_ON:
                // The knob's full shift is 47.25 − 132.25 = −85 design units. Going from off to
                // on, it moves from −85 at ratio 0 to 0 at ratio 1; at ratio 0.5 it sits at −42.5.
                canvas.translate((1 - animationRatio_) * (47.25f - 132.25f), 0);
                break;
            case ANIMATING_ON_TO_OFF:
                canvas.translate(animationRatio_ * (47.25f - 132.25f), 0);
                break;
            case OFF:
                canvas.translate(47.25f - 132.25f, 0);
                break;
            default:
                break;
        }

        paint_.setStyle(Paint.Style.FILL);

        // Circle body
        paint_.setShader(gradient_);
        // Drawn twice: a gradient fill, then a darker stroke; a stroke width of 0 draws a
        // hairline.
        canvas.drawCircle(113.25f, 28.996f, 25.879f, paint_);
        paint_.setShader(null);
        paint_.setStyle(Paint.Style.STROKE);
        paint_.setStrokeWidth(0);
        paint_.setColor(0xFF585858);
        canvas.drawCircle(113.25f, 28.996f, 25.879f, paint_);
        paint_.setStyle(Paint.Style.FILL);

    }

    public OnSwitchChangedListener getOnSwitchChangedListener() {
        return onSwitchChangedListener_;
    }

    /**
     * Passing null removes the listener; taps still toggle and animate the switch.
     */
    public void setOnSwitchChangedListener(OnSwitchChangedListener onSwitchChangedListener) {
        onSwitchChangedListener_ = onSwitchChangedListener;
    }
}
