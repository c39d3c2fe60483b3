/*
 * Injects SimpleMessageBottomSheetDialog from the application component. The helper sets the
 * view-model factory first and then the firebaseAnalyticsManager, which it reads from
 * appNavigatorProvider.
 */
package app.injection;

import catalogue.ui.dialog.SimpleMessageBottomSheetDialog;
import dagger.android.AndroidInjector;

public final class SimpleMessageBottomSheetMembersInjector implements AndroidInjector {

  public final ApplicationComponent component;

  public SimpleMessageBottomSheetMembersInjector(ApplicationComponent component) {
    this.component = component;
  }

  @Override
  public void inject(Object object) {
    // Anything other than a SimpleMessageBottomSheetDialog fails this cast with ClassCastException
    // before either field is assigned.
    injectSimpleMessageBottomSheetDialog((SimpleMessageBottomSheetDialog) object);
  }

  private SimpleMessageBottomSheetDialog injectSimpleMessageBottomSheetDialog(
      SimpleMessageBottomSheetDialog instance) {
    instance.viewModelFactory = ApplicationComponent.createViewModelFactory(component);
    instance.firebaseAnalyticsManager = component.appNavigatorProvider.get();
    return instance;
  }
}
