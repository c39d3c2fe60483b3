/*
 * Stores both components and resolves nothing until inject, which queries the providers and the
 * deep-link mapper on every call.
 */
package app.injection;

import app.settings.DebouncedFlag;
import message.MessageDetailFragment;
import dagger.android.AndroidInjector;

/**
 * Fills the injectable fields of a MessageDetailFragment from the application and deep-link
 * components.
 */
public final class DeepLinkMessageDetailFragmentInjector implements AndroidInjector<MessageDetailFragment> {
    public final ApplicationComponent appComponent;

    public final DeepLinkActivityComponent deepLinkComponent;

    public DeepLinkMessageDetailFragmentInjector(
            ApplicationComponent appComponent,
            DeepLinkActivityComponent deepLinkComponent) {
        this.appComponent = appComponent;
        this.deepLinkComponent = deepLinkComponent;
    }

    @Override
    public final void inject(MessageDetailFragment instance) {
        // A null instance fails here with NullPointerException, after createViewModelFactory has
        // already run, as Java evaluates the right side before checking the target.
        instance.viewModelFactory = ApplicationComponent.createViewModelFactory(appComponent);
        // A new DebouncedFlag is made on every injection, so each fragment instance gets its own
        // flag rather than a shared one.
        instance.debouncedFlag = new DebouncedFlag();
        instance.analyticsTracker = appComponent.appNavigatorProvider.get();
        // Set last, so if an earlier provider throws, navigator stays unset while viewModelFactory
        // may already be filled.
        instance.navigator = deepLinkComponent.flexibleUpdateMapper();
    }
}
