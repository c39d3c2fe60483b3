/*
 * Supplies locale-specific configuration behind GlobalConfig.LocalConfiguration: API URLs and
 * settings read from resources, fixed feature flags, and routing for custom-scheme URLs.
 * checkExternalAppUrl and shouldOverrideUrlLoading hand matching URLs to StoryManager, either as
 * external-app intents or as in-app fragments. When an external app cannot be started, a dialog is
 * shown, and its OK handler later opens the target carried in the original URL's url query
 * parameter. The string getters read through the application context held in the constructor.
 */
package com.dorritor.ja.catalogue;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.webkit.WebView;

import com.dorritor.global.GlobalConfig;
import com.dorritor.global.common.dialog.alert_dialog.UQAlertDialogFragment;
import com.dorritor.global.fragments.FragmentFactory;
import com.dorritor.global.fragments.UQFragment;
import com.dorritor.global.models.gen.Start;
import com.dorritor.global.models.global.UserSettingsModel;
import com.dorritor.global.story.StoryManager;

import java.io.UnsupportedEncodingException;
import java.net.URI;

public class LocalConfigurationHandler implements GlobalConfig.LocalConfiguration {
    /**
     * Holding the application context rather than the passed context keeps a long-lived handler
     * from keeping an Activity alive; every resource lookup below uses it.
     */
    private final Context context_;

    public LocalConfigurationHandler(Context context) {
        context_ = context.getApplicationContext();
    }

    @Override
    public String getChirashiApiUrl(Start r) {
        // A null Start gives null; otherwise the domain and the path resource are joined with no
        // separator added, so domain "d" and path "/p" give "d/p".
        return (r == null) ? null :
                r.getChirashiApiDomain() + context_.getString(R.string.get_chirashi_api_path);
    }

    @Override
    public boolean isMyStoreRegistrationCampaignEnable() {
        return true;
    }

    @Override
    public void openRouteFinder(UserSettingsModel userPreferences, float toLat, float toLon) {

        try {
            // The route starts at the stored user location; the format resource gets four floats
            // in the order from-lat, from-lng, to-lat, to-lon.
            float lat = userPreferences.getLatitude();
            float lng = userPreferences.getLongitude();

            String url = context_.getString(R.string.google_maps_rout_url_format,
                    lat, lng, toLat, toLon);
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // FLAG_ACTIVITY_NEW_TASK lets the intent start an activity from outside an existing
            // Activity task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            StoryManager.getInstance().openExternalApp(intent);


        } catch (ActivityNotFoundException ex) {

            // Only ActivityNotFoundException is caught, so when no app handles the route it is
            // just logged and nothing opens.
            ex.printStackTrace();

        }
    }

    @Override
    public boolean checkExternalAppUrl(String url) {

        // Returns true when the URL uses one of the four listed schemes and has been handled here;
        // null and other schemes return false so the caller deals with them.
        if (url == null){
            return false;
        }else if (url.startsWith("market:")
                || url.startsWith("utcamera:")
                || url.startsWith("uniqlowakeup:")
                || url.startsWith("myut:")){
            // Before Jelly Bean, '+' in the URL is turned back into a space.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                url = url.replace("+", " ");
            }
            // Parsed once so the scheme and the title and url query parameters stay available to
            // the dialog fallback.
            Uri externalAppUrl = Uri.parse(url);

            // market: URLs open directly and have no dialog fallback; a missing store app is
            // only logged.
            if (url.startsWith("market:")) {
                try {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    StoryManager.getInstance().openExternalApp(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                return true;
            }
            try {
                String appSheme = externalAppUrl.getScheme() + "://";
                Uri schemaUri = Uri.parse(appSheme);

                Intent intent = new Intent(Intent.ACTION_VIEW, schemaUri);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                StoryManager.getInstance().openExternalApp(intent);
            } catch (ActivityNotFoundException e) {
                // The title query parameter is put into the dialog text; if it is absent,
                // getQueryParameter returns null and that null becomes the format argument.
                String dialogText = externalAppUrl.getQueryParameter("title");
                String displayText = context_.getString(R.string.external_app_nav_dialog_text, dialogText);

                final UQAlertDialogFragment dialogFragment = UQAlertDialogFragment.newInstance(FragmentFactory.getInstance(), null, displayText);

                // The OK handler receives the whole original URI so it can read the url parameter
                // itself when clicked.
                dialogFragment.setPositiveButtonClickListener(context_.getString(R.string.external_app_nav_dialog_ok), new ExternalAppDialogOkButtonHandler(dialogFragment, externalAppUrl));
                dialogFragment.setNegativeButtonClickListener(context_.getString(R.string.external_app_nav_dialog_cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogFragment.dismiss();
                    }
                });

                // アプリが無い場合は外部のアプリを開くためのダイアログ表示
                StoryManager.getInstance().openDialogFragment(dialogFragment, null);
            }
            // Returns true whether the app opened or the dialog was shown, because either way the
            // URL has been consumed.
            return true;
        }

        return false;

    }

    @Override
    public boolean checkLaunchBrowser(String url) {
        return false;
    }

    @Override
    public int getStringArrayId() {
        return 0;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        // Matching URLs always return true, even when queryUrl finds no fragment, so the WebView
        // never loads these schemes itself.
        if (url != null && (url.startsWith("uniqloapp:") || url.startsWith("uniqlock:") || url.startsWith("uniqlocalendar:") || url.startsWith("utcamera:") || url.startsWith("uniqlowakeup:")))
        {
            StoryManager sm = StoryManager.getInstance();
            UQFragment fragment = sm.queryUrl(url);
            if(fragment != null) {
                sm.openPushWindow(fragment);
            }
            return true;
        }

        return false;
    }

    /**
     * A static nested class, so it holds no reference to the handler; it keeps only the dialog to
     * dismiss and the URI to read.
     */
    private static class ExternalAppDialogOkButtonHandler implements View.OnClickListener {
        private UQAlertDialogFragment dialogFragment;
        private Uri uri;

        ExternalAppDialogOkButtonHandler(UQAlertDialogFragment fragment, Uri uri) {
            this.dialogFragment = fragment;
            this.uri = uri;
        }

        @Override
        public void onClick(View v) {
            dialogFragment.dismiss();
            // Uri.decode is applied on top of the decoding getQueryParameter already does, so a
            // doubly encoded target ends up as a plain URI.
            String appSchema = uri.getQueryParameter("url");
            if (appSchema != null) {
                try {
                    Uri appShemaUri = Uri.parse(Uri.decode(appSchema));
                    Intent intent = new Intent(Intent.ACTION_VIEW, appShemaUri);
                    StoryManager.getInstance().openExternalApp(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    @Override
    public String getUrlFromScheme(String schema) {

        // Input that already starts with the in-app web prefix is returned as it is; http and
        // https URLs are wrapped with the title "web"; anything else, including null, gives null.
        if (schema == null) return null;

        if (schema.startsWith("uniqloapp://web?")) {
            return schema;
        }

        if (schema.startsWith("http://") || schema.startsWith("https://")) {
            return GlobalConfig.APP_SCHEMA_WebSchema("web", schema);
        }

        return null;
    }

    @Override
    public String APP_SCHEMA_WebSchema(String title, URI uri) throws UnsupportedEncodingException {
        // The URI is made ASCII first and then percent-encoded so it fits as a single parameter in
        // the format string, whose arguments come in the order url, title.
        String url = Uri.encode(uri.toASCIIString(), "UTF-8");
        title = Uri.encode(title, "UTF-8");
        return context_.getString(R.string.app_schema_web_schema, url, title);
    }

    @Override
    public String APP_SCHEMA_WebSchema(String title, String url) {
        // Same as the URI overload, but the string is encoded exactly as given, with no ASCII
        // conversion.
        url = Uri.encode(url, "UTF-8");
        title = Uri.encode(title, "UTF-8");
        return context_.getString(R.string.app_schema_web_schema, url, title);
    }

    /**
     * This getter and the resource getters below read values through the application context, so
     * they follow the device's resource qualifiers.
     */
    @Override
    public String getWeatherApiHost() {
        return context_.getString(R.string.weather_api_host);
    }

    @Override
    public String getWeatherApiPort() {
        return context_.getString(R.string.weather_api_port);
    }

    @Override
    public String getUtCameraPakage() {
        return context_.getString(R.string.ut_camera_pakage);
    }

    @Override
    public String getUtCameraClassName() {
        return context_.getString(R.string.ut_camera_class_name);
    }

    @Override
    public int getBarcodeHistoryCount() {
        return context_.getResources().getInteger(R.integer.barcode_history_count);
    }

    @Override
    public int getARCameraHistoryCount() {
        return context_.getResources().getInteger(R.integer.ar_camera_history_count);
    }

    @Override
    public int getPushDeviceLogHoldCount() {
        return context_.getResources().getInteger(R.integer.push_device_log_hold_count);
    }

    @Override
    public boolean isPushDeviceLogEnable() {
        return context_.getResources().getBoolean(R.bool.push_device_log_enable);
    }

    @Override
    public String getExternalAppNavDialogText() {
        return context_.getString(R.string.external_app_nav_dialog_text);
    }

    @Override
    public String getExternalAppNavDialogOk() {
        return context_.getString(R.string.external_app_nav_dialog_ok);
    }

    @Override
    public String getExternalAppNavDialogCancel() {
        return context_.getString(R.string.external_app_nav_dialog_cancel);
    }

    @Override
    public String getDistanceDisplayType() {
        return context_.getString(R.string.distance_display_type);
    }

    @Override
    public String getLocaleCode() {
        return context_.getString(R.string.locale_code);
    }

    @Override
    public boolean isStoreNewsAvailable() {
        return  context_.getResources().getBoolean(R.bool.store_news_available);
    }

    @Override
    public boolean isGpsPermissionRequired() {
        // Fixed value, not read from resources.
        return false;
    }

    @Override
    public boolean isGoogleAnalyticsEnable() {
        return context_.getResources().getBoolean(R.bool.google_analytics_enable);
    }

    @Override
    public boolean isUserAgentForWebViewEnabled() {
        return true;
    }
}
