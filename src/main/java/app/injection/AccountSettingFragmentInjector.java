/*
 * Fills the injectable fields of an AccountSettingFragment. The navigator comes from the
 * HomeActivitySubcomponent that AccountSettingFragmentInjectorFactory passed in, and the other
 * fields come from the ApplicationComponent.
 */
package app.injection;

import app.account.setting.AccountSettingFragment;
import dagger.android.AndroidInjector;
import app.settings.DebouncedFlag;
import app.settings.UiState;

public final class AccountSettingFragmentInjector implements AndroidInjector {
    public final ApplicationComponent appComponent;
    public final HomeActivitySubcomponent dataModule;

    public AccountSettingFragmentInjector(ApplicationComponent appComponent, HomeActivitySubcomponent dataModule) {
        this.appComponent = appComponent;
        this.dataModule = dataModule;
    }

    @Override
    public final void inject(Object o) {
        // A non-AccountSettingFragment argument throws ClassCastException here. Null passes the
        // cast but fails at the first field assignment.
        AccountSettingFragment instance = (AccountSettingFragment) o;
        instance.navigator = dataModule.createNavigator();
        instance.firebaseAnalyticsManager = appComponent.appNavigatorProvider.get();
        instance.viewModelFactory = ApplicationComponent.createViewModelFactory(appComponent);
        // fetched but not kept
        app.settings.FeatureFlagsConfiguration uiState = appComponent.analyticsProvider.get();
        instance.networkStateObserver = appComponent.resourcesProvider.get();
        // A new DebouncedFlag is made on each injection, so each fragment instance gets its own
        // flag.
        instance.doubleClickPreventer = new DebouncedFlag();
    }
}
