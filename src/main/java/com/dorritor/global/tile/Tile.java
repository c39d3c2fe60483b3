/*
 * Contract for one tile: its view type, how its view is built, and the lifecycle callbacks its
 * container forwards. A Creator is registered with a type and tile id, then builds tiles per
 * fragment.
 */
package com.dorritor.global.tile;

import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public interface Tile {
	public interface Creator {
		public void onRegister(int typeId, String tileId);
		public Tile create(Fragment parent);
	}

	public int getViewType();
	public View getView(LayoutInflater inflater, View convertView, ViewGroup parent);
	public void onResume();
	public void onPause();
	public void onDestory();
	public void onAnimationStart();
	public void onAnimationEnd();
}
