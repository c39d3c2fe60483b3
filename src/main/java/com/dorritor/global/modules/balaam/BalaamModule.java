/*
 * Module whose only work happens at load time: it registers a BalaamTile creator with TileFactory
 * under a layout gadget id, and its other callbacks do nothing and return false, so events pass on
 * to later modules.
 */
package com.dorritor.global.modules.balaam;

import android.content.Intent;
import android.os.Bundle;

import com.dorritor.global.models.global.GetLayoutInfoModel;
import com.dorritor.global.modules.Module;
import com.dorritor.global.modules.ModuleManager;
import com.dorritor.global.tile.TileFactory;

public class BalaamModule implements Module {

	
	public static class ResourceConfig{
		/**
		 * Static layout resource id that BalaamTile inflates; it defaults to 0 and must hold a
		 * valid layout id before any tile view is built.
		 */
		public static int balaam_tile;
	}

	@Override
	public void onLoadModule(ModuleManager moduleManager) {
		TileFactory.getInstance().register(GetLayoutInfoModel.GadgetId.UNIQLO_LOGO.getGadgetId(), new BalaamTile.Creator());
	}


	@Override
	public boolean onNewIntent(Intent intent) {
		return false;
	}

	@Override
	public boolean onPushNotificationReceived(Bundle extras) {
		return false;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
	}

}
