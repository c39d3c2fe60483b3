/*
 * Tile whose getView returns the recycled convertView untouched, so it inflates and binds nothing
 * itself; the Fragment and type id go straight to LayoutTileBase.
 */
package com.dorritor.global.common.image_tile;

import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorritor.global.tile.LayoutTileBase;

public class ImageUrlTile extends LayoutTileBase{

	public ImageUrlTile(Fragment parent, int typeId) {
		super(parent, typeId);
	}

	@Override
	public View getView(LayoutInflater infrator, View convertView,
			ViewGroup parent) {
		return convertView;
	}

}
