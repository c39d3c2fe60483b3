/*
 * Plugs this app's start-up requests into a shared activity base. The base hands in a model
 * manager, and requestMobileApiLocalModel looks up each model by key, casts it to its concrete
 * class and starts its request. Most steps sit in their own try/catch, so a failed lookup, a wrong
 * cast or a request error is printed and the next step still runs. The chirashi and calendar steps
 * have no guard, so an exception there propagates and every step after them is skipped.
 */
package com.dorritor.ja.catalogue;

import android.os.Bundle;
import android.util.Log;

import com.dorritor.global.MainActivityBase;
import com.dorritor.global.models.ModelKey;
import com.dorritor.global.models.ModelManager;
import com.dorritor.global.models.ModelStore;
import com.dorritor.global.models.global.GetIconInfoModel;
import com.dorritor.global.models.global.GetLayoutInfoModel;
import com.dorritor.global.models.global.StartModel;
import com.dorritor.global.models.global.UpdateDeviceInfoModel;
import com.dorritor.global.modules.chirashi.ChirashiModel;
import com.dorritor.global.modules.coupon.CouponModel;
import com.dorritor.global.modules.news.NewsApiModel;
import com.dorritor.global.modules.store_locator.StoreLocatorModel;
import com.dorritor.global.modules.store_locator.StoreLocatorNearStoresModel;
import com.dorritor.global.modules.store_locator.my_store.FavoriteStoreModel;
import com.dorritor.global.modules.stores.GetBannerInfoModel;
import com.dorritor.global.modules.uniqlo_calendar.UniqloCalendarModel;

public class MainActivity extends MainActivityBase {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * Fires each request in a fixed order. The store master step near the end reads the start
	 * model's result, so that step depends on the start model already holding one.
	 */
	@Override
	protected void requestMobileApiLocalModel(ModelManager mm) {

		try {

			StartModel startM = (StartModel) mm.get(ModelKey.START);
			startM.startRequest();
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		try {

			GetLayoutInfoModel m = (GetLayoutInfoModel) mm.get(ModelKey.GET_LAYOUT_INFO);
			m.startRequest();
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		try {

			GetIconInfoModel m = (GetIconInfoModel) mm.get(ModelKey.GET_ICON_INFO);
			m.startRequest();
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		// startRequest and asyncRequestUsedCoupon share one guard, so if the first throws, the
		// used-coupon request is not sent.
		try {
			CouponModel m = (CouponModel) mm.get(ModelKey.COUPON);
			m.startRequest();
			m.asyncRequestUsedCoupon();
		} catch (Exception e) {
			e.printStackTrace();
		}

		ChirashiModel m = (ChirashiModel) mm.get(ModelKey.CHIRASHI);
		m.startRequest();

		// UniqloCalendarModel
		UniqloCalendarModel m2 = (UniqloCalendarModel) mm.get(ModelKey.UNIQLO_CALENDAR);
		// The calendar request goes out only when the model says one is due. Otherwise only a log
		// line is written, so repeated calls skip the request.
		if (m2.isNeesRequestFromLastDate()) {
			float lat = mm.getUserPreferences().getLatitude();
			float lon = mm.getUserPreferences().getLongitude();
			m2.startRequest(lat, lon);
			Log.d("UQWakeupAPI", "Request wakeupapi : lat:" + lat + " lon:" + lon);
		} else {
			Log.d("UQWakeupAPI", "You already requested api today!");
		}

		// BannerModel
		try {
			GetBannerInfoModel banerModel = (GetBannerInfoModel) mm.get(ModelKey.BANNER_INFO);
			banerModel.startRequest();
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		try {
			// マイストア取得
			FavoriteStoreModel fsModel = (FavoriteStoreModel) mm.get(ModelKey.FAVORITE_STORE);
			fsModel.asyncRequest();
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		try {
			// NewsApiModel
			NewsApiModel nm = (NewsApiModel) mm.get(ModelKey.NEWS);
			nm.startRequest();
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		try {
			// store master download.
			StartModel model = (StartModel) mm.get(ModelKey.START);
			// A null start result skips the store master download without error.
			if (model.getResult() != null) {
				StoreLocatorModel slModel = (StoreLocatorModel) ModelManager.getInstance().get(ModelKey.STORE_LOCATOR);
				slModel.asyncDownloadStoreMaster();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		// This model is fetched through ModelStore rather than through the passed-in manager.
		try {
			// 近隣店舗取得
			StoreLocatorNearStoresModel fsModel = (StoreLocatorNearStoresModel) ModelStore
					.get(ModelKey.STORE_LOCATOR_NEAR_STORES);
			fsModel.asyncFetch();
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		try {
			// デバイス情報送信
			UpdateDeviceInfoModel fv = (UpdateDeviceInfoModel) ModelManager.getInstance().get(ModelKey.UPDATE_DEVICE_INFO);
			fv.startRequest();
		}catch (Exception e) {
			e.printStackTrace();
		}

	}
}
