/*
 * Provides injectors for SimpleMessageBottomSheetDialog. create rejects a null dialog, then
 * returns a new AccountInjectorFactory built from the ApplicationComponent alone, which serves as
 * the AndroidInjector for that dialog.
 */
package app.injection;

import catalogue.ui.dialog.SimpleMessageBottomSheetDialog;
import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

public final class SimpleMessageBottomSheetDialogInjectorFactory
    implements AndroidInjector.Factory<SimpleMessageBottomSheetDialog> {
  public final ApplicationComponent appComponent;

  public SimpleMessageBottomSheetDialogInjectorFactory(ApplicationComponent appComponent,
      DeepLinkActivityComponent deepLinkActivityComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public AndroidInjector<SimpleMessageBottomSheetDialog> create(SimpleMessageBottomSheetDialog instance) {
    // Throws NullPointerException for a null dialog.
    Preconditions.checkNotNull(instance);
    return new AccountInjectorFactory(appComponent);
  }
}
