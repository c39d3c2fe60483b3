/*
 * Layout builder that keeps every layout row and leaves each created tile unchanged, so the base
 * class's result is used as it is.
 */
package com.dorritor.global.tile;

import android.support.v4.app.Fragment;

import com.dorritor.global.models.gen.LayoutItem;

public class SimpleTileLayoutBuilder extends TileLayoutBuilderBase {

	public SimpleTileLayoutBuilder(Fragment fragment, String urlSchema, int layoutResourceId,
			TileFactory tileFactory) {
		super(fragment, urlSchema, layoutResourceId, tileFactory);
	}

	@Override
	protected boolean shouldSkipLayoutRow(LayoutItem layoutItem) {
		return false;
	}

	@Override
	protected void modifyLayoutItem(TileBase t, LayoutItem item) {
	}
}
