/*
 * Copies dependencies into an IxtaVoSettingFragment's public fields; the constructor only stores
 * both components, and every provider is queried again on each inject call.
 */
package app.injection;

import app.settings2.IxtaVoSettingFragment;
import dagger.android.AndroidInjector;

/**
 * Fills the injectable fields of an IxtaVoSettingFragment, drawing the update mapper from the
 * deep-link activity scope and everything else from the application component.
 */
public final class DeepLinkIxtaVoSettingFragmentInjector implements AndroidInjector<IxtaVoSettingFragment> {
    public final ApplicationComponent appComponent;

    public final DeepLinkActivityComponent deepLinkComponent;

    public DeepLinkIxtaVoSettingFragmentInjector(
            ApplicationComponent appComponent,
            DeepLinkActivityComponent deepLinkComponent) {
        this.appComponent = appComponent;
        this.deepLinkComponent = deepLinkComponent;
    }

    /**
     * A null instance throws NullPointerException at the first assignment, but only after
     * flexibleUpdateMapper() has run, because Java evaluates the right side first.
     */
    @Override
    public final void inject(IxtaVoSettingFragment instance) {
        instance.navigator = deepLinkComponent.flexibleUpdateMapper();
        instance.firebaseAnalyticsManager = appComponent.appNavigatorProvider.get();
        // Built by a static helper on ApplicationComponent instead of a provider field.
        instance.viewModelFactory = ApplicationComponent.createViewModelFactory(appComponent);
        // Resolved but not kept.
        appComponent.connectivityManagerProvider.get();
        instance.commonPreferencesDataManager = appComponent.userSettingsProvider.get();
    }
}
