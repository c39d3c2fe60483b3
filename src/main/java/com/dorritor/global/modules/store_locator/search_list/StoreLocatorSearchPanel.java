/*
 * A LinearLayout search panel that scales its children's padding to its measured width and passes
 * taps and vertical flings on its open/close button to a delegate. onFinishInflate looks up the
 * child views by id and wires the button's listeners. setPanelVisibility and
 * getSearchPanelClosedHeight use those lookups, so they need inflation to have finished first.
 * Both listeners call the delegate directly, so it has to be set before the user can touch the
 * button.
 */
package com.dorritor.global.modules.store_locator.search_list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.nineoldandroids.view.ViewHelper;
import com.dorritor.global.R;
import com.dorritor.global.modules.store_locator.search_list.search_panel.StoreLocatorSearchPanelDelegate;

public class StoreLocatorSearchPanel extends LinearLayout {
    /**
     * Reference width for the padding constants below: ratio_ is the measured width divided by
     * 584, so a 1168 px wide panel doubles every padding.
     */
    protected static final float BASE_WIDTH = 584.0f;

    private static final float PADDING_TOP = 5.0f;
    private static final float PADDING_RIGHT = 28.0f;
    private static final float PADDING_BOTTOM = 5.0f;
    private static final float PADDING_LEFT = 28.0f;


    public StoreLocatorSearchPanel(Context context) {
        super(context);
    }

    public StoreLocatorSearchPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Recomputed on every measure pass from the width the parent offers.
     */
    private float ratio_ = 0.0f;


    /**
     * UI elements
     */
    private View submitButton_;
    private View prefectureSelectorButton_;
    private View searchPanelOpenCloseButton_;
    private View freetextContainerView_;
    private View itemsCheckboxes_;

    /**
     * others
     */
    private StoreLocatorSearchPanelDelegate delegate_;

    /**
     * A tap on the open/close button asks the delegate to toggle the panel, passing true.
     */
    private OnClickListener onClickListener_ = new OnClickListener() {

        @Override
        public void onClick(View v) {
            delegate_.toggle(true);
        }
    };

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        submitButton_ = findViewById(R.id.store_locator_search_panel_submit);
        prefectureSelectorButton_ = findViewById(R.id.store_locator_search_panel_prefecture_select_button);
        searchPanelOpenCloseButton_ = findViewById(R.id.store_locator_search_panel_open_close_button);
        freetextContainerView_ = findViewById(R.id.store_locator_search_panel_free_input_editbox_container);
        itemsCheckboxes_ = findViewById(R.id.store_locator_search_panel_checkboxes);

        // Only the open/close button and the prefecture selector are treated as optional in the
        // inflated layout.
        if (null != searchPanelOpenCloseButton_) {
            searchPanelOpenCloseButton_.setOnClickListener(onClickListener_);
            // The touch listener feeds every event on the button to a gesture detector, which lets
            // a fling open or close the panel.
            searchPanelOpenCloseButton_.setOnTouchListener(new SearchListPanelOnTouchListener(getContext()));
        }
    }


    /**
     * Acts both as the view's touch listener and as the gesture callback of its own detector.
     */
    protected class SearchListPanelOnTouchListener extends GestureDetector.SimpleOnGestureListener implements OnTouchListener {

        private GestureDetector gestureDetector_;

        public SearchListPanelOnTouchListener(Context ctx) {
            gestureDetector_ = new GestureDetector(ctx, this);
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return gestureDetector_.onTouchEvent(event);
        }

        /**
         * A mostly vertical fling closes (upwards) or opens (downwards) the panel; the event is always consumed.
         */
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Only flings that are faster vertically than horizontally count. For example,
            // velocityX 200 with velocityY -900 closes the panel, while velocityX 900 with
            // velocityY 200 does nothing.
            if (Math.abs(velocityX) < Math.abs(velocityY)) {
                if (velocityY < 0) {
                    delegate_.close(true);
                } else {
                    delegate_.open(true);
                }
            }

            return true;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec);
        // With a width of 1168, ratio_ is 2.0, giving left and right padding of 56 and top and
        // bottom padding of 10.
        ratio_ = w / BASE_WIDTH;

        int left = (int) (ratio_ * PADDING_LEFT);
        int right = (int) (ratio_ * PADDING_RIGHT);
        int top = (int) (ratio_ * PADDING_TOP);
        int bottom = (int) (ratio_ * PADDING_BOTTOM);

        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            // The child with this id gets only bottom padding, with no side or top padding.
            if (v.getId() == R.id.store_locator_search_panel_tongari) {
                v.setPadding(0, 0, 0, bottom);
            } else {
                v.setPadding(left, top, right, bottom);
            }
        }
        // The paddings are set before super.onMeasure so that the LinearLayout measures its
        // children with the new values.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Sets the visibility of the submit button, the prefecture selector (if present), the free text
     * container and the item checkboxes, and resets the panel's vertical translation.
     *
     * @param visibility {@link View#VISIBLE} or {@link View#GONE}
     */
    public void setPanelVisibility(int visibility) {
        submitButton_.setVisibility(visibility);

        if (null != prefectureSelectorButton_) {
            prefectureSelectorButton_.setVisibility(visibility);
        }

        freetextContainerView_.setVisibility(visibility);
        itemsCheckboxes_.setVisibility(visibility);

        ViewHelper.setTranslationY(this, 0);
    }

    public int getSearchPanelClosedHeight() {
        // The submit button's bottom edge, in panel coordinates, serves as the closed height, so
        // it is only meaningful after layout.
        return submitButton_.getBottom();
    }

    public StoreLocatorSearchPanelDelegate getDelegate() {
        return delegate_;
    }

    public void setDelegate(StoreLocatorSearchPanelDelegate delegate) {
        this.delegate_ = delegate;
    }

}
