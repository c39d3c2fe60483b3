/*
 * Fills a SearchFilterDialog. The session store comes from the ProfileModule's provide method, and
 * the other five fields come from the ApplicationComponent.
 */
package app.injection;

import dagger.android.AndroidInjector;
import search.filter.SearchFilterDialog;

public final class SearchFilterDialogInjector implements AndroidInjector {
    public final ApplicationComponent appComponent;
    public final ProfileModule cacheModule;

    public SearchFilterDialogInjector(ApplicationComponent appComponent, ProfileModule cacheModule) {
        this.appComponent = appComponent;
        this.cacheModule = cacheModule;
    }

    @Override
    public final void inject(Object o) {
        // A wrong type throws ClassCastException. Null passes the cast and fails at the
        // sessionStore write.
        SearchFilterDialog instance = (SearchFilterDialog) o;
        // provide() runs on every injection, and each dialog receives its result.
        instance.sessionStore = cacheModule.provide();
        instance.viewModelFactory = ApplicationComponent.createViewModelFactory(appComponent);
        instance.network = appComponent.resourcesProvider.get();
        instance.accountRepository = appComponent.accountRepositoryProvider.get();
        instance.firebaseAnalyticsManager = appComponent.appNavigatorProvider.get();
        instance.featureFlagsConfiguration = appComponent.analyticsProvider.get();
    }
}
