/*
 * Builds store-detail tiles from layout rows and shows the my-store news gadget only for the store
 * set through setStoreMasterItem. A news row is skipped unless store news is enabled, a store is
 * set, the badge model has news for that store's id, and the store's my-store flag is "1". When
 * the row is kept, the news tile receives the store number and the news name, id and date.
 */
package com.dorritor.global.tile;

import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;

import com.dorritor.global.GlobalConfig;
import com.dorritor.global.models.gen.LayoutItem;
import com.dorritor.global.models.gen.StoreMasterItem;
import com.dorritor.global.models.gen.StoreNews;
import com.dorritor.global.models.global.GetLayoutInfoModel;
import com.dorritor.global.modules.store_news.StoreNewsBadgeModel;
import com.dorritor.global.modules.store_news.StoreNewsTile;

public class StoreDetailTileLayoutBuilder extends TileLayoutBuilderBase {

	private static final String TAG = "StoreDetailTileLayoutBuilder";

	private final StoreNewsBadgeModel storeNewsModel_;
	/**
	 * Supplied from outside through the setter; while it is null, every store-news row is skipped.
	 */
	private StoreMasterItem storeMasterItem_;

	public StoreDetailTileLayoutBuilder(Fragment fragment, String urlSchema, int layoutResourceId,
			TileFactory tileFactory, StoreNewsBadgeModel storeNewsModel) {
		super(fragment, urlSchema, layoutResourceId, tileFactory);
		storeNewsModel_ = storeNewsModel;
	}

	@Override
	protected boolean shouldSkipLayoutRow(LayoutItem layoutItem) {
		if (isStoreNewsGadget(layoutItem)) {
			if (!GlobalConfig.isStoreNewsAvailable()) {
				Log.d(TAG, "[gadget-" + layoutItem.getGadgetId() + "] StoreNews unavailable.");
				return true;
			}		
			if (storeMasterItem_ == null) {
				return true;
			}
			// News is looked up by the store id as a string, e.g. id 1234 becomes key "1234".
			// TextUtils.equals treats a null flag as not equal to "1", so a null flag also skips
			// the row.
			StoreNews storeNews = storeNewsModel_.getStoreNews("" + storeMasterItem_.getGlobalStoreId());
			if (storeNews == null || !TextUtils.equals(storeMasterItem_.getMyStoreFlag(), "1")) {
				return true;
			}
		}
		return false;
	}

	@Override
	protected void modifyLayoutItem(TileBase t, LayoutItem item) {
		if (isStoreNewsGadget(item)) {
			if (storeMasterItem_ != null && t instanceof StoreNewsTile) {
				StoreNews storeNews = storeNewsModel_.getStoreNews("" + storeMasterItem_.getGlobalStoreId());
				setStoreTileInfoForDetail((StoreNewsTile) t, storeNews);
			}
		}
	}

	public StoreMasterItem getStoreMasterItem() {
		return storeMasterItem_;
	}

	public void setStoreMasterItem(StoreMasterItem storeMasterItem) {
		storeMasterItem_ = storeMasterItem;
	}

	private boolean isStoreNewsGadget(LayoutItem item) {
		return item.getGadgetId() == GetLayoutInfoModel.GadgetId.MYSTORE_NEWS.getApiId();
	}

	/**
	 * Sets the store number whenever a store is set, but sets the news fields only when news was
	 * found for it.
	 */
	private void setStoreTileInfoForDetail(final StoreNewsTile storeNewsTile, StoreNews storeNews) {
		if (storeMasterItem_ != null) {
			storeNewsTile.setStoreNo(storeMasterItem_.getGlobalStoreId());
			if (storeNews != null) {
				storeNewsTile.setStoreName(storeNews.getStoreName());
				storeNewsTile.setNewsId(storeNews.getNewsId());
				storeNewsTile.setDateText_(storeNews.getDate());
			}
		}
	}
}
