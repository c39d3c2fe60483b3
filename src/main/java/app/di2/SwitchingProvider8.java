/*
 * Builds one of four objects, chosen by id, from eight providers fixed at construction; every case
 * reads all eight. Each case casts the values to its constructor's types, so a provider yielding
 * the wrong type fails only at get(), with ClassCastException. No instance is kept, so each get()
 * builds anew.
 */
package app.di2;

import analytics.AnalyticsTracker;
import analytics.AnalyticsTracker2;
import account.settings.SettingsViewModel;
import app.action.AccountPrefs;
import app.action.AppSessionState;
import app.action.ObservableUserSettings;
import app.action.OtherAccountPrefs;
import app.action.UserSettings;
import app.devices.auth.AuthStateSource;
import app.devices.auth.DeviceIdProvider;
import app.devices.auth.DeviceInfoProvider;
import app.devices.auth.DevicesAuthRepository;
import app.devices.auth.DevicesRepository;
import app.devices.auth.RegionStore;
import app.devices.auth.SessionCleaner;
import app.favorite.FavoriteListInteractor;
import app.logout.LogoutPresenter;
import app.mypage.settings.SettingsView;
import app.payment2.ScreenController;
import app.product3.FavoriteDataManager;
import app.response.AppInfo;
import app.settings.FeatureFlagsConfiguration;
import app.settings.NetworkMonitor;
import app.settings.UiState;
import dagger.internal.Factory;
import io.reactivex.Scheduler;
import javax.inject.Provider;
import payment3.PaymentDataManager;
import remoteconfig.RemoteConfigSource;

/**
 * Provides one of several bindings from eight providers, selected by id: the session manager, the
 * settings and logout presenters and the favorite list interactor. Each case casts the values to
 * its constructor's types; an id with no case fails with AssertionError.
 */
public final class SwitchingProvider8 implements Factory {
    /**
     * Positional inputs whose required types depend on id; for id 0, eighth must yield a String.
     */
    public final Provider first;
    public final Provider second;
    public final Provider third;
    public final Provider fourth;
    public final Provider fifth;
    public final Provider sixth;
    public final Provider seventh;
    public final Provider eighth;
    public final int id;

    public SwitchingProvider8(Provider first, Provider second, Provider third, Provider fourth, Provider fifth,
            Provider sixth, Provider seventh, Provider eighth, int id) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.id = id;
    }

    @Override
    public final Object get() {
        switch (id) {
            // Provider calls follow the argument order: first, third, second, fifth, fourth,
            // sixth, seventh, eighth. Eighth's value goes in as the repository's last argument and
            // only needs to be a String.
            case 0:
                // The component hands the account prefs second, the old app's prefs third, the device
                // name source fourth and the device identifier fifth.
                return new DevicesAuthRepository((DevicesRepository) first.get(), (OtherAccountPrefs) third.get(),
                        (AccountPrefs) second.get(), (DeviceIdProvider) fifth.get(), (DeviceInfoProvider) fourth.get(),
                        (UserSettings) sixth.get(), (AppInfo) seventh.get(), (String) eighth.get());
            // Here the two Schedulers come last, seventh then eighth, after the session state.
            case 1:
                return new SettingsViewModel((SettingsView) first.get(), (UiState) second.get(),
                        (AnalyticsTracker2) third.get(), (ScreenController) fourth.get(), (PaymentDataManager) fifth.get(),
                        (AppSessionState) sixth.get(), (Scheduler) seventh.get(), (Scheduler) eighth.get());
            // Unlike case 1, the Scheduler pair leads, followed by the network monitor. The
            // session and auth sources close the list.
            case 2:
                return new LogoutPresenter((Scheduler) first.get(), (Scheduler) second.get(), (NetworkMonitor) third.get(),
                        (RegionStore) fourth.get(), (SessionCleaner) fifth.get(), (PaymentDataManager) sixth.get(),
                        (AppSessionState) seventh.get(), (AuthStateSource) eighth.get());
            // The Scheduler pair and network monitor lead here too. Eighth must yield
            // AnalyticsTracker, a different type from the AnalyticsTracker2 that case 1 takes
            // third.
            case 3:
                return new FavoriteListInteractor((Scheduler) first.get(), (Scheduler) second.get(),
                        (NetworkMonitor) third.get(), (FavoriteDataManager) fourth.get(), (RemoteConfigSource) fifth.get(),
                        (ObservableUserSettings) sixth.get(), (FeatureFlagsConfiguration) seventh.get(),
                        (AnalyticsTracker) eighth.get());
            default:
                // The id becomes the error's message.
                throw new AssertionError(id);
        }
    }
}
