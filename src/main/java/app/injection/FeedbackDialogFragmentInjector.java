/*
 * Injects a FeedbackDialogFragment by setting its viewModelFactory to what
 * ApplicationComponent.createViewModelFactory returns for the held application component, calling
 * that helper again on every inject.
 */
package app.injection;

import app.webview.FeedbackDialogFragment;
import dagger.android.AndroidInjector;

public final class FeedbackDialogFragmentInjector implements AndroidInjector<FeedbackDialogFragment> {
    public final ApplicationComponent appComponent;

    public FeedbackDialogFragmentInjector(
            ApplicationComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final void inject(FeedbackDialogFragment instance) {
        instance.viewModelFactory = ApplicationComponent.createViewModelFactory(appComponent);
    }
}
