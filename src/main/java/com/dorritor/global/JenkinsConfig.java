package com.dorritor.global;

/**
 * Jenkins等のビルドツール用の設定ファイル
 */
public class JenkinsConfig {

	// GA設定
	/** GAプロパティID */
	public static final String GA_PROPERTY_ID = "UA-000000-00";
	
	/** GAディスパッチ間隔 (秒) */
	public static final int GA_DISPATCH_PERIOD = 30;
	
	/** ルートURL */
	public static final String API_URL_BASE = "https://mobileapp.shop.example:443/jp/api/200/";
	
	/** デバッグフラグ */
	public static final boolean DEBUG = false;
	
	/** SSL証明書のチェックを無効にするか否か */
	public static final boolean DEBUG_DISABLE_SSL_CERTIFICATE_CHECKING = false;

   /** GALogフラグ */
  public static final boolean GALOG_DEBUG = false;
  
	// 定数
	/** Facebook共有URL */
	public static final String FACEBOOK_SHARE_URL = "https://www.facebook.com/dialog/feed?app_id=YOUR_FACEBOOK_APP_ID&link=http://www.shop.example/app/";
	/** twitter共有URL */
	public static final String TWITTER_SHARE_URL = "http://twitter.com/intent/tweet?hashtags=shop_app&text=";

	/** アクセス先ホスト */
	public static final String MOBILE_APP_REMOTE_HOST = "mobileapp.shop.example";
	/** スマートリコメンドAPIアクセス先URL */
	public static final String SP_RUSH_INFO_API_HOST = MOBILE_APP_REMOTE_HOST + "/jp/push";
	/** スマートリコメンドライセンスID */
	public static final String SP_RUSH_INFO_LICENCE_ID = "YOUR_LICENCE_ID";
	/** スマートリコメンド GCM別管理項目 */
	public static final String SP_RUSH_INFO_SENDER_ID = "YOUR_SENDER_ID";
	
	
	/** SPアプリ用サポートメールアドレス */
	public static final String SUPPORT_EMAIL_ADDRESS = "__UNUSED__";	


}
