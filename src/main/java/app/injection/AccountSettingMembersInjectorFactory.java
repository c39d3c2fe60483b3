/*
 * Turns an AccountSettingFragment into a members injector built over the application component.
 */
package app.injection;

import static dagger.internal.Preconditions.checkNotNull;

import app.account.setting.AccountSettingFragment;
import dagger.android.AndroidInjector;

/**
 * Builds AccountSettingFragment injectors; the resulting injector uses only the application graph.
 */
public final class AccountSettingMembersInjectorFactory implements AndroidInjector.Factory {
  public final ApplicationComponent component;

  public AccountSettingMembersInjectorFactory(
      ApplicationComponent component, DeepLinkActivityComponent source) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object instance) {
    // Rejects null or a non-AccountSettingFragment instance before building the injector.
    checkNotNull((AccountSettingFragment) instance);
    // Each create builds a new injector. The instance is only checked, never passed on, so one
    // factory serves any number of fragments.
    return new AccountSettingFragmentMembersInjector(component);
  }
}
