/*
 * Disables rotation through the host fragment's orientation controller while the fragment is
 * started, and enables it again when the fragment stops. Disabling happens after super.onStart and
 * enabling before super.onStop.
 */
package com.dorritor.ja.catalogue.modules.goods_search.plugins;

import com.dorritor.global.fragments.SimpleFragmentPlugin;
import com.dorritor.global.modules.chirashi.ChirashiFragment;

public class GoodsSearchChirashiPlugin extends SimpleFragmentPlugin<ChirashiFragment> {

	public GoodsSearchChirashiPlugin(ChirashiFragment fragment) {
		super(fragment);
	}

	@Override
	public void onStart() {
		super.onStart();
		// チラシ表示中は回転を無効化
		getFragment().getOrientationController().disableRotation();
	}

	@Override
	public void onStop() {
		// チラシ表示が終了したら回転を有効化
		getFragment().getOrientationController().enableRotation();
		super.onStop();
	}

}
