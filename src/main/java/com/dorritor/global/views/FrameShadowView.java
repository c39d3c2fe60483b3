/*
 * Draws a vertical gradient strip, by default one gray going from fully transparent at the top to
 * fully opaque at the bottom, with the colors overridable from XML attributes. When the parent
 * leaves height unspecified, the strip is 5 px tall per 640 px of width.
 */
package com.dorritor.global.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.dorritor.global.R;

public class FrameShadowView extends View {
  private final static float BASE_WIDTH = 640;
  private final static float BASE_HEIGHT = 5;
  private float ratio_ = 1;

  private Paint paint_;
  private LinearGradient gradient_;
  private Rect rect_;

  /**
   * Both colors are the same gray; only alpha differs, 0x00 at the top and 0xff at the bottom.
   */
  private int color0 = 0x00c0c0c0;
  private int color1 = 0xffc0c0c0;

  public FrameShadowView(Context context) {
    super(context);
    init();
  }

  public FrameShadowView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
    configureAttributes(context, attrs);
  }

  public FrameShadowView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init();
    configureAttributes(context, attrs);
  }

  private void configureAttributes(Context context, AttributeSet attrs) {
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.uniqlo_global);
    // 3: start color, 4: end color
    color0 = a.getColor(3, color0);
    color1 = a.getColor(4, color1);
    a.recycle();
  }

  private void init() {
    paint_ = new Paint(Paint.ANTI_ALIAS_FLAG);
    gradient_ = null;
    rect_ = new Rect();

  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // Built on the first draw from the height at that moment, then reused on later draws.
    if (gradient_ == null) gradient_ = new LinearGradient(0, 0, 0, getMeasuredHeight(), color0, color1, Shader.TileMode.CLAMP);
    rect_.set(0, 0, getMeasuredWidth(), getMeasuredHeight());
    paint_.setShader(gradient_);
    canvas.drawRect(rect_, paint_);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    final int width = MeasureSpec.getSize(widthMeasureSpec);
    ratio_ =  (float) MeasureSpec.getSize(widthMeasureSpec) / (float) BASE_WIDTH;
    // An unspecified height scales the 5-px base by width: 1080 wide gives ratio 1.6875 and (int)
    // 8.4375 = 8 px. Otherwise the spec size is taken as is, AT_MOST included.
    final int height = (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED ?
        (int) (BASE_HEIGHT * ratio_) :
        MeasureSpec.getSize(heightMeasureSpec));

    setMeasuredDimension(width, height);
  }
}
