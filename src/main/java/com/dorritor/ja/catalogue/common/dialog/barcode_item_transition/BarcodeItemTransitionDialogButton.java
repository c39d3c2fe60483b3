/*
 * Button text view that scales itself to whatever width its parent offers. Each measure pass
 * divides that width by a 640-unit reference width, then uses the ratio to set both a
 * fixed-proportion height and the font size.
 */
package com.dorritor.ja.catalogue.common.dialog.barcode_item_transition;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.dorritor.global.R;

public class BarcodeItemTransitionDialogButton extends TextView {
  private static final float BASE_WIDTH = 640f;
  private static final float BUTTON_HEIGHT = 72f;
  private static final float BUTTON_FONT_HEIGHT = 50f;

  private float ratio_ = 1f;

  public BarcodeItemTransitionDialogButton(final Context context) {
    super(context);
  }

  public BarcodeItemTransitionDialogButton(final Context context, final AttributeSet attrs) {
    super(context, attrs);
    configureAttributes(attrs);
  }

  public BarcodeItemTransitionDialogButton(final Context context, final AttributeSet attrs, final int defStyle) {
    super(context, attrs, defStyle);
    configureAttributes(attrs);
  }

  private void configureAttributes(final AttributeSet attrs) {
    TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.uniqlo_global);
    typedArray.recycle();
  }

  @Override
  protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
    int w = MeasureSpec.getSize(widthMeasureSpec);
    // Example: a 1080 px width gives ratio 1.6875, so the height becomes (int) 121.5 = 121 px and
    // the font 84.375 px; a width of 0 gives height 0 and font 0.
    ratio_ = w / BASE_WIDTH;

    int h = (int) (ratio_ * BUTTON_HEIGHT);
    float fontSize = BUTTON_FONT_HEIGHT * ratio_;
    // Pixel units keep the size tied to the measured width rather than being scaled again by
    // screen density.
    setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);

    // Both specs are EXACTLY, so the text view's own content size never changes the button's size;
    // only the incoming width matters.
    super.onMeasure(
        MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
        MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
  }
}
