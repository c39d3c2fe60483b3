/*
 * Checks that the target is a MessageHistoryFragment, then returns a new
 * MessageHistoryFragmentInjector holding the same two components this factory was built with.
 */
package app.injection;

import dagger.android.AndroidInjector;
import message.MessageHistoryFragment;

public final class MessageHistoryFragmentInjectorFactory implements AndroidInjector.Factory {
    public final ApplicationComponent appComponent;
    public final HomeActivitySubcomponent dataModule;

    public MessageHistoryFragmentInjectorFactory(ApplicationComponent appComponent, HomeActivitySubcomponent dataModule) {
        this.appComponent = appComponent;
        this.dataModule = dataModule;
    }

    @Override
    public final AndroidInjector create(Object wildcardInner) {
        // fails on null or a wrong type
        ((MessageHistoryFragment) wildcardInner).getClass();
        // No caching: every create call builds another injector. The fragment itself is not stored
        // here; the injector receives it again through inject.
        return new MessageHistoryFragmentInjector(appComponent, dataModule);
    }
}
