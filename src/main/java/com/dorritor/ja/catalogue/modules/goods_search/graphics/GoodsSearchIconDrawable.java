/*
 * Draws a white magnifying-glass icon whose size follows the width of its bounds. The lens is a
 * ring built from two circles, and the handle is a quadrilateral built from four corner points,
 * both on a 76-unit design grid. Both paths are rebuilt only from setBounds. draw just fills them,
 * so drawing before any setBounds call renders nothing. A colour filter passed to setColorFilter
 * is applied through the shared paint.
 */
package com.dorritor.ja.catalogue.modules.goods_search.graphics;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/*
 * 商品検索アイコン（虫眼鏡）を描画するDrawable。
 */
public class GoodsSearchIconDrawable extends Drawable {

	//
	// 定数
	//

	private static final float[] PATH_2_POINTS = {
	    56.182f, 61.794f,
	    57.773f, 60.203f,
	    43.757f, 46.187f,
	    42.166f, 47.779f
	};

	//
	// フィールド
	//

	private float scale_ = 1.0f;
	/**
	 * One paint serves both paths; draw resets its colour and style on each call, so only the
	 * colour filter persists between draws.
	 */
	private Paint paint_ = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Path path_ = new Path();
	private Path path2_ = new Path();
	private Rect rect_;

	//
	// メソッド
	//

	@Override
	public void draw(Canvas canvas) {
		paint_.setColor(Color.WHITE);
		paint_.setStyle(Paint.Style.FILL);
		canvas.drawPath(path_, paint_);
		canvas.drawPath(path2_, paint_);
	}

	@Override
	public int getOpacity() {
		return PixelFormat.UNKNOWN;
	}

	/**
	 * setBounds()内部処理。
	 * Pathを作り直す。
	 */
	private void resetPath() {
		// All coordinates are scaled from the width alone, so the height has no effect. For
		// example, a 152-pixel-wide bounds gives a scale of 2 and an outer lens radius of about
		// 30.
		scale_ = rect_.width() / 76.0f;

		// 虫眼鏡の外側から内側を引いた形状のパス
		path_.reset();
		// The two circles run in opposite directions, so under the path's default winding fill the
		// inner circle becomes a hole, leaving a ring about two design units thick.
		path_.addCircle(scale_ * 33.005f, scale_ * 37.033f, scale_ * 13.037f, Path.Direction.CCW); // 内側
		path_.addCircle(scale_ * 33.005f, scale_ * 36.998f, scale_ * 15.002f, Path.Direction.CW); // 外側

		// 虫眼鏡の柄の四角形のパス
		path2_.reset();
		path2_.moveTo(PATH_2_POINTS[0] * scale_, PATH_2_POINTS[1] * scale_);
		// Values are read as x,y pairs: the first pair starts the path, each later pair adds an
		// edge, and close() joins the last corner back to the first.
		for(int i=2; i+1<PATH_2_POINTS.length; i+=2) {
		    path2_.lineTo(PATH_2_POINTS[i] * scale_, PATH_2_POINTS[i+1] * scale_);
		}
		path2_.close();
    }

	@Override
	public void setAlpha(int alpha) {
		// NOP
	}

	@Override
	public void setColorFilter(ColorFilter cf) {
		paint_.setColorFilter(cf);
	}

	@Override
	public void setBounds(Rect bounds) {
		// このメソッドは"add"ではなく"set"である。
		rect_ = bounds;
		// rect_ must be assigned before resetPath runs, because resetPath reads its width.
		super.setBounds(bounds.left, bounds.top, bounds.right, bounds.bottom);
		resetPath();
	}

	@Override
	public void setBounds(int left, int top, int right, int bottom) {
		// このメソッドは"add"ではなく"set"である。
		if (rect_ == null) {
			// The first call allocates the Rect; later calls overwrite the same object in place.
			rect_ = new Rect(left, top, right, bottom);
		} else {
			rect_.set(left, top, right, bottom);
		}
		super.setBounds(left, top, right, bottom);
		resetPath();
	}

}
