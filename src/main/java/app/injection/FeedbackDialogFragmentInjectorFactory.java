/*
 * Checks that the instance is a non-null FeedbackDialogFragment and returns a
 * FeedbackDialogFragmentInjector built from the application component alone.
 */
package app.injection;

import static dagger.internal.Preconditions.checkNotNull;

import app.webview.FeedbackDialogFragment;
import dagger.android.AndroidInjector;

public final class FeedbackDialogFragmentInjectorFactory implements AndroidInjector.Factory {
  public final ApplicationComponent component;

  public FeedbackDialogFragmentInjectorFactory(
      ApplicationComponent component, HomeActivitySubcomponent module) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object instance) {
    // The instance is only checked, never stored; field injection happens later, when the returned
    // injector is called.
    checkNotNull((FeedbackDialogFragment) instance);
    return new FeedbackDialogFragmentInjector(component);
  }
}
