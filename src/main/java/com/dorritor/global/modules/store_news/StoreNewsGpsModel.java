/*
 * Observes both the near-stores model and the badge model. A near-stores result picks the store
 * and asks the badge model for its news; a badge answer for that same store is passed on to this
 * model's observers. refreshBadgeState must run before anything is heard from the near-stores
 * model, because that call subscribes to it.
 */
package com.dorritor.global.modules.store_news;

import com.dorritor.global.models.ModelBase;
import com.dorritor.global.models.ModelKey;
import com.dorritor.global.models.ModelStore;
import com.dorritor.global.models.gen.StoreMasterItem;
import com.dorritor.global.models.gen.StoreNews;
import com.dorritor.global.modules.store_locator.StoreLocatorNearStoresModel;

import java.util.Observable;
import java.util.Observer;

/**
 * The store near the user's last position that carries store news (the nearest one whose my-store
 * flag is set), and its latest news. The near-stores model is looked up on first use, since the
 * store locator module registers it after this one. Observers get {@link Signal#STORE_ID_CHANGED} when another
 * store is chosen and {@link Signal#STORE_DATA_CHANGED} when its news arrive.
 */
public class StoreNewsGpsModel extends ModelBase {

    public enum Signal {
        STORE_ID_CHANGED,
        STORE_DATA_CHANGED,
    }

    /**
     * Null until the first refreshBadgeState, then reused.
     */
    private StoreLocatorNearStoresModel nearStoresModel_;
    private final StoreNewsBadgeModel storeNewsBadgeModel_;
    private StoreMasterItem storeMasterItem_;

    public StoreNewsGpsModel(StoreNewsBadgeModel storeNewsBadgeModel) {
        super();
        storeNewsBadgeModel_ = storeNewsBadgeModel;
        // storeNewsObserver_ is set by a field initialiser, which Java runs before this
        // constructor body, so it is not null here.
        storeNewsBadgeModel_.addObserver(storeNewsObserver_);
    }

    public StoreMasterItem getStoreMasterItem() {
        return storeMasterItem_;
    }

    public StoreNews getStoreNews() {
        // Reads the badge model's cache, so this is null until the chosen store's answer arrives.
        return storeMasterItem_ == null ? null : storeNewsBadgeModel_.getStoreNews(storeNo(storeMasterItem_));
    }

    /** Searches the stores near the last position again; the news of the chosen store follow. */
    public void refreshBadgeState() {
        if (nearStoresModel_ == null) {
            nearStoresModel_ = ModelStore.get(ModelKey.STORE_LOCATOR_NEAR_STORES);
            nearStoresModel_.addObserver(nearStoresObserver_);
        }
        nearStoresModel_.asyncFetch();
    }

    private static String storeNo(StoreMasterItem item) {
        // The store number is the decimal text of the global store id, which is the key the badge
        // model caches under: id 1234 gives "1234".
        return "" + item.getGlobalStoreId();
    }

    private final Observer nearStoresObserver_ = new Observer() {
        @Override
        public void update(Observable observable, Object data) {
            StoreMasterItem item = nearStoresModel_.getNearestStoreWithNewsFlagIsTrue();
            // Counts as changed when a store appears, disappears or has a different id. The same
            // id again counts as unchanged, even though the item is replaced.
            boolean changed = item == null ? storeMasterItem_ != null
                    : storeMasterItem_ == null || item.getGlobalStoreId() != storeMasterItem_.getGlobalStoreId();
            storeMasterItem_ = item;
            if (changed) {
                setChanged();
                notifyObservers(Signal.STORE_ID_CHANGED);
            }
            // News are fetched again on every near-stores result, even when the store is
            // unchanged.
            if (item != null) {
                storeNewsBadgeModel_.getBadgeChecker(storeNo(item)).refreshBadgeState();
            }
        }
    };

    private final Observer storeNewsObserver_ = new Observer() {
        @Override
        public void update(Observable observable, Object data) {
            // Answers for any other store number are ignored.
            if (storeMasterItem_ != null && data instanceof StoreNewsBadgeModel.State
                    && storeNo(storeMasterItem_).equals(((StoreNewsBadgeModel.State) data).getStoreNo())) {
                setChanged();
                notifyObservers(Signal.STORE_DATA_CHANGED);
            }
        }
    };
}
