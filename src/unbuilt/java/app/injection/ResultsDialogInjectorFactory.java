/*
 * For a ResultsDialog, each create call returns a new ResultsDialogInjector holding the app
 * component and the home activity subcomponent.
 */
package app.injection;

import results.ResultsDialog;

public final class ResultsDialogInjectorFactory implements dagger.android.AndroidInjector.Factory {
    public final ApplicationComponent appComponent;
    public final HomeActivitySubcomponent homeActivitySubcomponent;

    public ResultsDialogInjectorFactory(ApplicationComponent appComponent, HomeActivitySubcomponent homeActivitySubcomponent) {
        this.appComponent = appComponent;
        this.homeActivitySubcomponent = homeActivitySubcomponent;
    }

    @Override
    public dagger.android.AndroidInjector create(Object instance) {
        // Only a type check: a wrong type throws ClassCastException, and the dialog is not passed
        // to the injector.
        final ResultsDialog fragment = (ResultsDialog) instance;
        return new ResultsDialogInjector(appComponent, homeActivitySubcomponent);
    }
}
