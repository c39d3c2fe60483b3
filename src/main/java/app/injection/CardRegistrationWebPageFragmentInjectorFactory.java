/*
 * Produces a CardRegistrationWebPageFragmentInjector for a WebPageFragment, passing along the
 * application component stored at construction.
 */
package app.injection;

import app.models.WebPageFragment;
import dagger.android.AndroidInjector;
import java.util.Objects;

public final class CardRegistrationWebPageFragmentInjectorFactory implements AndroidInjector.Factory<WebPageFragment> {
    public final ApplicationComponent appComponent;

    public CardRegistrationWebPageFragmentInjectorFactory(
            ApplicationComponent appComponent,
            CardRegistrationActivityInjector cardRegistrationComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final AndroidInjector<WebPageFragment> create(WebPageFragment instance) {
        // Rejects a null fragment with NullPointerException; otherwise the fragment is not needed
        // to build the injector, which receives it later through its inject method.
        Objects.requireNonNull(instance);
        return new CardRegistrationWebPageFragmentInjector(appComponent);
    }
}
