/*
 * Built once from the application and a Gson, it opens a private preferences file at construction.
 * The asset manager and the ObjectBox store wait until first access. getBoxStore is synchronized
 * and checks its field for null, so concurrent callers share one BoxStore. Nothing here closes the
 * store, so it lives as long as this object.
 */
package app.response;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;

import com.google.gson.Gson;

import com.quamenix.data.bratavio.entity.local.BrataVioRecommendedSizeCacheEntityInfo;
import com.quamenix.data.history.entity.SearchHistory_;
import com.quamenix.data.order.entity.local.OrderStatusCacheEntityInfo;
import com.quamenix.data.product.entity.local.ProductCacheEntityInfo;
import com.quamenix.data.product.entity.local.ProductColorCacheEntityInfo;
import com.quamenix.data.product.entity.local.ProductSkuCacheEntityInfo;
import com.quamenix.data.store.entity.local.StoreCacheInfo;

import io.objectbox.BoxStore;
import io.objectbox.BoxStoreBuilder;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The app's local storage (DependencyFactory case 18, the component's databaseProvider): the Gson the
 * file caches share, the local preferences, the assets read lazily, and the ObjectBox store whose boxes
 * the local sources take. The store is built once, on first use, from the entity infos of those boxes
 * (what ObjectBox's generated MyObjectBox would register; the tree has none).
 */
public final class LocalFactory {
    public final Application application;
    public final Gson gson;
    public final SharedPreferences preferences;
    /** The application's assets, read on first use. */
    public final Lazy<AssetManager> cacheLazy;
    /**
     * Null until the first getBoxStore call and guarded by this object's monitor, so read it only
     * through that method.
     */
    private BoxStore boxStore;

    public LocalFactory(Application application, Gson gson) {
        this.application = application;
        this.gson = gson;
        // The file is named from the package name with "_local" appended, which keeps it apart
        // from the app's default preferences; MODE_PRIVATE limits it to this app.
        this.preferences = application.getSharedPreferences(application.getPackageName() + "_local", Context.MODE_PRIVATE);
        // getAssets runs on the first read of the lazy value, not during construction; Kotlin's
        // lazy is synchronized by default.
        this.cacheLazy = LazyKt.lazy(application::getAssets);
    }

    /** The app's ObjectBox store, built on first use with the entities whose boxes the local sources take. */
    public synchronized BoxStore getBoxStore() {
        // If build throws, boxStore stays null and the next call tries again.
        if (boxStore == null) {
            boxStore = new BoxStoreBuilder()
                    .entity(ProductCacheEntityInfo.__INSTANCE)
                    .entity(ProductSkuCacheEntityInfo.__INSTANCE)
                    .entity(ProductColorCacheEntityInfo.__INSTANCE)
                    .entity(BrataVioRecommendedSizeCacheEntityInfo.instance)
                    .entity(SearchHistory_.__INSTANCE)
                    .entity(StoreCacheInfo.__INSTANCE)
                    .entity(OrderStatusCacheEntityInfo.instance)
                    .build();
        }
        return boxStore;
    }
}
