/*
 * Creates a CardOptionDialogFragmentInjector for each dialog fragment handed to create, giving it
 * the application component kept from construction.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import payment.CardOptionDialogFragment;

public final class CardOptionDialogFragmentInjectorFactory implements AndroidInjector.Factory<CardOptionDialogFragment> {
    public final ApplicationComponent appComponent;

    public CardOptionDialogFragmentInjectorFactory(
            ApplicationComponent appComponent,
            CardListInjectorComponent cardListComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final AndroidInjector<CardOptionDialogFragment> create(CardOptionDialogFragment instance) {
        // A null fragment throws NullPointerException here; a non-null one is only checked,
        // because the injector is built from the component and receives the fragment later through
        // inject.
        Objects.requireNonNull(instance);
        return new CardOptionDialogFragmentInjector(appComponent);
    }
}
