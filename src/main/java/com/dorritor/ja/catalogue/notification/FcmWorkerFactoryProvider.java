/*
 * Dagger factory that builds a new FcmWorker.WorkerFactory on every get() from four injected
 * providers.
 */
package com.dorritor.ja.catalogue.notification;

import analytics.AnalyticsTracker;
import app.action.AccountPrefs;
import app.action.UserSettings;
import app.checkout.FcmRepository;
import app.checkout.FcmWorkerProvider;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds FcmWorker.WorkerFactory for ApplicationComponent.notificationHandlerFactory: the
 * repository is handed on lazily, the other three values are read on each get().
 */
public final class FcmWorkerFactoryProvider implements Factory<FcmWorkerProvider> {
    public final Provider<FcmRepository> notificationUseCase;
    public final Provider<AnalyticsTracker> appsFlyerManager;
    public final Provider<AccountPrefs> accountPreferences;
    public final Provider<UserSettings> commonPreferences;

    /**
     * Takes raw Providers and only stores them, so nothing is fetched until get() runs.
     */
    public FcmWorkerFactoryProvider(Provider notificationUseCase, Provider appsFlyerManager, Provider accountPreferences,
            Provider commonPreferences) {
        this.notificationUseCase = notificationUseCase;
        this.appsFlyerManager = appsFlyerManager;
        this.accountPreferences = accountPreferences;
        this.commonPreferences = commonPreferences;
    }

    @Override
    public FcmWorkerProvider get() {
        // DoubleCheck.lazy wraps the repository provider in a Dagger Lazy that calls it on first
        // use and then keeps that instance. The tracker and both preference objects are fetched
        // right here, so any cost or failure in providing them happens at this call.
        return new FcmWorker.WorkerFactory(DoubleCheck.lazy(notificationUseCase), appsFlyerManager.get(),
                accountPreferences.get(), commonPreferences.get());
    }
}
