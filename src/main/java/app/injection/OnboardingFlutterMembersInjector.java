/*
 * inject() fills eight members of an OnboardingFlutterActivity from one ApplicationComponent: some
 * come from the component's static create helpers, which build a value from the component, and the
 * rest from its providers' get() results. The activity passed to inject() receives the fields,
 * while the activity stored at construction is the one the Navigator is built around; these are
 * the same object when the injector is used on the instance it was created for.
 */
package app.injection;

import app.navigation.Navigator;
import com.dorritor.ja.catalogue.view.mobile.onboarding.OnboardingFlutterActivity;
import dagger.android.AndroidInjector;

/**
 * Injects OnboardingFlutterActivity the way CountrySwitcherMembersInjector injects the other
 * Flutter activity: the navigator uses the activity given at construction.
 */
public final class OnboardingFlutterMembersInjector implements AndroidInjector {
    public final OnboardingFlutterActivity activity;
    public final ApplicationComponent appComponent;

    public OnboardingFlutterMembersInjector(ApplicationComponent appComponent, OnboardingFlutterActivity activity) {
        this.appComponent = appComponent;
        this.activity = activity;
    }

    @Override
    public final void inject(Object instance) {
        OnboardingFlutterActivity activity = (OnboardingFlutterActivity) instance;
        ApplicationComponent appComponent = this.appComponent;
        // Navigator takes seven arguments, five of them read from providers at this moment, so
        // each injection builds a new Navigator with the current provider values.
        activity.navigator = new Navigator(this.activity, ApplicationComponent.createApiUrlBuilder(appComponent), appComponent.preferencesStoreProvider.get(), appComponent.regionConfigProvider.get(), appComponent.analyticsProvider.get(), appComponent.paymentRepositoryProvider.get(), appComponent.recentlyViewedLocalProvider.get());
        activity.storeDetailUseCase = ApplicationComponent.createStoreUseCase(appComponent);
        activity.firebaseAnalyticsManager = appComponent.appNavigatorProvider.get();
        activity.configData = ApplicationComponent.createRequestHeaders(appComponent);
        activity.viewModelFactory = ApplicationComponent.createViewModelFactory(appComponent);
        activity.androidInjector = appComponent.dispatchingAndroidInjector();
        activity.appsFlyerManager = appComponent.appLauncherProvider.get();
        // analyticsProvider is read a second time here, after the call made for the navigator;
        // whether both calls return one object depends on that provider.
        activity.featureFlagsConfiguration = appComponent.analyticsProvider.get();
    }
}
