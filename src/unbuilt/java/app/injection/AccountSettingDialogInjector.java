/*
 * Gives an AccountSettingDialog its view model factory and its account repository, both taken from
 * the ApplicationComponent.
 */
package app.injection;

import account.AccountSettingDialog;
import dagger.android.AndroidInjector;

public final class AccountSettingDialogInjector implements AndroidInjector {
    public final ApplicationComponent appComponent;

    public AccountSettingDialogInjector(ApplicationComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final void inject(Object o) {
        // Any other type throws ClassCastException. Null fails at the first field write.
        AccountSettingDialog instance = (AccountSettingDialog) o;
        instance.viewModelFactory = ApplicationComponent.createViewModelFactory(appComponent);
        instance.accountRepository = appComponent.accountRepositoryProvider.get();
    }
}
