/*
 * Fills an AccountSettingFragment's view-model factory and network-state observer from the
 * application component, which is held for the injector's lifetime and read on each inject call.
 */
package app.injection;

import app.account.setting.AccountSettingFragment;
import dagger.android.AndroidInjector;

public final class AccountSettingFragmentMembersInjector implements AndroidInjector {
  public final ApplicationComponent component;

  public AccountSettingFragmentMembersInjector(ApplicationComponent component) {
    this.component = component;
  }

  @Override
  public void inject(Object instance) {
    // A null instance passes the cast and then fails with NullPointerException at the first field
    // write.
    AccountSettingFragment target = (AccountSettingFragment) instance;
    target.viewModelFactory = ApplicationComponent.createViewModelFactory(component);
    target.networkStateObserver = component.resourcesProvider.get();
  }
}
