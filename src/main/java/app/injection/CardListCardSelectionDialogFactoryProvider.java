/*
 * Produces a new factory on each get() whose injectors change nothing. The result is handed out as
 * an Object, so callers must cast it to AndroidInjector.Factory.
 */
package app.injection;

import dagger.android.AndroidInjector;

/**
 * Supplies a new CardSelectionDialog injector factory on each get(), bound to this
 * CardListInjectorComponent; the dialog takes no injected members.
 */
public final class CardListCardSelectionDialogFactoryProvider implements javax.inject.Provider<Object> {
    public final CardListInjectorComponent cardListInjectorComponent;

    public CardListCardSelectionDialogFactoryProvider(CardListInjectorComponent cardListInjectorComponent) {
        this.cardListInjectorComponent = cardListInjectorComponent;
    }

    @Override
    public final Object get() {
        // create() ignores the dialog it is given, and inject() accepts any argument, including
        // null, and returns at once.
        return (AndroidInjector.Factory<Object>) instance -> (AndroidInjector<Object>) dialog -> { };
    }
}
