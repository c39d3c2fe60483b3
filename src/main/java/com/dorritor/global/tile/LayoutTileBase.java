/*
 * Tile base that keeps the layout item and base width TileContainer reads when positioning the
 * tile. Both must be set before the container builds its view; the base width is 0 until then.
 */
package com.dorritor.global.tile;

import android.support.v4.app.Fragment;

import com.dorritor.global.models.gen.LayoutItem;

public abstract class LayoutTileBase extends TileBase {
	private LayoutItem item_;
	private int baseWidth_;

	public LayoutTileBase(Fragment parent, int typeId) {
		super(parent, typeId);
	}


	@Override
	public LayoutItem getLayoutItem() {
		return item_;
	}

	@Override
	public void setLayoutItem(LayoutItem layoutItem) {
		item_ = layoutItem;
	}

	@Override
	public int getBaseWidth() {
		return baseWidth_;
	}
	@Override
	public void setBaseWidth(int baseWidth) {
		baseWidth_ = baseWidth;
	}
}
