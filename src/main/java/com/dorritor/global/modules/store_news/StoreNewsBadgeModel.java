/*
 * Asks the mobile app API for one news item per store, caches each answer by store number and
 * notifies observers with a State. BadgeChecker objects built per store compare the cached news
 * with the seen ids and write the id back when the badge is cleared. Every change goes out on the
 * badge signal center as the same private payload, so only this model's checkers react to it. Only
 * startRequest's callback fills the cache; a checker's refreshBadgeState starts that request.
 */
package com.dorritor.global.modules.store_news;

import android.content.Context;
import android.text.TextUtils;

import com.dorritor.global.badges.BadgeChecker;
import com.dorritor.global.badges.BadgeDisplayable;
import com.dorritor.global.badges.BadgeStateSignalControlCenter;
import com.dorritor.global.badges.BadgeStateSignalInterface;
import com.dorritor.global.models.AsyncRequestHandler;
import com.dorritor.global.models.ModelBase;
import com.dorritor.global.models.ModelUtils;
import com.dorritor.global.models.gen.GetStoreNewsList;
import com.dorritor.global.models.gen.StoreNews;
import com.dorritor.global.models.global.UserSettingsModel;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.client.methods.HttpPost;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Latest news of each store asked for (by store number), and its "new" badge: a store's badge is
 * on while its latest news id is above the last id seen for that store. The seen ids are kept in
 * the user settings as one JSON object keyed by store number.
 */
public class StoreNewsBadgeModel extends ModelBase {

    public static final String API_NAME = "getStoreNewsList";

    /** Observer payload: the news of this store were received. */
    public static class State {
        private final String storeNo_;

        State(String storeNo) {
            storeNo_ = storeNo;
        }

        public String getStoreNo() {
            return storeNo_;
        }
    }

    /**
     * Private, so no other code can send or match this payload;
     * shouldReceiveBadgeStateChangedSignal compares against its single value by identity.
     */
    private enum SignalPayload implements BadgeStateSignalInterface.PayloadType {
        STORE_NEWS_BADGE_STATE
    }

    /**
     * Store number to its latest news item. Only the request callback writes it, replacing the
     * entry on every answer.
     */
    private final Map<String, StoreNews> storeNews_ = new HashMap<String, StoreNews>();
    private final BadgeStateSignalControlCenter badgeStateSignalControlCenter_;

    public StoreNewsBadgeModel(BadgeStateSignalControlCenter badgeStateSignalControlCenter) {
        super();
        badgeStateSignalControlCenter_ = badgeStateSignalControlCenter;
    }

    public void startRequest(final String storeNo) throws JSONException, IOException {
        JSONObject params = new JSONObject();
        params.put("store_no", storeNo);
        // Limit 1, because the badge compares only the newest id.
        params.put("limit", 1);

        final Context context = getManager().getApplicationContext();
        final UserSettingsModel pref = getManager().getUserPreferences();
        final HttpPost post = ModelUtils.getMobileAppApiRequest(context, API_NAME, null, pref, params);
        getClient().asyncRequest(post, null, new AsyncRequestHandler() {
            @Override
            public void onComplete(int resultcode, String message, String newReleaseUrl, Object response) {
                // Needs result code 0 and an array response; anything else leaves the cache and
                // the badge untouched and tells no observer.
                if (resultcode == 0 && response instanceof Object[]) {
                    for (Object ob : (Object[]) response) {
                        // Only the first GetStoreNewsList in the response is used; the break stops
                        // after it.
                        if (ob instanceof GetStoreNewsList) {
                            StoreNews[] news = ((GetStoreNewsList) ob).getNews();
                            // An empty or missing news array stores null, which turns the badge
                            // off.
                            storeNews_.put(storeNo, news != null && news.length > 0 ? news[0] : null);
                            // The signal goes first so badge views re-read. setChanged is needed
                            // for notifyObservers to reach the observers at all.
                            badgeStateSignalControlCenter_.onBadgeStateChanged(SignalPayload.STORE_NEWS_BADGE_STATE);
                            setChanged();
                            notifyObservers(new State(storeNo));
                            break;
                        }
                    }
                }
            }
        });
    }

    /** The latest news of the store, or null before its answer or when it has none. */
    public StoreNews getStoreNews(String storeNo) {
        return storeNews_.get(storeNo);
    }

    /**
     * Builds a new checker on every call. All checkers read the shared cache and settings, so
     * checkers for the same store agree.
     */
    public BadgeChecker getBadgeChecker(final String storeNo) {
        return new BadgeChecker() {
            @Override
            public void touchesInBadgeDisplayable(BadgeDisplayable dest) {
            }

            @Override
            public boolean getBadgeState() {
                StoreNews news = storeNews_.get(storeNo);
                // optInt gives 0 for a store never seen, so any positive news id shows the badge.
                // For example, seen 41 with latest 42 gives true, while seen 42 gives false.
                return news != null && news.getNewsId() > readSeenNewsIds().optInt(storeNo, 0);
            }

            @Override
            public void clearBadgeState() {
                // Without cached news there is no id to record, so clearing before the answer
                // arrives does nothing.
                StoreNews news = storeNews_.get(storeNo);
                if (news != null) {
                    JSONObject seen = readSeenNewsIds();
                    try {
                        seen.put(storeNo, news.getNewsId());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    UserSettingsModel pref = getManager().getUserPreferences();
                    UserSettingsModel.Editor editor = pref.edit();
                    // Rewrites the whole JSON object, keeping the other stores' seen ids read just
                    // above.
                    pref.setMyStoreNewsData(seen.toString(), editor);
                    editor.commit();
                    // Sent after the commit, so receivers that call getBadgeState read the new
                    // seen id.
                    badgeStateSignalControlCenter_.onBadgeStateChanged(SignalPayload.STORE_NEWS_BADGE_STATE);
                }
            }

            @Override
            public void refreshBadgeState() {
                try {
                    // Errors while building the request are only printed, and the badge keeps its
                    // old state.
                    startRequest(storeNo);
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public boolean shouldReceiveBadgeStateChangedSignal(BadgeStateSignalInterface.PayloadType signalPayload) {
                return signalPayload == SignalPayload.STORE_NEWS_BADGE_STATE;
            }
        };
    }

    /**
     * Empty or unparsable settings give an empty object. Every store then counts as unseen, and
     * the next clear starts a fresh object.
     */
    private JSONObject readSeenNewsIds() {
        String data = getManager().getUserPreferences().getMyStoreNewsData();
        if (!TextUtils.isEmpty(data)) {
            try {
                return new JSONObject(data);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return new JSONObject();
    }
}
