/*
 * Validates an IxtaVoSettingFragment instance and hands both graphs to a
 * DeepLinkIxtaVoSettingFragmentInjector, which does the field writes.
 */
package app.injection;

import static dagger.internal.Preconditions.checkNotNull;

import app.settings2.IxtaVoSettingFragment;
import dagger.android.AndroidInjector;

/**
 * Creates IxtaVoSettingFragment injectors that keep both the application graph and the deep-link
 * activity graph.
 */
public final class IxtaVoSettingFragmentInjectorFactory implements AndroidInjector.Factory {
  public final ApplicationComponent component;

  public final DeepLinkActivityComponent source;

  public IxtaVoSettingFragmentInjectorFactory(
      ApplicationComponent component, DeepLinkActivityComponent source) {
    this.component = component;
    this.source = source;
  }

  @Override
  public AndroidInjector create(Object instance) {
    // Null raises NullPointerException and another type raises ClassCastException, so no injector
    // is built for a bad instance; the instance is not retained.
    checkNotNull((IxtaVoSettingFragment) instance);
    return new DeepLinkIxtaVoSettingFragmentInjector(component, source);
  }
}
