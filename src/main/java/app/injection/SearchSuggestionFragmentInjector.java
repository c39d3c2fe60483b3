/*
 * Gives a SearchSuggestionFragment its view model factory from the ApplicationComponent. No
 * activity-level component is involved.
 */
package app.injection;

import analytics.AnalyticsTracker2;
import dagger.android.AndroidInjector;
import app.catalogue2.SearchSuggestionFragment;

public final class SearchSuggestionFragmentInjector implements AndroidInjector {
    public final ApplicationComponent appComponent;

    public SearchSuggestionFragmentInjector(ApplicationComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final void inject(Object o) {
        // Throws ClassCastException for other types, before the view model factory is set.
        SearchSuggestionFragment instance = (SearchSuggestionFragment) o;
        instance.viewModelFactory = ApplicationComponent.createViewModelFactory(appComponent);
        // fetched but not kept
        AnalyticsTracker2 analyticsTracker = appComponent.appNavigatorProvider.get();
    }
}
