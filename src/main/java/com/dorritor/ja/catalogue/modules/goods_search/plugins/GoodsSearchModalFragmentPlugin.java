/*
 * Drives the search modal. It handles the search action on the text field and the cancel button,
 * and shows past queries newest first under a header. A search trims the text and builds a URL
 * from the start result's template. It then hands the URL to the signal or, failing that, opens it
 * in a web view through the story manager. Only a successful search is added to history, and that
 * history change reaches the list through the observer. Views are looked up in onActivityCreated.
 * onStart shows the keyboard, reloads the list, starts observing and locks portrait, and onStop
 * undoes these steps in reverse order.
 */
package com.dorritor.ja.catalogue.modules.goods_search.plugins;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dorritor.global.analytics.AnalyticsManager;
import com.dorritor.global.analytics.AnalyticsParams;
import com.dorritor.global.fragments.SimpleFragmentPlugin;
import com.dorritor.global.fragments.UQFragment;
import com.dorritor.global.models.gen.Start;
import com.dorritor.global.models.global.StartModel;
import com.dorritor.global.story.StoryManager;
import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.modules.goods_search.GoodsSearchModalFragment;
import com.dorritor.ja.catalogue.modules.goods_search.models.GoodsSearchHistoryModel;
import com.dorritor.ja.catalogue.modules.goods_search.signals.GoodsSearchSignalInterface;
import com.dorritor.ja.catalogue.modules.goods_search.views.GoodsSearchHistoryHeaderView;
import com.dorritor.ja.catalogue.modules.goods_search.views.GoodsSearchHistoryItemView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Observable;
import java.util.Observer;

public class GoodsSearchModalFragmentPlugin extends SimpleFragmentPlugin<GoodsSearchModalFragment> {

	//
	// 定数
	//

	/** 検索URL中の検索文字列プレースホルダ */
	private static final CharSequence STORE_SEARCH_PLACEHOLDER_TEXT = "__QVALUE__";

	//
	// フィールド
	//

	private final ArrayList<String> content_ = new ArrayList<String>();
	/**
	 * Backed by content_, which reloadContent fills with the history reversed so that row 0 is the
	 * newest query.
	 */
	private final HistoryAdapter adapter_ = new HistoryAdapter();

	private final GoodsSearchSignalInterface goodsSearchEventResponder_;
	private final InputMethodManager inputMethodManager_;
	private final StartModel startModel_;
	private final StoryManager storyManager_;
	private final GoodsSearchHistoryModel historyModel_;
	private final AnalyticsManager analyticsManager_;

	private View cancelButton_;
	private EditText editText_;
	private GoodsSearchHistoryHeaderView headerView_;
	private ListView listView_;

	private LayoutInflater layoutInflater_;

	/**
	 * Rebuilds the list whenever the history model notifies. It is registered only between onStart
	 * and onStop, so changes made while stopped are picked up by the reload in onStart.
	 */
	private final Observer observer_ = new Observer() {
		@Override
		public void update(final Observable observable, final Object data) {
			reloadContent();
		}
	};

	/**
	 * Holds the orientation the activity requested before the modal forced portrait, so that
	 * onStop can put it back.
	 */
	private int oldRequestedOrientation_;

	//
	// コンストラクタ
	//

	public GoodsSearchModalFragmentPlugin(final GoodsSearchModalFragment fragment, final GoodsSearchSignalInterface goodsSearchEventResponder,
			final InputMethodManager inputMethodManager, final StartModel startModel, final StoryManager storyManager,
			final GoodsSearchHistoryModel historyModel, AnalyticsManager analyticsManager) {
		super(fragment);
		// Every collaborator is required; a null argument fails immediately with a message naming
		// it.
		if (goodsSearchEventResponder == null) {
			throw new NullPointerException("goodsSearchEventResponder is null");
		}
		if (inputMethodManager == null) {
			throw new NullPointerException("inputMethodManager is null");
		}
		if (startModel == null) {
			throw new NullPointerException("startModel is null");
		}
		if (storyManager == null) {
			throw new NullPointerException("storyManager is null");
		}
		if (historyModel == null) {
			throw new NullPointerException("historyModel is null");
		}
		if (analyticsManager == null) {
			throw new NullPointerException("analyticsManager is null");
		}

		goodsSearchEventResponder_ = goodsSearchEventResponder;
		inputMethodManager_ = inputMethodManager;
		startModel_ = startModel;
		storyManager_ = storyManager;
		historyModel_ = historyModel;
		analyticsManager_ = analyticsManager;
	}

	//
	// メソッド
	//

	@Override
	public void onAttach(final Activity activity) {
		super.onAttach(activity);
		// Kept for inflating the header and the rows, so it must be set before onActivityCreated
		// runs.
		layoutInflater_ = activity.getLayoutInflater();
	}

	@Override
	public void onActivityCreated(final Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		final View contentView = getFragment().getView();
		cancelButton_ = contentView.findViewById(R.id.btn_cancel);
		cancelButton_.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				// Pops the modal's own back-stack entry inclusively, closing the modal.
				getFragment().getFragmentManager().popBackStack(GoodsSearchModalFragment.FRAGMENT_ID, FragmentManager.POP_BACK_STACK_INCLUSIVE);
			}
		});
		editText_ = (EditText)contentView.findViewById(R.id.search_input_area);
		editText_.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
				// Only the IME search action is handled; returning true consumes it. Other
				// actions, and the case where encoding fails, return false so that default
				// handling continues. The analytics action is recorded even when performSearch
				// later drops blank text.
				if (actionId == EditorInfo.IME_ACTION_SEARCH) { // 検索を実行
					try {
						String searchText = v.getText().toString();

						analyticsManager_.setAction("/ec_keyword/search/",
								AnalyticsParams.create().add("text", searchText));
						performSearch(searchText);
						return true;
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
				}
				return false;
			}
		});
		// The header is inflated without a parent and added before setAdapter, which older
		// ListView versions require.
		headerView_ = (GoodsSearchHistoryHeaderView)layoutInflater_.inflate(R.layout.goods_search_history_header, null);
		listView_ = (ListView)contentView.findViewById(R.id.search_history_list);
		listView_.addHeaderView(headerView_);
		listView_.setAdapter(adapter_);
	}

	@Override
	public void onStart() {
		// reloadContent runs before the observer is added, so the list matches the model at this
		// point and later changes arrive through observer_.
		super.onStart();
		// ソフトキーボードを表示する
		showSoftKeyboard();
		// コンテンツを(再)ロードする
		reloadContent();
		// ModelManagerに登録した検索履歴の変更があったときに画面に反映を行う
		historyModel_.addObserver(observer_);

		// 向きを固定する
		configureActivityOrientation();
	}

	@Override
	public void onStop() {
		// 向き固定を解除
		restoreActivityOrientation();

		// Stops list refreshes while the modal is hidden, pairing with addObserver in onStart.
		historyModel_.deleteObserver(observer_);
		// ソフトキーボードを非表示にする
		hideSoftKeyboard();
		super.onStop();
	}

	@Override
	public void onDestroyView() {
		// Drops view references and detaches the adapter from the list; headerView_ and
		// layoutInflater_ are kept.
		editText_ = null;
		cancelButton_ = null;
		listView_.setAdapter(null);
		listView_ = null;
		super.onDestroyView();
	}
	/**
	 * アクティビティの向き調整
	 */
	private void configureActivityOrientation() {
		// 画面の向きを縦に固定する
		oldRequestedOrientation_ = getFragment().getActivity().getRequestedOrientation();
		// The previous request is saved first so restoreActivityOrientation can return to it
		// instead of to a fixed value.
		getFragment().getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}
	private void restoreActivityOrientation() {
		getFragment().getActivity().setRequestedOrientation(oldRequestedOrientation_);
	}

	/**
	 * 検索を実行する。
	 *
	 * @param queryText 検索する文字列
	 * @throws UnsupportedEncodingException URLにエンコードするときのエンコーディングが無効
	 */
	private void performSearch(final String queryText) throws UnsupportedEncodingException {
		// このプラグインが設定されたFragmentが表示されていない場合は抜ける
		if (!getFragment().isResumed()) {
			// Searches are ignored unless the modal is resumed, which covers a tap or editor
			// action arriving during a transition.
			return;
		}
		if (queryText == null) {
			return;
		}
		// Surrounding spaces are stripped and blank input does nothing. For example, "  shoes " is
		// searched and stored as "shoes".
		final String trimedQueryText = queryText.trim();
		if (trimedQueryText.isEmpty()) {
			return;
		}
		// History is recorded only when the URL was actually handled or opened.
		if (!doPerformSearch(trimedQueryText)) {
			return;
		}

		// 履歴欄に検索文字列を追加する。
		historyModel_.addHistory(trimedQueryText);
	}

	/**
	 * 検索を実行する。
	 *
	 * @param queryText 検索する文字列
	 * @return 成功したらtrue
	 */
	private boolean doPerformSearch(final String queryText) throws UnsupportedEncodingException {
		// Without a start result there is no URL template, so the search fails and the modal stays
		// open.
		final Start result = startModel_.getResult();
		if (result == null) {
			return false;
		}

		// 検索文字列をURLエンコードする
		final String encodedQueryText = URLEncoder.encode(queryText, "UTF-8");

		// 検索に成功した場合は表示するwebViewのタイトルを持つ
		String webViewTitle = null;

		String url = result.getGoodsSearchUrl();
		// A missing or empty template fails the search without closing the modal.
		if (TextUtils.isEmpty(url)) {
			return false;
		}
		url = url.replace(STORE_SEARCH_PLACEHOLDER_TEXT, encodedQueryText);
		webViewTitle = result.getGoodsSearchWebViewTitle();
		// If the signal takes the URL, the modal simply closes. Otherwise a web fragment is built
		// with the start result's title, and a null fragment fails the search with the modal still
		// open.
		if (goodsSearchEventResponder_.handleSearchUrl(url)) { // シグナル側でURLが処理された
			getFragment().getFragmentManager().popBackStack(GoodsSearchModalFragment.FRAGMENT_ID, FragmentManager.POP_BACK_STACK_INCLUSIVE);
		} else { // 通常のWeb Viewで表示する
			final UQFragment webView = storyManager_.queryUrl(webViewTitle, url);
			if (webView == null) {
				return false;
			}
			// The modal is popped before swapModalWindow shows the web fragment.
			getFragment().getFragmentManager().popBackStack(GoodsSearchModalFragment.FRAGMENT_ID, FragmentManager.POP_BACK_STACK_INCLUSIVE);
			storyManager_.swapModalWindow(webView);
		}

		return true;
	}

	@SuppressWarnings("deprecation")
	private void showSoftKeyboard() {
		// Focus is requested first because showSoftInput acts on the view that has input focus.
		editText_.requestFocus();
		inputMethodManager_.showSoftInput(editText_, 0);
	}

	@SuppressWarnings("deprecation")
	private void hideSoftKeyboard() {
		// Uses the fragment root's window token, so the keyboard is hidden whichever view holds
		// focus.
		inputMethodManager_.hideSoftInputFromWindow(getFragment().getView().getWindowToken(), 0);
	}

	private void reloadContent() {
		// Copies the history, which is stored oldest first, and reverses it so the newest query
		// comes first: [a, b, c] shows as c, b, a. The header switches to its empty-state text
		// when there are no entries.
		content_.clear();
		content_.addAll(historyModel_.getHistoryList());
		Collections.reverse(content_);
		if (content_.isEmpty()) {
			headerView_.setText(getFragment().getString(R.string.goods_search_history_header_text_empty));
		} else {
			headerView_.setText(getFragment().getString(R.string.goods_search_history_header_text));
		}
		adapter_.notifyDataSetChanged();
	}

	//
	// ネストクラス
	//

	/**
	 * ListViewに検索履歴を表示するためのアダプタ。
	 */
	private class HistoryAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return content_.size();
		}
		@Override
		public Object getItem(final int position) {
			return content_.get(position);
		}
		@Override
		public long getItemId(final int position) {
			// The row position doubles as the id, because history entries have no ids of their
			// own.
			return position;
		}
		@Override
		public View getView(final int position, View convertView, final ViewGroup parent) {
			// Reuses a recycled row when one is given. A view that is not a
			// GoodsSearchHistoryItemView is returned without binding.
			if (convertView == null) {
				convertView = layoutInflater_.inflate(R.layout.goods_search_history_item, parent, false);
			}
			if (!(convertView instanceof GoodsSearchHistoryItemView)) {
				return convertView;
			}
			final GoodsSearchHistoryItemView itemView = (GoodsSearchHistoryItemView)convertView;
			final String searchText = (String)getItem(position);
			itemView.setText(searchText);
			// The listener is set again on each bind so that a recycled row searches its current
			// text. A tap logs the history-search action and then runs performSearch, which moves
			// the query to the newest slot.
			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(final View v) {
					try {
						analyticsManager_.setAction("/ec_keyword/history/search/",
								AnalyticsParams.create().add("text", searchText));
						performSearch(searchText);
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
				}
			});
			return convertView;
		}
	}

}
