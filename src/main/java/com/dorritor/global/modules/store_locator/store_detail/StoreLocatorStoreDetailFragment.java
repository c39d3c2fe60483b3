/*
 * Shows the detail screen for the store passed in the fragment arguments as a scrolling list of
 * tiles: a map tile, a store detail tile, then tiles built from the shop detail section of the
 * shared layout-info model. onAttach fetches the shared models and creates the registration
 * controller and the tile layout builder. onCustomCreateView connects the tile adapter to the
 * scroll view and may start a store news request. Each onResume rebuilds the tiles through
 * reloadLayout. While resumed, and only when store news is enabled, an observer rebuilds the
 * layout when a news badge state arrives for this store.
 */
package com.dorritor.global.modules.store_locator.store_detail;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dorritor.global.GlobalConfig;
import com.dorritor.global.R;
import com.dorritor.global.analytics.AnalyticsManager;
import com.dorritor.global.analytics.AnalyticsParams;
import com.dorritor.global.common.DebugLogger;
import com.dorritor.global.common.dialog.DialogFragmentHelper;
import com.dorritor.global.fragments.FragmentFactory;
import com.dorritor.global.fragments.UQFragment;
import com.dorritor.global.models.ModelKey;
import com.dorritor.global.models.ModelManager;
import com.dorritor.global.models.ModelStore;
import com.dorritor.global.models.gen.StoreMasterItem;
import com.dorritor.global.models.global.GetLayoutInfoModel;
import com.dorritor.global.modules.store_locator.StoreLocatorMapTileContainer;
import com.dorritor.global.modules.store_locator.StoreLocatorModule;
import com.dorritor.global.modules.store_locator.controllers.StoreLocatorMyStoreRegistrationController;
import com.dorritor.global.modules.store_locator.my_store.FavoriteStoreModel;
import com.dorritor.global.modules.store_news.StoreNewsBadgeModel;
import com.dorritor.global.tile.StoreDetailTileLayoutBuilder;
import com.dorritor.global.tile.TileContainerManager;
import com.dorritor.global.tile.TileFactory;
import com.dorritor.global.views.CustomScrollView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONException;

public class StoreLocatorStoreDetailFragment extends UQFragment {
	/** ログ出力用TAG */
	private static final String TAG = "StoreLocatorStoreDetailFragment";

	/** レイアウトの縦軸名 */
	private static final String VERTICAL_AXIS = "store_detail";

	/** アダプタ. */
	private BaseAdapter adapter_;
	/** ロガー */
	private DebugLogger logger_ = new DebugLogger(StoreLocatorStoreDetailFragment.class, TAG);
	/** モデル. */
	private GetLayoutInfoModel model_;
	/** タイルファクトリ */
	private final TileFactory tf_ = TileFactory.getInstance();
	/** タイルコンテナマネージャ */
	private TileContainerManager tiles_ = new TileContainerManager();

	/** マイ店舗登録コントローラ */
	private StoreLocatorMyStoreRegistrationController myStoreRegistrationController_;
	
	/** 店舗ニュース */
	private StoreNewsBadgeModel storeNewsBadgeModel_;

	/** ダイアログフラグメントヘルパ */
	private final DialogFragmentHelper dialogFragmentHelper_ = new DialogFragmentHelper(this,
					StoreLocatorStoreDetailFragment.class);

	/** アイテム */
	private StoreMasterItem item_;
	/** タイルレイアウトビルダ */
	private StoreDetailTileLayoutBuilder tileLayoutBuilder_;

	/** 主導線 */
	private CustomScrollView mainFlow_;

	/** 店舗ニュースの通知オブサーバ */
	private final Observer storeNewsListObserver_ = GlobalConfig.isStoreNewsAvailable() ? new Observer() {

		// Created only when store news is enabled, otherwise the field is null and onResume and
		// onPause skip it under the same flag. Reacts only to StoreNewsBadgeModel.State updates
		// whose store number, parsed as a long, equals the global store id of the argument store,
		// so updates for other stores are ignored. A non-numeric store number is printed and
		// dropped.
		@Override
		public void update(Observable observable, Object data) {
			try {
				if (data instanceof StoreNewsBadgeModel.State) {
					StoreMasterItem item = getArguments().getParcelable("StoreMasterItem");
					if (item != null && item.getGlobalStoreId() == Long.parseLong(((StoreNewsBadgeModel.State) data).getStoreNo())) {
						reloadLayout();
					}
				}
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
	} : null;


	/**
	 * The store travels as a Parcelable under the "StoreMasterItem" key, which writeActionLog,
	 * onCustomCreateView and the observer all read back, so the key must match in every place.
	 */
	public static StoreLocatorStoreDetailFragment newInstance(FragmentFactory fragmentFactory, StoreMasterItem item) {
		final Bundle args = new Bundle();
		args.putParcelable("StoreMasterItem", item);

		return fragmentFactory.createFragment(
						StoreLocatorStoreDetailFragment.class, args);
	}

	@Override
	protected void writeActionLog() {
		super.writeActionLog();
		// The arguments must hold a store item, as newInstance puts there, because its global
		// store id is logged as store_no.
		final StoreMasterItem masterData = (StoreMasterItem) getArguments().getParcelable("StoreMasterItem");
		AnalyticsManager.ALOG("/store_detail/", AnalyticsParams.create().add("store_no", masterData.getGlobalStoreId()));
		AnalyticsManager.ATSN("store_detail");
	}

	// ---------------------------------------------------------------------------
	// ライフサイクル

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// reloadLayout builds tiles only once this shared model has a result with a shop detail
		// section.
		model_ = (GetLayoutInfoModel) ModelManager.getInstance().get(ModelKey.GET_LAYOUT_INFO);
		
		storeNewsBadgeModel_ = (StoreNewsBadgeModel) ModelStore.get(ModelKey.STORE_NEWS_BADGE);
		
		FavoriteStoreModel myStoreModel = (FavoriteStoreModel) ModelStore.get(ModelKey.FAVORITE_STORE);
		myStoreRegistrationController_ = new StoreLocatorMyStoreRegistrationController(activity, myStoreModel,
						StoreLocatorModule.storeLocatorDialogListener,
						dialogFragmentHelper_
		);

		// The builder survives re-attaching, so it is created once per fragment instance with the
		// badge model fetched on the first attach.
		if (tileLayoutBuilder_ == null) {
					tileLayoutBuilder_ = new StoreDetailTileLayoutBuilder(
									this,
									VERTICAL_AXIS,
									StoreLocatorModule.ResourceConfig.tile_container_layout,
									tf_,
									storeNewsBadgeModel_
					);
				}
	}

	@Override
	public View onCustomCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// 受け取った連想配列からデータを抜き出す.
		item_ = (StoreMasterItem) getArguments().getParcelable("StoreMasterItem");
		setNavigationTitle(item_.getName());

		// Viewを組み立てる.
		View layout = inflater.inflate(StoreLocatorModule.ResourceConfig.store_locator_store_detail_fragment, null);
		mainFlow_ = (CustomScrollView) layout.findViewById(R.id.main_flow);

		adapter_ = tiles_.createAdapter(inflater);
		mainFlow_.setAdapter(adapter_);

		// 店舗ニュースの取得
		// 自店ではない場合リクエストが不要
		try {
			// News is requested only for the user's own store, flagged "1", and only when the
			// feature is on. The id is sent as a decimal string. JSON or I/O errors are printed
			// and the view is still built.
			if (item_.getMyStoreFlag().equals("1") && GlobalConfig.isStoreNewsAvailable()) {
				storeNewsBadgeModel_.startRequest(item_.getGlobalStoreId() + "");
				Log.d(TAG, "start request : " + item_.getGlobalStoreId());
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		// Tiles are marked attached only after the adapter is set on the scroll view.
		tiles_.setAttached(true);
		return layout;
	}

	@Override
	public void onDestroyView() {
		// Tiles are detached and the adapter invalidated before the scroll view lets go of it.
		// Both references are cleared so the destroyed view is not held, and the next view gets a
		// fresh adapter.
		myStoreRegistrationController_.clearViews();

		tiles_.setAttached(false);
		adapter_.notifyDataSetInvalidated();
		mainFlow_.setAdapter(null);
		adapter_ = null;
		mainFlow_ = null;

		super.onDestroyView();
	}

	@Override
	public void onResume() {
		super.onResume();

		// Tiles are rebuilt on every resume, before the news observer is registered.
		reloadLayout();

		if (GlobalConfig.isStoreNewsAvailable()) {
		storeNewsBadgeModel_.addObserver(storeNewsListObserver_);
		}

		tiles_.setResumed(true);
		tiles_.setActive(true);

		myStoreRegistrationController_.onResume();
	}

	@Override
	public void onPause() {
		myStoreRegistrationController_.onPause();
		// The observer is removed under the same flag it was added with, so adding and removing
		// stay paired.
		if (GlobalConfig.isStoreNewsAvailable()) {
			storeNewsBadgeModel_.deleteObserver(storeNewsListObserver_);
		}
		tiles_.setActive(false);
		tiles_.setResumed(false);

		super.onPause();
	}

	@Override
	public void onDestroy() {
		clearTiles();

		super.onDestroy();
	}

	// ---------------------------------------------------------------------------
	// 内部処理

	/**
	 * レイアウトを再読み込みする.
	 */
	private void reloadLayout() {

		// If the result or its shop detail section is missing, nothing is cleared or rebuilt, and
		// the current tiles stay.
		if (model_.getResult() != null && model_.getResult().getShopDetail() != null) {

			// Clearing first keeps repeated reloads, on each resume and each matching news update,
			// from stacking duplicate tiles. Tile order is map, then detail, then the builder
			// output.
			clearTiles();

			// タイル組立

			// Mapのタイルを組み立てる
			ArrayList<StoreMasterItem> masterItems = new ArrayList<StoreMasterItem>();
			masterItems.add(item_);
			tiles_.add(new StoreLocatorMapTileContainer(this, masterItems, StoreLocatorMapTileContainer.MapState.STOREDETAIL));

			// 店舗詳細情報の情報を設置
			StoreLocatorDetailTileContainer storeLocatorTileContainer = new StoreLocatorDetailTileContainer(this, item_, myStoreRegistrationController_);
			tiles_.add(storeLocatorTileContainer);


			// タイルレイアウトビルダを準備＆構築
			tileLayoutBuilder_.setStoreMasterItem(item_);
			tiles_.addAll(tileLayoutBuilder_.build(
							model_.getResult().getBaseWidth(),
							model_.getResult().getShopDetail())
			);

			adapter_.notifyDataSetChanged();
		}
	}

	/**
	 * タイルを消去する.
	 */
	private void clearTiles() {
		tiles_.clear();
	}

}
