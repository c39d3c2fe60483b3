/*
 * Returns a new CardListComponentFactory on each get call, built from the home subcomponent's
 * appComponent and selfComponent fields as they are at call time.
 */
package app.injection;

import javax.inject.Provider;

public final class CardListComponentFactoryProvider implements Provider<Object> {
    public final HomeActivitySubcomponent homeComponent;

    public CardListComponentFactoryProvider(
            HomeActivitySubcomponent homeComponent) {
        this.homeComponent = homeComponent;
    }

    @Override
    public final Object get() {
        return new CardListComponentFactory(homeComponent.appComponent, homeComponent.selfComponent);
    }
}
