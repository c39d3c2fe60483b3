/*
 * Serves as the AndroidInjector.Factory that DeepLinkMessageHistoryFragmentFactoryProvider
 * returns; create checks its fragment argument, then hands both stored components to a new
 * DeepLinkMessageHistoryFragmentInjector, which later fills the fragment.
 */
package app.injection;

import message.MessageHistoryFragment;
import dagger.android.AndroidInjector;
import java.util.Objects;

/**
 * Builds a MessageHistoryFragmentInjector bound to the application and deep-link components.
 */
public final class DeepLinkMessageHistoryFragmentInjectorFactory implements AndroidInjector.Factory<MessageHistoryFragment> {
    public final ApplicationComponent appComponent;

    public final DeepLinkActivityComponent deepLinkComponent;

    public DeepLinkMessageHistoryFragmentInjectorFactory(
            ApplicationComponent appComponent,
            DeepLinkActivityComponent deepLinkComponent) {
        this.appComponent = appComponent;
        this.deepLinkComponent = deepLinkComponent;
    }

    @Override
    public final AndroidInjector<MessageHistoryFragment> create(MessageHistoryFragment instance) {
        // Fails fast on a null fragment, even though the injector does not keep the instance.
        Objects.requireNonNull(instance);
        // Each create call builds a separate injector; the fragment is not passed in, so the
        // caller must still call inject with it.
        return new DeepLinkMessageHistoryFragmentInjector(appComponent, deepLinkComponent);
    }
}
