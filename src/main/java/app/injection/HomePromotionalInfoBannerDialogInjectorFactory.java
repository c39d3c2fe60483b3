/*
 * Factory half of the promotional banner dialog injection: it null-checks the dialog and returns a
 * new HomePromotionalInfoBannerDialogInjector sharing this factory's application and home
 * components.
 */
package app.injection;

import app.catalogue.dialog.PromotionalInfoBannerDialog;
import dagger.android.AndroidInjector;
import java.util.Objects;

/**
 * Builds a PromotionalInfoBannerDialogInjector bound to the application and home activity
 * components.
 */
public final class HomePromotionalInfoBannerDialogInjectorFactory implements AndroidInjector.Factory<PromotionalInfoBannerDialog> {
    /**
     * Application graph handed to every created injector.
     */
    public final ApplicationComponent appComponent;

    /**
     * Home subcomponent each injector uses for its activity-bound value.
     */
    public final HomeActivitySubcomponent homeComponent;

    public HomePromotionalInfoBannerDialogInjectorFactory(
            ApplicationComponent appComponent,
            HomeActivitySubcomponent homeComponent) {
        this.appComponent = appComponent;
        this.homeComponent = homeComponent;
    }

    @Override
    public final AndroidInjector<PromotionalInfoBannerDialog> create(
            PromotionalInfoBannerDialog instance) {
        // Fails fast on a null dialog, even though the injector built here does not keep the
        // instance.
        Objects.requireNonNull(instance);
        // A fresh injector per create call; nothing is cached.
        return new HomePromotionalInfoBannerDialogInjector(appComponent, homeComponent);
    }
}
