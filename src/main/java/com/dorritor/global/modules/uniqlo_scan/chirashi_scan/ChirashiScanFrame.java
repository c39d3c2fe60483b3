/*
 * Draws a red scan guide as filled rectangles: two vertical bars, each with short horizontal ticks
 * at its top and bottom ends. onMeasure derives a thickness scale from the width against a base of
 * 640. onSizeChanged lays out all six rectangles from the view height, and onDraw only paints
 * them. The span between the bars equals the bars' length, half the view height; it is centred
 * horizontally and starts a quarter of the way down.
 */
package com.dorritor.global.modules.uniqlo_scan.chirashi_scan;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * スキャン時に映し出される赤枠のView<br>
 * 左右の赤線をそれぞれ矩形として描画する。
 *
 */
public class ChirashiScanFrame extends View {

	// 赤枠線の幅
	private static final float FRAME_LINE_WIDTH = 2;

	// 左側の赤枠線
	private Rect leftFrameLine_ = new Rect();

	// 右側の赤枠線
	private Rect rightFrameLine_ = new Rect();
	
	// 左側の赤枠線(上部の横線)
	private Rect leftFlameTopEdgeLine_ = new Rect();

	// 左側の赤枠線(下部の横線)
	private Rect leftFlameBottomEdgeLine_ = new Rect();

	// 右側の赤枠線(上部の横線)
	private Rect rightFlameTopEdgeLine_ = new Rect();

	// 右側の赤枠線(下部の横線)
	private Rect rightFlameBottomEdgeLine_ = new Rect();
	
	// 640を基準とした拡大比
	private float ratio_ = 1f;

	// 線を描くためのpaint
	private Paint paint_ = new Paint();

	// 基準とする画面幅
	private static final float BASE_WIDTH = 640.0f;

	public ChirashiScanFrame(Context context) {
		super(context);
		init(context);
	}

	public ChirashiScanFrame(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public ChirashiScanFrame(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	/**
	 * All three constructors share this setup; the fill style makes each Rect a solid bar.
	 */
	private void init(Context context) {
		paint_.setColor(Color.RED);
		paint_.setStyle(Paint.Style.FILL);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Example with width 720 (ratio 1.125) and height 1280: span 640, top 320, left offset 40,
		// tick length 64 and bar thickness (int)(40 + 2.25) - 40 = 2. The left bar is then
		// (40,320)-(42,960), and the right bar runs from 680 to 682.
		int flameWidth = h / 2;
		int flameTopOffset = h / 4;
		int leftFlameLeftOffset = (w - flameWidth) / 2;
		int flameEdgeLineLength = h / 20;
		leftFrameLine_
				.set(leftFlameLeftOffset, flameTopOffset, (int) (leftFlameLeftOffset + FRAME_LINE_WIDTH * ratio_),
						(flameTopOffset + (flameWidth)));
		// Ticks hang off the left bar's corners; the bottom tick starts at the bar's bottom edge,
		// so it sits just below the bar.
		leftFlameTopEdgeLine_
				.set(leftFrameLine_.left, leftFrameLine_.top,
						(leftFrameLine_.left + flameEdgeLineLength),
						(int) (leftFrameLine_.top + FRAME_LINE_WIDTH * ratio_));
		leftFlameBottomEdgeLine_
				.set(leftFrameLine_.left, leftFrameLine_.bottom,
						(leftFrameLine_.left + flameEdgeLineLength),
						(int) (leftFrameLine_.bottom + FRAME_LINE_WIDTH * ratio_));
		
		rightFrameLine_
				.set(leftFrameLine_.left + flameWidth, leftFrameLine_.top,
						(int) (leftFrameLine_.left + flameWidth + (FRAME_LINE_WIDTH * ratio_)),
						leftFrameLine_.bottom);
		// The right ticks run leftward from the right bar's left edge, mirroring the left ones.
		rightFlameTopEdgeLine_
				.set((rightFrameLine_.left - flameEdgeLineLength),
						rightFrameLine_.top,
						rightFrameLine_.left,
						(int) (rightFrameLine_.top + FRAME_LINE_WIDTH * ratio_));
		rightFlameBottomEdgeLine_
				.set((rightFrameLine_.left - flameEdgeLineLength),
						rightFrameLine_.bottom,
						rightFrameLine_.left,
						(int) (rightFrameLine_.bottom + FRAME_LINE_WIDTH * ratio_));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawRect(leftFrameLine_, paint_);
		canvas.drawRect(leftFlameTopEdgeLine_, paint_);
		canvas.drawRect(leftFlameBottomEdgeLine_, paint_);
		canvas.drawRect(rightFrameLine_, paint_);
		canvas.drawRect(rightFlameTopEdgeLine_, paint_);
		canvas.drawRect(rightFlameBottomEdgeLine_, paint_);
	}

	/**
	 * View本体のサイズを算出
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// 幅からBASE_WIDTH基準の拡大比を算出
		int w = MeasureSpec.getSize(widthMeasureSpec);
		int h = MeasureSpec.getSize(heightMeasureSpec);
		// ratio_ scales only the line thickness. Positions come from the height in onSizeChanged,
		// which normally runs after measuring.
		ratio_ = (float) w / BASE_WIDTH;

		// The view takes exactly the sizes given by the specs, whatever their mode.
		setMeasuredDimension(w, h);
	}
}
