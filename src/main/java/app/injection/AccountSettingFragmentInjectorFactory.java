/*
 * Builds the per-fragment AccountSettingFragmentInjector after checking that the given object is
 * an AccountSettingFragment, and passes on both components it holds.
 */
package app.injection;

import app.account.setting.AccountSettingFragment;
import dagger.android.AndroidInjector;

public final class AccountSettingFragmentInjectorFactory implements AndroidInjector.Factory {
    public final ApplicationComponent appComponent;
    public final HomeActivitySubcomponent dataModule;

    public AccountSettingFragmentInjectorFactory(ApplicationComponent appComponent, HomeActivitySubcomponent dataModule) {
        this.appComponent = appComponent;
        this.dataModule = dataModule;
    }

    @Override
    public final AndroidInjector create(Object wildcardInner) {
        // fails on null or a wrong type
        ((AccountSettingFragment) wildcardInner).getClass();
        // A new injector is made on each call. The checked instance is not kept; the injector
        // receives it later through inject.
        return new AccountSettingFragmentInjector(appComponent, dataModule);
    }
}
