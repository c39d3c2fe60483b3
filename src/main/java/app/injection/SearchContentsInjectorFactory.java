/*
 * Maps a SearchContentsFragment to a new DeepLinkSearchContentsFragmentInjector carrying the
 * application component and deep-link subcomponent this factory was built with.
 */
package app.injection;

import app.catalogue2.SearchContentsFragment;
import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

public final class SearchContentsInjectorFactory implements AndroidInjector.Factory<SearchContentsFragment> {
  public final ApplicationComponent component;

  public final DeepLinkActivityComponent module;

  public SearchContentsInjectorFactory(ApplicationComponent component, DeepLinkActivityComponent module) {
    this.component = component;
    this.module = module;
  }

  @Override
  public AndroidInjector<SearchContentsFragment> create(SearchContentsFragment instance) {
    // A null fragment throws a NullPointerException here. Otherwise a new injector is returned,
    // and the fragment reaches it only through the later inject() call.
    Preconditions.checkNotNull(instance);
    return new DeepLinkSearchContentsFragmentInjector(component, module);
  }
}
