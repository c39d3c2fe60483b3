/*
 * Gives an FcmService its preferences and payment data managers from the userSettings and
 * paymentRepository providers; a null instance fails with NullPointerException at the first write.
 */
package app.injection;

import com.dorritor.ja.catalogue.notification.FcmService;
import dagger.android.AndroidInjector;

public final class FcmServiceMembersInjector implements AndroidInjector {
  public final ApplicationComponent component;

  public FcmServiceMembersInjector(ApplicationComponent component) {
    this.component = component;
  }

  @Override
  public void inject(Object instance) {
    FcmService target = (FcmService) instance;
    target.commonPreferencesDataManager = component.userSettingsProvider.get();
    target.paymentDataManager = component.paymentRepositoryProvider.get();
  }
}
