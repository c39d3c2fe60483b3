/*
 * Supplies the Context held by an OtConsentManager through an injection provider, checking that it
 * is not null on each get.
 */
package app.consent2;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContextProvider implements Provider {
    public final OtConsentManager component;

    @Override
    public final Object get() {
        Context context = this.component.context;
        Preconditions.checkNotNull(context);
        return context;
    }

    public ContextProvider(OtConsentManager otConsentManager) {
        this.component = otConsentManager;
    }
}
