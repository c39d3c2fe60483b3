/*
 * Fills a TileContainerManager with the store-locator home tiles. It also asks the owning fragment
 * to lay them out again whenever the near-stores model changes. populateTileContainer adds a
 * search navigation tile, a map tile, then one tile per nearby store. onResume and onPause attach
 * and detach the observer, so model updates only reach the fragment between those two calls.
 */
package com.dorritor.global.tile;

import android.support.v4.app.Fragment;

import com.dorritor.global.common.dialog.DialogFragmentHelper;
import com.dorritor.global.fragments.InfomationFlowFragment;
import com.dorritor.global.models.gen.StoreMasterItem;
import com.dorritor.global.modules.store_locator.StoreLocatorMapTileContainer;
import com.dorritor.global.modules.store_locator.StoreLocatorNearStoresModel;
import com.dorritor.global.modules.store_locator.StoreLocatorTileContainer;
import com.dorritor.global.modules.store_locator.controllers.StoreLocatorMyStoreRegistrationController;
import com.dorritor.global.modules.store_locator.search_list.StoreLocatorSearchNavigationTileContainer;

import java.util.Observable;
import java.util.Observer;

public class HomeStoreTileLayoutBuilder {
	private final InfomationFlowFragment fragment_;
	private final StoreLocatorNearStoresModel storeLocatorNearStoresModel_;
	private final DialogFragmentHelper dialogFragmentHelper_;

	public HomeStoreTileLayoutBuilder(InfomationFlowFragment fragment,
			StoreLocatorNearStoresModel storeLocatorNearStoresModel,
			DialogFragmentHelper dialogFragmentHelper) {
		fragment_ = fragment;
		storeLocatorNearStoresModel_ = storeLocatorNearStoresModel;
		dialogFragmentHelper_ = dialogFragmentHelper;
	}

	/**
	 * Tiles are added in display order: search, map, then at most five stores in the model's
	 * iteration order. With eight stores only the first five get tiles; with three, all three do.
	 */
	public void populateTileContainer(TileContainerManager tiles, Fragment parent,
    		StoreLocatorMyStoreRegistrationController myStoreRegistrationController) {

		tiles.add(new StoreLocatorSearchNavigationTileContainer(parent));
		tiles.add(new StoreLocatorMapTileContainer(parent));
		int limitCount = 0;
		for (StoreMasterItem item : storeLocatorNearStoresModel_.getStoreMasterItems()) {
			if (limitCount >= 5) {
				break;
			}
			final StoreLocatorTileContainer storeLocatorTileContainer = new StoreLocatorTileContainer(
					parent, item, myStoreRegistrationController, dialogFragmentHelper_);
			tiles.add(storeLocatorTileContainer);
			++limitCount;
		}
	}

	public void onResume() {
		storeLocatorNearStoresModel_.addObserver(storeLocatorNearStoresModelObserver_);
	}

	public void onPause() {
		storeLocatorNearStoresModel_.deleteObserver(storeLocatorNearStoresModelObserver_);
	}

	/**
	 * Each notification ignores its argument and triggers a full re-layout of the fragment's
	 * tiles.
	 */
	private final Observer storeLocatorNearStoresModelObserver_ = new Observer() {

		@Override
		public void update(Observable observable, Object arg1) {
			fragment_.requestLayoutTiles();
		}
	};
}
