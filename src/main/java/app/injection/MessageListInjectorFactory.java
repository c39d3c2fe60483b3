/*
 * create checks that its target is a non-null MessageListFragment, then returns a new
 * MessageListInjector holding the application component and the web view activity subcomponent
 * given to this factory.
 */
package app.injection;

import dagger.android.AndroidInjector;
import java.util.Objects;
import message.MessageListFragment;

public final class MessageListInjectorFactory implements AndroidInjector.Factory {

    public final ApplicationComponent appComponent;

    public final WebViewActivitySubcomponent webViewModule;

    public MessageListInjectorFactory(ApplicationComponent appComponent, WebViewActivitySubcomponent webViewActivitySubcomponent) {
        this.appComponent = appComponent;
        this.webViewModule = webViewActivitySubcomponent;
    }

    @Override
    public final AndroidInjector create(Object fragment) {
        Objects.requireNonNull((MessageListFragment) fragment);
        return new MessageListInjector(this.appComponent, this.webViewModule);
    }
}
