/*
 * Instrumentation tests for CouponModel, run under UnitTestingApplication. They cover an empty
 * model, loading from an absent cache and parsing a canned getCoupon response. Each test builds
 * its model over a database file in the cache directory and runs its work through the shared
 * IoThread, started and stopped around the call. Test doubles feed the model fixed credentials and
 * block every other settings call. tearDown wipes the preferences and the database file so tests
 * do not see each other's data.
 */
package com.dorritor.ja.catalogue.tests;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.test.ApplicationTestCase;

import com.dorritor.global.badges.BadgeStateSignalControlCenter;
import com.dorritor.global.models.IoThread;
import com.dorritor.global.models.ModelKey;
import com.dorritor.global.models.ModelManager;
import com.dorritor.global.models.datetime_utils.TimestampChecker;
import com.dorritor.global.models.gen.CouponItem;
import com.dorritor.global.models.global.ImageBaseUrlSupplier;
import com.dorritor.global.models.global.ImageManager;
import com.dorritor.global.models.global.UserSettingsModel;
import com.dorritor.global.modules.coupon.CouponModel;

import java.io.File;
import java.io.IOException;
import java.util.Observable;

import org.json.JSONException;

public class CouponModelTest extends ApplicationTestCase<UnitTestingApplication> {
	
	/**
	 * Canned response with a single coupon_data entry whose coupon_deliver_event_id is 152.
	 * testRequest checks exactly that count and that id.
	 */
	private static final String TEST_JSON_SOURCE = "{\"common_header\":{\"code\":0,\"is_testuser\":0,\"message\":\"\"},\"api_response\":[{\"api\":\"getCoupon\",\"api_id\":\"eac2f7d8-c241-4702-9416-427b24f6c920\",\"result\":{\"coupon_data\":[{\"coupon_id\":101,\"coupon_deliver_event_id\":152,\"coupon_type\":2,\"priority\":0,\"img_path\":\"\\/coupon\\/101\\/move_img158.jpg\",\"img_width\":612,\"img_height\":500,\"deliver_end_datetime\":1409497140,\"more\":\"\\u203b4\\/29\\uff08\\u706b\\uff09\\uff5e5\\/6\\uff08\\u706b)\\u306e\\u958b\\u5e97\\u304b\\u3089\\u9589\\u5e97\\u307e\\u3067\\u306e\\u9593\\u3060\\u3051\\u3054\\u5229\\u7528\\u3044\\u305f\\u3060\\u3051\\u307e\\u3059\\u3002\\n\\u203b\\u8cfc\\u5165\\u306e\\u969b\\u306b\\u30ec\\u30b8\\u306b\\u3066\\u3053\\u306e\\u753b\\u9762\\u3092\\u5e97\\u54e1\\u306b\\u3054\\u63d0\\u793a\\u4e0b\\u3055\\u3044\\u3002\\n\\u203b\\u304a\\u4e00\\u4eba\\u69d81\\u56de\\u9650\\u308a\\u306e\\u4f7f\\u7528\\u3068\\u306a\\u308a\\u307e\\u3059\\u3002\\n\\u203b\\u518d\\u767a\\u884c\\u306f\\u3067\\u304d\\u307e\\u305b\\u3093\\u3002\\n\\u203b\\u3054\\u672c\\u4eba\\u69d8\\u4ee5\\u5916\\u3078\\u306e\\u8b72\\u6e21\\u306f\\u3067\\u304d\\u307e\\u305b\\u3093\\u3002\\n\\u203b\\u4ed6\\u306e\\u30af\\u30fc\\u30dd\\u30f3\\u3068\\u306e\\u4f75\\u7528\\u306f\\u3067\\u304d\\u307e\\u305b\\u3093\\u3002\",\"link_data\":[{\"web_view_title\":\"\\u5e97\\u8217\\u3078\\u306e\\u30a2\\u30af\\u30bb\\u30b9\",\"link_label\":\"\\u5e97\\u8217\\u3078\\u306e\\u30a2\\u30af\\u30bb\\u30b9\",\"link_schema\":\"http:\\/\\/bit.ly\\/1fItOH8\"}],\"share_text\":\"UNIQLO\\u30a2\\u30d7\\u30ea\\u3067\\u304a\\u5f97\\u306a\\u30af\\u30fc\\u30dd\\u30f3\\u3092\\u3082\\u3089\\u3063\\u305f\\u3088\\uff01\",\"available_store\":\"\\u6c60\\u888b\\u30b5\\u30f3\\u30b7\\u30e3\\u30a4\\u30f360\\u901a\\u308a\\u5e97\\u306e\\u307f\",\"active_time\":15,\"used_flg\":0,\"used_datetime\":null}]},\"data_hash\":\"ea3836e9acc13abf47a9e3cca4ca77bbeb3ba216\"}]}";

	private ImageManager imageManager_;

	private SharedPreferences sharedPreferences_;
	
	private UserSettingsModel userSettingsModel_;

	private File databasePath_;
	
	/**
	 * A Boolean rather than a boolean, so null means setCouponNew was never called. tearDown
	 * resets it to null.
	 */
	private Boolean couponNew_ = null;

	private static final String TEST_USER_ID = "TEST_USER_ID";

	private static final String TEST_USER_SECRET = "TEST_USER_SECRET";

	private static final String TEST_SESSION_ID = "TEST_SESSION_ID";

	private static final long TEST_DEVICE_ID = 9999;

	private ImageBaseUrlSupplier supplier_;

	public CouponModelTest() {
		super(UnitTestingApplication.class);
	}

	@Override
	protected void setUp() throws Exception {
		super.setUp();
		// createApplication runs UnitTestingApplication.onCreate, which loads the native library.
		// getApplication() in the tests below relies on this call.
		createApplication();

		sharedPreferences_ = getContext().getSharedPreferences("test", Context.MODE_PRIVATE);
		databasePath_ = new File(getContext().getCacheDir(), "test_coupon_database.db");
		// Any use of this supplier throws MockException and fails the test.
		supplier_ = new ImageBaseUrlSupplier() {

			@Override
			public Observable getObservable() {
				throw new MockException();
			}

			@Override
			public String getBaseUrl() {
				throw new MockException();
			}

		};
		imageManager_ = new ImageManager(getContext());
		
		// Stubs only the identity getters and captures setCouponNew. Every other settings call
		// still throws.
		userSettingsModel_ = new MockUserSettingsModel(sharedPreferences_) {

			@Override
			public String getSessionId() {
				return TEST_SESSION_ID;
			}

			@Override
			public long getDeviceId() {
				return TEST_DEVICE_ID;
			}

			@Override
			public String getUserId() {
				return TEST_USER_ID;
			}

			@Override
			public String getUserSecret() {
				return TEST_USER_SECRET;
			}

			@Override
			public void setCouponNew(boolean isNew, Editor editor) {
				couponNew_ = isNew;
			}

		};
	}

	@Override
	protected void tearDown() throws Exception {
		// commit() writes synchronously, so the cleared preferences are already on disk before the
		// next test's setUp.
		sharedPreferences_.edit().clear().commit();
		databasePath_.delete();
		couponNew_ = null;
		super.tearDown();
	}

	public void testEmpty() {
		// A freshly built model reports no items before any load or request.
		assertEquals(true, new CouponModel(databasePath_, supplier_, imageManager_, BadgeStateSignalControlCenter.getDefaultCenter()).getItems().isEmpty());
	}

	public void testLoadCacheEmpty() {
		ModelManager mm = new LocalModelManager(((UnitTestingApplication)getApplication()).getApplicationContext(), userSettingsModel_);
		CouponModel model = new CouponModel(databasePath_, supplier_, imageManager_, BadgeStateSignalControlCenter.getDefaultCenter());
		mm.register(ModelKey.COUPON, model);
		// The cache load is queued on the IoThread between run() and stop(), and the assertion
		// comes only after stop().
		IoThread.getInstance().run();
		// Deleting the cache file first means the load finds nothing, so items are expected to
		// stay empty.
		model.getCacheFile().delete();
		model.asyncLoadCache();
		try {
			IoThread.getInstance().stop();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		assertEquals(true, model.getItems().isEmpty());
	}
	
	public void testRequest() throws IOException, JSONException, InterruptedException {
		ModelManager mm = new LocalModelManager(((UnitTestingApplication)getApplication()).getApplicationContext(), userSettingsModel_);
		// Subclass whose downloadImages does nothing, so the request path performs no image
		// downloads.
		class DummyCouponModel extends CouponModel {

			public DummyCouponModel(File databasePath, ImageBaseUrlSupplier supplier, ImageManager imageManager, BadgeStateSignalControlCenter center) {
				super(databasePath, supplier, imageManager, center);
			}

			@Override
			public void downloadImages() {
			}

		}
		DummyCouponModel model = new DummyCouponModel(databasePath_, supplier_, imageManager_, BadgeStateSignalControlCenter.getDefaultCenter());
		mm.register(ModelKey.COUPON, model);
		// The client answers with the canned JSON instead of making a network call.
		model.getClient().stubSetResponseData(TEST_JSON_SOURCE);
		// Every timestamp is treated as unexpired, so the single coupon is kept whatever the
		// current time.
		model.setTimestampChecker(new TimestampChecker() {
			
			@Override
			public boolean isExpiredWithUnixTimestamp(long value) {
				return false;
			}
			
		});
		IoThread.getInstance().run();
		model.startRequest();
		IoThread.getInstance().stop();
		// Waits one more second after stop() before counting items, to give any remaining work
		// time to finish.
		Thread.sleep(1000);
		assertEquals(1, model.getItems().size());
		assertEquals(152, ((CouponItem) model.getItems().get(0)).getCouponDeliverEventId());
	}

	/**
	 * Gives access to ModelManager's protected constructor and binds the manager to the main
	 * looper.
	 */
	private class LocalModelManager extends ModelManager {

		protected LocalModelManager(Context context, UserSettingsModel userSettingsModel) {
			super(Looper.getMainLooper(), context, userSettingsModel);
		}

	}

}
