/*
 * create checks that its target is a non-null WithdrawalFragment, then returns a new
 * WithdrawalInjector holding this factory's application component and deep link activity
 * component.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import app.withdrawal.WithdrawalFragment;

public final class WithdrawalInjectorFactory implements AndroidInjector.Factory {

    public final ApplicationComponent appComponent;

    public final DeepLinkActivityComponent module;

    public WithdrawalInjectorFactory(ApplicationComponent appComponent, DeepLinkActivityComponent deepLinkActivityComponent) {
        this.appComponent = appComponent;
        this.module = deepLinkActivityComponent;
    }

    @Override
    public final AndroidInjector create(Object fragment) {
        Objects.requireNonNull((WithdrawalFragment) fragment);
        return new WithdrawalInjector(this.appComponent, this.module);
    }
}
