/*
 * Draws one prefecture row: a white rectangle that turns light grey while pressed, with the
 * prefecture's name and a right-pointing chevron drawn on top in dark grey. The text and chevron
 * are laid out in a 596x90 base space and scaled to the view's content width. onTouchEvent keeps
 * the pressed state in sync before passing events to View for click handling. setDataSource must
 * be called before the first draw, because onDraw reads the item's name.
 */
package com.dorritor.global.modules.store_locator.search_list.prefecture_selection;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dorritor.global.models.gen.PrefectureItem;

public class StoreLocatorPrefectureSelectionItemView extends View {
    private static final float BASE_HEIGHT = 90;
    private static final float BASE_WIDTH = 596;
    /**
     * Chevron outline in base coordinates. It is static, so it is built once and shared by every
     * row.
     */
    private static final Path RIGHT_ARROW = new Path();
    static {
        RIGHT_ARROW.moveTo(564,  32);
        RIGHT_ARROW.lineTo(561,  35);
        RIGHT_ARROW.lineTo(570,  44);
        RIGHT_ARROW.lineTo(561,  53);
        RIGHT_ARROW.lineTo(564,  56);
        RIGHT_ARROW.lineTo(576,  44);
    }

    private PrefectureItem dataSource_;
    private float ratio_;
    private Rect rect_ = new Rect();
    private Paint paint_ = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StoreLocatorPrefectureSelectionItemView(Context context) {
        super(context);
    }

    public StoreLocatorPrefectureSelectionItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StoreLocatorPrefectureSelectionItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    @SuppressWarnings("deprecation")
    private void init(Context context) {
    }


    /**
     * Each case changes only the pressed state and schedules a redraw; super still receives every
     * event, so the click listener fires as usual.
     */
    @Override public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            setPressed(true);
            invalidate();
            break;

        case MotionEvent.ACTION_UP:
            setPressed(false);
            invalidate();
            break;

        case MotionEvent.ACTION_CANCEL:
            setPressed(false);
            invalidate();
            break;
        }

        return super.onTouchEvent(event);
    }

    @Override protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The background uses unscaled pixel coordinates inside the padding, so it is drawn before
        // the canvas is scaled.
        rect_.left = getPaddingLeft();
        rect_.right = getMeasuredWidth() - getPaddingRight();
        rect_.top = getPaddingTop();
        rect_.bottom = getMeasuredHeight() - getPaddingBottom();

        // 背景
        paint_.setColor(isPressed() ? 0xFFDDDDDD : 0xFFFFFFFF);
        canvas.drawRect(rect_, paint_);

        canvas.save();
        // After this scale, the text size, the text position and the chevron path are in base
        // units; at ratio 1 they map one-to-one to pixels.
        canvas.scale(ratio_, ratio_);
        paint_.setTextSize(28.2522f);

        // 文字
        paint_.setColor(0xFF545454);
        // The name's baseline sits 18 units from the left and about 54.6 units down.
        canvas.drawText(dataSource_.getName(), 18, 54.5859f, paint_);

        // 右矢印
        canvas.drawPath(RIGHT_ARROW, paint_);
        canvas.restore();
    }

    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec);
        // The ratio comes from the content width. Inside a 640-wide container, a row with no
        // padding is 596 wide, so ratio is 1 and the height is 90.
        ratio_ = (float)(w - getPaddingLeft() - getPaddingRight()) / BASE_WIDTH;
        // heightMeasureSpec is ignored, and vertical padding is added on top of the scaled height.
        int h = (int)(BASE_HEIGHT * ratio_) + getPaddingTop() + getPaddingBottom();

        setMeasuredDimension(w, h);
    }


    public PrefectureItem getDataSource() {
        return dataSource_;
    }

    /**
     * The new item is not redrawn automatically; the fragment sets it before adding the view.
     */
    public void setDataSource(PrefectureItem dataSource) {
        this.dataSource_ = dataSource;
    }
}
