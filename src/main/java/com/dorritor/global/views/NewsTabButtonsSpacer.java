/*
 * Spacer that takes its width from the parent and sets its height to 70 px per 640 px of width,
 * ignoring the height spec. A width of 1080 gives (int) 118.125 = 118 px tall.
 */
package com.dorritor.global.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class NewsTabButtonsSpacer extends View {

  private static final float BASE_WIDTH = 640;
  private static final float BASE_HEIGHT = 70;
  private float ratio_ = 1;

  public NewsTabButtonsSpacer(Context context) {
    super(context);
  }

  public NewsTabButtonsSpacer(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public NewsTabButtonsSpacer(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    final int width = MeasureSpec.getSize(widthMeasureSpec);
    ratio_ =  (float) MeasureSpec.getSize(widthMeasureSpec) / (float) BASE_WIDTH;
    final int height = (int) ( BASE_HEIGHT * ratio_ );
    setMeasuredDimension((int) ( BASE_WIDTH * ratio_ ), height);
  }
}
