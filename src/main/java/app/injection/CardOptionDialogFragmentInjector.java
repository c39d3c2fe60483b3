/*
 * Injects a CardOptionDialogFragment by assigning its viewModelFactory from
 * ApplicationComponent.createViewModelFactory, called with the held application component each
 * time inject runs; no other field of the fragment is touched.
 */
package app.injection;

import dagger.android.AndroidInjector;
import payment.CardOptionDialogFragment;

public final class CardOptionDialogFragmentInjector implements AndroidInjector<CardOptionDialogFragment> {
    public final ApplicationComponent appComponent;

    public CardOptionDialogFragmentInjector(
            ApplicationComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final void inject(CardOptionDialogFragment instance) {
        instance.viewModelFactory = ApplicationComponent.createViewModelFactory(appComponent);
    }
}
