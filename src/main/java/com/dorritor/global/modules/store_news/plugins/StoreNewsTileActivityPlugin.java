/*
 * Forwards activity start and stop to a store-news tile controller. The superclass runs first on
 * start and last on stop, so the controller only runs while the plugin is started.
 */
package com.dorritor.global.modules.store_news.plugins;

import com.dorritor.global.activities.SimpleActivityPlugIn;
import com.dorritor.global.modules.store_news.controllers.StoreNewsTileController;

public class StoreNewsTileActivityPlugin extends SimpleActivityPlugIn {
	private final StoreNewsTileController myStoreNewsTileController_;
	public StoreNewsTileActivityPlugin(StoreNewsTileController myStoreNewsTileController) {
		this.myStoreNewsTileController_ = myStoreNewsTileController;
	}
	
	@Override
	public void onStart() {
		super.onStart();
        myStoreNewsTileController_.onStart();
	}
	
	@Override
	public void onStop() {
		myStoreNewsTileController_.onStop();
		super.onStop();
	}
}
