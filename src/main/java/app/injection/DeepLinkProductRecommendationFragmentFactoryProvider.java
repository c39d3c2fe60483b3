/*
 * Builds ProductRecommendationFragment injection inline: get() returns a factory lambda whose
 * injector lambda fills three fields from the deep-link and application components.
 */
package app.injection;

import catalogue.header.HeaderNavigationFragment;
import dagger.android.AndroidInjector;
import ranking.ProductRecommendationFragment;

/**
 * Supplies a new ProductRecommendationFragment injector factory on each get(), bound to this DeepLinkActivityComponent; the navigator comes from
 * this activity component, as HomeProductRecommendationFragmentInjector takes it from the home one.
 */
public final class DeepLinkProductRecommendationFragmentFactoryProvider implements javax.inject.Provider<Object> {
    public final DeepLinkActivityComponent deepLinkActivityComponent;

    public DeepLinkProductRecommendationFragmentFactoryProvider(DeepLinkActivityComponent deepLinkActivityComponent) {
        this.deepLinkActivityComponent = deepLinkActivityComponent;
    }

    @Override
    public final Object get() {
        // The outer lambda ignores its argument, so the injector can be created for any object;
        // only inject checks the type.
        return (AndroidInjector.Factory<Object>) instance -> (AndroidInjector<Object>) screen -> {
            // Throws ClassCastException when the injected object is not a
            // ProductRecommendationFragment; the assigned fields are then reached through the
            // HeaderNavigationFragment type.
            HeaderNavigationFragment fragment = (ProductRecommendationFragment) screen;
            ApplicationComponent appComponent = deepLinkActivityComponent.appComponent;
            fragment.navigator = deepLinkActivityComponent.flexibleUpdateMapper();
            fragment.firebaseAnalyticsManager = appComponent.appNavigatorProvider.get();
            fragment.viewModelFactory = ApplicationComponent.createViewModelFactory(appComponent);
        };
    }
}
