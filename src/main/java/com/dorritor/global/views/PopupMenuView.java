/*
 * Draws a popup menu: a rounded light panel, an optional centred title, a nine-patch inner box,
 * then one row per LinkData with separators, a label and a right arrow. Sizes are given in units
 * of a 640-wide design and scaled by ratio. onMeasure must run first because it sets ratio,
 * rowHeight_, titleHeight_ and the outer box. onSizeChanged then builds the arrow path, the inner
 * box and the row touch area that onDraw and onTouchEvent read. A press on a row highlights it,
 * and releasing in that state passes the row's LinkData to the listener. setLinkData and
 * setPopUpTitle request a new layout because the height depends on the row count and the title.
 */
package com.dorritor.global.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.NinePatchDrawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dorritor.global.R;
import com.dorritor.global.models.gen.LinkData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PopupMenuView extends View {
    /**
     * Design width that all layout numbers refer to; ratio is the view width divided by it, so a
     * 1280 px wide view gives ratio 2.
     */
    private static final float BASE_WIDTH = 640;
    private final float DEFAULT_INNER_BOX_PADDING_TOP = 52.5f;
    /**
     * Filled from the nine-patch's own padding in init; onSizeChanged grows the drawable bounds by
     * it so the drawable's content area sits exactly over the rows.
     */
    private Rect innerBoxPadding = new Rect();
    private float DEFAULT_INNER_BOX_WIDTH = 541.5f;
    private float DEFAULT_INNER_BOX_LEFT = 47.5f;

    private NinePatchDrawable innerBoxDrawable;

    private String       title_;
    private StaticLayout titleLayout_;

    private List<LinkData> linkData_;

    private float ratio;
    private PopupMenuListener popupMenuListener_;

    private Paint paint_ = new Paint(); 
    private TextPaint titlePaint_ = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);

    private State   state_;
    /**
     * Row that was pressed; it is only read while state_ is MENU_BUTTON_DOWN.
     */
    private int     touchedMenuButtonIndex_;
    private Rect    closeButtonbounds_ = new Rect();
    /**
     * Touch area covering the rows alone, without the nine-patch padding.
     */
    private Rect    menuButtonbounds_ = new Rect();

    private RectF outerBox_;
    private Rect  innerBox_;
    /**
     * Pixel height of one row, 89 design units times ratio.
     */
    private float rowHeight_ = 0;
    private Path  rightArrow_ = new Path();
    /**
     * Extra height added below the top by the title; it stays 0 until a non-empty title is
     * measured.
     */
    private float titleHeight_ = 0;

    public PopupMenuView(Context context) {
        super(context);

        titlePaint_.setColor(Color.BLACK);
        titlePaint_.setTextSize(25.5881f);
        titlePaint_.setTextAlign(Align.CENTER);

        state_ = State.NORMAL;
        linkData_ = Collections.emptyList();
        outerBox_ = new RectF();
        innerBox_ = new Rect();
        init(context);
    }

    public PopupMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);

        titlePaint_.setColor(Color.BLACK);
        titlePaint_.setTextSize(25.5881f);
        titlePaint_.setTextAlign(Align.CENTER);

        state_ = State.NORMAL;
        linkData_ = Collections.emptyList();
        outerBox_ = new RectF();
        innerBox_ = new Rect();
        init(context);
    }

    public PopupMenuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        titlePaint_.setColor(Color.BLACK);
        titlePaint_.setTextSize(25.5881f);
        titlePaint_.setTextAlign(Align.CENTER);

        state_ = State.NORMAL;
        linkData_ = Collections.emptyList();
        outerBox_ = new RectF();
        innerBox_ = new Rect();
        init(context);
    }

    private void init(Context ctx) {
    	// In the layout editor there is no data, so four sample rows are shown for the preview.
    	if (isInEditMode()) {
    		linkData_ = new ArrayList<LinkData>();
    		linkData_.add(new LinkData(null, "メニュー1", null, null));
    		linkData_.add(new LinkData(null, "メニュー2", null, null));
    		linkData_.add(new LinkData(null, "メニュー3", null, null));
            linkData_.add(new LinkData(null, "メニュー4", null, null));
    	}

        setClickable(true);
        setFocusable(true);
        setFocusableInTouchMode(true);

        // The padding is read once here; the drawable's bounds are set later in onSizeChanged.
        innerBoxDrawable = (NinePatchDrawable)getResources().getDrawable(R.drawable.sanjiku_center_popup_bacground);
        innerBoxDrawable.getPadding(innerBoxPadding);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int menuCount = 0;
        if (linkData_ != null) {
            menuCount = linkData_.size();
        }

        paint_.reset();
        paint_.setAntiAlias(true);
        // Corner radius scales with the width but never drops below 6 px.
        float round = Math.max(6f, 6f * ratio);
        paint_.setColor(0xfff8f8f8);
        canvas.drawRoundRect(outerBox_, round, round, paint_);

        // titleLayout_ exists only after setPopUpTitle; it was laid out in design units, so the
        // canvas is scaled first and the translation is given in 640-unit coordinates.
        if (title_ != null && title_.length() > 0) {
            canvas.save();
            canvas.scale(ratio, ratio);
            canvas.translate(320, 52.5f);
            titleLayout_.draw(canvas);
            canvas.restore();
        }

        innerBoxDrawable.draw(canvas);

        // Draw pushed button.
        if (state_ == State.MENU_BUTTON_DOWN) {
            float l = menuButtonbounds_.left;
            float r = menuButtonbounds_.right;
            // Example: index 2 with rowHeight_ 89 puts the highlight 178 px below the top of the
            // row area.
            float t = menuButtonbounds_.top + touchedMenuButtonIndex_ * rowHeight_;
            float b = t + rowHeight_;
            paint_.setColor(0xf2888888);
            canvas.drawRect(l, t, r, b, paint_);
        }

        // Draw separator lines.
        paint_.setColor(0xffcccccc);
        // One separator between each pair of rows, so zero or one row draws none.
        for (int i = 0; i < (menuCount - 1); i++) {
            float l = 47f * ratio;
            float r = 588.5f * ratio;
            float t = titleHeight_ + 141f * ratio + rowHeight_ * i;
            float b = t + Math.max(2f, 2f * ratio);
            canvas.drawRect(l, t, r, b, paint_);
        }

        // Draw menu labels.
        paint_.setTextSize(25.5881f * ratio);
        for (int i = 0; i < menuCount; i++) {
            // The submenu name is preferred; the web view title is the fallback when it is null.
            String name = (linkData_.get(i).getSubmenuName() != null) ? 
            		linkData_.get(i).getSubmenuName() : linkData_.get(i).getWebViewTitle();
            float x = 66.0005f * ratio;
            float y = titleHeight_ + 106.1406f * ratio + rowHeight_ * i;
            paint_.setColor(0xff000000);
            canvas.drawText(name, x, y, paint_);
        }

        // Draw right arrows.
        paint_.setColor(0xff666666);
        for (int i = 0; i < menuCount; i++) {
            canvas.save(Canvas.MATRIX_SAVE_FLAG);
            // rightArrow_ is built at the first row's position, so each row shifts it down by
            // whole rows.
            canvas.translate(0, titleHeight_ + rowHeight_ * i);
            canvas.drawPath(rightArrow_, paint_);
            canvas.restore();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Relies on ratio, rowHeight_ and titleHeight_ having been set by the preceding onMeasure.
        int menuCount = (linkData_ != null) ? linkData_.size() : 0;

        closeButtonbounds_.set(
        		(int)(560f * ratio), 
        		0, 
        		(int)(620f * ratio), 
        		(int)(60f * ratio));

        rightArrow_.reset();
        // Path coordinates are converted to pixels here, so onDraw only translates it.
        rightArrow_.moveTo(556f * ratio, 83.5f * ratio);
        rightArrow_.lineTo(551.5f * ratio, 88f * ratio);
        rightArrow_.lineTo(560f * ratio, 96.5f * ratio);
        rightArrow_.lineTo(551.5f * ratio, 105f * ratio);
        rightArrow_.lineTo(556f * ratio, 109.5f * ratio);
        rightArrow_.lineTo(569f * ratio, 96.5f * ratio);
        rightArrow_.close();

        innerBox_.left = (int)(DEFAULT_INNER_BOX_LEFT * ratio);
        innerBox_.right = (int)(innerBox_.left + DEFAULT_INNER_BOX_WIDTH * ratio);
        innerBox_.top = (int)(DEFAULT_INNER_BOX_PADDING_TOP * ratio + titleHeight_);
        innerBox_.bottom = (int)(innerBox_.top + rowHeight_ * menuCount);

        // Copied before the padding is added so touches count only over the rows themselves.
        menuButtonbounds_.set(innerBox_);
        
        innerBox_.left -= innerBoxPadding.left;
        innerBox_.right += innerBoxPadding.right;
        innerBox_.top -= innerBoxPadding.top;
        innerBox_.bottom += innerBoxPadding.bottom;
        innerBoxDrawable.setBounds(innerBox_);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec);

        // Only the width drives scaling; the height spec is ignored and the height is computed
        // below.
        ratio = w / BASE_WIDTH;
        rowHeight_ = 89f * ratio;
        int menuCount = (linkData_ != null) ? linkData_.size() : 0;

        if (title_ != null && title_.length() > 0) {
            // Adds 26.25 design units of spacing to the laid-out title height, both scaled by
            // ratio.
            titleHeight_ = (26.25f + titleLayout_.getHeight()) * ratio;
        }

        outerBox_.left = 27.667f * ratio;
        outerBox_.right = outerBox_.left + 579.333f * ratio;
        outerBox_.top = 0;
        // Example: ratio 1, four rows, no title gives 251.333 + 89 * 2 = 429.333, so h is 429; one
        // row gives 162.333.
        outerBox_.bottom = 251.333f * ratio + rowHeight_ * (menuCount - 2) + titleHeight_;    // Bottom is greatest.
        int h = (int)outerBox_.height();

        // Horizontal padding matches the gap between the view edges and the rounded panel.
        setPadding((int)outerBox_.left, 0, (int)(w - outerBox_.right), 0);

        setMeasuredDimension(w, h);
    }

    private enum State {
        NORMAL, CLOSE_BUTTON_DOWN, MENU_BUTTON_DOWN, ANIMATING
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
        case MotionEvent.ACTION_DOWN:
        	// Example: with rowHeight_ 89, a touch 200 px below the top of the row area gives idx
        	// 2.
        	if (menuButtonbounds_.contains((int)e.getX(), (int)e.getY())) {
        		int idx = (int)((e.getY() - menuButtonbounds_.top) / rowHeight_);
        		// The rounded-down bottom edge can admit a point just past the last row, so the
        		// index is range-checked before it is stored.
        		if (0 <= idx && idx < linkData_.size()) {
        			state_ = State.MENU_BUTTON_DOWN;
        			touchedMenuButtonIndex_ = idx;
        			invalidate();
        		}
        	}
            break;
        case MotionEvent.ACTION_UP:
            switch (state_) {
            // A release in any other state does nothing, so only a release following a row press
            // counts as a click.
            case MENU_BUTTON_DOWN:
                state_ = State.NORMAL;
                invalidate();
                if (popupMenuListener_ != null) {
                    // The state is reset before the callback, so a listener that replaces the data
                    // is not left with a stale press.
                    popupMenuListener_.onButtonClick(this, linkData_.get(touchedMenuButtonIndex_));
                }
                break;
            case CLOSE_BUTTON_DOWN:
                //$FALL-THROUGH$
            case NORMAL:
                //$FALL-THROUGH$
            case ANIMATING:
                //$FALL-THROUGH$
            default:
                break;
            }
            break;
        case MotionEvent.ACTION_CANCEL:
            //$FALL-THROUGH$
        case MotionEvent.ACTION_OUTSIDE:
            // A cancelled or outside gesture drops the highlight without notifying the listener.
            state_ = State.NORMAL;
            invalidate();
            break;
        }
        // Returning true for every event keeps the rest of the gesture coming to this view after
        // ACTION_DOWN.
        return true;
    }

    public List<LinkData> getLinkData() {
        return linkData_;
    }

    /**
     * Size depends on the list, so a layout is requested as well as a redraw.
     */
    public void setLinkData(List<LinkData> linkData) {
        linkData_ = linkData;
        // Clearing the press keeps an index from the old list from being used with the new one on
        // the next release.
        state_ = State.NORMAL;
        requestLayout();
        invalidate();
    }

    public void setPopUpTitle(String title) {
        if (title == null) {
            throw new NullPointerException();
        }
        title_ = title;
        // The layout width is the unscaled inner box width truncated to 541, because onDraw scales
        // the canvas by ratio before drawing it.
        titleLayout_ = new StaticLayout(title, titlePaint_, (int)DEFAULT_INNER_BOX_WIDTH, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
        requestLayout();
        invalidate();
    }

    public PopupMenuListener getPopupMenuListener() {
        return popupMenuListener_;
    }

    public void setPopupMenuListener(PopupMenuListener l) {
        popupMenuListener_ = l;
    }

    public interface PopupMenuListener {
        /**
         * Receives the LinkData of the row released after a press on it.
         */
        public void onButtonClick(PopupMenuView view, LinkData linkData);
        public void onClose(PopupMenuView view);
    }
}
