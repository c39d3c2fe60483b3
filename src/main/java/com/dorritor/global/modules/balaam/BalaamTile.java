/*
 * Tile that shows one fixed layout; its nested Creator builds it with the type id held by the
 * creator.
 */
package com.dorritor.global.modules.balaam;

import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorritor.global.tile.LayoutTileBase;
import com.dorritor.global.tile.Tile;
import com.dorritor.global.tile.TileBase;

public class BalaamTile extends LayoutTileBase {
	private View mainView = null;

	public BalaamTile(Fragment parent, int typeId) {
		super(parent, typeId);
	}	

	@Override
	public View getView(LayoutInflater infrator, View convertView, ViewGroup parent) {
		// Inflates the configured layout only when no recycled view is supplied, otherwise returns
		// convertView unchanged. Inflating with a null root means the container's layout params
		// are not applied at this point.
		return convertView == null ? infrator.inflate(BalaamModule.ResourceConfig.balaam_tile, null) : convertView;
	}
	
	public static class Creator extends TileBase.CreatorBase{
		@Override
		public Tile create(Fragment parent){
			return new BalaamTile(parent, getTypeId());
		}
	}
}
