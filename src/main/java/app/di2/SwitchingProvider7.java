package app.di2;

import android.content.SharedPreferences;

import app.action.AppSessionState;
import app.action.AppSessionStateImpl;
import app.action2.CmsFileStore;
import app.action2.CmsRepository;
import app.action2.HomeRepositoryImpl;
import app.action.ObservableUserSettings;
import app.devices.auth.AuthStateSource;
import app.devices.auth.DeviceTokenProvider;
import app.devices.auth.RegionStore;
import app.message.local.MessageDeviceGateway;
import app.message.local.MessageRepositoryImpl;
import app.message.local.StringListCache;
import app.message.local.StringListStore;
import app.productsearch.viewmodel.ProductSearchApi;
import app.response.Converter;
import app.search.SearchUseCaseImpl;
import app.settings.NetworkMonitor;
import app.startup.StartupUseCaseImpl;
import dagger.internal.Factory;
import deleteaccount.DeleteAccountAction;
import io.reactivex.Scheduler;
import javax.inject.Provider;
import remoteconfig.RemoteConfigSource;
import uri.UriFetchService;
import app.catalogue.SettingsStore;
import app.catalogue.StringResolver;
import cart.CartBadgeUseCase;
import cart.CartBadgeUseCaseImpl;
import com.dorritor.ja.catalogue.screen.common.FlutterCommonViewModel;
import flutter.FlutterCommonUseCase;
import hu.akarnokd.rxjava3.bridge.RxJavaBridge;
import membership.MembershipUseCase;
import pdp.PdpUseCase;
import app.storeselection.StoreSelectionView;
import app.ixtavo.IxtaVoUseCase;
import app.settings.UiState;
import home.GlobalNavViewModel;
import home.HomeViewActions;

/**
 * Provides one of several bindings from seven providers, selected by id: the CMS home repository,
 * the message repository, the startup use case, the search use case and the home screen's global navigation view model, the cart badge's use case and the Flutter container's member view model. Each case casts the values to its constructor's
 * types; an id with no case fails with AssertionError.
 */
public final class SwitchingProvider7 implements Factory {
    public final Provider first;
    public final Provider second;
    public final Provider third;
    public final Provider fourth;
    public final Provider fifth;
    public final Provider sixth;
    public final Provider seventh;
    public final int id;

    public SwitchingProvider7(Provider first, Provider second, Provider third, Provider fourth, Provider fifth,
            Provider sixth, Provider seventh, int id) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.id = id;
    }

    @Override
    public final Object get() {
        switch (id) {
            case 1:
                // Wired as file store, CMS source, category mapper, list mapper, ticker mapper, banner
                // mapper and preferences; the canary CMS paths stay off outside test builds.
                return new HomeRepositoryImpl((CmsFileStore) first.get(), (CmsRepository) second.get(),
                        (Converter) fourth.get(), (Converter) third.get(), (Converter) fifth.get(),
                        (Converter) sixth.get(), (SharedPreferences) seventh.get(), false);
            case 2:
                // Wired as remote gateway, read-state stores, settings, mapper, session, token source;
                // the repository takes them in its own order.
                return new MessageRepositoryImpl((Converter) fifth.get(), (DeviceTokenProvider) seventh.get(),
                        (AuthStateSource) sixth.get(), (StringListStore) second.get(), (MessageDeviceGateway) first.get(),
                        (StringListCache) third.get(), (ObservableUserSettings) fourth.get());
            case 3:
                return new StartupUseCaseImpl((Scheduler) first.get(), (Scheduler) second.get(), (NetworkMonitor) third.get(),
                        (DeleteAccountAction) fourth.get(), (AppSessionState) fifth.get(), (RegionStore) sixth.get(),
                        (AuthStateSource) seventh.get());
            case 4:
                return new SearchUseCaseImpl((Scheduler) first.get(), (Scheduler) second.get(), (NetworkMonitor) third.get(),
                        (ObservableUserSettings) fourth.get(), (RemoteConfigSource) fifth.get(), (ProductSearchApi) sixth.get(),
                        (UriFetchService) seventh.get());
            case 5:
                // The home activity's view model: string resources, the home and settings use cases, the IQ use
                // case and the feature flags; the endpoint and the analytics tracker it is also handed are not
                // among its constructor's parameters, so they are set on it (its IQ toggle reads both).
                GlobalNavViewModel globalNav = new GlobalNavViewModel((StringResolver) first.get(), (HomeViewActions) second.get(),
                        (SettingsStore) third.get(), (IxtaVoUseCase) fourth.get(), (UiState) fifth.get());
                globalNav.endpoint = (api.config.Endpoint) sixth.get();
                globalNav.firebaseAnalyticsManager = (analytics.AnalyticsTracker2) seventh.get();
                return globalNav;
            case 6:
                // The cart badge's use case (syleNexStatusUseCaseFactory), over the session state it is handed fifth.
                return new CartBadgeUseCaseImpl((AppSessionStateImpl) fifth.get());
            case 7:
                // The Flutter container's member view model, with its observe-on and subscribe-on schedulers as RxJava 3's.
                return new FlutterCommonViewModel((FlutterCommonUseCase) first.get(), (MembershipUseCase) second.get(),
                        (CartBadgeUseCase) third.get(), (StoreSelectionView) fourth.get(), (PdpUseCase) fifth.get(),
                        RxJavaBridge.toV3Scheduler((Scheduler) sixth.get()), RxJavaBridge.toV3Scheduler((Scheduler) seventh.get()));
            default:
                throw new AssertionError(id);
        }
    }
}
