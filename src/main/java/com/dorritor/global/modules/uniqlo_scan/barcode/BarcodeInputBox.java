/*
 * Draws a row of thirteen digit cells with a blinking cursor and a clear button, and edits a
 * StringBuffer through key-up events and taps. onMeasure derives a scale ratio from the offered
 * width. Padding, text size, cell geometry, touch hit testing and the clear button's bounds are
 * all base-unit values multiplied by that ratio, so a measure pass must come before drawing and
 * touches mean anything. Edits from keys, setText and clear end by checking whether exactly
 * thirteen characters are held, and the listener hears only when that ready state flips. A task
 * posted on the view's handler advances the cursor blink phase while the view or its window has
 * focus.
 */
package com.dorritor.global.modules.uniqlo_scan.barcode;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.FontMetricsInt;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.dorritor.global.common.FontManager;
import com.dorritor.global.drawable.ClearButtonDrawable;

public class BarcodeInputBox extends View {
    /**
     * Layout is designed in units of a 600-wide box and scaled by ratio_; for example, a measured
     * width of 1200 px gives ratio 2, so every base size doubles.
     */
    private static final int BASE_WIDTH = 600;
    private static final int BASE_HEIGHT = 90;

    /**
     * Besides sizing the clear button, this value is the horizontal step between cells in onDraw
     * and onTouchEvent: 40 equals LETTER_BOX_WIDTH plus LETTER_SPACE.
     */
    private static final int CLEAR_BUTTON_SIZE = 40;

    private static final int LETTER_BOX_WIDTH = 35;
    private static final int LETTER_BOX_HEIGHT = 54;
    private static final int LETTER_SPACE = 5;

    /**
     * Milliseconds between cursor phase changes; a full on/off blink takes two intervals.
     */
    private static final int CURSOR_INTERVAL = 700;
    /**
     * Input is capped at this length, and the box counts as ready only at exactly this length.
     */
    private static final int NUM_DIGITS = 13;
    private static final float FONT_SCALE_X = 1.1f;

    private Paint mPaint = new Paint();
    private Paint textPaint_ = new Paint();
    private Paint cursorPaint_ = new Paint();
    private Paint symbolPaint_ = new Paint();
    private Rect boxRect_ = new Rect();
    private Rect cursorRect = new Rect();
    private FontMetricsInt fontMetrics_ = new FontMetricsInt();
    /**
     * Live buffer that setText may replace; cursorPos_ stays between 0 and its length.
     */
    private StringBuffer text_ = new StringBuffer();
    private int cursorPos_ = 0;
    /**
     * Blink phase. 0 keeps the cursor hidden, an odd value draws it, and an even value hides it.
     * Edits set it to 1 so the cursor shows at once.
     */
    private int cursorTime_ = 0;
    private Rect clearButtonRect_ = new Rect();
    /**
     * One-character scratch array, so each cell's glyph is drawn without building a String.
     */
    private char[] tmpBuf_ = {0};
    /**
     * Last ready state reported to the listener, so callbacks fire only on transitions.
     */
    private boolean isReady_ = false;
    private float ratio_ = 1f;
    private Drawable clearButtonDrawable_ = new ClearButtonDrawable();

    private BarcodeInputListener barcodeInputListener_;

    /**
     * Each run re-posts itself, so one post keeps the blink going until removeCallbacks. run()
     * reads handler_ only when executed, after construction has set it.
     */
    private final Runnable cursorTask_ = new Runnable() {
        @Override
        public void run() {
            ++cursorTime_;
            invalidate();
            handler_.postDelayed(cursorTask_, CURSOR_INTERVAL);
        }
    };
    private final Handler handler_ = new Handler();
    private boolean clearButtonPressed_ = false;

    public BarcodeInputBox(Context context) {
        super(context);
        init();
    }

    public BarcodeInputBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BarcodeInputBox(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init();
    }

    private void init() {
        textPaint_.setTypeface(Typeface.MONOSPACE);
        textPaint_.setTextScaleX(FONT_SCALE_X);
        textPaint_.setColor(Color.BLACK);
        textPaint_.setAntiAlias(true);
        textPaint_.setSubpixelText(true);

        mPaint.setStyle(Style.FILL_AND_STROKE);
        mPaint.setColor(Color.rgb(238, 238, 238));

        cursorPaint_ = new Paint();
        cursorPaint_.setColor(Color.rgb(66, 107, 242));

        // The layout editor preview skips the FontManager lookup.
        if (!isInEditMode()) {
            Typeface tf = FontManager.getInstance().get(FontManager.Type.SYMBOL);
            symbolPaint_.setTypeface(tf);
        }
        symbolPaint_.setAntiAlias(true);

        // Focusable in touch mode, so a tap can give the box focus and with it key events and the
        // cursor.
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    public StringBuffer getText() {
        return text_;
    }

    /**
     * Passing null is ignored. The buffer is used directly, not copied, so outside edits to it
     * change what is shown. The listener is told whenever the ready state changes.
     */
    public void setText(StringBuffer stringBuffer) {
        if (stringBuffer != null) {
            text_ = stringBuffer;
            cursorPos_ = text_.length();
            if (text_.length() == NUM_DIGITS && !isReady_) {
                isReady_ = true;
                if (barcodeInputListener_ != null) {
                    barcodeInputListener_.onReadyStateChanged(isReady_);
                }
            } else if (text_.length() != NUM_DIGITS && isReady_) {
                isReady_ = false;
                if (barcodeInputListener_ != null) {
                    barcodeInputListener_.onReadyStateChanged(isReady_);
                }
            }

            // Restarts the blink in its visible phase after the new text is in place.
            cursorTime_ = 1;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // draw input box
        boxRect_.left = getPaddingLeft();
        // The first cell starts at the padding; its size is the base cell size times ratio_.
        boxRect_.right = (int) (boxRect_.left + LETTER_BOX_WIDTH * ratio_);

        boxRect_.top = getPaddingTop();
        boxRect_.bottom = (int) (boxRect_.top + LETTER_BOX_HEIGHT * ratio_);
        for (int i = 0; i < NUM_DIGITS; i++) {
            if (i < NUM_DIGITS) {
                canvas.drawRect(boxRect_, mPaint);
            }

            if (i < text_.length()) {
                char ch = text_.charAt(i);
                tmpBuf_[0] = ch;
                textPaint_.getFontMetricsInt(fontMetrics_);
                // The baseline is top minus ascent. Ascent is negative, so the glyph's top lines
                // up with the cell's top; for example, top 18 and ascent -46 give a baseline of
                // 64.
                canvas.drawText(tmpBuf_, 0, 1, boxRect_.left, boxRect_.top - fontMetrics_.ascent,
                        textPaint_);

            }

            // The cursor is a bar LETTER_SPACE px wide on the left edge of cell i, before
            // character i. When cursorPos_ is 13 no cell matches, so a full box shows no bar.
            if (hasFocus() && cursorPos_ == i && cursorTime_ > 0) {
                cursorRect.left = boxRect_.left;
                cursorRect.right = cursorRect.left + LETTER_SPACE;
                cursorRect.top = boxRect_.top;
                cursorRect.bottom = boxRect_.bottom;

                if (cursorTime_ % 2 == 1) {
                    canvas.drawRect(cursorRect, cursorPaint_);
                }
            }

            // Moves to the next cell by the 40-unit step; at ratio 1 the cells start at 18, 58, 98
            // and so on.
            boxRect_.offset((int) (CLEAR_BUTTON_SIZE * ratio_), 0);
        }
        clearButtonDrawable_.draw(canvas);

        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expectedWidth = MeasureSpec.getSize(widthMeasureSpec);
        // Only the width spec's size is used; a 600 px width gives ratio 1, padding 18 and text
        // size 50.
        ratio_ = expectedWidth / (float) BASE_WIDTH;

        // スケールに応じて余白を指定
        int padding = (int) (18 * ratio_);
        setPadding(padding, padding, padding, padding);

        // スケールに応じてテキストサイズを指定
        textPaint_.setTextSize(50 * ratio_);

        // clear buttonのrectの再計算
        configureClearButtonRect();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * In base units the button spans x 545 to 585 and y 25 to 65; all four edges scale with
     * ratio_.
     */
    private void configureClearButtonRect() {
        clearButtonRect_.right = (int) (585 * ratio_);
        clearButtonRect_.left = (int) (clearButtonRect_.right - CLEAR_BUTTON_SIZE * ratio_);
        clearButtonRect_.top = (int) (50 * ratio_ / 2);
        clearButtonRect_.bottom = (int) (clearButtonRect_.top + CLEAR_BUTTON_SIZE * ratio_);
        clearButtonDrawable_.setBounds(clearButtonRect_);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_0:
            case KeyEvent.KEYCODE_NUMPAD_0: {
                // Digits are inserted at the cursor only while it is before the last cell.
                // Inserting into a full buffer overflows briefly, and the trim below handles that.
                if (cursorPos_ < NUM_DIGITS) {
                    text_.insert(cursorPos_, '0');
                    cursorPos_++;
                }
                break;
            }
            case KeyEvent.KEYCODE_1:
            case KeyEvent.KEYCODE_NUMPAD_1: {
                if (cursorPos_ < NUM_DIGITS) {
                    text_.insert(cursorPos_, '1');
                    cursorPos_++;
                }
                break;
            }
            case KeyEvent.KEYCODE_2:
            case KeyEvent.KEYCODE_NUMPAD_2: {
                if (cursorPos_ < NUM_DIGITS) {
                    text_.insert(cursorPos_, '2');
                    cursorPos_++;
                }

                break;
            }
            case KeyEvent.KEYCODE_3:
            case KeyEvent.KEYCODE_NUMPAD_3: {
                if (cursorPos_ < NUM_DIGITS) {
                    text_.insert(cursorPos_, '3');
                    cursorPos_++;
                }
                break;
            }
            case KeyEvent.KEYCODE_4:
            case KeyEvent.KEYCODE_NUMPAD_4: {
                if (cursorPos_ < NUM_DIGITS) {
                    text_.insert(cursorPos_, '4');
                    cursorPos_++;
                }
                break;
            }
            case KeyEvent.KEYCODE_5:
            case KeyEvent.KEYCODE_NUMPAD_5: {
                if (cursorPos_ < NUM_DIGITS) {
                    text_.insert(cursorPos_, '5');
                    cursorPos_++;
                }
                break;
            }
            case KeyEvent.KEYCODE_6:
            case KeyEvent.KEYCODE_NUMPAD_6: {
                if (cursorPos_ < NUM_DIGITS) {
                    text_.insert(cursorPos_, '6');
                    cursorPos_++;
                }
                break;
            }
            case KeyEvent.KEYCODE_7:
            case KeyEvent.KEYCODE_NUMPAD_7: {
                if (cursorPos_ < NUM_DIGITS) {
                    text_.insert(cursorPos_, '7');
                    cursorPos_++;
                }
                break;
            }
            case KeyEvent.KEYCODE_8:
            case KeyEvent.KEYCODE_NUMPAD_8: {
                if (cursorPos_ < NUM_DIGITS) {
                    text_.insert(cursorPos_, '8');
                    cursorPos_++;
                }
                break;
            }
            case KeyEvent.KEYCODE_9:
            case KeyEvent.KEYCODE_NUMPAD_9: {
                if (cursorPos_ < NUM_DIGITS) {
                    text_.insert(cursorPos_, '9');
                    cursorPos_++;
                }
                break;
            }
            // Removes the character before the cursor, as a backspace does; at position 0 nothing
            // changes.
            case KeyEvent.KEYCODE_DEL:
                if (cursorPos_ > 0) {
                    text_.delete(cursorPos_ - 1, cursorPos_);
                    cursorPos_--;
                }
                break;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                if (cursorPos_ > 0) {
                    cursorPos_--;
                }
                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                // The cursor can never move past the end of the entered text.
                if (cursorPos_ < NUM_DIGITS && cursorPos_ < text_.length()) {
                    cursorPos_++;
                }
                break;
            default:
                // Unhandled keys return false and skip the ready check, so other handlers may take
                // them.
                return false;
        }

        // Trims an insertion into a full buffer. With 13 digits and the cursor at 5, pressing 7
        // makes 14 characters, and this drops the last one.
        if (text_.length() > NUM_DIGITS) {
            text_.delete(NUM_DIGITS, text_.length());
        }

        cursorTime_ = 1;

        // Notifies only on a change: reaching 13 reports true, and leaving 13 reports false.
        if (text_.length() == NUM_DIGITS) {
            if (!isReady_) {
                isReady_ = true;
                if (barcodeInputListener_ != null) {
                    barcodeInputListener_.onReadyStateChanged(isReady_);
                }
            }
        }
        else if (isReady_) {
            isReady_ = false;
            if (barcodeInputListener_ != null) {
                barcodeInputListener_.onReadyStateChanged(isReady_);
            }
        }

        invalidate();

        return true;
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (hasWindowFocus) {
            // Removing first ensures only one blink loop is queued; two loops would double the
            // blink rate.
            handler_.removeCallbacks(cursorTask_);
            handler_.postDelayed(cursorTask_, CURSOR_INTERVAL);
        } else {
            handler_.removeCallbacks(cursorTask_);
            // Losing window focus stops the loop and hides the cursor until focus returns.
            cursorTime_ = 0;
            invalidate();
        }
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        if (gainFocus) {
            // The same restart and stop rules apply when the view itself gains or loses focus.
            handler_.removeCallbacks(cursorTask_);
            handler_.postDelayed(cursorTask_, CURSOR_INTERVAL);
        } else {
            handler_.removeCallbacks(cursorTask_);
            cursorTime_ = 0;
            invalidate();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A view attached to an already focused window gets no focus-change event, so the blink
        // starts here.
        if (hasWindowFocus()) {
            handler_.removeCallbacks(cursorTask_);
            handler_.postDelayed(cursorTask_, CURSOR_INTERVAL);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the self-posting loop once the view leaves the window.
        handler_.removeCallbacks(cursorTask_);
        cursorTime_ = 0;
        super.onDetachedFromWindow();
    }

    public void clear() {
        // Empties the shared buffer in place, so holders of getText() see it empty too.
        text_.delete(0, text_.length());
        cursorPos_ = 0;
        cursorTime_ = 1;
        invalidate();

        if (isReady_) {
            isReady_ = false;
            if (barcodeInputListener_ != null) {
                barcodeInputListener_.onReadyStateChanged(isReady_);
            }
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // A press on the button only arms it; clearing happens on release inside the
                // button.
                if (clearButtonRect_.contains((int) event.getX(), (int) event.getY())) {
                    clearButtonPressed_ = true;
                    invalidate();
                }
                // タップでカーソル移動
                else if (getPaddingLeft() <= event.getX()) {
                    // The tap x is divided by the cell step. At ratio 1, x = 100 gives (100 - 18)
                    // / 40 = 2. The result is clamped to the text length, so with one digit
                    // entered it becomes 1.
                    int charIdx = (int) ((event.getX() - getPaddingLeft()) / (CLEAR_BUTTON_SIZE
                            * ratio_));
                    if (charIdx < 0) {
                        charIdx = 0;
                    } else if (charIdx > text_.length()) {
                        charIdx = text_.length();
                    }

                    cursorPos_ = charIdx;
                    cursorTime_ = 1;
                    invalidate();
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                // A tap anywhere gives the box focus, which starts the blink.
                if (!hasFocus()) {
                    requestFocus();
                }

                // clear button
                if (clearButtonPressed_) {
                    clearButtonPressed_ = false;
                    invalidate();

                    // Releasing outside the button disarms it without clearing.
                    if (clearButtonRect_.contains((int) event.getX(), (int) event.getY())) {
                        clear();
                    }
                }
                break;
            }
            default: {
                // Only down and up are handled; other actions return false.
                return false;
            }
        }
        return true;
    }

    public BarcodeInputListener getBarcodeInputListener() {
        return barcodeInputListener_;
    }

    public void setBarcodeInputListener(BarcodeInputListener barcodeInputListener_) {
        this.barcodeInputListener_ = barcodeInputListener_;
    }

    public boolean isReady() {
        return isReady_;
    }

    /**
     * Receives ready-state changes from key edits, setText and clear.
     */
    public interface BarcodeInputListener {
        void onReadyStateChanged(boolean isReady);
    }
}
