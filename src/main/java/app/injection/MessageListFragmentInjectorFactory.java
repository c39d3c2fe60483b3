/*
 * Creates a MessageListFragmentInjector for each MessageListFragment, giving it both the
 * application component and the deep-link component held since construction.
 */
package app.injection;

import message.MessageListFragment;
import dagger.android.AndroidInjector;
import java.util.Objects;

public final class MessageListFragmentInjectorFactory implements AndroidInjector.Factory<MessageListFragment> {
    public final ApplicationComponent appComponent;

    public final DeepLinkActivityComponent deepLinkComponent;

    public MessageListFragmentInjectorFactory(
            ApplicationComponent appComponent,
            DeepLinkActivityComponent deepLinkComponent) {
        this.appComponent = appComponent;
        this.deepLinkComponent = deepLinkComponent;
    }

    @Override
    public final AndroidInjector<MessageListFragment> create(MessageListFragment instance) {
        // The fragment is not forwarded to the injector; this check only makes a null argument
        // throw NullPointerException before an injector is built.
        Objects.requireNonNull(instance);
        return new MessageListFragmentInjector(appComponent, deepLinkComponent);
    }
}
