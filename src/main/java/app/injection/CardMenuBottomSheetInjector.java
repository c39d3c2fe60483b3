/*
 * Injects a CardMenuBottomSheet by setting its viewModelFactory field to the result of
 * ApplicationComponent.createViewModelFactory, called again on each inject with the stored
 * application component.
 */
package app.injection;

import dagger.android.AndroidInjector;
import payment.CardMenuBottomSheet;

public final class CardMenuBottomSheetInjector implements AndroidInjector<CardMenuBottomSheet> {
    public final ApplicationComponent appComponent;

    public CardMenuBottomSheetInjector(
            ApplicationComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final void inject(CardMenuBottomSheet instance) {
        instance.viewModelFactory = ApplicationComponent.createViewModelFactory(appComponent);
    }
}
