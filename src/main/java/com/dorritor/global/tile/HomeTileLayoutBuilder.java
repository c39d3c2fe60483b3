/*
 * Builds home-screen tiles from layout rows and drops the my-store news gadget row unless store
 * news is enabled and the GPS news model has both a store and a news item. The store and news
 * found while deciding on the skip are kept in fields and copied into the news tile afterwards.
 */
package com.dorritor.global.tile;

import android.support.v4.app.Fragment;
import android.util.Log;

import com.dorritor.global.GlobalConfig;
import com.dorritor.global.models.gen.LayoutItem;
import com.dorritor.global.models.gen.StoreMasterItem;
import com.dorritor.global.models.gen.StoreNews;
import com.dorritor.global.models.global.GetLayoutInfoModel;
import com.dorritor.global.modules.store_news.StoreNewsGpsModel;
import com.dorritor.global.modules.store_news.StoreNewsTile;

public class HomeTileLayoutBuilder extends TileLayoutBuilderBase {
	private static final String TAG = "StoreDetailTileLayoutBuilder";
	private final StoreNewsGpsModel storeNewsGpsModel_;
	/**
	 * Set by shouldSkipLayoutRow on store-news rows and read by modifyLayoutItem; both stay null
	 * until such a row passes the check.
	 */
	private StoreMasterItem storeMasterItem_;
	private StoreNews storeNews_;

	public HomeTileLayoutBuilder(Fragment fragment, String urlSchema, int layoutResourceId,
			TileFactory tileFactory, StoreNewsGpsModel storeNewsGpsModel) {
		super(fragment, urlSchema, layoutResourceId, tileFactory);
		storeNewsGpsModel_ = storeNewsGpsModel;
	}

	@Override
	protected boolean shouldSkipLayoutRow(LayoutItem layoutItem) {
		if (isStoreNewsGadget(layoutItem)) {
			if (!GlobalConfig.isStoreNewsAvailable()) {
				Log.d(TAG, "[gadget-" + layoutItem.getGadgetId() + "] StoreNews unavailable.");
				return true;
			}
			storeMasterItem_ = storeNewsGpsModel_.getStoreMasterItem();
			if (storeMasterItem_ == null) {
				return true;
			}
			storeNews_ = storeNewsGpsModel_.getStoreNews();
			if (storeNews_ == null) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Reads the cached fields without null checks, so a StoreNewsTile arriving here depends on
	 * shouldSkipLayoutRow having stored a non-null store and news.
	 */
	@Override
	protected void modifyLayoutItem(TileBase t, LayoutItem item) {
		if (t instanceof StoreNewsTile) {
			final StoreNewsTile storeNewsTile = (StoreNewsTile) t;
			storeNewsTile.setStoreNo(storeMasterItem_.getGlobalStoreId());
			storeNewsTile.setStoreName(storeNews_.getStoreName());
			storeNewsTile.setNewsId(storeNews_.getNewsId());
			storeNewsTile.setDateText_(storeNews_.getDate());
		}
	}

	private boolean isStoreNewsGadget(LayoutItem item) {
		return item.getGadgetId() == GetLayoutInfoModel.GadgetId.MYSTORE_NEWS.getApiId();
	}
}
