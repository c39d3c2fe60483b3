/*
 * Hooks the generic web view feature into the app when the module loads: it registers the shared
 * EcInfoModel, loads an EcMemberIdModule that uses the same cookie manager and model, and adds a
 * URL lookup handler to the StoryManager. That handler takes either an app-scheme link carrying
 * url, title and disable_toolbar query parameters, or a plain http(s) URL, and returns a
 * WebFragment for it, or opens the URL in the external browser and returns null. The other Module
 * callbacks do nothing and return false.
 */
package com.dorritor.global.modules.generic_webview;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.CookieManager;

import com.dorritor.global.GlobalConfig;
import com.dorritor.global.common.UriWrapper;
import com.dorritor.global.common.UrlFormatUtil;
import com.dorritor.global.fragments.FragmentFactory;
import com.dorritor.global.fragments.UQFragment;
import com.dorritor.global.models.ModelKey;
import com.dorritor.global.models.ModelManager;
import com.dorritor.global.models.ModelStore;
import com.dorritor.global.models.global.StartModel;
import com.dorritor.global.modules.ModuleManager;
import com.dorritor.global.modules.generic_webview.ec_member_id.EcMemberIdModule;
import com.dorritor.global.modules.store_locator.my_store.MyStoreRegistrationCampaignModel;
import com.dorritor.global.story.StoryManager;

public class GenericWebviewModule implements com.dorritor.global.modules.Module {

	/**
	 * Resource ids read at runtime by this module and by the alert dialog; as static ints they are
	 * 0 until assigned.
	 */
	public static class ResourceConfig {
		public static int generic_wabview_fragment;
		public static int generic_webview_ec_member_linked;
		public static int generic_webview_ec_member_alert_dialog_message;
		public static int generic_webview_ec_member_cookie_path;
		public static int generic_webview_ec_member_alert_dialog_ok_button;
		public static int generic_webview_ec_member_alert_dialog_cancel_button;
	}

	// ブラウザ起動フラグのクエリキー
	private static final String BROWSER_FLG_KEY = "browser_flg";

	private final FragmentFactory fragmentFactory_ = FragmentFactory.getInstance();
	private final CookieManager cookieManager_ = CookieManager.getInstance();
	/**
	 * The same instance is registered with the ModelManager and passed to EcMemberIdModule, so
	 * both work on one cache of results.
	 */
	private final EcInfoModel ecInfoModel_ = new EcInfoModel();
	private final StartModel startModel_ = (StartModel) ModelStore.get(ModelKey.START);
	private final StoryManager storyManager_ = StoryManager.getInstance();

	@Override
	public void onLoadModule(ModuleManager moduleManager) {
		// register
		ModelManager.getInstance().register(ModelKey.EC_INFO, ecInfoModel_);
		
		// The boolean resource is read once here and passed to EcMemberIdModule as its linked
		// flag.
		boolean ecMemberLinked = moduleManager.getApplicationContext().getResources().getBoolean(ResourceConfig.generic_webview_ec_member_linked);
		EcMemberIdModule ecMemberIdModule = new EcMemberIdModule(ecMemberLinked, fragmentFactory_, cookieManager_, ecInfoModel_, startModel_);
		moduleManager.loadModule(ecMemberIdModule);

		StoryManager.getInstance().getUrlLookupHandlers().add(new StoryManager.UrlLookupHandler() {
			@Override
			public UQFragment queryUrl(StoryManager sm, String title, String url) {
				// Stays null, so the handler returns null, when the scheme does not match, when
				// the browser is launched, or when the campaign takes the URL.
				WebFragment fragment = null;
				FragmentFactory factory = FragmentFactory.getInstance();
				if (url.startsWith("uniqloapp://web?")) {

					if (Build.VERSION.SDK_INT < 16) {
						url = url.replace("+", " "); // API 16未満では「+」をスペースに置換する
					}

					//WebViewへの受渡を想定し、受信のURLは以下のフォーマットを想定します。
					//①uniqloapp://web?url=[URL]&title=[Title]&disable_toolbar=[disable_toolbar]
					UriWrapper _wrapperUrl = new UriWrapper(url);
					String _url = _wrapperUrl.getQueryParameter("url");
					String _title = _wrapperUrl.getQueryParameter("title");
					String disableToolbar = _wrapperUrl.getQueryParameter("disable_toolbar");
					// ブラウザ起動か否か判断します。
					boolean isBrowser = shouldLaunchBrowser(_url);
					// URLのキーの一部に、呼び出すフラグメントに渡してはいけないブラウザを起動するフラグが含まれるため削除します。
					_url = UrlFormatUtil.stripKeysInQueryStringOfUrl(_url, BROWSER_FLG_KEY);
					if (isBrowser) {
						// 外部ブラウザ起動
						GlobalConfig.openBrowser(_url);
					} else {
						//共通webView
						fragment = WebFragment.newInstance(factory, _title, _url,
								"1".equals(disableToolbar));
					}
				} else if (url.startsWith("http://") || url.startsWith("https://")) {
					// ②http(s)のURL
					UriWrapper _wrapperUrl = new UriWrapper(url);
					if (GlobalConfig.isMyStoreRegistrationCampaignEnable()) {
						// 店舗登録キャンペーンの対象URLの場合はFragmentを返さない
						MyStoreRegistrationCampaignModel model = (MyStoreRegistrationCampaignModel) ModelStore
								.get(ModelKey.MY_STORE_REGISTRATION_CAMPAIGN);
						// A URL the campaign model accepts gets neither a fragment nor a browser
						// launch from this handler.
						boolean isCampaignPageLaunched = model.isCampaignApplicable(title, url);
						if (isCampaignPageLaunched) {
							return null;
						}
					}
					// ブラウザ起動か否か判断します。
					boolean isBrowser = shouldLaunchBrowser(url);
					// URLのキーの一部に、呼び出すフラグメントに渡してはいけないブラウザを起動するフラグが含まれるため削除します。
					url = UrlFormatUtil.stripKeysInQueryStringOfUrl(url, BROWSER_FLG_KEY);
					if (isBrowser) {
						// 外部ブラウザ起動
						GlobalConfig.openBrowser(url);
					} else {
						// Read from the wrapper built on the URL as received.
						String disableToolbar = _wrapperUrl.getQueryParameter("disable_toolbar");
						//共通webView
						fragment = WebFragment.newInstance(factory, title, url,
								"1".equals(disableToolbar));
					}
				}
				return fragment;
			}
		});
	}

	/**
	 * ブラウザを起動するか否か。
	 * @param url   ブラウザ起動フラグが設定されたURL
	 * @return true:ブラウザ起動 / false:アプリ内WebViewで起動
	 */
	private boolean shouldLaunchBrowser(String url) {
		// ブラウザ起動フラグの判定
		UriWrapper uri = new UriWrapper(url);
		String browserFlag = uri.getQueryParameter(BROWSER_FLG_KEY);
		// Example: a URL with browser_flg=1 returns true at once; with browser_flg=0 or no flag
		// the answer comes from GlobalConfig.checkLaunchBrowser for that URL.
		return TextUtils.equals("1", browserFlag) || GlobalConfig.checkLaunchBrowser(url);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

	}

	@Override
	public boolean onNewIntent(Intent newIntent) {
		return false;
	}

	@Override
	public boolean onPushNotificationReceived(Bundle data) {
		return false;
	}
}
