/*
 * Injects a MessageDetailFragment with four things: a view model factory, a fresh DebouncedFlag,
 * an object from the application component's appNavigatorProvider, and a navigator from the
 * HomeActivitySubcomponent.
 */
package app.injection;

import dagger.android.AndroidInjector;
import message.MessageDetailFragment;
import app.settings.DebouncedFlag;

public final class MessageDetailFragmentInjector implements AndroidInjector {
    public final ApplicationComponent appComponent;
    public final HomeActivitySubcomponent homeActivitySubcomponent;

    public MessageDetailFragmentInjector(ApplicationComponent appComponent, HomeActivitySubcomponent homeActivitySubcomponent) {
        this.appComponent = appComponent;
        this.homeActivitySubcomponent = homeActivitySubcomponent;
    }

    @Override
    public final void inject(Object o) {
        MessageDetailFragment instance = (MessageDetailFragment) o;
        instance.viewModelFactory = ApplicationComponent.createViewModelFactory(appComponent);
        // A new flag per injection, so separate fragment instances never share one.
        instance.debouncedFlag = new DebouncedFlag();
        instance.analyticsTracker = appComponent.appNavigatorProvider.get();
        // This subcomponent is the one captured by the lambda in
        // MessageDetailFragmentFactoryProvider.
        instance.navigator = homeActivitySubcomponent.createNavigator();
    }
}
