/*
 * Injects a SortFragment opened in the home flow, setting only its viewModelFactory via
 * ApplicationComponent.createViewModelFactory each time inject runs.
 */
package app.injection;

import dagger.android.AndroidInjector;
import io.SortFragment;

public final class HomeSortFragmentInjector implements AndroidInjector<SortFragment> {
    public final ApplicationComponent appComponent;

    public HomeSortFragmentInjector(
            ApplicationComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final void inject(SortFragment instance) {
        instance.viewModelFactory = ApplicationComponent.createViewModelFactory(appComponent);
    }
}
