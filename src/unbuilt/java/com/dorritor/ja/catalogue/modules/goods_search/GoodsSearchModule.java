/*
 * Sets up the goods-search feature when the module loads. It creates one signal shared by the
 * navigation bar, web, modal and button-enable plugins, and fetches the start model, story manager
 * and analytics manager. It builds the history model on a private preferences file and registers
 * it under the HISTORY key. Five fragment observers then attach a plugin on each onAttach, each
 * observer matching one fragment type. Finally, an activity plugin creator makes every new
 * activity reload the same history model from storage.
 */
package com.dorritor.ja.catalogue.modules.goods_search;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.app.Fragment;
import android.view.inputmethod.InputMethodManager;

import com.dorritor.global.activities.ActivityPlugin;
import com.dorritor.global.activities.ActivityPluginFactory;
import com.dorritor.global.analytics.AnalyticsManager;
import com.dorritor.global.common.UQFragmentManager;
import com.dorritor.global.fragments.UQFragmentObserver;
import com.dorritor.global.fragments.UQNavigationFragment;
import com.dorritor.global.models.ModelKey;
import com.dorritor.global.models.ModelManager;
import com.dorritor.global.models.ModelStore;
import com.dorritor.global.models.global.StartModel;
import com.dorritor.global.modules.ModuleManager;
import com.dorritor.global.modules.SimpleModule;
import com.dorritor.global.modules.chirashi.ChirashiFragment;
import com.dorritor.global.modules.cubic.CubicTransformFragment;
import com.dorritor.global.modules.generic_webview.WebFragment;
import com.dorritor.global.story.StoryManager;
import com.dorritor.ja.catalogue.modules.goods_search.models.GoodsSearchHistoryModel;
import com.dorritor.ja.catalogue.modules.goods_search.models.GoodsSearchModelKey;
import com.dorritor.ja.catalogue.modules.goods_search.plugins.GoodsSearchButtonEnablePlugin;
import com.dorritor.ja.catalogue.modules.goods_search.plugins.GoodsSearchChirashiPlugin;
import com.dorritor.ja.catalogue.modules.goods_search.plugins.GoodsSearchHistoryLoaderPlugin;
import com.dorritor.ja.catalogue.modules.goods_search.plugins.GoodsSearchModalFragmentPlugin;
import com.dorritor.ja.catalogue.modules.goods_search.plugins.GoodsSearchWebFragmentPlugin;
import com.dorritor.ja.catalogue.modules.goods_search.plugins.NavigationBarFragmentPlugin;
import com.dorritor.ja.catalogue.modules.goods_search.signals.GoodsSearchSignal;

/*
 * 商品検索モジュール
 */
public class GoodsSearchModule extends SimpleModule {

	//
	// メソッド
	//

	@Override
	public void onLoadModule(ModuleManager moduleManager) {
		// This single instance links the plugins, so a URL or button event from one fragment
		// reaches whichever handlers the signal routes it to.
		final GoodsSearchSignal goodsSearchSignal = new GoodsSearchSignal();
		final StartModel startModel = (StartModel)ModelStore.get(ModelKey.START);
		final StoryManager storyManager = StoryManager.getInstance();
		final AnalyticsManager analyticsManager = AnalyticsManager.getInstance();

		// 商品検索履歴Modelを登録
		final SharedPreferences preferences = moduleManager.getApplicationContext().getSharedPreferences("goods_search", Context.MODE_PRIVATE);
		// This one model instance is shared by the modal plugin and by every history loader, so
		// loaded history and newly added queries meet in the same set.
		final GoodsSearchHistoryModel historyModel = new GoodsSearchHistoryModel(preferences);
		ModelManager.getInstance().register(GoodsSearchModelKey.HISTORY, historyModel);

		// フラグメントのライフサイクルを監視して各Fragmentにプラグインを設定する
		final UQFragmentManager fragmentManager = UQFragmentManager.getInstance();
		fragmentManager.addObserver(new UQFragmentObserver() {
			@Override
			public void onAttach(Fragment fragment, Activity activity) {
				if (fragment instanceof UQNavigationFragment) {
					final UQNavigationFragment frg = (UQNavigationFragment)fragment;
					frg.addPlugin(new NavigationBarFragmentPlugin(frg, goodsSearchSignal));
				}
			}
		});
		fragmentManager.addObserver(new UQFragmentObserver() {
			@Override
			public void onAttach(Fragment fragment, Activity activity) {
				if (fragment instanceof WebFragment) {
					final WebFragment frg = (WebFragment)fragment;
					frg.addPlugin(new GoodsSearchWebFragmentPlugin(frg, goodsSearchSignal));
				}
			}
		});
		fragmentManager.addObserver(new UQFragmentObserver() {
			@Override
			public void onAttach(Fragment fragment, Activity activity) {
				if (fragment instanceof GoodsSearchModalFragment) {
					// The input method manager is fetched from the activity at attach time, since
					// the plugin needs it to show and hide the keyboard.
					final InputMethodManager inputMethodManager = (InputMethodManager)activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
					final GoodsSearchModalFragment frg = (GoodsSearchModalFragment)fragment;
					// A new plugin is added on each attach of a modal fragment instance, with the
					// shared signal, model and managers passed in.
					frg.addPlugin(new GoodsSearchModalFragmentPlugin(frg, goodsSearchSignal, inputMethodManager, startModel, storyManager, historyModel, analyticsManager));
				}
			}
		});
		fragmentManager.addObserver(new UQFragmentObserver() {
			@Override
			public void onAttach(Fragment fragment, Activity activity) {
				if (fragment instanceof ChirashiFragment) {
					final ChirashiFragment frg = (ChirashiFragment)fragment;
					// Leaflet fragments get the rotation lock plugin, which takes no shared state.
					frg.addPlugin(new GoodsSearchChirashiPlugin(frg));
				}
			}
		});
		fragmentManager.addObserver(new UQFragmentObserver() {
			@Override
			public void onAttach(Fragment fragment, Activity activity) {
				if (fragment instanceof CubicTransformFragment) {
					CubicTransformFragment frg = (CubicTransformFragment)fragment;
					// The search button is tied to this fragment's start and stop through the
					// shared signal.
					frg.addPlugin(new GoodsSearchButtonEnablePlugin(frg, goodsSearchSignal));
				}
			}
		});

		// 各Activityに検索履歴をロードするプラグインを設定する
		ActivityPluginFactory.getInstance().registerCreator(new ActivityPluginFactory.Creator() {
			@Override
			public ActivityPlugin create(Activity activity) {
				// A fresh loader is created for each activity, but all of them reload the one
				// shared history model.
				return new GoodsSearchHistoryLoaderPlugin(historyModel);
			}
		});
	}

}
