package app.di2;

import analytics.AnalyticsTracker;
import analytics.AnalyticsTracker2;
import app.action.AccountPrefs;
import app.action.AppSessionState;
import app.action.ObservableUserSettings;
import app.caldavel.CaldaVelInteractor;
import app.checkout.FcmRepository;
import app.model.size.NewOnboardingUseCase;
import app.model.size.NewOnboardingViewModel;
import app.product2.ProductDataSource;
import app.product3.FavoriteDataManager;
import app.remoteconfig.AppStartView;
import app.settings.NetworkMonitor;
import basket.BasketDataManager;
import dagger.internal.Factory;
import home.HomeViewActions;
import io.reactivex.Scheduler;
import javax.inject.Provider;

/**
 * Provides one of several bindings from nine providers, selected by id: the basket interactor and
 * the member menu's use case and the membership (onboarding) view model. Each case casts the values to its constructor's types;
 * an id with no case fails with AssertionError.
 */
public final class SwitchingProvider9 implements Factory {
    public final Provider first;
    public final Provider second;
    public final Provider third;
    public final Provider fourth;
    public final Provider fifth;
    public final Provider sixth;
    public final Provider seventh;
    public final Provider eighth;
    public final Provider ninth;
    public final int id;

    public SwitchingProvider9(Provider first, Provider second, Provider third, Provider fourth, Provider fifth,
            Provider sixth, Provider seventh, Provider eighth, Provider ninth, int id) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.ninth = ninth;
        this.id = id;
    }

    @Override
    public final Object get() {
        switch (id) {
            case 0:
                return new CaldaVelInteractor((Scheduler) first.get(), (Scheduler) second.get(), (NetworkMonitor) third.get(),
                        (BasketDataManager) fourth.get(), (AppSessionState) fifth.get(), (ObservableUserSettings) sixth.get(),
                        (AnalyticsTracker) seventh.get(), (ProductDataSource) eighth.get(), (FavoriteDataManager) ninth.get());
            case 2:
                // The member menu's use case (couponUseCaseFactory): it runs on the two schedulers
                // and watches the network; the other six providers are not read.
                return new app.home2.MenuViewModelImpl((Scheduler) first.get(), (Scheduler) second.get(), (NetworkMonitor) third.get());
            case 3:
                return new NewOnboardingViewModel((AccountPrefs) first.get(), (NewOnboardingUseCase) second.get(),
                        (AnalyticsTracker2) third.get(), (AnalyticsTracker) fourth.get(), (HomeViewActions) fifth.get(),
                        (AppStartView) sixth.get(), (ObservableUserSettings) seventh.get(), (FcmRepository) eighth.get(),
                        (Scheduler) ninth.get());
            default:
                throw new AssertionError(id);
        }
    }
}
