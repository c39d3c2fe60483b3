/*
 * Turns an app path plus named parameters into a Google Analytics hit. sendGoogleAnalytics checks
 * the global switch and that the path is in the send list, then copies parameter values into
 * numbered custom dimensions. Paths found in the action-category table go out as events with that
 * table's category, and every other listed path goes out as a screen view named by the path. The
 * tables are static and shared by every instance.
 */
package com.dorritor.global.analytics;

import android.util.SparseArray;

import com.dorritor.global.GlobalConfig;
import com.dorritor.global.googleanalytics.GoogleAnalyticsManager;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;

public class AnalyticsGAUtility {

    /**
     * Case-sensitive exact-match list; a path not found here is dropped, so "/stores" without its
     * trailing slash is not sent.
     */
    private final static String[] GA_ACTION_SEND_LIST = {
        "/login/",
        "/init/",
        "/start/",
        "/user/insert/",
        "/user/skip/",
        "/user/edit/",
        "/user/update/",
        "/uniqlo/",
        "/life_tools/",
        "/stores/",
        "/store_locator/",
        "/store_detail/",
        "/store_detail/call/",
        "/store_detail/route/",
        "/membership/",
        "/banner/",
        "/chirashi/",
        "/chirashi/url/",
        "/store_news/",
        "/uniqlo_news/",
        "/coupon/",
        "/coupon/url/",
        "/coupon/user/",
        "/barcode/scan/",
        "/barcode/camera/",
        "/barcode/input/",
        "/uniqlo_scan/",
        "/uniqlo_scan/history/",
        "/uniqlo_scan/tutorial/",
        "/favorite_store/list/",
        "/favorite_store/insert/",
        "/favorite_store/edit/",
        "/favorite_store/delete/",
        "/popup/store_news_update/",
        "/sidemenu/",
        "/settings/",
        "/settings/info/",
        "/settings/push/",
        "/ar/",
        "/store_locator/search/",
        "/enewsletter/",
        "/push/"
    };

    /**
     * Pairs an event path with the event category reported for it.
     */
    protected static class GAActionCategory {

        private String action_;
        private String category_;

        public GAActionCategory(String action, String category) {
            action_ = action;
            category_ = category;
        }
    }

    /**
     * Links a parameter name to the custom dimension index its value fills.
     */
    protected static class GACustomDimensionTypes {

        private int index_;
        private String matchKey_;

        public GACustomDimensionTypes(int index, String key) {
            index_ = index;
            matchKey_ = key;
        }
    }

    /**
     * Paths here are sent as events instead of screens; each one also appears in
     * GA_ACTION_SEND_LIST, so it passes that check. Insert and delete of a favorite store share
     * the MYSTORE category and differ only by action.
     */
    private final static GAActionCategory[] GA_ACTION_CATEGORY = {
        new GAActionCategory("/user/skip/", "SKIP_BUTTON"),
        new GAActionCategory("/store_detail/call/", "CALL"),
        new GAActionCategory("/store_detail/route/", "ROUTE"),
        new GAActionCategory("/coupon/user/", "COUPON"),
        new GAActionCategory("/barcode/scan/", "BARCODE"),
        new GAActionCategory("/favorite_store/insert/", "MYSTORE"),
        new GAActionCategory("/favorite_store/delete/", "MYSTORE"),
        new GAActionCategory("/settings/info/", "INFO"),
        new GAActionCategory("/settings/push/", "PUSH"),
        new GAActionCategory("/push/", "APP_UI"),
    };

    /**
     * Indices run from 1 to 11, and customDimensionNamed returns the first entry whose key equals
     * a parameter name.
     */
    private final static GACustomDimensionTypes[] GA_CUSTOM_DIMENSIONS = {
        new GACustomDimensionTypes(1, "device_hash"),
        new GACustomDimensionTypes(2, "transition"),
        new GACustomDimensionTypes(3, "store_no"),
        new GACustomDimensionTypes(4, "info"),
        new GACustomDimensionTypes(5, "id"),
        new GACustomDimensionTypes(6, "type"),
        new GACustomDimensionTypes(7, "url"),
        new GACustomDimensionTypes(8, "gadget_id"),
        new GACustomDimensionTypes(9, "vote_type"),
        new GACustomDimensionTypes(10, "status"),
        new GACustomDimensionTypes(11, "push_id"),
    };

    /**
     * For this path, the event action reported is GA_SCREEN_START rather than the path itself.
     */
    public static final String GA_ACTION_PUSH = "/push/";

    public static final String GA_SCREEN_START = "/start/";

    /**
     * Returns the shared array itself, so writing to its elements changes the send list for all
     * callers. Because this method is static, a subclass cannot replace the send list.
     */
    public static String[] getGaActionSendList() {
        return GA_ACTION_SEND_LIST;
    }

    /**
     * The private lookups read the tables through these instance methods, so a subclass overriding
     * them changes which paths become events and which dimensions are filled.
     */
    public GAActionCategory[] getGaActionCategory() {
        return GA_ACTION_CATEGORY;
    }

    public GACustomDimensionTypes[] getGaCustomDimensions() {
        return GA_CUSTOM_DIMENSIONS;
    }

    /**
     * With a null label, the label becomes the URL-encoded form of the parameters.
     */
    public boolean sendGoogleAnalytics(String analyticsPath,
                                       AnalyticsParams params) {
        return sendGoogleAnalytics(analyticsPath, params, null);
    }

    public boolean sendGoogleAnalytics(String analyticsPath,
                                       AnalyticsParams params,
                                       String label) {
        // True only when a hit was handed to GoogleAnalyticsManager; false when analytics is
        // disabled, the path is null, or the path is not listed.
        boolean result = false;
        if (GlobalConfig.isGoogleAnalyticsEnable()
                && analyticsPath != null
                && containsSendList(analyticsPath)) {
            // Every known index is first set to null, so each hit carries all eleven dimensions,
            // with unset ones null.
            SparseArray<String> dimensions = new SparseArray<String>();
            for (GACustomDimensionTypes dimensionTypes : getGaCustomDimensions()) {
                dimensions.append(dimensionTypes.index_, null);
            }

            // params is dereferenced here, so it must be non-null whenever the path passes the
            // checks above.
            for (NameValuePair pair : params.get()) {
                int dimensionKeyIndex = customDimensionNamed(pair.getName());
                if (dimensionKeyIndex != -1) {
                    // SparseArray.append replaces an existing key, so a repeated name keeps its
                    // last value. For example, store_no=12 and id=7 fill dimension 3 with "12" and
                    // dimension 5 with "7". Names with no dimension are skipped here but still
                    // appear in the default label.
                    dimensions.append(dimensionKeyIndex, pair.getValue());
                }
            }

            String labelStr = label;
            if (label == null) {
                // For example, store_no=12 and id=7 give the label "store_no=12&id=7", in the
                // order params.get() yields them.
                labelStr = URLEncodedUtils.format(params.get(), "UTF-8");
            }
            GAActionCategory gaActionCategory = isEvent(analyticsPath);
            if (gaActionCategory != null) {
                // push
                if (gaActionCategory.action_.equals(AnalyticsGAUtility.GA_ACTION_PUSH)) {
                    GoogleAnalyticsManager.sendEventActionAndCustomDimensions(gaActionCategory.category_,
                            AnalyticsGAUtility.GA_SCREEN_START,
                            labelStr,
                            dimensions);
                    // Default
                } else {
                    // For example, /store_detail/call/ sends category CALL with the path as its
                    // action.
                    GoogleAnalyticsManager.sendEventActionAndCustomDimensions(gaActionCategory.category_,
                            gaActionCategory.action_,
                            labelStr,
                            dimensions);
                }
                // Screen
            } else {
                // Screen hits carry only the path, such as "/stores/", and the dimensions, without
                // a label.
                GoogleAnalyticsManager.sendScreenAndCustomDimensions(analyticsPath,
                        dimensions);
            }
            result = true;
        }
        return result;
    }

    /**
     * Linear search for an exact match; returns false when nothing matches.
     */
    private boolean containsSendList(String analyticsPath) {
        boolean result = false;
        for (String path : getGaActionSendList()) {
            if (path.equals(analyticsPath)) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * Returns the dimension index for a parameter name, or -1 when none matches, including for a
     * null name.
     */
    private int customDimensionNamed(String key) {
        int result = -1;
        for (GACustomDimensionTypes dimensionTypes : getGaCustomDimensions()) {
            if (dimensionTypes.matchKey_.equals(key)) {
                result = dimensionTypes.index_;
                break;
            }
        }
        return result;
    }

    /**
     * Returns the first entry whose action equals the path, or null, which makes the caller send
     * the path as a screen view.
     */
    private GAActionCategory isEvent(String action) {
        GAActionCategory result = null;
        for (GAActionCategory category : getGaActionCategory()) {
            if (category.action_.equals(action)) {
                result = category;
                break;
            }
        }
        return result;
    }
}
