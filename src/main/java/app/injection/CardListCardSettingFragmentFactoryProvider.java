/*
 * Hands out, per get(), a factory lambda that ignores the fragment passed to create(). Each
 * create() builds a new CardSettingMembersInjector from the application component alone.
 */
package app.injection;

import dagger.android.AndroidInjector;

/**
 * Supplies a new CardSettingFragment injector factory on each get(), bound to this CardListInjectorComponent.
 */
public final class CardListCardSettingFragmentFactoryProvider implements javax.inject.Provider<Object> {
    public final CardListInjectorComponent cardListInjectorComponent;

    public CardListCardSettingFragmentFactoryProvider(CardListInjectorComponent cardListInjectorComponent) {
        this.cardListInjectorComponent = cardListInjectorComponent;
    }

    @Override
    public final Object get() {
        // Only the application component reaches the injector; the card list component's self
        // field is not passed.
        return (AndroidInjector.Factory<Object>) instance -> new CardSettingMembersInjector(cardListInjectorComponent.appComponent);
    }
}
