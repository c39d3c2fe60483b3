/*
 * After checking that the target is a ModelChangeDialog, returns a new ModelChangeDialogInjector
 * built from the application component.
 */
package app.injection;

import dagger.android.AndroidInjector;
import app.paycard.ModelChangeDialog;

public final class ModelChangeDialogInjectorFactory implements AndroidInjector.Factory {
    public final ApplicationComponent appComponent;

    public ModelChangeDialogInjectorFactory(ApplicationComponent appComponent, HomeActivitySubcomponent component) {
        this.appComponent = appComponent;
    }

    @Override
    public final AndroidInjector create(Object wildcardInner) {
        // fails on null or a wrong type
        ((ModelChangeDialog) wildcardInner).getClass();
        // Only appComponent reaches the injector, because its constructor takes nothing from the
        // activity scope.
        return new ModelChangeDialogInjector(appComponent);
    }
}
