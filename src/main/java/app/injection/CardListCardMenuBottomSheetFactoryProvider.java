/*
 * Returns, on each get(), a raw-typed factory lambda. Each create() call ignores the bottom sheet
 * it receives and builds a new CardMenuBottomSheetInjector from the application component alone.
 */
package app.injection;

import dagger.android.AndroidInjector;

/**
 * Supplies a new CardMenuBottomSheet injector factory on each get(), bound to this CardListInjectorComponent.
 */
public final class CardListCardMenuBottomSheetFactoryProvider implements javax.inject.Provider<Object> {
    public final CardListInjectorComponent cardListInjectorComponent;

    public CardListCardMenuBottomSheetFactoryProvider(CardListInjectorComponent cardListInjectorComponent) {
        this.cardListInjectorComponent = cardListInjectorComponent;
    }

    @Override
    public final Object get() {
        // Only appComponent is passed on; the card list component's self field is not used here.
        return (AndroidInjector.Factory) instance -> new CardMenuBottomSheetInjector(cardListInjectorComponent.appComponent);
    }
}
