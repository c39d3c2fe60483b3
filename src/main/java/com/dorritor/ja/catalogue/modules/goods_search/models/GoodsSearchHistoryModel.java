/*
 * Keeps recent search queries as an insertion-ordered set, oldest first, and persists it to
 * SharedPreferences as one JSON array string. addHistory moves a repeated query to the newest end,
 * trims the set to ten entries, saves, then notifies observers. reload replaces the contents with
 * the stored array, trims it and notifies. The modal plugin observes this model to refresh its
 * list.
 */
package com.dorritor.ja.catalogue.modules.goods_search.models;

import android.content.SharedPreferences;

import com.dorritor.global.models.Model;
import com.dorritor.global.models.ModelIdentifier;
import com.dorritor.global.models.ModelManager;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Observable;

import org.json.JSONArray;
import org.json.JSONException;

public class GoodsSearchHistoryModel extends Observable implements Model {

	//
	// 定数
	//

	/** プリファレンスに保存するキー：商品検索履歴 */
	private static final String PREF_KEY_GOODS_SEARCH_HISTORY = "goods_search_history";

	/** 履歴の最大数 */
	private static final int MAX_HISTORY_COUNT = 10;

	//
	// フィールド
	//

	/** 検索履歴の一覧 */
	private final LinkedHashSet<String> historyList_ = new LinkedHashSet<String>();

	/** Preference */
	private final SharedPreferences preferences_;

	//
	// コンストラクタ
	//

	public GoodsSearchHistoryModel(final SharedPreferences preferences) {
		preferences_ = preferences;
	}

	//
	// メソッド
	//

	/**
	 * 履歴リストを取得する。
	 *
	 * @return 履歴リスト
	 */
	public Collection<String> getHistoryList() {
		// Returns the live set, oldest first; changing it directly bypasses trimming, saving and
		// notification.
		return historyList_;
	}

	/**
	 * 検索履歴を追加する。
	 *
	 * @param queryText 検索文字列
	 */
	public void addHistory(final String queryText) {
		// Removing first makes a repeated query move to the end, because add alone keeps an
		// existing entry in place. For example, [a, b, c] plus "a" becomes [b, c, a].
		historyList_.remove(queryText);
		historyList_.add(queryText);
		// Trimming before save keeps at most ten entries in storage.
		removeOldHistory();
		save();

		// java.util.Observable ignores notifyObservers unless setChanged was called first.
		setChanged();
		notifyObservers();
	}

	/**
	 * 最大履歴数を超えた古い履歴を削除する。
	 */
	private void removeOldHistory() {
		// Drops entries from the oldest end until ten remain. For example, with 12 entries the
		// first two iterations remove the two oldest, and the third breaks at size 10.
		int size = historyList_.size();
		for (Iterator<String> iter = historyList_.iterator(); iter.hasNext();) {
			iter.next();
			if (size <= MAX_HISTORY_COUNT) {
				break;
			}
			iter.remove();
			size--;
		}
	}

	/**
	 * プリファレンスから再読み込みする。
	 *
	 * @throws JSONException JSON形式の履歴の取得に失敗
	 */
	public void reload() throws JSONException {
		historyList_.clear();

		// A missing key yields "[]" and so an empty history. If parsing throws, the set is left
		// cleared and observers are not notified.
		final String json = preferences_.getString(PREF_KEY_GOODS_SEARCH_HISTORY, "[]");
		final JSONArray jsonArray = new JSONArray(json);
		for (int i = 0; i < jsonArray.length(); i++) {
			historyList_.add(jsonArray.getString(i));
		}
		// Stored data with more than ten entries is cut down to the newest ten in memory.
		removeOldHistory();
		setChanged();
		notifyObservers();
	}

	/**
	 * プリファレンスに検索履歴を書き込む。
	 */
	public void save() {
		final JSONArray queryJsonArray = new JSONArray();
		for (final String historyItem : historyList_) {
			queryJsonArray.put(historyItem);
		}

		final SharedPreferences.Editor editor = preferences_.edit();
		editor.putString(PREF_KEY_GOODS_SEARCH_HISTORY, queryJsonArray.toString());
		// commit writes synchronously, so the calling thread waits for the preference write.
		editor.commit();
	}


	@Override
	public void onRegister(final ModelManager modelManager, final ModelIdentifier key) {
		//NOP
	}

	@Override
	public void onLowMemory() {
		//NOP
	}

}
