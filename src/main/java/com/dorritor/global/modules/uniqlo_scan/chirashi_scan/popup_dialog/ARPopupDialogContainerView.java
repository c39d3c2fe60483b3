/*
 * Centres the popup dialog view inside this full-size container and places the close button so
 * that it overlaps the dialog's top-right corner. onFinishInflate finds the two children by id.
 * onMeasure then sizes both children against a 640-pixel-wide design scale. onLayout positions
 * them from those measured sizes, so it depends on a measure pass having run first.
 */
package com.dorritor.global.modules.uniqlo_scan.chirashi_scan.popup_dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.dorritor.global.R;

public class ARPopupDialogContainerView extends ViewGroup {
    private View dialogView_;
    private View closeButton_;
    /**
     * Close button side length in 640-pixel design units; onMeasure multiplies it by ratio_ to get
     * real pixels.
     */
    private static final int CLOSE_BUTTON_SIZE = 65;
    /**
     * Fraction of the close button's width and height that lies inside the dialog; the remaining
     * 0.3 overhangs to the right of the padded edge and above the top.
     */
    private static final float CLOSE_BUTTON_INSET = 0.7f;
    private float ratio_ = 1.0f;

    public ARPopupDialogContainerView(Context context) {
        super(context);
    }

    public ARPopupDialogContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ARPopupDialogContainerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Both children must exist in the inflated layout, because onMeasure and onLayout
        // dereference them directly.
        dialogView_ = this.findViewById(R.id.uq_dialog_view);
        closeButton_ = this.findViewById(R.id.btn_close);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // position ARPopupDialogView
        int left = (this.getMeasuredWidth()  - dialogView_.getMeasuredWidth())  / 2;
        int top  = (this.getMeasuredHeight() - dialogView_.getMeasuredHeight()) / 2;
        dialogView_.layout(left, top,
                left + dialogView_.getMeasuredWidth(), top + dialogView_.getMeasuredHeight());

        // position CloseButton
        left = (int) (dialogView_.getRight() - dialogView_.getPaddingRight() - (closeButton_.getMeasuredWidth() * CLOSE_BUTTON_INSET));
        top  = (int) (dialogView_.getTop()   - (closeButton_.getMeasuredHeight() * (1f - CLOSE_BUTTON_INSET)));
        closeButton_.layout(left, top,
                left + closeButton_.getMeasuredWidth(), top + closeButton_.getMeasuredHeight());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width  = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        // The spec sizes are taken as this view's size whatever the spec mode.
        setMeasuredDimension(width, height);

        // Scale relative to a 640-pixel-wide design; a 1080-pixel width gives 1.6875, so the close
        // button becomes (int)(65*1.6875) = 109 pixels square.
        ratio_ = (float) width / 640.0f;
        // ARPopupDialogView's Size
        measureChild(dialogView_, widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));

        // CloseButton's Size
        int closeButtonMeasureSpec = MeasureSpec.makeMeasureSpec((int) (CLOSE_BUTTON_SIZE*ratio_), MeasureSpec.EXACTLY);
        closeButton_.measure(closeButtonMeasureSpec, closeButtonMeasureSpec);
    }
}
