/*
 * Exposes a tile's layout item and base width, which TileContainer divides to place the tile
 * inside its container.
 */
package com.dorritor.global.tile;

import com.dorritor.global.models.gen.LayoutItem;

/**
 * layoutItemを保持することを示すインターフェース
 * 主に TileContainerView のために使用される。
 *
 */
public interface HasLayoutItem {
	public int getBaseWidth();
	public void setBaseWidth(int baseWidht);
	public LayoutItem getLayoutItem();
	public void setLayoutItem(LayoutItem layoutItem);
}
