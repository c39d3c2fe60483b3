/*
 * Serves the onboarding graph with a ModelChangeDialogInjector built from the application
 * component alone; create() checks its dialog argument, then builds a new injector on every call
 * without keeping the dialog.
 */
package app.injection;

import app.paycard.ModelChangeDialog;
import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

/**
 * Creates injectors for the model change dialog under onboarding.
 */
public final class OnboardingModelChangeDialogInjectorFactory implements AndroidInjector.Factory<ModelChangeDialog> {
  /**
   * The only graph this factory hands on; every injector it creates shares it.
   */
  public final ApplicationComponent component;

  /**
   * The onboarding component is accepted but not stored.
   */
  public OnboardingModelChangeDialogInjectorFactory(ApplicationComponent component, OnboardingActivityInjector target) {
    this.component = component;
  }

  @Override
  public AndroidInjector<ModelChangeDialog> create(ModelChangeDialog instance) {
    // A null dialog fails here before an injector exists.
    Preconditions.checkNotNull(instance);
    return new ModelChangeDialogInjector(component);
  }
}
