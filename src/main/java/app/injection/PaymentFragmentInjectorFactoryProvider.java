/*
 * The ForceUpdateComponent supplies both factory arguments, its appComponent and self fields,
 * which get() reads at each call; the provider's one field is set once in the constructor and
 * never reassigned.
 */
package app.injection;

/**
 * Supplies a new PaymentFragment injector factory on each get(), bound to this ForceUpdateComponent.
 */
public final class PaymentFragmentInjectorFactoryProvider implements javax.inject.Provider<Object> {
    public final ForceUpdateComponent forceUpdateComponent;

    public PaymentFragmentInjectorFactoryProvider(ForceUpdateComponent forceUpdateComponent) {
        this.forceUpdateComponent = forceUpdateComponent;
    }

    @Override
    public final Object get() {
        return new PaymentFragmentInjectorFactory(forceUpdateComponent.appComponent, forceUpdateComponent.self);
    }
}
