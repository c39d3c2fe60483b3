/*
 * Uses the shared signal to enable the search button while the host fragment is started and to
 * disable it when the fragment stops. The module attaches this plugin to each
 * CubicTransformFragment, so the button state follows that fragment's start/stop cycle.
 */
package com.dorritor.ja.catalogue.modules.goods_search.plugins;

import com.dorritor.global.fragments.PluggableFragmentBase;
import com.dorritor.global.fragments.SimpleFragmentPlugin;
import com.dorritor.ja.catalogue.modules.goods_search.signals.GoodsSearchSignal;

/*
 * Fragmentの表示中は商品検索ボタンを有効にし、停止時に無効にするプラグイン。
 */
public class GoodsSearchButtonEnablePlugin extends SimpleFragmentPlugin<PluggableFragmentBase> {

	//
	// フィールド
	//

	private final GoodsSearchSignal eventResponderHub_;

	//
	// コンストラクタ
	//

	public GoodsSearchButtonEnablePlugin(final PluggableFragmentBase fragment, final GoodsSearchSignal eventResponderHub) {
		super(fragment);
		eventResponderHub_ = eventResponderHub;
	}

	//
	// メソッド
	//

	@Override
	public void onStart() {
		super.onStart();
		eventResponderHub_.handleSearchButtonDisabled(false);
	}

	@Override
	public void onStop() {
		// Disabling runs before super.onStop, mirroring onStart, which enables only after
		// super.onStart.
		eventResponderHub_.handleSearchButtonDisabled(true);
		super.onStop();
	}

}
