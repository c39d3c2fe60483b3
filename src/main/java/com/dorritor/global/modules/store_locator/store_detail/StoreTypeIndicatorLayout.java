/*
 * Lays out and draws a flow of outlined text labels that wrap onto new lines, scaled from a
 * 613-unit base width to the real width. resetSize sets the scale and runs a measuring pass with
 * no canvas, so height and line count can be read before drawing. onDraw runs the same pass with a
 * canvas and draws each label. Each outline takes the next color from getHandlingItemColors when
 * store news is enabled, else dark grey. Items and paddings set through accessors take effect on
 * the next pass.
 */
package com.dorritor.global.modules.store_locator.store_detail;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.dorritor.global.GlobalConfig;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class StoreTypeIndicatorLayout {

	/**
	 * タイル横幅
	 */
	public static final float BASE_WIDTH = 613.0f;
	public static final float TYPE_INDICATOR_INTERVAL = 8.0f;
	public static final float TYPE_INDICATOR_MERGIN = 6.0f;
	public static final float TYPE_INDICATOR_HEIGHT = 28.0f;
	public static final float FONT_SIZE = 16.5417f;

	private float ratio_ = 1.0f;
	private float width_ = 0.0f;
	private float height_ = 0.0f;
	private float horizontalPadding_ = 24.667f;
	private float offsetTop_ = 133.25f;
	private float fontHeight_ = 0.0f;
	private Paint.FontMetrics fontMetrics_ = new Paint.FontMetrics();
	private Rect markerRect_ = new Rect();
	private Paint paint_ = new Paint(Paint.ANTI_ALIAS_FLAG);
	private List<String> items_ = new ArrayList<String>();
	private float baseLine_ = 0.0f;

	private int whiteColor_ = 0xFFFFFFFF;
	private int blackColor_ = 0xFF555555;

	private int numLines_ = 0;
	/**
	 * 取り扱い店舗のカラー取得用
	 */
	private final ArrayList<Integer> handlingItemColors_ = new ArrayList<Integer>();

	public void resetSize(float width) {

		width_ = width;
		// Example: a width of 1226 gives ratio 2.0, so the font size becomes 33.08 and every
		// margin and gap is doubled.
		ratio_ = width_ / BASE_WIDTH;
		evaluate(null);
	}

	public float getHorizontalPadding() {
		return horizontalPadding_;
	}

	public void setHorizontalPadding(float horizontalPadding) {
		this.horizontalPadding_ = horizontalPadding;
	}

	public float getOffsetTop() {
		return offsetTop_;
	}

	public void setOffsetTop(float offsetTop) {
		this.offsetTop_ = offsetTop;
	}

	public List<String> getItems() {
		return items_;
	}

	public void setItems(List<String> items) {
		this.items_ = items;
	}

	public float getWidth() {
		return width_;
	}

	public float getHeight() {
		return height_;
	}

	public void onDraw(Canvas canvas) {

		evaluate(canvas);
	}

	// 行数を返す
	public int getNumLines() {
		return numLines_;
	}

	// ---------------------------------------------------------------------------
	// 内部処理

	private void evaluate(Canvas canvas) {

		height_ = 0.0f;

		evaluateFontSize();

		// The padding and offsetTop_ are used as given and are not multiplied by the ratio.
		int leftBorder = (int) horizontalPadding_;
		int rightBorder = (int) (width_ - leftBorder);
		int x = 0;
		int y = 0;

		// Every box has the same height: the font height plus a margin of 6 times the ratio above
		// and below.
		int markerHeight = (int) (fontHeight_ + TYPE_INDICATOR_MERGIN * 2.0f * ratio_);
		// Starting from one box height and one line means an empty item list still reports one
		// line.
		height_ = y + markerHeight;

		numLines_ = 1;

		// Colors are used one per drawn label in order, and only when drawing; once used up, the
		// rest fall back to blackColor_.
		Iterator<Integer> reversItem = handlingItemColors_.iterator();

		Iterator<String> it = items_.iterator();
		while (it.hasNext()) {
			String item = it.next();

			float fontWidth = paint_.measureText(item);
			int markerWidth = (int) (fontWidth + TYPE_INDICATOR_MERGIN * 2.0f * ratio_);

			// 右端を超える場合は改行する
			int right = x + markerWidth;
			// Example: width 613 with padding 24.667 gives borders 24 and 589. A label at x 500
			// that is 70 wide gives 24 + 570 = 594, which is at least 589, so it moves to x 0 on
			// the next line, 28-plus-gap lower.
			if (rightBorder <= leftBorder + right) {
				x = 0;
				right = markerWidth;
				y = (int) (y + (markerHeight + TYPE_INDICATOR_INTERVAL * ratio_));

				numLines_++;
			}

			if (canvas != null) {
				int _lineColor = blackColor_;// 黒線対応

				if (reversItem.hasNext() && GlobalConfig.isStoreNewsAvailable()) {
					_lineColor = reversItem.next();
				}

				// The drawn y adds offsetTop_, but height_ leaves that offset out.
				draw(canvas, item, x + leftBorder, (int) (y + offsetTop_), markerWidth, markerHeight, fontWidth, _lineColor);
			}

			height_ = y + markerHeight;

			// The next label starts after a gap of 8 times the ratio.
			x = (int) (right + TYPE_INDICATOR_INTERVAL * ratio_);
		}

	}

	private void draw(Canvas canvas, String item, int x, int y, int w, int h,
			float fontWidth, int rectColor
		) {

		// 線を書く
		paint_.setColor(rectColor);
		paint_.setStyle(Paint.Style.STROKE);
		paint_.setStrokeWidth(1.0f);
		// Text is centered in the box: horizontally by the spare width, vertically by placing the
		// font box and its baseline in the middle.
		markerRect_.set(x, y, x + w, y + h);
		canvas.drawRect(markerRect_, paint_);

		// 文字色
		paint_.setStyle(Paint.Style.FILL);
		paint_.setColor(blackColor_);
			canvas.drawText(item, x + (w - fontWidth) / 2.0f,
										y + baseLine_ + (h - fontHeight_) / 2.0f, paint_);
	}

	private void evaluateFontSize() {

		paint_.setTextSize(FONT_SIZE * ratio_);

		paint_.getFontMetrics(fontMetrics_);
		// top is negative, so -top is the distance from the top of the font box down to the
		// baseline.
		fontHeight_ = fontMetrics_.bottom - fontMetrics_.top;
		baseLine_ = -fontMetrics_.top;
	}

	/**
	 * 店舗詳細取り扱い商品の枠線の色
	 */
	public ArrayList<Integer> getHandlingItemColors() {
		// Returns the live list, so callers fill colors in place, in the same order as the items.
		return handlingItemColors_;
	}
}
