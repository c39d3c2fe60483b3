/*
 * Base tile that stores its parent fragment and type id and reports the type id as its view type.
 * Every lifecycle callback is a no-op for subclasses to override. It also sends a tile transition
 * analytics log, and CreatorBase remembers the type and tile id given at registration.
 */
package com.dorritor.global.tile;

import android.support.v4.app.Fragment;

import com.dorritor.global.GlobalConfig;
import com.dorritor.global.analytics.AnalyticsManager;
import com.dorritor.global.analytics.AnalyticsParams;
import com.dorritor.global.fragments.TransitionContext;

public abstract class TileBase implements Tile, HasLayoutItem {
    private final Fragment parentFragment_;
    private final int typeId_;
	private String verticalAxis_;

	public TileBase(Fragment parent, int typeId) {
		parentFragment_ = parent;
		typeId_ = typeId;
	}

	/**
	 * Logs the gadget id and contents type of the context's layout item under "gadget_id" and
	 * "id", using a schema built from urlSchema. Both tc and its layout item must be non-null.
	 */
	protected void writeDeviceLog(String urlSchema, TransitionContext tc) {
		// タイル遷移ログ
		AnalyticsParams param = AnalyticsParams.create();
		param.add("gadget_id", tc.getLayoutItem().getGadgetId());
		param.add("id", tc.getLayoutItem().getContentsType());

		String schema = GlobalConfig.APP_SCHEMA_WebSchema("", urlSchema);
		AnalyticsManager.ALOGS(null, param, schema, tc);
	}

	@Override
	public int getViewType() {
		return typeId_;
	}

	@Override
	public void onResume() {
	}

	@Override
	public void onPause() {
	}

	@Override
	public void onDestory() {
	}

	@Override
	public void onAnimationStart() {
	}

	@Override
	public void onAnimationEnd() {
	}

	public Fragment getParentFragment() {
		return parentFragment_;
	}

	public String getVerticalAxis() {
		return verticalAxis_;
	}

	public void setVerticalAxis(String verticalAxis) {
		verticalAxis_ = verticalAxis;
	}

	/**
	 * The type and tile id can only be set through onRegister; before that they are 0 and null.
	 */
	public static abstract class CreatorBase implements Tile.Creator {
		private int typeId_;
		private String tileId_;
		@Override
		public void onRegister(int typeId, String tileId) {
			setTypeId(typeId);
			setTileId(tileId);
		}
		public int getTypeId() {
			return typeId_;
		}
		private void setTypeId(int typeId) {
			typeId_ = typeId;
		}
		public String getTileId() {
			return tileId_;
		}
		private void setTileId(String tileId) {
			tileId_ = tileId;
		}
	}
}
