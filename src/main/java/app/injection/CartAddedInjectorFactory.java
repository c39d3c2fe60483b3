/*
 * create checks that its target is a non-null CartAddedDialog, then returns a new
 * CartAddedInjector that carries the application component and home activity subcomponent given to
 * this factory. Each call makes a fresh injector, and the dialog itself is never stored.
 */
package app.injection;

import cartadded.CartAddedDialog;
import dagger.android.AndroidInjector;
import java.util.Objects;

public final class CartAddedInjectorFactory implements AndroidInjector.Factory {

    public final ApplicationComponent appComponent;

    public final HomeActivitySubcomponent activityModule;

    public CartAddedInjectorFactory(ApplicationComponent appComponent, HomeActivitySubcomponent homeActivitySubcomponent) {
        this.appComponent = appComponent;
        this.activityModule = homeActivitySubcomponent;
    }

    @Override
    public final AndroidInjector create(Object fragment) {
        Objects.requireNonNull((CartAddedDialog) fragment);
        return new CartAddedInjector(this.appComponent, this.activityModule);
    }
}
