/*
 * Writes a user_id cookie into the WebView CookieManager for each domain listed in the start
 * model's cookie domain text. The domain list and user id are cached in fields and recomputed when
 * the start model posts msg_item or the user_id preference changes. Those events, onCreate and
 * notifyCookieManagerCreated all re-run setUpCookie, which does nothing until the list, the id and
 * the manager are all non-null. Because one instance serves many activities, activityCount_ keeps
 * the observer and preference listener registered from the first activity's creation until the
 * last one is destroyed.
 */
package com.dorritor.global.modules.cookie;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.dorritor.global.R;
import com.dorritor.global.activities.SimpleActivityPlugIn;
import com.dorritor.global.common.DebugLogger;
import com.dorritor.global.models.gen.Start;
import com.dorritor.global.models.global.StartModel;
import com.dorritor.global.models.global.UserSettingsModel;

import java.util.Observable;
import java.util.Observer;

import org.apache.http.impl.cookie.BasicClientCookie;

/**
 * StartModel が changed になったら、cookieDomainList を更新する
 * CookieManager が更新されるたびに setupCookie を行う
 */
public class CookieSetUpActivityPlugin extends SimpleActivityPlugIn{

	private final static String TAG = "Cookie SetUp Activity Plugin";
	private final DebugLogger logger_ = new DebugLogger(this.getClass(), TAG);
	/**
	 * Null until notifyCookieManagerCreated runs; setUpCookie is skipped while it is null.
	 */
	private CookieManager cookieManager_;

	private final static String COOKIE_LOGIC_USER_ID_KEY = "user_id";

	private StartModel startModel_;
	private UserSettingsModel userSettingsModel_;

	private String[] cookieDomainList_;
	private String userId_;
	/**
	 * Counts onCreate calls not yet matched by onDestroy among the activities that share this
	 * instance.
	 */
	private int activityCount_ = 0;
	
	private Observer startModelObserver_ = new Observer(){
		@Override
		public void update(Observable observable, Object data) {
			logger_.log("startModelObserver::update");
			// The observable is expected to notify with a Message; only msg_item rebuilds the
			// domain list and resets the cookies.
			Message msg = (Message) data;
			if(msg.what == R.id.msg_item){
				cookieDomainList_ = cookieDomainListFromStartModel(startModel_);
				setUpCookie(cookieDomainList_, userId_, cookieManager_);
			}
		}
	};
	private SharedPreferences.OnSharedPreferenceChangeListener userSettingsModelPreferenceChangeListener_ = new SharedPreferences.OnSharedPreferenceChangeListener(){
		@Override
		public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
			logger_.log("userSettingsModelPreferenceChangeListener key = "+ key);
			// Changes to any other preference key are ignored.
			if(TextUtils.equals(key, COOKIE_LOGIC_USER_ID_KEY)){
				userId_ = userIdFromUserSettingsModel(userSettingsModel_);
				setUpCookie(cookieDomainList_, userId_, cookieManager_);
			}
		}
	};

	public CookieSetUpActivityPlugin(StartModel startModel, UserSettingsModel userSettingsModel){
		this.startModel_ = startModel;
		this.userSettingsModel_ = userSettingsModel;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		logger_.log("onCreate");
		cookieDomainList_ = cookieDomainListFromStartModel(startModel_);
		userId_ = userIdFromUserSettingsModel(userSettingsModel_);
		// Post-increment means the listeners are attached only when the count goes from 0 to 1, so
		// a second activity does not register them again.
		if(activityCount_++ == 0){
			startModel_.addObserver(startModelObserver_);
			userSettingsModel_.registerOnSharedPreferenceChangeListener(userSettingsModelPreferenceChangeListener_);
		}
		// Runs on every onCreate, but only writes cookies once the manager has been supplied
		// through notifyCookieManagerCreated.
		setUpCookie(cookieDomainList_, userId_, cookieManager_);
	}

	@Override
	public void onDestroy() {
		logger_.log("onDestroy");
		// The > 0 guard keeps an unmatched onDestroy from driving the count negative and detaching
		// listeners early.
		if(activityCount_ > 0 && --activityCount_ == 0){
			startModel_.deleteObserver(startModelObserver_);
			// Unregisters both listeners once the last activity using this plugin is destroyed.
			userSettingsModel_.unregisterOnSharedPreferenceChangeListener(userSettingsModelPreferenceChangeListener_);
		}
		super.onDestroy();
	}

	private void setUpCookie(String[] domainList, String userId, CookieManager manager){
		if(domainList != null && userId != null && manager != null){
			logger_.log("start setting up cookies : userId = " + userId);
			for(String domain : domainList){
				// URL にはドットを除いたドメインを使い、cookie の domain にはそのまま渡す
				String httpUrl = "http://" + (domain.startsWith(".") ? domain.substring(1) : domain);

				// For an entry ".x.y" and user id "42", this sets the string "user_id=42;
				// domain=.x.y" against the URL built from "x.y".
				manager.setCookie(httpUrl, cookieStringWithUserIdAndDomain(userId,domain));
				logger_.log("set up cookie = " + userId + "; domain = " + domain);
			}
			// Flushes all cookies set above to storage once, after the whole loop rather than per
			// domain.
			CookieSyncManager.getInstance().sync();
			logger_.log("end setting up cookies : " + userId);
		}
	}
	/**
	 * "name=value; domain=..." 形式の cookie 文字列を作る
	 */
	private String cookieStringWithUserIdAndDomain(String userId, String domain){
		BasicClientCookie cookie = new BasicClientCookie(COOKIE_LOGIC_USER_ID_KEY, userId);
		cookie.setDomain(domain);
		cookie.setPath("/");
		String cookieString = cookie.getName() + "=" + cookie.getValue() + "; domain=" + cookie.getDomain();
		return cookieString;
	}
	/**
	 * Returns null when the start model has no result or no cookie domain text; otherwise splits
	 * on LF or CRLF, so "a\r\nb" yields ["a", "b"].
	 */
	private String[] cookieDomainListFromStartModel(StartModel startModel){
		String[] domainList = null;
		Start start = startModel.getResult();
		if(start != null){
			String cookieDomainListStr = start.getCookieDomain();
			if( cookieDomainListStr != null){
				domainList = cookieDomainListStr.split("\r?\n");
			}
		}
		return domainList;
	}

	private String userIdFromUserSettingsModel(UserSettingsModel userSettingsModel){
		return userSettingsModel.getUserId();
	}

	/**
	 * Called from CookieModule.onCreate; cookies are written immediately if onCreate has already
	 * cached a domain list and a user id.
	 */
	public void notifyCookieManagerCreated(CookieManager cookieManager){
		logger_.log("notifyCookieManagerCreated");
		this.cookieManager_ = cookieManager;
		setUpCookie(cookieDomainList_, userId_, cookieManager_);
	}

}
