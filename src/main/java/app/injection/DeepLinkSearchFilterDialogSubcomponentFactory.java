/*
 * Produces the member injector for a SearchFilterDialog shown from a deep-link activity, combining
 * the application component with that activity's DeepLinkActivityComponent.
 */
package app.injection;

import dagger.android.AndroidInjector;
import search.filter.SearchFilterDialog;

public final class DeepLinkSearchFilterDialogSubcomponentFactory implements AndroidInjector.Factory {
  public final ApplicationComponent appComponent;

  public final DeepLinkActivityComponent deepLinkComponent;

  public DeepLinkSearchFilterDialogSubcomponentFactory(ApplicationComponent appComponent, DeepLinkActivityComponent deepLinkComponent) {
    this.appComponent = appComponent;
    this.deepLinkComponent = deepLinkComponent;
  }

  @Override
  public final AndroidInjector create(Object instance) {
    // Fails on a null instance.
    ((SearchFilterDialog) instance).getClass();
    // Any other type fails the cast with ClassCastException. The dialog is not stored, and each
    // call returns a new injector.
    return new SearchFilterDialogMembersInjector(appComponent, deepLinkComponent);
  }
}
