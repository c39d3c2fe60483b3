/*
 * Fills a ResultsFragment. Its view model comes from the product search activity's component; the
 * factory, settings and account repository come from the app component.
 */
package app.injection;

import results.ResultsFragment;

public final class ResultsInjector implements dagger.android.AndroidInjector {
    public final ApplicationComponent appComponent;
    public final ProductSearchActivityComponent productSearchActivityComponent;

    public ResultsInjector(ApplicationComponent appComponent, ProductSearchActivityComponent productSearchActivityComponent) {
        this.appComponent = appComponent;
        this.productSearchActivityComponent = productSearchActivityComponent;
    }

    @Override
    public void inject(Object instance) {
        final ResultsFragment fragment = (ResultsFragment) instance;
        // Goes through createViewModel, the same method that sets the product search activity's
        // own view model.
        fragment.viewModel = productSearchActivityComponent.createViewModel();
        final ApplicationComponent component = this.appComponent;
        fragment.viewModelFactory = ApplicationComponent.createViewModelFactory(component);
        // settings and accountRepository read their providers afresh on each injection.
        fragment.settings = component.settingsProvider.get();
        fragment.accountRepository = component.accountRepositoryProvider.get();
    }
}
