/*
 * Each create() call turns a non-null AccountSettingFragment into a new
 * DeepLinkAccountSettingFragmentInjector over the two components this factory was built with. The
 * fragment itself is not passed on, so the caller still has to give it to the returned injector's
 * inject().
 */
package app.injection;

import app.account.setting.AccountSettingFragment;
import dagger.android.AndroidInjector;
import java.util.Objects;

/**
 * Builds an AccountSettingFragmentInjector bound to the application and deep-link components.
 */
public final class DeepLinkAccountSettingFragmentInjectorFactory implements AndroidInjector.Factory<AccountSettingFragment> {
    public final ApplicationComponent appComponent;

    public final DeepLinkActivityComponent deepLinkComponent;

    public DeepLinkAccountSettingFragmentInjectorFactory(
            ApplicationComponent appComponent,
            DeepLinkActivityComponent deepLinkComponent) {
        this.appComponent = appComponent;
        this.deepLinkComponent = deepLinkComponent;
    }

    @Override
    public final AndroidInjector<AccountSettingFragment> create(AccountSettingFragment instance) {
        // Rejects a null fragment before building the injector, although the returned injector
        // does not hold the instance.
        Objects.requireNonNull(instance);
        // Every call returns a distinct injector, but all of them share the same two component
        // references, so any state inside those components is shared by every fragment they fill.
        return new DeepLinkAccountSettingFragmentInjector(appComponent, deepLinkComponent);
    }
}
