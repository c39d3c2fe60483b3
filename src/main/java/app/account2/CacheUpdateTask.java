/*
 * CacheUpdateTask pairs an integer selector with two untyped slots so that one Action object can
 * be handed to both RxJava 2 and RxJava 3 and run later as a side effect. When run is called, it
 * switches on taskId, casts target and argument to the types that case expects, and performs a
 * single write. Those writes include emitting to a subject or relay, saving a setting, inserting
 * or replacing search history, marking cached colors or skus as synced in ObjectBox boxes, storing
 * a card id, sending a recommendation request, or updating a settings list's selection. The three
 * fields are final and set once, so the task holds no state of its own beyond what it was built
 * with. A caller must give each taskId a target and argument of exactly the types its case casts
 * to, or run throws ClassCastException.
 */
package app.account2;

import android.content.SharedPreferences;

import app.action.AccountPrefs;
import app.action.LaunchMode;
import app.action.ObservableUserSettings;
import app.action.SettingsStore;
import app.consent.MediaUtils;
import app.devices.auth.DevicesAuthRepository;
import app.model.home.IxtaVoSettingOption;
import app.model.home.VideoAutoPlayOption;
import app.model.size.NewOnboardingViewModel;
import app.product2.LegacyProductCacheStore;
import app.product2.ObjectBoxProductCacheStore;
import app.product3.ProductIds;
import app.remoteconfig.RemoteConfigBusinessModel;
import app.remoteconfig.StartupPresenter;
import app.settings2.IxtaVoSettingFragment;
import app.settings2.VideoSettingFragment;

import analytics.CertonaReporterImpl;

import certona.CertonaClient;
import certona.CertonaData;

import com.quamenix.data.history.entity.SearchHistory;
import com.quamenix.data.history.entity.SearchType;
import com.quamenix.data.preferences.entity.IxtaVoSetting;
import com.quamenix.data.preferences.entity.VideoSetting;
import com.quamenix.data.product.entity.local.ProductCache;
import com.quamenix.data.product.entity.local.ProductCacheEntityInfo;
import com.quamenix.data.product.entity.local.ProductColorCache;
import com.quamenix.data.product.entity.local.ProductSkuCache;
import com.quamenix.data.product.entity.local.ProductSkuCacheEntityInfo;
import com.dorritor.ja.catalogue.App;
import com.dorritor.ja.catalogue.screen.common.FlutterSingleContainerViewModel;

import app.home.HomeViewModel2;

import io.objectbox.query.QueryBuilder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Ref;
import timber.log.Timber;
import util.BooleanParser;

import payment3.PaymentDataManager;
import payment3.PaymentLocalStorage;

import search.history.SearchHistoryStore;

import app.oblanex.StringUtils;

/** Runs one of several deferred actions, selected by {@code taskId}, on a target and an argument. */
public final class CacheUpdateTask implements io.reactivex.functions.Action, io.reactivex.rxjava3.functions.Action {

    /**
     * Cases 0 to 18 each have their own branch, and any other value, including a negative one,
     * falls to the default branch for video options.
     */
    public final int taskId;
    /**
     * This is usually the object acted on, but cases 11, 14, 16, 18 and the default reverse the
     * roles: target holds the value or callback and argument holds the owning object.
     */
    public final Object target;
    public final Object argument;

    /**
     * The constructor checks nothing, so a mismatched pairing of id and objects only fails when
     * run executes.
     */
    public CacheUpdateTask(int taskId, Object target, Object argument) {
        this.taskId = taskId;
        this.target = target;
        this.argument = argument;
    }

    /** Task 12: the app runs the KR member migration for the member id held at run time. */
    public CacheUpdateTask(App app, String memberId) {
        this(12, app, memberIdRef(memberId));
    }

    /**
     * Case 12 casts its argument to Ref.ObjectRef and reads element only when run executes, so the
     * id has to be wrapped in a fresh holder here.
     */
    private static Ref.ObjectRef<String> memberIdRef(String memberId) {
        Ref.ObjectRef<String> ref = new Ref.ObjectRef<>();
        ref.element = memberId;
        return ref;
    }

    @Override
    public final void run() {
        int i = taskId;
        Object p0 = target;
        Object p1 = argument;
        // Every case ends in its own return, so no branch falls through to the next one.
        switch (i) {
            case 0:
                // The cached pair goes through linkageMapper first, so subscribers of
                // linkageSubject get the converted value rather than the raw pair.
                LinkageRepository this$0 = (LinkageRepository) p0;
                kotlin.Pair cached = (kotlin.Pair) p1;
                this$0.linkageSubject.onNext(this$0.linkageMapper.convert(cached));
                return;

            case 1:
                DevicesAuthRepository this$02 = (DevicesAuthRepository) p0;
                String newLoginHash = (String) p1;
                this$02.session.setLoginHash(newLoginHash);
                return;

            case 2:
                // This case rewrites the whole stored history from the query list, which is
                // different from cases 3 and 4, which each add one entry.
                SearchHistoryStore this$03 = (SearchHistoryStore) p0;
                List queryList = (List) p1;
                Iterable iterableQuery = queryList;
                // The list is presized from the query list; every query becomes one KEYWORD entry
                // stamped with the current time, and all replace the stored list in a single replaceAll
                // call.
                ArrayList histories = new ArrayList(hs.m_2.E1(iterableQuery));
                for (Iterator it = iterableQuery.iterator(); it.hasNext(); ) {
                    String query = (String) it.next();
                    // currentTimeMillis is read once per query, so the timestamps in a long list
                    // are non-decreasing in list order but not necessarily equal.
                    histories.add(new SearchHistory(0L, SearchType.KEYWORD, query, null,
                            System.currentTimeMillis(), null, null, null, null, null,
                            null, 0, null, null));
                }
                // An empty query list still reaches replaceAll, with an empty list.
                this$03.getDao().replaceAll(histories);
                return;

            case 3:
                SearchHistoryStore this$04 = (SearchHistoryStore) p0;
                String query = (String) p1;
                // This case adds a single KEYWORD entry stamped with the current time and leaves
                // the existing entries in place.
                this$04.getDao().insert(new SearchHistory(0L, SearchType.KEYWORD, query, null,
                        System.currentTimeMillis(), null, null, null, null, null,
                        null, 0, null, null));
                return;

            case 4:
                SearchHistoryStore this$05 = (SearchHistoryStore) p0;
                SearchHistory history = (SearchHistory) p1;
                // The entry is inserted exactly as given, keeping its own type and timestamp.
                this$05.getDao().insert(history);
                return;

            case 5:
                SettingsStore this$06 = (SettingsStore) p0;
                IxtaVoSetting value = (IxtaVoSetting) p1;
                // Cases 5 to 8 each forward one value to the same SettingsStore delegate, and each
                // uses a different setter.
                this$06.delegate.saveChatSetting(value);
                return;

            case 6:
                SettingsStore this$07 = (SettingsStore) p0;
                VideoSetting videoSetting = (VideoSetting) p1;
                this$07.delegate.saveVideoSetting(videoSetting);
                return;

            case 7:
                SettingsStore this$08 = (SettingsStore) p0;
                LaunchMode status = (LaunchMode) p1;
                this$08.delegate.saveLaunchMode(status);
                return;

            case 8:
                SettingsStore this$09 = (SettingsStore) p0;
                Long expiry = (Long) p1;
                // A null expiry is stored as 0L, so unboxing never throws. For example, null
                // becomes 0 and 1700L stays 1700.
                this$09.delegate.setAuthExpiry(expiry != null ? expiry : 0L);
                return;

            case 9:
                // This case has two steps. First it queries products whose l1Id matches any synced
                // l1Id, ignoring case. Then, for each color, it takes the first synced entry whose
                // l1Id equals the product's l1Id exactly and marks the color synced when its code
                // equals that entry's colorCode. For example, with synced {l1Id "A", colorCode
                // "09"} and product "A" having colors "09" and "10", only "09" becomes synced with
                // its unsyncedCount cleared.
                LegacyProductCacheStore this$010 = (LegacyProductCacheStore) p0;
                List syncedCollectionIds = (List) p1;
                QueryBuilder<ProductCache> builder = this$010.productBox.query();
                io.objectbox.Property<ProductCache> l1IdProperty = ProductCacheEntityInfo.l1Id;
                // products whose l1 id is among the synced ids
                ArrayList l1Ids = new ArrayList();
                // Entries with a null l1Id are skipped, so they never reach the query.
                for (ProductIds ids : (Iterable<ProductIds>) syncedCollectionIds) {
                    String l1Id = ids.l1Id;
                    if (l1Id != null) {
                        l1Ids.add(l1Id);
                    }
                }
                builder.in(l1IdProperty, (String[]) l1Ids.toArray(new String[0]),
                        QueryBuilder.StringOrder.CASE_INSENSITIVE);
                List found = builder.build().find();
                Iterable products = found;
                for (Iterator i$ = products.iterator(); i$.hasNext(); ) {
                    ProductCache product = (ProductCache) i$.next();
                    // A product whose colors list is null is skipped entirely.
                    Iterable iterableColors = product.colors;
                    if (iterableColors != null) {
                        for (Iterator i$1 = iterableColors.iterator(); i$1.hasNext(); ) {
                            ProductColorCache color = (ProductColorCache) i$1.next();
                            Iterable iterable = syncedCollectionIds;
                            Iterator i$3 = iterable.iterator();
                            Object next;
                            // This is a linear search that stops at the first match, so a later
                            // synced entry with the same l1Id but a different colorCode is never
                            // consulted.
                            while (true) {
                                if (!i$3.hasNext()) {
                                    next = null;
                                    break;
                                }
                                next = i$3.next();
                                ProductIds found2 = (ProductIds) next;
                                if (Objects.equals(found2.l1Id, product.getL1Id())) {
                                    break;
                                }
                            }
                            ProductIds found3 = (ProductIds) next;
                            // When no entry matches, found3 is null and the code is compared with
                            // null, so only a color whose code is also null would be marked.
                            if (Objects.equals(color.getCode(), found3 != null ? found3.colorCode : null)) {
                                color.setSynced(Boolean.TRUE);
                                color.setUnsyncedCount(null);
                            }
                            // Every visited color is put back into the box, whether or not it
                            // changed.
                            this$010.colorBox.put(color);
                        }
                    }
                }
                return;

            case 10:
                // This case filters products through their linked skus: the in() condition on the
                // link builder keeps products that have at least one sku whose l2Id is synced,
                // ignoring case.
                ObjectBoxProductCacheStore this$011 = (ObjectBoxProductCacheStore) p0;
                List syncedCollectionIds2 = (List) p1;
                QueryBuilder<ProductCache> builder2 = this$011.productBox.query();
                QueryBuilder skuBuilder = builder2.link(ProductCacheEntityInfo.productSkuCacheList);
                io.objectbox.Property<ProductSkuCache> l2IdProperty = ProductSkuCacheEntityInfo.l2Id;
                // products linked to a sku whose l2 id is among the synced ids
                ArrayList l2Ids = new ArrayList();
                for (ProductIds ids : (Iterable<ProductIds>) syncedCollectionIds2) {
                    String l2Id = ids.l2Id;
                    if (l2Id != null) {
                        l2Ids.add(l2Id);
                    }
                }
                skuBuilder.in(l2IdProperty, (String[]) l2Ids.toArray(new String[0]),
                        QueryBuilder.StringOrder.CASE_INSENSITIVE);
                List caches = builder2.build().find();
                Iterable iterableCaches = caches;
                for (Iterator i$5 = iterableCaches.iterator(); i$5.hasNext(); ) {
                    ProductCache cache = (ProductCache) i$5.next();
                    // Every sku of a matched product that has a non-null l2Id is processed, not
                    // only the synced ones. Each such l2Id is queried again across the whole sku
                    // box, ignoring case, and every hit is marked synced with its unsyncedCount
                    // cleared.
                    Iterable iterable2 = cache.skus;
                    if (iterable2 != null) {
                        for (Iterator i$6 = iterable2.iterator(); i$6.hasNext(); ) {
                            ProductSkuCache foundSku = (ProductSkuCache) i$6.next();
                            if (foundSku.getL2Id() != null) {
                                io.objectbox.Box<ProductSkuCache> foundSkuBox = this$011.productSkuBox;
                                QueryBuilder<ProductSkuCache> builder3 = foundSkuBox.query();
                                builder3.equal(ProductSkuCacheEntityInfo.l2Id,
                                        foundSku.getL2Id(), QueryBuilder.StringOrder.CASE_INSENSITIVE);
                                List skuFound = builder3.build().find();
                                Iterable iterableSkuFound = skuFound;
                                for (Iterator i$4 = iterableSkuFound.iterator(); i$4.hasNext(); ) {
                                    ProductSkuCache it = (ProductSkuCache) i$4.next();
                                    it.setSynced(Boolean.TRUE);
                                    it.setUnsyncedCount(null);
                                }
                                // The whole hit list for one l2Id is written back in one put, so a
                                // sku shared by several matched products is rewritten once per
                                // match.
                                foundSkuBox.put((Collection) skuFound);
                            }
                        }
                    }
                }
                return;

            case 11:
                // Here the target is the card id string and the argument is the manager.
                String id = (String) p0;
                PaymentDataManager this$012 = (PaymentDataManager) p1;
                Timber.d("[PaymentDataManager] putDefaultCardId id = ".concat(id));
                PaymentLocalStorage paymentLocalStorage = this$012.local;
                SharedPreferences sharedPreferences = paymentLocalStorage.sharedPreferences;
                // The id is written under the "designated_id" key of the payment storage's
                // SharedPreferences, replacing any earlier value.
                MediaUtils.putStringPref(sharedPreferences, "designated_id", id);
                return;

            case 12:
                App this$013 = (App) p0;
                Ref.ObjectRef memberIdForFCMRegistration = (Ref.ObjectRef) p1;
                // The element is read now, so this uses whatever the ref holds when the action
                // runs.
                this$013.getStartUseCase().migrateKrMember((String) memberIdForFCMRegistration.element);
                return;

            case 13:
                CertonaReporterImpl this$014 = (CertonaReporterImpl) p0;
                CertonaData certonaData = (CertonaData) p1;
                AccountPrefs accountPreferences = this$014.store;
                // A missing login hash is sent as an empty string.
                String loginHash = accountPreferences.getLoginHash();
                if (loginHash == null) {
                    loginHash = "";
                }
                // The normalized linkage sub is used first. If normalize returns null, the guest
                // sub is used as is, with no empty-string default.
                String customerId = StringUtils.normalize(accountPreferences.getLinkageSub());
                if (customerId == null) {
                    customerId = accountPreferences.getGuestSub();
                }
                String appId = this$014.scheduler.getAppId();
                CertonaClient certonaClient = this$014.client;

                CertonaClient.CertonaApi certonaApi = certonaClient.api;

                String certonaId = certonaData.certonaId;
                // Each null Certona field is replaced by "" for the request, while the log line
                // below still uses the raw certonaId.
                String certonaIdParam = certonaId == null ? "" : certonaId;
                String collectorId = certonaData.collectorId;
                String collectorUserId = collectorId == null ? "" : collectorId;
                String collectorKey = certonaData.collectorKey;
                String collectorSessionKey = collectorKey == null ? "" : collectorKey;
                // These arguments are positional, so their order must match sendRequest's
                // parameters: app id, login hash, certona id, customer id, collector id, collector
                // key.
                certonaApi.sendRequest(
                        appId, loginHash, certonaIdParam, customerId,
                        collectorUserId, collectorSessionKey).W(new BooleanParser());

                Timber.d(MediaUtils.concat("sendData : ", certonaId));
                return;

            case 14:
                kotlin.jvm.functions.Function1 deviceHash = (kotlin.jvm.functions.Function1) p0;
                FlutterSingleContainerViewModel this$015 = (FlutterSingleContainerViewModel) p1;
                // Cases 14 and 16 both hand the stored device hash to the callback held in target.
                deviceHash.invoke(this$015.accountPreferences.getDeviceHash());
                return;

            case 15:
                HomeViewModel2 this$016 = (HomeViewModel2) p0;
                RemoteConfigBusinessModel remoteConfigBusinessModel = (RemoteConfigBusinessModel) p1;
                ObservableUserSettings commonPreferencesDataManager = this$016.commonPreferencesDataManager;
                // Three updates happen in order: opt-out is cleared, search history is reset, and
                // overwriteFixConsentInstruction from the remote config is passed to
                // setAppVersion.
                commonPreferencesDataManager.setOptedOut(false);
                commonPreferencesDataManager.resetSearchHistory();
                commonPreferencesDataManager.setAppVersion(remoteConfigBusinessModel.overwriteFixConsentInstruction);
                return;

            case 16:
                kotlin.jvm.functions.Function1 deviceHash2 = (kotlin.jvm.functions.Function1) p0;
                NewOnboardingViewModel this$017 = (NewOnboardingViewModel) p1;
                deviceHash2.invoke(this$017.accountPreferences.getDeviceHash());
                return;

            case 17:
                StartupPresenter this$018 = (StartupPresenter) p0;
                String it2 = (String) p1;
                // The member id is pushed to the presenter's relay unchanged.
                this$018.memberIdRelay.onNext(it2);
                return;

            case 18:
                IxtaVoSettingOption accountMenu = (IxtaVoSettingOption) p0;
                IxtaVoSettingFragment this$019 = (IxtaVoSettingFragment) p1;
                IxtaVoSettingFragment.Companion companion = IxtaVoSettingFragment.Companion;
                int i2 = 0;
                // Only the option equal to target is marked selected. notifyItemChanged is called
                // for every position from 0 upward in enum order, so the adapter's rows must
                // follow the enum's order.
                for (IxtaVoSettingOption it3 : IxtaVoSettingOption.values()) {
                    it3.setSelected(it3 == accountMenu);
                    this$019.getAdapter().notifyItemChanged(i2++);
                }
                return;

            default:
                // Any taskId outside 0 to 18 lands here and does the same selection walk over the
                // video autoplay options.
                VideoAutoPlayOption accountMenu2 = (VideoAutoPlayOption) p0;
                VideoSettingFragment this$020 = (VideoSettingFragment) p1;
                VideoSettingFragment.Companion companion2 = VideoSettingFragment.Companion;
                int i4 = 0;
                for (VideoAutoPlayOption it4 : VideoAutoPlayOption.values()) {
                    it4.setSelected(it4 == accountMenu2);
                    this$020.getAdapter().notifyItemChanged(i4++);
                }
                return;
        }
    }
}
