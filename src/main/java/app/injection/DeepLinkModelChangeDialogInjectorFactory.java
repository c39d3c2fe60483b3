/*
 * Turns the application component into per-dialog injectors: create null-checks the dialog, then
 * returns a separate ModelChangeDialogInjector each time.
 */
package app.injection;

import app.paycard.ModelChangeDialog;
import dagger.android.AndroidInjector;
import java.util.Objects;

/**
 * Builds a ModelChangeDialogInjector that needs only the application component.
 */
public final class DeepLinkModelChangeDialogInjectorFactory implements AndroidInjector.Factory<ModelChangeDialog> {
    public final ApplicationComponent appComponent;

    public DeepLinkModelChangeDialogInjectorFactory(
            ApplicationComponent appComponent,
            DeepLinkActivityComponent deepLinkComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final AndroidInjector<ModelChangeDialog> create(ModelChangeDialog instance) {
        // Throws NullPointerException for a null dialog, even though the dialog itself is not
        // handed to the injector.
        Objects.requireNonNull(instance);
        return new ModelChangeDialogInjector(appComponent);
    }
}
