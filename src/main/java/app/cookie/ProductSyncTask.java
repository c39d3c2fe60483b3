/*
 * Packs many small deferred jobs into one RxJava Action whose run method switches on kind and
 * casts owner, first and second to what that case expects. Case 0 sets one cookie and case 1 sets
 * several. Cases 2 and 3 prune favorite colors or SKUs from a product cache, then insert new
 * products. Case 6 emits a page key with its URL, case 7 routes a login redirect URL, and cases 4,
 * 5 and default report a wish-list event. The caller must build the task with arguments in the
 * slots its kind reads, since nothing checks the types until run casts them.
 */
package app.cookie;

import android.webkit.CookieManager;

import com.quamenix.data.product.entity.local.ProductCache;
import com.quamenix.data.product.entity.local.ProductColorCache;
import com.quamenix.data.product.entity.local.ProductSkuCache;

import app.catalogue.UserPreferencesRepository;
import app.favorite.FavoriteListInteractor;
import app.login.LoginViewModel;
import app.productlist.ProductSearchRepository;
import app.product2.LegacyProductCacheStore;
import app.product2.ObjectBoxProductCacheStore;

import io.reactivex.functions.Action;

import kotlin.Pair;

import home.GlobalNavViewModel;

import hs.CollectionUtils;
import hs.EmptyList;
import collections.IterableUtils;
import hs.ListUtils;

import jsbridge.IqPageInfo;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class ProductSyncTask implements Action {
    /**
     * Values 0 to 7 select a case in run; any other value falls through to the wish-list tracking
     * of the default case.
     */
    public final int kind;

    public final Object owner;

    public final Object first;

    public final Object second;

    public ProductSyncTask(int kind, Object owner, Object first, Object second) {
        this.kind = kind;
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    /**
     * This stores the same fields as the other constructor, but it takes first before owner and
     * kind last. Callers must match the slot each case reads, e.g. case 7 reads first as the
     * location header and owner as the LoginViewModel.
     */
    public ProductSyncTask(Object first, Object owner, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.owner = owner;
        this.second = second;
    }

    @Override
    public final void run() {
        // One shared empty list stands in for a product with no colors or SKUs. It is also the
        // value sent to subscribers when the cache ends up empty.
        EmptyList emptyList = EmptyList.INSTANCE;
        switch (kind) {
            case 0: {
                WebCookieManagerImpl cookieManagerImpl = (WebCookieManagerImpl) owner;
                String url = (String) first;
                String value = (String) second;
                // Each check throws a NullPointerException naming the captured value if it is
                // null, before any side effect happens.
                Intrinsics.checkNotNullParameter(cookieManagerImpl, "this$0");
                Intrinsics.checkNotNullParameter(url, "$url");
                Intrinsics.checkNotNullParameter(value, "$value");
                CookieManager manager = cookieManagerImpl.cookieManager;
                manager.setCookie(url, value);
                // The flush writes the new cookie to persistent storage at once instead of waiting
                // for the cookie manager's own schedule.
                manager.flush();
                break;
            }
            case 1: {
                List values = (List) first;
                WebCookieManagerImpl cookieManagerImpl = (WebCookieManagerImpl) owner;
                List urls = (List) second;
                Intrinsics.checkNotNullParameter(values, "$values");
                Intrinsics.checkNotNullParameter(cookieManagerImpl, "this$0");
                Intrinsics.checkNotNullParameter(urls, "$urls");
                for (Object valueElement : values) {
                    String value = (String) valueElement;
                    Iterable allUrls = (Iterable) urls;
                    // Empty URLs are dropped before any cookie is set, and the filter is rebuilt
                    // for each value. With urls ["a", "", "b"] and values [v1, v2] this makes four
                    // setCookie calls: v1 and v2 each on "a" and "b".
                    ArrayList nonEmptyUrls = new ArrayList();
                    for (Object urlElement : allUrls) {
                        if (((String) urlElement).length() > 0) {
                            nonEmptyUrls.add(urlElement);
                        }
                    }
                    CookieManager manager = cookieManagerImpl.cookieManager;
                    for (Object urlElement : nonEmptyUrls) {
                        String url = (String) urlElement;
                        manager.setCookie(url, value);
                    }
                }
                // A single flush after every value is set, rather than one per cookie.
                cookieManagerImpl.cookieManager.flush();
                break;
            }
            case 2: {
                List productsToRemove = (List) owner;
                LegacyProductCacheStore store = (LegacyProductCacheStore) first;
                List productsToAdd = (List) second;
                Intrinsics.checkNotNullParameter(productsToRemove, "$productsToRemove");
                Intrinsics.checkNotNullParameter(store, "this$0");
                Intrinsics.checkNotNullParameter(productsToAdd, "$productsToAdd");
                // This mutable list gathers favorite colors from every product being removed, so
                // they can all be deleted from colorBox in one call.
                ArrayList favoritesToRemove = ListUtils.toMutableList(emptyList);
                for (Object productElement : productsToRemove) {
                    ProductCache productCache = (ProductCache) productElement;
                    Iterable colors = productCache.colors;
                    Iterable favoriteColors;
                    // A product whose colors list is null adds nothing.
                    if (colors != null) {
                        ArrayList filtered = new ArrayList();
                        for (Object colorElement : colors) {
                            ProductColorCache color = (ProductColorCache) colorElement;
                            // isFavorite yields a Boolean, and comparing it with TRUE treats a
                            // null flag as not favorite.
                            if (Intrinsics.areEqual(color.isFavorite(), Boolean.TRUE)) {
                                filtered.add(colorElement);
                            }
                        }
                        // The matching colors are copied into a new list before they are passed on
                        // with favoritesToRemove.
                        ArrayList copied = new ArrayList(IterableUtils.sizeOrDefault(filtered));
                        favoriteColors = copied;
                        for (Object colorElement : filtered) {
                            copied.add((ProductColorCache) colorElement);
                        }
                    } else {
                        favoriteColors = emptyList;
                    }
                    CollectionUtils.addAll(favoriteColors, favoritesToRemove);
                }
                // Order matters: stale favorite colors are deleted first and the new products
                // inserted after, so the emptiness check below sees the final state.
                store.colorBox.remove(favoritesToRemove);
                store.insertAll(productsToAdd);
                // Subscribers get the empty list only when nothing was inserted and
                // pageProducts(0, 1) also returns nothing. Otherwise no emission comes from this
                // case.
                if (productsToAdd.isEmpty() && store.pageProducts(0, 1).isEmpty()) {
                    store.productsSubject.onNext(emptyList);
                }
                break;
            }
            case 3: {
                List productsToRemove = (List) owner;
                ObjectBoxProductCacheStore store = (ObjectBoxProductCacheStore) first;
                List productsToAdd = (List) second;
                Intrinsics.checkNotNullParameter(productsToRemove, "$productsToRemove");
                Intrinsics.checkNotNullParameter(store, "this$0");
                Intrinsics.checkNotNullParameter(productsToAdd, "$productsToAdd");
                ArrayList favoritesToRemove = ListUtils.toMutableList(emptyList);
                for (Object productElement : productsToRemove) {
                    ProductCache productCache = (ProductCache) productElement;
                    Iterable skus = productCache.skus;
                    Iterable favoriteSkus;
                    if (skus != null) {
                        ArrayList filtered = new ArrayList();
                        favoriteSkus = filtered;
                        for (Object skuElement : skus) {
                            ProductSkuCache sku = (ProductSkuCache) skuElement;
                            // Unlike case 2, isFavorite here is a plain boolean, and the filtered
                            // list is used directly without a copy.
                            if (sku.isFavorite()) {
                                filtered.add(skuElement);
                            }
                        }
                    } else {
                        favoriteSkus = emptyList;
                    }
                    CollectionUtils.addAll(favoriteSkus, favoritesToRemove);
                }
                // SKUs are deleted before the insert for the same ordering reason as in case 2.
                store.productSkuBox.remove(favoritesToRemove);
                store.insertAll(productsToAdd);
                if (productsToAdd.isEmpty() && store.pageProducts(0, 1).isEmpty()) {
                    store.productsSubject.onNext(emptyList);
                }
                break;
            }
            // Passes the name as the content type and the id as the content id, as cases 5 and default do.
            case 4: {
                // Case 4 reads first as the product id, while cases 5 and default read first as
                // the name; check the slots when building a kind 4 task.
                UserPreferencesRepository repository = (UserPreferencesRepository) owner;
                String productId = (String) first;
                String productName = (String) second;
                Intrinsics.checkNotNullParameter(repository, "this$0");
                Intrinsics.checkNotNullParameter(productId, "$productId");
                Intrinsics.checkNotNullParameter(productName, "$productName");
                repository.appsFlyerManager.trackWishList(productName, productId);
                break;
            }
            case 5: {
                FavoriteListInteractor interactor = (FavoriteListInteractor) owner;
                String productName = (String) first;
                String productId = (String) second;
                Intrinsics.checkNotNullParameter(interactor, "this$0");
                Intrinsics.checkNotNullParameter(productName, "$productName");
                Intrinsics.checkNotNullParameter(productId, "$productId");
                interactor.appsFlyerManager.trackWishList(productName, productId);
                break;
            }
            case 6: {
                GlobalNavViewModel viewModel = (GlobalNavViewModel) owner;
                // The page info sits in second and the URL in first, matching the kind 6
                // constructor below.
                IqPageInfo pageInfo = (IqPageInfo) second;
                String url = (String) first;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(pageInfo, "$pageInfo");
                Intrinsics.checkNotNullParameter(url, "$url");
                String pageKey = pageInfo.getPageKey();
                // The pair carries the page key first and the URL second.
                Pair pair = new Pair<>(pageKey, url);
                viewModel.iqPageKeyEvents.onNext(pair);
                break;
            }
            case 7: {
                String locationHeaderUrl = (String) first;
                LoginViewModel viewModel = (LoginViewModel) owner;
                String redirectUrl = (String) second;
                Intrinsics.checkNotNullParameter(locationHeaderUrl, "$locationHeaderUrl");
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(redirectUrl, "$redirectUrl");
                // An empty location header means the redirect URL goes to basketIdSubject;
                // otherwise the header itself goes to storeIdSubject. With header "" and redirect
                // "x", basketIdSubject receives "x".
                if (locationHeaderUrl.length() == 0) {
                    viewModel.basketIdSubject.onNext(redirectUrl);
                } else {
                    viewModel.storeIdSubject.onNext(locationHeaderUrl);
                }
                break;
            }
            // Handles every kind outside 0 to 7, with owner read as a ProductSearchRepository.
            default: {
                ProductSearchRepository repository = (ProductSearchRepository) owner;
                String productName = (String) first;
                String productId = (String) second;
                Intrinsics.checkNotNullParameter(repository, "this$0");
                Intrinsics.checkNotNullParameter(productName, "$productName");
                Intrinsics.checkNotNullParameter(productId, "$productId");
                repository.appsFlyerManager.trackWishList(productName, productId);
                break;
            }
        }
    }

    /**
     * Builds a kind 6 task, putting the URL in first and the page info in second as case 6 reads
     * them.
     */
    public ProductSyncTask(GlobalNavViewModel owner, IqPageInfo pageInfo, String url) {
        this.kind = 6;
        this.owner = owner;
        this.second = pageInfo;
        this.first = url;
    }
}
