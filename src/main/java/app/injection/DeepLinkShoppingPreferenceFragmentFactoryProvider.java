/*
 * Builds ShoppingPreferenceFragment injection inline: get() returns a factory lambda that ignores
 * its argument, and the injector it makes casts the target and fills three fields.
 */
package app.injection;

import dagger.android.AndroidInjector;
import app.settings2.ShoppingPreferenceFragment;

/**
 * Supplies a new ShoppingPreferenceFragment injector factory on each get(), bound to this DeepLinkActivityComponent; the navigator comes from
 * this activity component, as ShoppingPreferenceInjector takes it from the home one.
 */
public final class DeepLinkShoppingPreferenceFragmentFactoryProvider implements javax.inject.Provider<Object> {
    public final DeepLinkActivityComponent deepLinkActivityComponent;

    public DeepLinkShoppingPreferenceFragmentFactoryProvider(DeepLinkActivityComponent deepLinkActivityComponent) {
        this.deepLinkActivityComponent = deepLinkActivityComponent;
    }

    @Override
    public final Object get() {
        return (AndroidInjector.Factory<Object>) instance -> (AndroidInjector<Object>) screen -> {
            // A target that is not a ShoppingPreferenceFragment throws ClassCastException before
            // any field is set.
            ShoppingPreferenceFragment fragment = (ShoppingPreferenceFragment) screen;
            ApplicationComponent appComponent = deepLinkActivityComponent.appComponent;
            // navigator is taken from the deep-link scope, while the next two come from the
            // application component read just above.
            fragment.navigator = deepLinkActivityComponent.flexibleUpdateMapper();
            fragment.firebaseAnalyticsManager = appComponent.appNavigatorProvider.get();
            fragment.viewModelFactory = ApplicationComponent.createViewModelFactory(appComponent);
        };
    }
}
