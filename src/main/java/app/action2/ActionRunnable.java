/*
 * Bundles many small completion actions into one class that implements both the RxJava 2 and the
 * RxJava 3 Action interface, so one object can be handed to either library's completion hooks. The
 * constructor stores an integer kind and a target object. run switches on kind, casts target to
 * the type that branch expects and performs one side effect on it, such as clearing preferences,
 * cookies or caches, hiding progress, or pushing a value into a subject. The caller must pair kind
 * and target: a mismatched target fails its cast with ClassCastException, and any kind outside 0
 * to 27 falls into the default branch, which expects a ContextHolder.
 */
package app.action2;

import android.webkit.CookieManager;
import android.webkit.WebView;

import app.account.WebBrowserViewModel;
import app.action.OtherAccountPrefs;
import app.events.AnalyticsEvent;
import app.bank.registration.BankAccountInputViewModel;
import app.bank.registration.BankSearchViewModel;
import app.checkout.PaymentRepository;
import app.consent.MediaUtils;
import app.cookie.WebCookieManagerImpl;
import app.domain.BankType;
import app.factory.CurrentLocationProvider;
import app.favorite.FavoriteListInteractor;
import app.favorites.FavoriteUseCaseImpl;
import app.caldavel.CaldaVelInteractor;
import app.home.HomeUseCaseImpl;
import app.home2.MenuViewModelImpl;
import app.login.FavoritesSupplier;
import app.login.LoginViewModel;
import app.mypage.settings.SettingsPresenter;
import app.onboarding.SmsAuthViewModel;
import app.order.repository.OrderRepositoryImpl;
import app.payment2.ScreenController;
import app.product2.HasProductFilter;
import app.product2.LegacyProductCacheStore;
import app.product2.ObjectBoxProductCacheStore;
import app.product2.ProductIdMapper;
import app.product2.SkuHasProductFilter;
import app.product2.SkuProductIdSelector;
import app.remoteconfig.StartupPresenter;
import kotlin.collections.CollectionsKt;
import search.history.SearchHistoryStore;
import app.settings.ContextHolder;
import app.settings.SingletonHolder;
import app.storeselection.StoreSelectionPresenter;
import account.settings.SettingsViewModel;
import com.quamenix.data.product.entity.local.ProductCache;
import com.quamenix.data.product.entity.local.ProductCacheCursor;
import com.quamenix.data.product.entity.local.ProductCacheEntityInfo;
import com.quamenix.data.product.entity.local.ProductColorCache;
import com.quamenix.data.product.entity.local.ProductColorCacheEntityInfo;
import com.quamenix.data.product.entity.local.ProductSkuCache;
import com.quamenix.data.product.entity.local.ProductSkuCacheEntityInfo;
import com.dorritor.ja.catalogue.App;
import docomo.registration.RegistrationViewModel;
import app.home.HomeViewModel2;
import io.objectbox.Box;
import io.objectbox.query.QueryBuilder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;
import payment.CardListFragment;
import payment3.PaymentDataManager;
import rxerrors.OutcomeType;

/**
 * Shared action that runs one of several completion callbacks, selected by {@code kind}.
 */
public final class ActionRunnable implements io.reactivex.functions.Action, io.reactivex.rxjava3.functions.Action {
    /**
     * Selects the branch in run and is fixed at construction, so one instance performs the same
     * action every time it runs.
     */
    public final int kind;
    /**
     * Receiver of the action; its runtime type must match the cast in the branch chosen by kind,
     * and it must not be null, because every branch except case 4 checks it with Intrinsics before
     * use.
     */
    public final Object target;

    /**
     * Takes the target first and the kind second; nothing is validated here, so a wrong pairing
     * only surfaces when run is called.
     */
    public ActionRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        // Each branch ends in its own return or throw; none falls through into the next case.
        int i = this.kind;
        // i2 starts at 0; case 14 uses it as a flag, and case 18 emits it unchanged, so that
        // branch always sends 0.
        int i2 = 0;
        WebCookieManagerImpl webCookieManagerImpl;
        SearchHistoryStore searchHistoryStore;
        switch (i) {
            case 0:
                HomeRepositoryImpl homeRepositoryImpl = (HomeRepositoryImpl) this.target;
                // checkNotNullParameter throws if target is null, before any preference is
                // written.
                Intrinsics.checkNotNullParameter(homeRepositoryImpl, "this$0");
                MediaUtils.putBooleanPref(homeRepositoryImpl.prefs, "key_show_home_tutorial", false);
                return;
            case 1:
                webCookieManagerImpl = (WebCookieManagerImpl) this.target;
                Intrinsics.checkNotNullParameter(webCookieManagerImpl, "this$0");
                CookieManager cookieManager = webCookieManagerImpl.cookieManager;
                // Passing null as the callback means no completion notification is delivered;
                // flush then asks the cookie store to persist the now-empty state rather than only
                // the in-memory one.
                cookieManager.removeAllCookies(null);
                cookieManager.flush();
                return;
            case 2:
                OtherAccountPrefs otherAccountPrefs = (OtherAccountPrefs) this.target;
                Intrinsics.checkNotNullParameter(otherAccountPrefs, "$oldAccountPreferences");
                otherAccountPrefs.clearAll();
                return;
            case 3:
                searchHistoryStore = (SearchHistoryStore) this.target;
                Intrinsics.checkNotNullParameter(searchHistoryStore, "this$0");
                searchHistoryStore.getDao().clear();
                return;
            case 4:
                // Unlike the other branches, this one does no null check of its own and hands the
                // target straight to a static method of CurrentLocationProvider.
                CurrentLocationProvider.restartStream((CurrentLocationProvider) this.target);
                return;
            case 5:
                OrderRepositoryImpl orderRepositoryImpl = (OrderRepositoryImpl) this.target;
                Intrinsics.checkNotNullParameter(orderRepositoryImpl, "this$0");
                // removeAll empties the whole box behind cacheWriter, not only old entries.
                orderRepositoryImpl.cacheWriter.getBox().removeAll();
                return;
            case 6:
                LegacyProductCacheStore legacyProductCacheStore = (LegacyProductCacheStore) this.target;
                Intrinsics.checkNotNullParameter(legacyProductCacheStore, "this$0");
                // Entries older than seven days are considered expired.
                long expiryThreshold = System.currentTimeMillis() - 604800000;
                final Box<ProductCache> productBox = legacyProductCacheStore.productBox;
                QueryBuilder<ProductCache> productQuery = productBox.query();
                ProductCacheCursor.CursorFactory cursorFactory = ProductCacheEntityInfo.__CURSOR_FACTORY;
                // The threshold is 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms before now; less() is
                // a strict comparison, so an entry stamped exactly at the threshold survives this
                // run.
                productQuery.less(ProductCacheEntityInfo.refreshTimeStamp, expiryThreshold);
                List<ProductCache> expiredProducts = productQuery.build().find();
                // checkNotNullExpressionValue throws if find returned null, so the loop below can
                // iterate without a null test.
                Intrinsics.checkNotNullExpressionValue(expiredProducts, "productBox.query()\n     \u2026                  .find()");
                Iterable<ProductCache> iterable = (Iterable) expiredProducts;
                ArrayList expiredIds = new ArrayList(hs.m_2.E1(iterable));
                // Collects the id of every expired product, boxed as Long so removeAll below can
                // compare them against the favorite product ids.
                for (ProductCache cache : iterable) {
                    expiredIds.add(Long.valueOf(cache.getId()));
                }
                final Box<ProductColorCache> colorBox = legacyProductCacheStore.colorBox;
                QueryBuilder<ProductColorCache> favoriteQuery = colorBox.query();
                // Only favorited colors are loaded; they supply the ids that must survive the
                // purge.
                favoriteQuery.equal(ProductColorCacheEntityInfo.isFavorite, true);
                List<ProductColorCache> favoriteColors = favoriteQuery.build().find();
                Intrinsics.checkNotNullExpressionValue(favoriteColors, "colorBox.query()\n       \u2026                  .find()");
                // Takes the favorited colors that have a product, maps each to its product id, and
                // removes those ids from the expired ids before building one long[]. The same array
                // is then used to delete from both boxes, so favorited products are kept even when
                // expired.
                expiredIds.removeAll((List) gv.u_2.E1(gv.u_2.B1(gv.u_2.y1(CollectionsKt.asSequence((Iterable) favoriteColors), HasProductFilter.INSTANCE), ProductIdMapper.INSTANCE)));
                // Worked example: expired products 1, 2 and 3 with a favorited color pointing at
                // product 2 leave ids 1 and 3, so product 2 and its colors are kept although
                // expired.
                final long[] idsToDelete = CollectionsKt.toLongArray(expiredIds);
                final QueryBuilder<ProductColorCache> colorDeleteQuery = colorBox.query();
                // Deletes the color entries whose product is one of the products about to be
                // deleted (the property named id holds a color's product id).
                colorDeleteQuery.in(ProductColorCacheEntityInfo.id, idsToDelete);
                // Colors and products are removed by two separate query removes driven by the same
                // array, so both deletions reflect one snapshot of expiry and favorites taken
                // above.
                colorDeleteQuery.build().remove();
                final QueryBuilder<ProductCache> productDeleteQuery = productBox.query();
                // Products are matched on the entity's own id property, the same ids collected
                // from the expired query.
                productDeleteQuery.in(ProductCacheEntityInfo.__INSTANCE.getIdProperty(), idsToDelete);
                productDeleteQuery.build().remove();
                return;
            case 7:
                ObjectBoxProductCacheStore objectBoxProductCacheStore = (ObjectBoxProductCacheStore) this.target;
                Intrinsics.checkNotNullParameter(objectBoxProductCacheStore, "this$0");
                // Entries older than seven days are considered expired.
                long skuExpiryThreshold = System.currentTimeMillis() - 604800000;
                final Box<ProductCache> cachedProductBox = objectBoxProductCacheStore.productBox;
                QueryBuilder<ProductCache> cachedProductQuery = cachedProductBox.query();
                ProductCacheCursor.CursorFactory skuCursorFactory = ProductCacheEntityInfo.__CURSOR_FACTORY;
                // Same threshold arithmetic as case 6: anything refreshed before now minus
                // 604,800,000 ms qualifies, with the boundary value excluded.
                cachedProductQuery.less(ProductCacheEntityInfo.refreshTimeStamp, skuExpiryThreshold);
                List<ProductCache> expiredCachedProducts = cachedProductQuery.build().find();
                Intrinsics.checkNotNullExpressionValue(expiredCachedProducts, "productBox.query()\n     \u2026                  .find()");
                Iterable<ProductCache> iterable2 = (Iterable) expiredCachedProducts;
                // Unlike case 6 this list is not sized up front; its contents are the same, one
                // boxed id per expired product in query order.
                ArrayList expiredCachedIds = new ArrayList();
                Iterator<ProductCache> it = iterable2.iterator();
                while (it.hasNext()) {
                    expiredCachedIds.add(Long.valueOf(it.next().getId()));
                }
                final Box<ProductSkuCache> productSkuBox = objectBoxProductCacheStore.productSkuBox;
                QueryBuilder<ProductSkuCache> favoriteSkuQuery = productSkuBox.query();
                // Here favorites are flagged on SKUs rather than colors, so a favorited SKU
                // protects its whole product.
                favoriteSkuQuery.equal(ProductSkuCacheEntityInfo.isFavorite, true);
                List<ProductSkuCache> favoriteSkus = favoriteSkuQuery.build().find();
                Intrinsics.checkNotNullExpressionValue(favoriteSkus, "productSkuBox.query()\n  \u2026                  .find()");
                // Same exclusion as case 6: product ids of favorited SKUs that have a product are
                // removed from the expired product ids. The result drives both the SKU delete and
                // the product delete.
                expiredCachedIds.removeAll((List) gv.u_2.E1(gv.u_2.B1(gv.u_2.y1(CollectionsKt.asSequence((Iterable) favoriteSkus), SkuHasProductFilter.INSTANCE), SkuProductIdSelector.INSTANCE)));
                // Worked example: expired products 10 and 11 with a favorited SKU whose product is
                // 11 yield the array {10}, so the SKUs of product 10 and product 10 itself are
                // deleted while 11 stays.
                final long[] skuIdsToDelete = CollectionsKt.toLongArray(expiredCachedIds);
                final QueryBuilder<ProductSkuCache> skuDeleteQuery = productSkuBox.query();
                // SKU rows are matched on their productId property, so all SKUs of each deleted
                // product are removed together, not just the expired one.
                skuDeleteQuery.in(ProductSkuCacheEntityInfo.productId, skuIdsToDelete);
                skuDeleteQuery.build().remove();
                final QueryBuilder<ProductCache> cachedProductDeleteQuery = cachedProductBox.query();
                cachedProductDeleteQuery.in(ProductCacheEntityInfo.__INSTANCE.getIdProperty(), skuIdsToDelete);
                cachedProductDeleteQuery.build().remove();
                return;
            case 8:
                PaymentDataManager paymentDataManager = (PaymentDataManager) this.target;
                Intrinsics.checkNotNullParameter(paymentDataManager, "this$0");
                ScreenController screenController = paymentDataManager.screenController;
                // requireNonNull throws if screenController is null; a present controller with no
                // listener ends the branch silently without showing anything.
                Objects.requireNonNull(screenController);
                ScreenController.ScreenListener screenListener;
                if (screenController.screenListener != null) {
                    screenListener = screenController.screenListener;
                    screenListener.onShow("uniqlo_pay_withdrawal", "withdrawal_by_customer");
                    return;
                }
                return;
            case 9:
                CardListFragment cardListFragment = (CardListFragment) this.target;
                i2 = CardListFragment.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(cardListFragment, "this$0");
                // Stops the pull-to-refresh indicator through the fragment's view binding.
                cardListFragment.getBinding().refreshLayout.setRefreshing(false);
                return;
            case 10:
                RegistrationViewModel registrationViewModel = (RegistrationViewModel) this.target;
                Intrinsics.checkNotNullParameter(registrationViewModel, "this$0");
                // The completion event is emitted before the registration call, so subscribers
                // already hear of completion even if register throws or authorizationCode turns
                // out to be null.
                registrationViewModel.completionEvent.onNext(Boolean.TRUE);
                String code = registrationViewModel.authorizationCode;
                if (code != null) {
                    // The authorization code is registered with the bank type fixed to
                    // BankType.D_PAY.
                    registrationViewModel.paymentDataManager.register(code, BankType.D_PAY);
                    return;
                }
                // A null authorizationCode here means the property was read before it was set.
                // The lateinit-style access exception is thrown, and the throw null that follows
                // is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("authorizationCode");
                throw null;
            case 11:
                SmsAuthViewModel smsAuthViewModel = (SmsAuthViewModel) this.target;
                Intrinsics.checkNotNullParameter(smsAuthViewModel, "this$0");
                // The AnalyticsEvent singleton serves only as a signal value pushed through
                // timeoutEvent.
                smsAuthViewModel.timeoutEvent.c(AnalyticsEvent.INSTANCE);
                return;
            case 12:
                BankAccountInputViewModel bankAccountInputViewModel = (BankAccountInputViewModel) this.target;
                Intrinsics.checkNotNullParameter(bankAccountInputViewModel, "this$0");
                bankAccountInputViewModel.hideProgress();
                return;
            case 13:
                BankSearchViewModel bankSearchViewModel = (BankSearchViewModel) this.target;
                Intrinsics.checkNotNullParameter(bankSearchViewModel, "this$0");
                bankSearchViewModel.hideProgress();
                return;
            case 14:
                App app = (App) this.target;
                Intrinsics.checkNotNullParameter(app, "this$0");
                // i2 becomes 1 only for a non-empty lastSearch; for an empty value no preference
                // write happens at all.
                if (app.getCommonPreferences().getLastSearch().length() > 0) {
                    i2 = 1;
                }
                if (i2 != 0) {
                    app.getCommonPreferences().setLastSearch("");
                }
                // Success is pushed to the app state subject in both cases, after any reset of the
                // last search.
                app.getAppStateSubject().onNext(OutcomeType.Success);
                return;
            case 15:
                PaymentRepository paymentRepository = (PaymentRepository) this.target;
                Intrinsics.checkNotNullParameter(paymentRepository, "this$0");
                paymentRepository.commonPreferencesDataManager.clearSession();
                return;
            case 16:
                SettingsViewModel settingsViewModel = (SettingsViewModel) this.target;
                Intrinsics.checkNotNullParameter(settingsViewModel, "this$0");
                // dismissEvent fires only if clearData returns normally; an exception from it
                // skips the dismissal.
                settingsViewModel.getUseCase21().clearData();
                settingsViewModel.dismissEvent.onNext(SingletonHolder.instance);
                return;
            case 17:
                CaldaVelInteractor caldaVelInteractor = (CaldaVelInteractor) this.target;
                Intrinsics.checkNotNullParameter(caldaVelInteractor, "this$0");
                caldaVelInteractor.hideLoading();
                return;
            case 18:
                FavoriteListInteractor favoriteListInteractor = (FavoriteListInteractor) this.target;
                Intrinsics.checkNotNullParameter(favoriteListInteractor, "this$0");
                // requestCount grows by one on every run and is not reset here; the loading state
                // then receives 0, the value i2 holds in this branch.
                favoriteListInteractor.requestCount++;
                favoriteListInteractor.getClass();
                favoriteListInteractor.loadingState.onNext(Integer.valueOf(i2));
                return;
            case 19:
                FavoriteUseCaseImpl favoriteUseCaseImpl = (FavoriteUseCaseImpl) this.target;
                Intrinsics.checkNotNullParameter(favoriteUseCaseImpl, "this$0");
                // As in case 11, the AnalyticsEvent singleton is used as a plain signal value,
                // here on selectionRelay.
                favoriteUseCaseImpl.selectionRelay.onNext(AnalyticsEvent.INSTANCE);
                return;
            case 20:
                HomeViewModel2 homeViewModel2 = (HomeViewModel2) this.target;
                Intrinsics.checkNotNullParameter(homeViewModel2, "this$0");
                homeViewModel2.getLoadingCounter().set(false);
                return;
            case 21:
                LoginViewModel loginViewModel = (LoginViewModel) this.target;
                Intrinsics.checkNotNullParameter(loginViewModel, "this$0");
                // Subscribers are told of the account status change before favorites start
                // loading; FavoritesSupplier is built around this same view model and the second
                // argument is false.
                loginViewModel.accountStatusSubject.onNext(SingletonHolder.instance);
                loginViewModel.loadFavorites(new FavoritesSupplier(loginViewModel), false);
                return;
            case 22:
                MenuViewModelImpl menuViewModelImpl = (MenuViewModelImpl) this.target;
                Intrinsics.checkNotNullParameter(menuViewModelImpl, "this$0");
                menuViewModelImpl.hideLoading2();
                return;
            case 23:
                SettingsPresenter settingsPresenter = (SettingsPresenter) this.target;
                Intrinsics.checkNotNullParameter(settingsPresenter, "this$0");
                // The false argument is passed through to clearAll unchanged.
                settingsPresenter.localDataManager.clearAll(false);
                return;
            case 24:
                HomeUseCaseImpl homeUseCaseImpl = (HomeUseCaseImpl) this.target;
                Intrinsics.checkNotNullParameter(homeUseCaseImpl, "this$0");
                homeUseCaseImpl.hideLoading();
                return;
            case 25:
                StoreSelectionPresenter storeSelectionPresenter = (StoreSelectionPresenter) this.target;
                Intrinsics.checkNotNullParameter(storeSelectionPresenter, "this$0");
                storeSelectionPresenter.hideLoading();
                return;
            case 26:
                WebBrowserViewModel webBrowserViewModel = (WebBrowserViewModel) this.target;
                Intrinsics.checkNotNullParameter(webBrowserViewModel, "this$0");
                // The stored URL is emitted once and then cleared, so a second run with no new URL
                // sends nothing.
                String string2 = webBrowserViewModel.currentUrl;
                if (string2 != null) {
                    webBrowserViewModel.errorMessageEvent.onNext(string2);
                    webBrowserViewModel.currentUrl = null;
                }
                return;
            case 27:
                StartupPresenter startupPresenter = (StartupPresenter) this.target;
                Intrinsics.checkNotNullParameter(startupPresenter, "this$0");
                // retryRequested is reset before loadFailedRelay emits true, so the flag already
                // reads false when the failure signal goes out.
                startupPresenter.retryRequested = Boolean.FALSE;
                startupPresenter.loadFailedRelay.onNext(Boolean.TRUE);
                return;
            default:
                // Reached for kind 28 and above or any negative kind; target must then be a
                // ContextHolder.
                ContextHolder contextHolder = (ContextHolder) this.target;
                Intrinsics.checkNotNullParameter(contextHolder, "this$0");
                // A throwaway WebView is built from the stored context only to call
                // clearCache(true), which also removes the cache files on disk, not just the
                // in-memory cache.
                new WebView(contextHolder.context).clearCache(true);
                return;
        }
    }
}
