/*
 * create checks that its argument is a non-null SearchSuggestionFragment. It then returns a new
 * SearchSuggestionFragmentInjector built from the application component alone, without a reference
 * to the fragment.
 */
package app.injection;

import app.catalogue2.SearchSuggestionFragment;
import dagger.android.AndroidInjector;
import java.util.Objects;

public final class SearchSuggestionInjectorFactory implements AndroidInjector.Factory {
    public final ApplicationComponent appComponent;

    public SearchSuggestionInjectorFactory(ApplicationComponent appComponent, HomeActivitySubcomponent homeActivitySubcomponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final AndroidInjector create(Object searchSuggestionFragment) {
        Objects.requireNonNull((SearchSuggestionFragment) searchSuggestionFragment);
        return new SearchSuggestionFragmentInjector(this.appComponent);
    }
}
