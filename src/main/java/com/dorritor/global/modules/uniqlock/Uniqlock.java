/*
 * Shows local time as "HH MM SS" with a location label below, while a coloured band sweeps across
 * the view once per second. onDraw picks one of four sweep directions from the current second,
 * updates the text and band colour when that changes, advances a Scroller, and splits the view
 * into a head area painted with the text paint and a tail area painted with a colour from a
 * configurable list. Text is rendered into an off-screen bitmap where glyphs over the head take
 * the tail colour, so they stay readable on either band. The view redraws itself about every 16 ms
 * while shown, and onSizeChanged must create the buffer before the first draw.
 */
package com.dorritor.global.modules.uniqlock;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;
import android.widget.TextView;

import com.dorritor.global.R;
import com.dorritor.global.common.FontManager;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class Uniqlock extends TextView {

    private static final String EMPTY = "";
    private static final String HALF_SPACE = " ";
    private static final String ZERO = "0";

    /**
     * Four sweep directions taken in turn, one per wall-clock second; valueOf(int) maps 0 to 3
     * onto them and any other value to STATE1.
     */
    private enum State {
        STATE1   (0),
        STATE2   (1),
        STATE3   (2),
        STATE4   (3);

        private int mValue;

        private State(int val) {
            mValue = val;
        }

        public static State valueOf(int val) {
            for (State state : values()) {
                if (state.mValue == val) {
                    return state;
                }
            }
            return STATE1;
        }
    }

    private float mRatio = 1.0f;

    private Bitmap mOffScreenBuff;
    private Canvas mOffScreen;
    private Rect mHeadRect;
    private Rect mTailRect;
    private RectF mTextRect;
    private Scroller mScroller;
    private State mState;
    private Paint mLocationPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private Paint mTailPaint;
    private List<Integer> mColorlist;

    private int mTimezonOffset;
    private String mLocationText;
    private float mLocationLeft = 0;
    private float mLocationBaseLine = 0;

    public Uniqlock(Context context) {
        super(context);
        init();
        obtainStyledAttributes(context, null);
    }

    public Uniqlock(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
        obtainStyledAttributes(context, attrs);
    }

    public Uniqlock(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        obtainStyledAttributes(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // The bitmap matches the view size, so a new one replaces it on each size change; onDraw
        // reads its width and height as the view bounds.
        mOffScreenBuff = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        mOffScreen = new Canvas(mOffScreenBuff);

        // A 306-pixel width gives mRatio 0.5, so 28 px time text and 11 px location text.
        mRatio = w / 612.0f;
        setTextSize(TypedValue.COMPLEX_UNIT_PX, 56.0f * mRatio);

        mLocationPaint.setTextSize(22.0f * mRatio);
        // Centres the label horizontally at its new size; its baseline sits at 70 percent of the
        // height.
        mLocationLeft = (w - mLocationPaint.measureText(mLocationText)) / 2.0f;
        mLocationBaseLine = h * 0.7f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        long currentTime = System.currentTimeMillis();

        int w = mOffScreenBuff.getWidth();
        int h = mOffScreenBuff.getHeight();

        // 時刻更新(秒周期1秒ごと)
        State currentState = getState(currentTime);
        // mState starts null, so the first frame always sets the text and starts a sweep; later
        // frames do so only when the second changes.
        if (mState != currentState) {
            mState = currentState;

            updateTime(currentTime);

            // 移動
            mScroller.forceFinished(true);
            // STATE1 and STATE3 sweep x from 0 to w over 1000 ms, the others y from 0 to h;
            // forceFinished drops any sweep still running so each new one starts at zero.
            if (currentState == State.STATE1 || currentState == State.STATE3) {
                mScroller.startScroll(0, 0, w, 0, 1000);
            } else {
                mScroller.startScroll(0, 0, 0, h, 1000);
            }
        }

        // 移動量更新
        mScroller.computeScrollOffset();
        // After a sweep ends the Scroller keeps reporting its final position, so the band stays
        // full until the next second.
        int currX = mScroller.getCurrX();
        int currY = mScroller.getCurrY();

        // Box of the time text centred in the view; its bottom is then pushed down to the location
        // baseline so the label is recoloured with it.
        int textWidth = (int) Math.ceil(getPaint().measureText(getText().toString()));
        Paint.FontMetrics metrix = getPaint().getFontMetrics();
        int textHeight = (int) Math.ceil(Math.abs(metrix.ascent) + Math.abs(metrix.descent));
        mTextRect.set(w / 2.0f - textWidth / 2.0f, h / 2.0f - textHeight / 2.0f,
                w / 2.0f + textWidth / 2.0f, h / 2.0f + textHeight / 2.0f);
        mTextRect.bottom = mLocationBaseLine;

        // 各バッファ領域の再計算
        switch (currentState) {
            // In every state mTextRect is clamped to the part of the text box over the head.
            // STATE1's head grows from the left: with currX 100 and a box from 80 to 200 the right
            // edge becomes 100, and while currX is below 80 the box has zero width.
            case STATE1:
                mHeadRect.set(0, 0, currX, h);
                mTailRect.set(currX, 0, w, h);

                mTextRect.right = (currX < mTextRect.right) ? currX : mTextRect.right;
                mTextRect.right = (currX < mTextRect.left) ? mTextRect.left : mTextRect.right;
                break;
            // The tail grows down from the top, so the box keeps only the part below currY, never
            // past its bottom.
            case STATE2:
                mHeadRect.set(0, currY, w, h);
                mTailRect.set(0, 0, w, currY);

                mTextRect.top = (currY < mTextRect.top) ? mTextRect.top : currY;
                mTextRect.top = (mTextRect.top < mTextRect.bottom) ? mTextRect.top : mTextRect.bottom;
                break;
            // Mirrors STATE1 with the head growing in from the right edge.
            case STATE3:
                mHeadRect.set(w - currX, 0, w, h);
                mTailRect.set(0, 0, w - currX, h);

                mTextRect.left = (w - currX > mTextRect.left) ? w - currX : mTextRect.left;
                mTextRect.left = (w - currX > mTextRect.right) ? mTextRect.right : mTextRect.left;
                break;
            // Mirrors STATE2: the tail grows up from the bottom, leaving the head above h - currY.
            case STATE4:
                mHeadRect.set(0, 0, w, h - currY);
                mTailRect.set(0, h - currY, w, h);

                mTextRect.bottom = (h - currY > mTextRect.bottom) ? mTextRect.bottom : h - currY;
                mTextRect.bottom = (mTextRect.bottom > mTextRect.top) ? mTextRect.bottom : mTextRect.top;
                break;
        }

        // save and restore limit the clip below to this frame's recolouring; without restore,
        // clips would pile up on the reused canvas.
        mOffScreen.save();

        // Clears the previous frame's pixels to transparent before drawing.
        mOffScreen.drawColor(0, PorterDuff.Mode.CLEAR);

        // 時刻のTextViewを書き込み(clipをかけないので後勝ち)
        super.onDraw(mOffScreen);

        // 地名を書き込み
        mLocationPaint.setColor(getTextColors().getDefaultColor());
        // The label uses the same colour as the time text.
        mOffScreen.drawText(mLocationText, mLocationLeft, mLocationBaseLine, mLocationPaint);

        // テキストの領域にclipをかける
        mOffScreen.clipRect(mTextRect);

        // テキストの領域バッファ全体を塗りつぶし
        /* ヘッド側(border側)をはみ出てけど許して */
        mOffScreen.drawColor(mTailPaint.getColor(), PorterDuff.Mode.SRC_IN);

        mOffScreen.restore();

        // 上記で作成したバッファの転送
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        // Tail band first, then head band, then the buffer on top so the text covers both.
        canvas.drawRect(mTailRect, mTailPaint);
        canvas.drawRect(mHeadRect, getPaint());
        canvas.drawBitmap(mOffScreenBuff, 0, 0, null);

        // Keeps a roughly 60 frames per second loop alive while shown; once hidden, no further
        // redraws are posted from here.
        if (isShown()) {
            postInvalidateDelayed(16);
        }
    }

    private void init() {
        // Full zone offset in seconds, daylight saving time included; updateTime refreshes it for
        // each shown second.
        mTimezonOffset = (int) TimeUnit.SECONDS.convert(TimeZone.getDefault().getOffset(System.currentTimeMillis()), TimeUnit.MILLISECONDS);

        mColorlist = new ArrayList<Integer>();
        mHeadRect = new Rect();
        mTailRect = new Rect();
        mTextRect = new RectF();

        // A decelerate factor of 4 makes each sweep start fast and slow sharply near its end.
        mScroller = new Scroller(getContext(), new DecelerateInterpolator(4.0f));

        mLocationText = getContext().getString(UniqlockModule.ResourceConfig.uniqlock_location);
        // Falls back to empty so measureText and drawText never receive null.
        if (mLocationText == null) {
            mLocationText = EMPTY;
        }
        // Layout previews skip the custom font lookup.
        if (!isInEditMode()) {
            Typeface tf = FontManager.getInstance().get(FontManager.Type.UNIQLO_BOLD);
            setTypeface(tf);
            mLocationPaint.setTypeface(tf);
        }
    }

    private void obtainStyledAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = null;
            TypedArray b = null;

            try {
                // Attribute 0 names an array resource; each entry becomes a band colour, and an
                // unreadable entry becomes magenta.
                a = context.obtainStyledAttributes(attrs, R.styleable.Uniqlock);
                final int resid = a.getResourceId(0, -1);

                b = (resid != -1) ? context.getResources().obtainTypedArray(resid) : null;

                for (int i = 0; b != null && i < b.length(); ++i) {
                    mColorlist.add(b.getColor(i, android.graphics.Color.MAGENTA));
                }
            } catch (UnsupportedOperationException e) {
                // In edit mode the failure is swallowed and the fallback colour used; at run time
                // it propagates.
                if (!isInEditMode()) {
                    throw e;
                }
            } finally {
                // Both arrays are recycled even when reading fails.
                if (b != null) {
                    b.recycle();
                }
                if (a != null) {
                    a.recycle();
                }
            }
        }

        // Guarantees at least one colour, so get(0) here and the modulo in updateTime never meet
        // an empty list.
        if (mColorlist.isEmpty()) {
            mColorlist.add(android.graphics.Color.MAGENTA);
        }

        mTailPaint = new Paint();
        mTailPaint.setColor(mColorlist.get(0));
    }

    private State getState(long currentTime) {
        // For example 1234567 ms is second 1234, and 1234 % 4 = 2 gives STATE3; the state advances
        // once a second and repeats every four.
        int seconds = (int) (currentTime / 1000);
        int stateSize = State.values().length;

        return State.valueOf(seconds % stateSize);
    }

    private void updateTime(long currentTime) {
        // Seconds since local midnight, using the zone offset in force at this time.
        mTimezonOffset = (int) TimeUnit.SECONDS.convert(TimeZone.getDefault().getOffset(currentTime), TimeUnit.MILLISECONDS);

        // 端末のタイムゾーンに補正
        long mSeconds = ((currentTime / 1000 + mTimezonOffset) % (24 * 60 * 60) + (24 * 60 * 60)) % (24 * 60 * 60);
        // For example second 3600 since the epoch with a -18000 offset gives -14400, which Java's
        // remainder leaves negative; adding a day and taking the remainder again yields 72000, so
        // hh 20, mm 0, ss 0.
        int hh = (int) (mSeconds / 3600);
        // Keeps the hour within 0 to 23.
        hh = (hh % 24 + 24) % 24;
        int mm = (int) (mSeconds % 3600 / 60);
        int ss = (int) (mSeconds % 60);

        // Each field is zero padded and separated by one space, so 9:05:07 reads "09 05 07".
        String text = TextUtils.concat(
                (hh < 10 ? ZERO : EMPTY), String.valueOf(hh), HALF_SPACE,
                (mm < 10 ? ZERO : EMPTY), String.valueOf(mm), HALF_SPACE,
                (ss < 10 ? ZERO : EMPTY), String.valueOf(ss)).toString();
        setText(text);

        // The band colour steps through the list once per minute; with three colours, minute 7
        // picks index 1.
        mTailPaint.setColor(mColorlist.get(mm % mColorlist.size()));
    }
}
