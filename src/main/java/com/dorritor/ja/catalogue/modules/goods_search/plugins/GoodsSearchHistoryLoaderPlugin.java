/*
 * Reloads the shared search history from preferences each time a host activity is created. The
 * module registers a creator for this plugin with the activity plugin factory, and each new
 * activity replaces the in-memory history with the stored one.
 */
package com.dorritor.ja.catalogue.modules.goods_search.plugins;

import android.os.Bundle;

import com.dorritor.global.activities.SimpleActivityPlugIn;
import com.dorritor.ja.catalogue.modules.goods_search.models.GoodsSearchHistoryModel;

import org.json.JSONException;

/*
 * Activity生成時に商品検索履歴ModelをSharedPreferencesからロードするプラグイン。
 */
public class GoodsSearchHistoryLoaderPlugin extends SimpleActivityPlugIn {

	//
	// フィールド
	//

	private final GoodsSearchHistoryModel historyModel_;

	//
	// コンストラクタ
	//

	public GoodsSearchHistoryLoaderPlugin(final GoodsSearchHistoryModel historyModel) {
		// A null model is rejected at construction rather than failing later in onCreate.
		if (historyModel == null) {
			throw new NullPointerException();
		}
		historyModel_ = historyModel;
	}

	//
	// メソッド
	//

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// プリファレンスから検索履歴をロードする
		try {
			// A JSON error is only printed, so the activity carries on with the history left
			// empty.
			historyModel_.reload();
		} catch (final JSONException e) {
			e.printStackTrace();
		}
	}

}
