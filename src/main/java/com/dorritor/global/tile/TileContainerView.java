/*
 * Lays out child tiles on a grid whose unit is the content width: the view's width less a left and
 * right margin. onMeasure derives a scale from the measured width against a 640-wide base. It uses
 * that scale to cache the margin, the unit width and the tile padding, fixes its own height as
 * unit width times heightRatio_, and sizes each child exactly from its fractional LayoutParams.
 * onLayout reuses those cached values to place children, so it is only correct after a measure
 * pass.
 */
package com.dorritor.global.tile;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.dorritor.global.views.ScalableView;

public class TileContainerView extends ViewGroup {
	// Original layout's size
	public static final float BASE_WIDTH = 640.0f;

	public static final float TILE_CONTAINER_MARGIN = 8.0f;
	public static final float TILE_MARGIN = 6.0f;

	/**
	 * Recomputed on every measure as width / 640, so a 320 px wide container gives 0.5.
	 */
	private float ratio_ = 1.0f; // リサイズ時の縮小率

	/**
	 * Defaults to 0, which measures the container to zero height until setHeightRatio is called.
	 */
	private float heightRatio_; // 縦横比( "高さ / 幅" の意味)
	/**
	 * The grid unit, in pixels: every x, y, w and h in LayoutParams is multiplied by it, so 0.5
	 * means half the content width.
	 */
	private int childWidth_; // レイアウト上の子要素の幅
	private int tileContainerMargin_;
	private int tileMargin_;


	public TileContainerView(Context context) {
		super(context);
		init(context);
	}

	public TileContainerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public TileContainerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context c) {
		setClickable(false);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// Children marked GONE take no space; the others are placed with the margin and unit width
		// cached by the last onMeasure.
		for(int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);

			// タイル非表示時はスキップ
			if (child.getVisibility() == View.GONE) {
				continue;
			}

			if ( child.getLayoutParams() instanceof LayoutParams) {
				LayoutParams p = (LayoutParams)child.getLayoutParams();
				// Example: width 1280 gives margin 16 and unit 1248, so x = 0.5 puts left at 16 +
				// 624 = 640; y is also scaled by the width, not the height.
				int left =  (int)(tileContainerMargin_ + (childWidth_  * p.x));
				int top  =  (int)(0f               + (childWidth_  * p.y));
				child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
			}else {
				// 不正なレイアウトパラメータを検出した場合は、左上に無理矢理配置しておく
				Log.d("LAYOUT", "TileContainerView: Invalid layout param is found.");
				// Children without this class's LayoutParams are pinned at the top-left inside the
				// margin, keeping whatever size they measured to.
				child.layout(tileContainerMargin_, 0,  tileContainerMargin_ + child.getMeasuredWidth(), 0 + child.getMeasuredHeight());
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int mw = MeasureSpec.getSize(widthMeasureSpec);

		// リサイズ率を計算
		ratio_ = mw / BASE_WIDTH;

		// タイルの配置領域を計算
		tileContainerMargin_ = (int)(TILE_CONTAINER_MARGIN * ratio_);

		// Example: width 1280 gives ratio 2, margin 16, unit 1280 - 32 = 1248, and with
		// heightRatio 0.5 a height of 624.
		childWidth_ = mw - (tileContainerMargin_ * 2);
		final int mh = (int)(childWidth_ * heightRatio_);

		// このViewの幅と高さを確定させる
		setMeasuredDimension(mw, mh);

		// 各子要素の幅と高さを確定させる
		int wms;
		int hms;
		tileMargin_ = (int)(TILE_MARGIN * ratio_);
		View child;
		for(int i = 0; i < getChildCount(); i++) {
			child = getChildAt(i);

			// タイル非表示時はスキップ
			if (child.getVisibility() == View.GONE) {
				continue;
			}

			// リサイズ可能タイルのときはスケール率を伝える
			if (child instanceof ScalableView) {
				((ScalableView)child).setScaleFactor(ratio_);
			}

			if ( child.getLayoutParams() instanceof LayoutParams) {
				LayoutParams p = (LayoutParams)child.getLayoutParams();
				int cw = (int)(childWidth_ * p.w);
				int ch = (int)(childWidth_ * p.h);

				// 子要素の余白のサイズを、リサイズ後の余白のサイズにする
				child.setPadding(tileMargin_, tileMargin_, tileMargin_, tileMargin_);

				wms = MeasureSpec.makeMeasureSpec(cw, MeasureSpec.EXACTLY);
				hms = MeasureSpec.makeMeasureSpec(ch, MeasureSpec.EXACTLY);
				child.measure(wms, hms);
			}else {
				// 不正なレイアウトパラメータを検出した場合は、0,0にタイルサイズに無理矢理変更しておく
				wms = MeasureSpec.makeMeasureSpec(childWidth_, MeasureSpec.EXACTLY);
				// Fallback children get the full unit width and choose their own height.
				hms = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
				child.measure(wms, hms);
			}
		}
	}

	public float getHeightRatio() {
		return heightRatio_;
	}

	public void setHeightRatio(float heightRatio) {
		this.heightRatio_ = heightRatio;
	}

	/**
	 * Position and size as fractions of the unit width; the defaults give a full-width square tile
	 * at the origin.
	 */
	static public class LayoutParams extends ViewGroup.LayoutParams {
		public float x = 0;
		public float y = 0;
		public float w = 1;
		public float h = 1;

		public LayoutParams(ViewGroup.LayoutParams source) {
			super(source);
		}

		public LayoutParams(int width, int height) {
			super(width, height);
		}

		public LayoutParams(int width, int height, float x, float y, float w, float h) {
			super(width, height);
			this.x = x;
			this.y = y;
			this.w = w;
			this.h = h;
		}

		public LayoutParams(Context context, AttributeSet attrs) {
			super(context, attrs);
		}

	}
}
